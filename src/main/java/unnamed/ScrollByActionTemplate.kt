package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

/** The template of ScrollByAction: one field per property. */
class ScrollByActionTemplate(
    @JvmField val animated: Field<Expression<Boolean>>,
    @JvmField val value: Field<Expression<String>>,
    @JvmField val itemCount: Field<Expression<Long>>,
    @JvmField val offset: Field<Expression<Long>>,
    @JvmField val overflow: Field<Expression<ScrollByAction.OverflowMode>>,
) : EntityTemplate<ScrollByAction>
