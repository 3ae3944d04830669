/*
 * Opens the URL passed in the launching intent inside a full-screen WebView with JavaScript
 * enabled, and closes itself at once if that extra is missing or empty. Callers put the URL under
 * urlExtra so that the sender and this activity use the same key.
 */
package com.pelnotia

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import unnamed.LayoutIds
import unnamed.ViewIds5
import unnamed.XorCipher

class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // finish() returns Unit, so this ends onCreate before any layout is set.
        if (url.isNullOrEmpty()) return finish()
        setContentView(LayoutIds.activity_web_arch)
        val decorView = window.decorView
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val web = findViewById<WebView>(ViewIds5.webview) as WebView
        web.settings.javaScriptEnabled = true
        web.webChromeClient = WebChromeClient()
        web.webViewClient = WebViewClient()
        web.loadUrl(url)
    }

    companion object Factory {
        @JvmField
        val urlExtra = XorCipher.decodeToString(byteArrayOf(), byteArrayOf());
    }
}
