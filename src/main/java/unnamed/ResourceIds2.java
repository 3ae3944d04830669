package unnamed;

/** Layout of the weather detail screen. */
public abstract class ResourceIds2 {
    public static int activity_fsweather_detail = R.layout.activity_fsweather_detail;
}
