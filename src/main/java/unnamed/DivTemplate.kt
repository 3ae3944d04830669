package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of a DivKit layout element, as DivTemplateBox holds it; only named as a field's type. */
interface DivTemplate : EntityTemplate<Any>
