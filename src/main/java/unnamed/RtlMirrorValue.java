package unnamed;

import com.yandex.div.data.EntityTemplate;

/** DivKit's "rtl_mirror" value, its own template. */
public final class RtlMirrorValue implements EntityTemplate<RtlMirrorValue> {
}
