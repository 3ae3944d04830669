package unnamed;

/** DivKit's drawable style (a slider track's). */
public final class DrawableStyle {
}
