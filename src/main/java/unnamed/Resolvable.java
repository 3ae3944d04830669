package unnamed;

/** Marks an object that is replaced by a resolved instance after deserialization. */
public interface Resolvable {
}
