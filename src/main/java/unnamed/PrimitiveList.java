package unnamed;

/** The base of a primitive array builder: the array grows to a wanted size, and build() copies the filled part. */
public abstract class PrimitiveList {
    public abstract void ensureCapacity(int requiredCapacity);

    /** The filled length; builders name it getPosition() or size() and override that one (each falls back on the other). */
    public int getPosition() {
        return size();
    }

    public int size() {
        return getPosition();
    }

    /** The filled part as an array; builders name it build() or toArray() and override that one. */
    public Object build() {
        return toArray();
    }

    public Object toArray() {
        return build();
    }

    /** The compiled default-argument form: with bit 1 of mask set, room for one more item. */
    public static void ensureCapacity$default(PrimitiveList list, int requiredCapacity, int mask, Object marker) {
        if ((mask & 1) != 0) {
            requiredCapacity = list.getPosition() + 1;
        }
        list.ensureCapacity(requiredCapacity);
    }

    /** ensureCapacity$default under the name DoubleList calls. */
    public static void ensureCapacityDefault(PrimitiveList list, int requiredCapacity, int mask, Object marker) {
        ensureCapacity$default(list, requiredCapacity, mask, marker);
    }
}
