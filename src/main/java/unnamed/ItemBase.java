/*
 * Base class holding an item's type, fixed once at construction.
 */
package unnamed;

public abstract class ItemBase {
    public final int type;

    public ItemBase(int type) {
        this.type = type;
    }
}
