package unnamed

import com.yandex.div.data.EntityTemplate

/** A template of DivTransition given under a custom type name. */
interface TransitionTemplate2 : EntityTemplate<DivTransition>
