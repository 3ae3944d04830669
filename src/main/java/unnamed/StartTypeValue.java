package unnamed;

/** DivKit's "start" value. */
public final class StartTypeValue {
}
