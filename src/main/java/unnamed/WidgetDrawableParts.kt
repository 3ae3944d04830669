package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** A drawable of the app's resources by its id (WidgetDrawables' DrawableResource). */
class ResourceDrawableHost(private val id: Int) : DrawableHost {
    override fun resolve(context: Context, table: BucketedValueTable, uiColorMode: Int): Drawable =
        AppCompatResources.getDrawable(context, id)!!
}

/** The drawable a theme attribute of the context names. */
class ThemeAttribute(private val attr: Int) : DrawableHost {
    override fun resolve(context: Context, table: BucketedValueTable, uiColorMode: Int): Drawable {
        val values = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return values.getDrawable(0)!!
        } finally {
            values.recycle()
        }
    }
}

/** A drawable made anew for each use from the context, the colour table and the UI colour mode. */
class StateDrawableFactory(private val make: (Context, BucketedValueTable, BitFlags) -> Drawable) : DrawableHost {
    override fun resolve(context: Context, table: BucketedValueTable, uiColorMode: Int): Drawable =
        make(context, table, BitFlags(uiColorMode))
}

/** The host's drawable tinted with the colour. */
fun makeTinted(host: DrawableHost, color: ColorToken): DrawableBinding = DrawableBindings.bindTint(host, color)

/** The host's shape drawable filled with the colour. */
fun makeGradientTinted(host: DrawableHost, color: ColorToken): DrawableBinding =
    DrawableBindings.bindGradientColor(host, color)

/** The host's drawable coloured by [apply]. */
@Suppress("UNCHECKED_CAST")
fun <T : Drawable> makeCustom(host: DrawableHost, apply: (T, Context, BucketedValueTable, BitFlags) -> Unit): DrawableBinding =
    DrawableBindings.bindingOf(host) { drawable, context, table, mode ->
        apply(drawable as T, context as Context, table as BucketedValueTable, mode as BitFlags)
    }
