/*
 * A back-press callback that starts disabled and turns itself off when invoked.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

class BackPressCallback : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        this.isEnabled = false
    }
}
