package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.scan.MbScanCodeActivity
import com.app.shim.FlashlightActivity

/** Opens the desktop tools the loader hands on to: the code scanner and the flashlight. */
object ToolLauncher {
    @JvmStatic
    fun openScanCode(context: Context) = open(context, MbScanCodeActivity::class.java)

    @JvmStatic
    fun openFlashlight(context: Context) = open(context, FlashlightActivity::class.java)

    private fun open(context: Context, screen: Class<out Activity>) {
        val intent = Intent(context, screen)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
