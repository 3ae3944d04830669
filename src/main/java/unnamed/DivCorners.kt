package unnamed

import com.yandex.div.json.expressions.Expression

/** DivKit's corner radii, the entity DivCornersTemplate is the template of: the corners its callers give. */
class DivCorners(@JvmField val topLeft: Expression<Long>)
