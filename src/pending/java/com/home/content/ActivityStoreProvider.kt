package com.home.content

import androidx.fragment.app.Fragment
import unnamed.ryd

class ActivityStoreProvider(private val fragment: Fragment) : Function0<ryd> {
    override fun invoke(): ryd = fragment.requireActivity().getViewModelStore()
}
