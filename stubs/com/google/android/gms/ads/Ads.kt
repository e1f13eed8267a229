// Stand-in for Google Mobile Ads' native ad loading. There is no ad network here: a load delivers one
// blank NativeAd on the main thread, or fails when a test sets AdLoader.fail.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

open class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String)

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader(private val builder: Builder) {
    companion object {
        /** Set only by tests: while true, every load fails. */
        var fail = false
    }

    class Builder(val context: Context, val adUnitId: String) {
        var onNativeAd: ((NativeAd) -> Unit)? = null
        var adListener: AdListener? = null

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(this)
    }

    /**
     * The request and the ad unit id are ignored here, while Google Mobile Ads sends both with the
     * load.
     */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (fail) builder.adListener?.onAdFailedToLoad(LoadAdError(3, "No fill: no ad network"))
            else builder.onNativeAd?.invoke(NativeAd())
        }
    }
}
