// Stand-in for the CAS mediation SDK's entry point: keeps the settings and builds a MediationManager,
// which reports its initialisation through CASAnalytics. There is no ad network here.
package com.cleversolutions.ads.android

import android.app.Application
import android.os.Bundle
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.basement.CASAnalytics

/**
 * Keeps one shared Settings and builds managers whose initialize always logs a fixed error through
 * CASAnalytics, then reports failure to any listener, since no ad network exists here.
 */
object CAS {
    class Settings {
        var isDebugMode = false
        var userConsent = 0
        var taggedAudience = 0
        var isAnalyticsCollectionEnabled = false
        var isAllowInterstitialAdsWhenVideoCostAreLower = false
    }

    private val settings = Settings()

    fun getSettings() = settings

    fun buildManager() = ManagerBuilder()

    class ManagerBuilder {
        private var managerId = ""
        private var testAdMode = false
        private var adTypes = listOf<AdType>()
        private var initListener: ((Boolean, String?) -> Unit)? = null

        fun withManagerId(id: String) = apply { managerId = id }
        fun withTestAdMode(test: Boolean) = apply { testAdMode = test }
        fun withAdTypes(vararg types: AdType) = apply { adTypes = types.toList() }
        fun withInitListener(listener: (success: Boolean, error: String?) -> Unit) = apply { initListener = listener }

        fun initialize(application: Application): MediationManager {
            val manager = MediationManager(managerId, adTypes)
            val error = "No ad network"
            CASAnalytics.log("cas_initialize", Bundle().apply {
                putString("manager_id", managerId)
                putBoolean("test_mode", testAdMode)
                putString("error", error)
            })
            initListener?.invoke(false, error)
            return manager
        }
    }
}
