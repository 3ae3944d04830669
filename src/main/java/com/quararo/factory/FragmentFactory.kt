/*
 * Builds a VerifyFragment whose arguments Bundle carries the given PageArgs as a Parcelable under
 * one fixed key, so the fragment can read it back after being recreated.
 */
package com.quararo.factory

import android.os.Bundle
import com.dz.wc.VerifyFragment
import unnamed.PageArgs
import unnamed.XorCipher

class FragmentFactory {
    fun createFragment(args: PageArgs): VerifyFragment {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return VerifyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), args)
            }
        }
    }
}
