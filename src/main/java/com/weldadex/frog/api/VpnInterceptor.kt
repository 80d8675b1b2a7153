/*
 * Rewrites the URL of each outgoing OkHttp request while VPN mode is on, swapping one base prefix
 * for another before the chain continues. With VPN mode off, the request goes on as an unchanged
 * rebuilt copy.
 */
package com.weldadex.frog.api

import com.weldadex.frog.utils.VPNManager
import com.weldadex.frog.utils.XLog
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class VpnInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // In VPN mode, translate API calls are redirected to the alternative endpoint
        if (VPNManager.vpnModeStatus){
            val oldRequest = chain.request()
            val oldUrl = oldRequest.url.toUrl().toString()
            // replace matches the exact prefix text, so a URL that lacks it comes back unchanged
            // and is sent as is.
            val newUrl = oldUrl.replace(
                "https://primary.example/translate-api",
                "https://fallback.example/x-api"
            )
            val newRequest = oldRequest.newBuilder()
                .url(newUrl)
                .build()
            XLog.e("VpnInterceptor oldUrl${oldUrl}  convert $newUrl")
            return chain.proceed(newRequest)
        }else{
            val newRequest = chain.request().newBuilder()
                .build()
            return chain.proceed(newRequest)
        }
    }
}
