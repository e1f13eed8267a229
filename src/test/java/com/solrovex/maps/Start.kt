/*
 * Starts the local mods server, then prints the titles MainActivity lists after its first load. It
 * asserts nothing, so if no page arrives within idleUntil's limit it simply prints no titles.
 */
package com.solrovex.maps

import androidx.recyclerview.widget.RecyclerView
import com.solrovex.maps.adapters.ModAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host's part, not a test: serves the mods stand-in, starts the app and prints its main screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        TestServer.server // starts the mods stand-in and points RestApi.BASE_URL at it
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as ModAdapter
        idleUntil { adapter.list.isNotEmpty() }
        adapter.list.forEach { println(it.title) }
    }
}
