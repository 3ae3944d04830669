package unnamed;

/** The base of a primitive array builder: the array grows to a wanted size, and build() copies the filled part. */
public abstract class PrimitiveList {
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getPosition();

    public abstract Object build();

    /** The compiled default-argument form: with bit 1 of mask set, room for one more item. */
    public static void ensureCapacity$default(PrimitiveList list, int requiredCapacity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            requiredCapacity = list.getPosition() + 1;
        }
        list.ensureCapacity(requiredCapacity);
    }
}
