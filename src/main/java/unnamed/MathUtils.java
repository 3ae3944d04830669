package unnamed;

public abstract class MathUtils {

    /** Cube root method, which can support negative numbers */
    public static final double cubeRoot(double n) {
        return Math.cbrt(n);
    }
}
