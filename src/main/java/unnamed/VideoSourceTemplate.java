package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of DivKit's video source: bitrate, MIME type, resolution and address. */
public final class VideoSourceTemplate implements EntityTemplate<Object> {
    public final Field bitrate;
    public final Field mimeType;
    public final Field resolution;
    public final Field url;

    public VideoSourceTemplate(Field bitrate, Field mimeType, Field resolution, Field url) {
        this.bitrate = bitrate;
        this.mimeType = mimeType;
        this.resolution = resolution;
        this.url = url;
    }
}
