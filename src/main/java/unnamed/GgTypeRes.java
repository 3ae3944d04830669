/*
 * Holds generated Android resource ids, one field for each of the five gg type entries.
 */
package unnamed;

public abstract class GgTypeRes {
    public static int gg_bc_type = 2131886568;
    public static int gg_cc_type = 2131886569;
    public static int gg_life_type = 2131886570;
    public static int gg_solar_type = 2131886571;
    public static int gg_source_type = 2131886572;
}
