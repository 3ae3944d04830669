/*
 * A checked exception that carries only a message and no cause.
 */
package unnamed;

public class BaseFailure extends Exception {
    public BaseFailure(String message) {
        super(message);
    }
}
