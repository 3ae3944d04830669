package unnamed;

/** The overview's layout in landscape: pages run along y (the primary axis), the secondary axis is x. */
public class AlternateLayoutStrategy extends DefaultLayoutStrategy {
    @Override
    protected boolean primaryIsX() {
        return false;
    }
}
