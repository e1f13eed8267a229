/*
 * Sets up the whole app at startup: it activates AppMetrica with activity auto-tracking, opens the
 * default shared preferences, configures and starts the CAS mediation manager, and preloads one
 * native ad. The companion holds the manager, the preferences and the last loaded native ad so
 * activities can reach them. showInter and native depend on onCreate having run first, because
 * manager and native stay null and preferences stays uninitialized until then.
 */
package com.solrovex.maps

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.basement.CASAnalytics
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class App: Application() {
    companion object {
        var manager: MediationManager? = null
        lateinit var preferences: SharedPreferences

        /**
         * Both closing and failing to show report true, so the caller continues the same way in
         * either case; if manager is still null, nothing is shown and listener is never called.
         */
        fun showInter(context: AppCompatActivity,listener: (showAd: Boolean) -> Unit) {
            manager?.showInterstitial(context, object : AdCallback {
                override fun onClosed() {
                    listener(true)
                }

                override fun onShowFailed(message: String) {
                    listener(true)
                }
            })
        }

        private var openCount = 0
        private var failureCount = 0

        /**
         * Replaced by each ad that loadNative receives; it stays null until a load succeeds.
         */
        var native: NativeAd? = null

        fun loadNative(context: Context) {
            val builder = AdLoader.Builder(context, context.resources.getString(R.string.nativ))
            // Uses the ad unit from R.string.nativ; no failure listener is set, so a failed load
            // leaves native unchanged.
            builder.forNativeAd { ad: NativeAd ->
                native = ad
            }.build().loadAd(AdRequest.Builder().build())
        }
    }

    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Create preference to save user settings
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Read saved open count
        openCount = preferences.getInt("open_count", 0)
        // Read saved failure count
        failureCount = preferences.getInt("failureCount", 0)

        // Set analytics receiver before manager create
        CASAnalytics.setHandler(object : CASAnalytics.Handler {
            // Writes each CAS analytics event name and every key/value pair of its bundle to
            // logcat under the tag tr.
            override fun log(eventName: String, content: Bundle) {
                Log.i("tr", "Analytics log event $eventName:")
                for (key in content.keySet()) {
                    Log.i("tr", "\t $key:${content[key]}")
                }
            }
        })

        // Common settings
        CAS.getSettings().isDebugMode = false
        CAS.getSettings().userConsent = 1
        CAS.getSettings().taggedAudience = 2
        CAS.getSettings().isAnalyticsCollectionEnabled = true

        // Enable or disable support for show interstitial ads after reward video when video can not precache
        CAS.getSettings().isAllowInterstitialAdsWhenVideoCostAreLower = true

        // Build CAS manager with test mode disabled
        manager = CAS.buildManager()
            .withManagerId("YOUR_CAS_MANAGER_ID")
            .withTestAdMode(false)
            .withAdTypes(AdType.Banner, AdType.Interstitial, AdType.Rewarded)
            .withInitListener { success: Boolean, error ->
                // Called after initialize logic done
                Log.i("tr", "CAS initialize success: $success with error: $error")

            }
            .initialize(this)

        // Runs right after the CAS manager is built; the native ad loads without waiting for the
        // CAS init listener.
        loadNative(this)
    }
}
