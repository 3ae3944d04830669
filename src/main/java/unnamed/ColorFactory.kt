package unnamed

import android.content.Context
import android.content.res.ColorStateList

/** Makes a colour state list for a context, the colour table and a UI colour mode. */
class ColorFactory(val create: (Context, BucketedValueTable, BitFlags) -> ColorStateList)

/** Two colour state list factories kept together (ColorStateListFactory's primary and secondary). */
class CombinedColorFactory(val primary: ColorFactory, val secondary: ColorFactory)
