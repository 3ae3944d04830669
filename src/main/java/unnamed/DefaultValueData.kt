package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field

/** The template of SpaceBetweenCentersValue: its space-between-centers field. */
class DefaultValueData(@JvmField val value: Field<FixedSizeTemplate>?) : EntityTemplate<SpaceBetweenCentersValue>
