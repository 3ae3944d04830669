package unnamed;

/**
 * Listener for camera motion updates.
 */
public interface CameraMotionListener {

    /**
     * Called when camera motion is updated.
     *
     * @param timeUs The camera motion sample timestamp.
     * @param data   The camera motion sample data.
     */
    void onCameraMotion(long timeUs, float[] data);

    /**
     * Called when camera motion is reset.
     */
    void onCameraMotionReset();
}
