package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What an effect block gets: its scope, event and key; the block leaves a cleanup and listeners here. */
public final class EffectScope {
    public final Scope scope;
    public final Event event;
    public final Object key;
    public Function0 cleanup = () -> Unit.INSTANCE;
    public final List<Listener> listeners = new ArrayList<>();

    public EffectScope(Scope scope, Event event, Object key) {
        this.scope = scope;
        this.event = event;
        this.key = key;
    }

    public Function0 getCleanup() {
        return cleanup;
    }

    public List<Listener> getListeners() {
        return listeners;
    }
}
