/*
 * Holds view ids as public static ints with literal values; none is final, so any code can
 * overwrite them at run time.
 */
package unnamed;

/**
 * View id resources.
 */
public abstract class CommonViewIds {
    public static int barrier = 2131361992;
    public static int content = 2131362195;
    public static int finger = 2131362381;
    public static int message = 2131363159;
    public static int negative = 2131363222;
    public static int positive = 2131363299;
    public static int rating = 2131363339;
    public static int title = 2131364123;
}
