package unnamed;

/** The overview's layout in seascape (landscape turned the other way): as landscape, right to left. */
public class FallbackLayoutStrategy extends AlternateLayoutStrategy {
    @Override
    public boolean isRtl() {
        return true;
    }
}
