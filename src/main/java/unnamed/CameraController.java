package unnamed;

/** A camera running on a screen's preview: started by its screen, analysis of its frames on or off. */
public interface CameraController {
    void startCamera();

    /** Whether the frames are analysed (scanned); a plain preview turns it off. */
    void setEnabled(boolean enabled);

    void release();
}
