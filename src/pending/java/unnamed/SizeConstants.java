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
        smallSize = Dimens.dpToPx(12);
        largeSize = Dimens.dpToPx(56);
    }
}
