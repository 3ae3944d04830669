package unnamed;

import com.yandex.div.data.EntityTemplate;

/** DivKit's "solid" value, its own template. */
public final class SolidEntity implements EntityTemplate<SolidEntity> {
}
