// Stand-in for the CAS mediation SDK's ad types, callback and manager. There is no ad network here,
// so the manager never has an ad to show.
package com.cleversolutions.ads

import android.app.Activity

enum class AdType { Banner, Interstitial, Rewarded }

interface AdCallback {
    fun onClosed() {}
    fun onShowFailed(message: String) {}
}

class MediationManager(val managerId: String, val adTypes: List<AdType>) {
    fun showInterstitial(activity: Activity, callback: AdCallback) {
        callback.onShowFailed("No interstitial loaded: no ad network")
    }
}
