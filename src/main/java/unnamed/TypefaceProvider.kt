/*
 * Extends FontLoader with typeface lookups by weight and style, optionally also by name.
 */
package unnamed

import android.graphics.Typeface

interface TypefaceProvider : FontLoader {

    fun getTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface

    fun getNamedTypeface(name: ColorToken, fontWeight: FontWeight, fontStyle: Int): Typeface
}
