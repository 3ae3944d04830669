package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DataSourceProvider implements ResourceProvider {

    @NotNull
    @Override
    public StateFlow getSettings() {
        return EventFlows.stateFlow();
    }

    @NotNull
    @Override
    public Flow getClock() {
        return EventFlows.stateFlow();
    }
}
