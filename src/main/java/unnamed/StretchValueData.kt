package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivKit's stretched item placement (Stretch). */
class StretchValueData : EntityTemplate<Stretch>
