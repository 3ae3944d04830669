/*
 * Supplies ResourceProvider's settings and clock flows; each getter calls EventFlows.stateFlow()
 * on every access.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class DataSourceProvider implements ResourceProvider {

    @NotNull
    @Override
    public StateFlow getSettings() {
        return EventFlows.stateFlow();
    }

    @NotNull
    @Override
    public StateFlow getClock() {
        return EventFlows.stateFlow();
    }
}
