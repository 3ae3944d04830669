/*
 * Handles one request's response: a result comes back only for HTTP 200 with a non-null value from
 * x.a, and every other case wraps an error code with the response. The map from e adds an
 * encryption flag when the loaded config enables it.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import java.net.HttpURLConnection

class oo0(
    private val w: Context,
    url: String,
    private val x: fq1<ix>,
    private val y: Map<String, String>,
    listener: zk0<ix>
) : ak<ix>(w, url, listener) {

    override fun a(response: pc1): uq1<ix> {
        return if (HttpURLConnection.HTTP_OK == response.a) {
            val responseData: ix? = x.a(response)
            if (responseData != null) {
                uq1.a(responseData, gh0.a(response))
            } else {
                uq1.a(y2(e3.REQUEST_SUCCEEDED_RESPONSE_PARAMS_INVALID, response))
            }
        } else {
            uq1.a(y2(e3.REQUEST_SUCCEEDED_RESPONSE_CODE_INVALID, response))
        }
    }

    override fun b(request: oi2): oi2 {
        ep0.c()
        return request
    }

    override fun e(): Map<String, String> {
        return HashMap<String, String>().also {
            val config = iw1.a.a().a(w)
            if (config != null && config.d0()) {
                // The flag goes in before putAll, so an entry in y with the same key replaces it.
                it[fh0.ENCRYPTED_REQUEST.a()] = "1"
            }
            it.putAll(y)
        }
    }
}
