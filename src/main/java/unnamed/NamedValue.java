package unnamed;

/** A named value made by ValueFactoryKt; its callers use no member of it. */
public interface NamedValue {
}
