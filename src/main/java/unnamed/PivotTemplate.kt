package unnamed

import com.yandex.div.data.EntityTemplate

/** A template of DivKit's pivot (PivotSpec) given under a custom type name. */
interface PivotTemplate : EntityTemplate<PivotSpec>
