package com.home.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.g0

class FactoryProvider(private val fragment: Fragment) : Function0<g0.c> {
    override fun invoke(): g0.c = fragment.requireActivity().getDefaultViewModelProviderFactory()
}
