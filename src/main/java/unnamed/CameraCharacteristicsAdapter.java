/*
 * Adapts a CameraCharacteristics object to the CharacteristicsSource interface, so each getValue
 * lookup is answered by the wrapped object's get(key).
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsAdapter implements CameraCharacteristicsWrapper.CharacteristicsSource {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsAdapter(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object getValue(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
