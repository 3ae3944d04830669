/*
 * Uses the given extras producer when one is set, otherwise the activity's default creation
 * extras. ContentFragment passes null, so it gets the activity's defaults.
 */
package com.home.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val instance: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: instance.requireActivity().defaultViewModelCreationExtras
}
