package unnamed

import androidx.lifecycle.ViewModel

/** Base of the app's screen ViewModels. */
open class BaseViewModel : ViewModel()
