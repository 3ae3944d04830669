package unnamed;

/**
 * The fields are non-final, so readers get the current value and not an inlined copy.
 */
public abstract class LayoutIds3 {

    // These two take aapt's numbers: pinning a layout at 0x7f0d.... puts every layout in that type, where built
    // layouts land on numbers LayoutDataBinderMapper binds to launcher layouts the build doesn't hold.
    public static int activity_mb_flash_light = R.layout.activity_mb_flash_light;

    public static int activity_mb_magnifier = R.layout.activity_mb_magnifier;

    public static int activity_mb_scan_code = R.layout.activity_mb_scan_code;

    public static int activity_mb_scan_code_result = R.layout.activity_mb_scan_code_result;

    public static int activity_mb_scanning_code = R.layout.activity_mb_scanning_code;

    public static int activity_mb_splash = 2131558452;
}
