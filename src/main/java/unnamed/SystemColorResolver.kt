package unnamed

import android.content.Context
import android.os.Build

// The system's accent colour (Android 12's dynamic palette; before it, the default colour).
object SystemColorResolver {
    fun resolve(context: Context, dark: Boolean): Int {
        if (Build.VERSION.SDK_INT < 31) return ColorValue.defaultColor.argb
        return context.getColor(if (dark) android.R.color.system_accent1_200 else android.R.color.system_accent1_600)
    }
}
