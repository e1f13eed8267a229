package com.solrovex.maps

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ads.asus.mkd.rest.RestApi
import com.solrovex.maps.adapters.ModAdapter
import modsapi.ModsServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The host's part, not a test: serves the mods stand-in, starts the app and prints its main screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        RestApi.PATCH = "http://127.0.0.1:${ModsServer.start(0).address.port}"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as ModAdapter
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.list.isNotEmpty()) break
            Thread.sleep(50)
        }
        adapter.list.forEach { println(it.title) }
    }
}
