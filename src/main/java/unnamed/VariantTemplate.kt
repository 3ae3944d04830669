package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivKit's VariantValue: the template of its Lk or of its Eh variant. */
sealed class VariantTemplate : EntityTemplate<VariantValue> {
    class LkTemplate(val template: EntityTemplate<LkExpression>) : VariantTemplate()
    class EhTemplate(val template: EntityTemplate<EhExpression>) : VariantTemplate()
}
