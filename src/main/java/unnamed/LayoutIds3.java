package unnamed;

/**
 * The fields are non-final, so readers get the current value and not an inlined copy.
 */
public abstract class LayoutIds3 {

    public static int activity_mb_flash_light = 2131558447;

    public static int activity_mb_magnifier = 2131558448;

    public static int activity_mb_scan_code = R.layout.activity_mb_scan_code;

    public static int activity_mb_scan_code_result = R.layout.activity_mb_scan_code_result;

    public static int activity_mb_scanning_code = R.layout.activity_mb_scanning_code;

    public static int activity_mb_splash = 2131558452;
}
