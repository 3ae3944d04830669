/*
 * Exposes two dimensions, 12 dp and 56 dp converted to pixels by AppContext.dpToPx. Both are
 * computed once, when the class is first initialized, and keep those values afterwards.
 */
package unnamed;


public final class SizeConstants {
    
    public static final SizeConstants INSTANCE = new SizeConstants();
    public static final float smallSize;
    public static final float largeSize;
    
    public final float getSmallSize() {
        return smallSize;
    }
    
    public final float getLargeSize() {
        return largeSize;
    }
    
    static {
        smallSize = AppContext.dpToPx(12);
        largeSize = AppContext.dpToPx(56);
    }
}
