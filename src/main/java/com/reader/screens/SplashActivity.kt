package com.reader.screens

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.veldator.home.MainActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.LayoutResources
import unnamed.SplashAdHelper
import unnamed.SplashContainerBinding
import unnamed.SplashFragment
import unnamed.SplashStartFragment
import unnamed.SplashState
import unnamed.SplashViewModel

// The app's splash (ClassRegistry keeps it): SplashFragment loads; where the splash reaches ONBOARDING,
// SplashStartFragment shows the start page until it sends the user on or its reminder is closed. Then the splash ad
// (when one is due) and the main screen.
class SplashActivity : BaseActivity<SplashContainerBinding>(LayoutResources.activity_splash_container) {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) show(SplashFragment())
        lifecycleScope.launch {
            if (viewModel.splashStates.filterNotNull().first() == SplashState.ONBOARDING) {
                if (supportFragmentManager.findFragmentById(binding.root.id) !is SplashStartFragment) show(SplashStartFragment())
                merge(viewModel.destinations.filterNotNull(), viewModel.closedState.filter { it }).first()
            }
            SplashAdHelper.showSplashAd(this@SplashActivity) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.root.id, fragment).commitAllowingStateLoss()
    }
}
