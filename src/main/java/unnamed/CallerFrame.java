/*
 * Declares a frame that can return the frame of its caller.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
