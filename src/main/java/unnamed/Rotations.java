package unnamed;

/** Display rotations (Surface.ROTATION_0..270, as quarter turns). */
public final class Rotations {
    private Rotations() {
    }

    /** The quarter turns from the second rotation to the first. */
    public static int delta(int rotation, int fromRotation) {
        return (rotation - fromRotation + 4) % 4;
    }
}
