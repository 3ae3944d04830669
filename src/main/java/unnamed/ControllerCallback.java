/*
 * Wraps a Controller as a Controller.Callback, keeping the given reference in a final field and
 * adding no methods.
 */
package unnamed;

public final class ControllerCallback implements Controller.Callback {

    public final Controller controller;

    public ControllerCallback(Controller controller) {
        this.controller = controller;
    }


}
