/*
 * Pairs access to a ResultHandle with whether it is active.
 */
package unnamed;

public interface ActiveHandle {
    ResultHandle getHandle();

    boolean isActive();
}
