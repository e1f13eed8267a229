/*
 * Robolectric tests of App. Starting the application must activate YandexMetrica with the
 * configured key and auto-tracking, pass CAS's cas_initialize event to log tag "tr", build the
 * mediation manager and load a native ad. showInter must report true, and loadNative must replace
 * the stored ad.
 */
package com.solrovex.maps

import androidx.appcompat.app.AppCompatActivity
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startActivatesAnalyticsBuildsTheManagerAndLoadsANativeAd() {
        // Cleared so that the wait below passes only once a load has delivered an ad.
        App.native = null
        assertEquals("YOUR_APPMETRICA_API_KEY", YandexMetrica.config!!.apiKey)
        assertSame(app, YandexMetrica.autoTracked)
        assertTrue(ShadowLog.getLogsForTag("tr").any { it.msg == "Analytics log event cas_initialize:" })
        assertNotNull(App.manager)
        assertTrue(idleUntil { App.native != null })
    }

    @Test
    fun showInterCallsTheListenerWithTrue() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var shown: Boolean? = null
        App.showInter(activity) { shown = it }
        assertEquals(true, shown)
    }

    @Test
    fun loadNativeKeepsTheNewestAd() {
        assertTrue(idleUntil { App.native != null })
        val first = App.native
        App.loadNative(app)
        // !== compares identity, so only a new NativeAd ends the wait.
        assertTrue(idleUntil { App.native !== first })
    }
}
