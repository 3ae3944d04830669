package unnamed;

/** DivKit's edge insets (margins of a slider's or a nine-patch image's). */
public final class EdgeInsets {
}
