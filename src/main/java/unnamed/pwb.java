package unnamed;

/** Base of TaggedValue (a shrunk name); its callers use no member of it. */
public abstract class pwb {
}
