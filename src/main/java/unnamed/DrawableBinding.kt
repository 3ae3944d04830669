package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** A drawable of a host, made its own (mutated) and then coloured by applyUi(drawable, context, table, mode). */
class DrawableBinding(val host: DrawableHost, val applyUi: QuadFunction) : DrawableHost {
    override fun resolve(context: Context, table: BucketedValueTable, uiColorMode: Int): Drawable {
        val drawable = host.resolve(context, table, uiColorMode).mutate()
        applyUi.invoke(drawable, context, table, BitFlags(uiColorMode))
        return drawable
    }
}
