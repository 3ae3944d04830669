package unnamed;

/** DivKit's stroke (of a shape drawable). */
public final class StrokeEntity {
}
