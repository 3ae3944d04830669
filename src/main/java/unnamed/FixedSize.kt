package unnamed

import com.yandex.div.json.expressions.Expression

/** DivKit's fixed size (SpaceBetweenCenters names it ExpressionCondition, the name of the built boolean condition): its value. */
class FixedSize(@JvmField val value: Expression<Long>)
