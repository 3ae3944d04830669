package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "infinity" count. */
public final class InfinityEntity implements EntityTemplate<ResolvedEntity> {
}
