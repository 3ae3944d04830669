/*
 * Holds named static int fields and no behavior. The fields are public and not final, so any code
 * can reassign them at run time. Because they are not compile-time constants, readers always see
 * the current value rather than an inlined copy.
 */
package unnamed;

public abstract class ScannerStrings {
    public static int fs_align_the_code_within_the_frame = 2131886525;
    public static int fs_contacts = 2131886528;
    public static int fs_copy = 2131886529;
    public static int fs_copy_success = 2131886530;
    public static int fs_failed = 2131886531;
    public static int fs_lightly_tap_to_illuminate = 2131886532;
    public static int fs_open = 2131886533;
    public static int fs_retry = 2131886534;
    public static int fs_scan_result = 2131886535;
    public static int fs_scanning = 2131886536;
    public static int fs_share = 2131886537;
    public static int fs_successful = 2131886538;
    public static int fs_text = 2131886539;
    public static int fs_website = 2131886544;
    public static int fs_wifi = 2131886545;
    public static int mb_magnifier = 2131886803;
    public static int mb_magnifier_permission_tip = 2131886804;
    public static int mb_scan_code_permission_tip = 2131886805;
    public static int mb_scan_code_permission_title = 2131886806;

}
