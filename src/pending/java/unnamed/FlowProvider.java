package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FlowProvider implements FlowSupplier {

    public final LazyValue lazyFlow;

    public FlowProvider() {
        this.lazyFlow = LazyFactory.create(FlowProvider::buildFlow);
    }

    public static final StateFlow buildFlow() {
        Flow u = RemoteConfig.INSTANCE.observeEvents();

        MappedFlow mappedFlow = new MappedFlow(u);
        return FlowKt.stateIn(
                mappedFlow,
                AdBridge.getScope(),
                SharingPolicy.instance.getSharingStarted(),
                null
        );
    }

    public final StateFlow getFlow() {
        return (StateFlow) lazyFlow.getValue();
    }

    @NotNull
    @Override
    public StateFlow getFlowState() {
        return getFlow();
    }
}
