package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the app's ViewModels that need the Application. */
open class AppViewModel(application: Application) : AndroidViewModel(application) {
    /** Set-up a subclass runs once it is built; the base has none. */
    open fun initialize() {}
}
