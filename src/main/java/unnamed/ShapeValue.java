package unnamed;

/** DivKit's shape (of a shape drawable). */
public final class ShapeValue {
}
