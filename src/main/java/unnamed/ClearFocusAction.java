package unnamed;

/** DivKit's clear_focus action. */
public final class ClearFocusAction {
}
