package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of FixedSize, as the parser component's slots hand it out. */
interface FixedSizeTemplate : EntityTemplate<FixedSize>
