/*
 * Abstract callback whose call method receives a CallbackValue.
 */
package unnamed;

public abstract class Callback2 {
    public abstract void call(CallbackValue value);
}
