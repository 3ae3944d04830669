/*
 * Gives each overridden SystemStateListener callback an empty body, so overlay events reported for
 * loadBanner's ad are received and ignored.
 */
package com.veldator.renvolia

import unnamed.BaseOverlay
import unnamed.SystemStateListener
import unnamed.TextPair

class WebPageNoOpCallback : SystemStateListener {
    override fun onAdded(overlay: BaseOverlay?) {}
    override fun onChanged(overlay: BaseOverlay?, ext: TextPair?) {}
    override fun onRemoved(overlay: BaseOverlay?) {}
    override fun onShown(overlay: BaseOverlay?) {}
    override fun onHidden(overlay: BaseOverlay?) {}
}
