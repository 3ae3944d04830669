package unnamed

import android.content.Context

// Opens the privacy policy (the about page's link); registered in ServiceLocator2 by whoever can.
interface PrivacyPolicyLauncher {
    fun open(context: Context)
}
