/*
 * Calls reset on the shared instance field of nine classes in turn, from LinearRgb through
 * YuvColor. A class is covered only if it has a line here.
 */
package unnamed;

public abstract class ComponentReset {

    public static final void resetAll() {
        LinearRgb.instance.reset();
        CieXyz.instance.reset();
        CieLuv.instance.reset();
        LabColor.instance.reset();
        HslColor.instance.reset();
        XyzColor.instance.reset();
        LchColor.instance.reset();
        HsvColor.instance.reset();
        YuvColor.instance.reset();
    }
}
