// Stand-in for Google Mobile Ads' native ad: a blank ad, since there is no ad network here.
package com.google.android.gms.ads.nativead

class NativeAd
