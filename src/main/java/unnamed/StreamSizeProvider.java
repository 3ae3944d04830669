/*
 * Answers output-size queries by passing the format straight to the StreamConfigurationMap held by
 * the base class and returning that map's sizes for it.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class StreamSizeProvider extends BaseStreamSizeProvider
{
    public StreamSizeProvider(StreamConfigurationMap streamMap)
    {
        super(streamMap);
    }

    @Override
    public Size[] getOutputSizes(int format)
    {
        return streamMap.getOutputSizes(format);
    }
}
