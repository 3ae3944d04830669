package com.home.content

import androidx.fragment.app.Fragment
import unnamed.jy1

class ExtrasProvider(
    private val extrasProducer: (() -> jy1)?,
    private val instance: Fragment
) : Function0<jy1> {
    override fun invoke(): jy1 =
        extrasProducer?.invoke() ?: instance.requireActivity().getDefaultViewModelCreationExtras()
}
