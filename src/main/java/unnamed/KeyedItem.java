/*
 * Holds an integer id that is fixed once at construction.
 */
package unnamed;

public class KeyedItem {
    public final int id;

    public KeyedItem(int id) {
        this.id = id;
    }
}
