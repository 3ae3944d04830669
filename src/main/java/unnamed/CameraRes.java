/*
 * Holds a generated Android resource id for the camera scan resource.
 */
package unnamed;

public abstract class CameraRes {
    public static int camera_scan = 2131558689;
}
