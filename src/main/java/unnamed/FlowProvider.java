/*
 * Serves the saved-list StateFlow, which is built lazily on the first getFlow call. RemoteConfig
 * events pass through MappedFlow, which turns each one into a snapshot, and the result is shared
 * with stateIn in AdBridge's scope.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import org.jetbrains.annotations.NotNull;

public final class FlowProvider implements SavedListProvider {

    public final LazyValue lazyFlow;

    public FlowProvider() {
        this.lazyFlow = LazyFactory.create(FlowProvider::buildFlow);
    }

    public static final StateFlow buildFlow() {
        Flow u = RemoteConfig.INSTANCE.observeEvents();

        MappedFlow mappedFlow = new MappedFlow(u);
        // Eager start begins collecting upstream as soon as the flow is built. The flow holds null
        // until the first snapshot arrives.
        return FlowKt.stateIn(
                mappedFlow,
                AdBridge.getScope(),
                SharingStarted.Companion.getEagerly(),
                null
        );
    }

    public final StateFlow getFlow() {
        return (StateFlow) lazyFlow.getValue();
    }

    @NotNull
    @Override
    public StateFlow getSavedList() {
        return getFlow();
    }
}
