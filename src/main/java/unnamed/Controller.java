/*
 * Declares an empty interface holding one empty nested Callback interface.
 */
package unnamed;

public interface Controller {
    interface Callback {
    }
}
