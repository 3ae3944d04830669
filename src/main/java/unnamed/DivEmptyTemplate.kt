package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivEmptyEntity; it carries nothing. */
class DivEmptyTemplate : EntityTemplate<DivEmptyEntity>
