package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

/** Gives a camera stream's output sizes from its StreamConfigurationMap (StreamSizeProvider reads the map directly). */
public abstract class BaseStreamSizeProvider {
    public final StreamConfigurationMap streamMap;

    public BaseStreamSizeProvider(StreamConfigurationMap streamMap) {
        this.streamMap = streamMap;
    }

    public abstract Size[] getOutputSizes(int format);
}
