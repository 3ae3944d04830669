/*
 * Reads a single value from CameraCharacteristics for a given key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraCharacteristicReader {
   Object getCharacteristicValue(CameraCharacteristics.Key key);
}
