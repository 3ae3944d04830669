package unnamed;

/** Told of each event an EffectHandle runs its effect for. */
public interface Listener {
    void onEvent(Event event);
}
