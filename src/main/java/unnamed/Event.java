package unnamed;

/** Base of the event values (StateWrapper); its callers use no member of it. */
public abstract class Event {
}
