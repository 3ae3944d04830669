package unnamed;

/** The common type of screen contents (ScreenContent extends it); it declares no member. */
public interface BaseContent {
}
