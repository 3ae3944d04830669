/*
 * Focus states. getAllStates builds a new array of all seven in declaration order.
 */
package unnamed;

public enum FocusState {
    UNKNOWN,
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED;

    public static FocusState[] getAllStates() {
        return new FocusState[]{UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED,
                LOCKED_NOT_FOCUSED};
    }
}
