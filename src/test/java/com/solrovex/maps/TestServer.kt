/*
 * Shares one local mods server and the mods data across all tests. First use of TestServer starts
 * the server on a free port and points RestApi.BASE_URL at it, and mods picks expected mods by
 * index.
 */
package com.solrovex.maps

import android.os.Looper
import com.ads.asus.mkd.rest.RestApi
import com.google.gson.Gson
import com.solrovex.maps.model.Mod
import java.io.File
import modsapi.ModsServer
import org.robolectric.Shadows.shadowOf

/** One mods stand-in for the whole run, since RestApi keeps the first client it builds. */
object TestServer {
    var server = ModsServer.start(0).also { RestApi.BASE_URL = "http://127.0.0.1:${it.address.port}" }

    private val all = Gson().fromJson(File("stubs/mods.json").readText(), Array<Mod>::class.java)

    /** The stand-in's mods, by their numbers in stubs/mods.json. */
    fun mods(vararg numbers: Int) = ArrayList(numbers.map { all[it] })

    fun restart() {
        server.stop(0)
        // Reuses the old port so that BASE_URL and the client built for it stay valid.
        server = ModsServer.start(server.address.port)
    }
}

/** Runs the main looper until [done], since responses arrive on OkHttp's threads. */
fun idleUntil(done: () -> Boolean): Boolean {
    // At most 100 rounds of about 20 ms each, roughly two seconds, before giving up.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
