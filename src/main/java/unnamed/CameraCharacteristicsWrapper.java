package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Holds the source a camera's characteristics are read from (CameraCharacteristicsAdapter implements it). */
public final class CameraCharacteristicsWrapper {
    public interface CharacteristicsSource {
        Object getValue(CameraCharacteristics.Key key);
    }
}
