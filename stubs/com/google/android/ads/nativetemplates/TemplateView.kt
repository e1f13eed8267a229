// Stand-in for the native ad template view: a plain frame that keeps the ad it is given.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var ad: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}
