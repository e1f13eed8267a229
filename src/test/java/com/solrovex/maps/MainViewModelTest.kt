/*
 * Robolectric tests of MainViewModel against the local mods server that TestServer starts, which
 * returns pages of eight. They cover paging, lookup of one mod, top mods by title, the traffic
 * check and search.
 */
package com.solrovex.maps

import androidx.lifecycle.LiveData
import com.ads.asus.mkd.rest.RestApi
import com.elvivan.viewmodel.MainViewModel
import com.solrovex.maps.TestServer.mods
import com.solrovex.maps.model.Mod
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * All 24 mods of the data file, sliced for the expected pages.
     */
    private val all = mods(*IntArray(24) { it })
    private val viewModel = MainViewModel(RuntimeEnvironment.getApplication())

    /**
     * Observes forever and waits for a non-null value. Returns null when none arrives within
     * idleUntil's limit, which the null assertions rely on.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        idleUntil { value != null }
        return value
    }

    @Test
    fun nextPageAdvancesOnlyWhenAListArrives() {
        assertEquals(all.subList(0, 8), viewModel.getMods().await())
        // With the server stopped the request fails, so getNextMods emits null and page must stay
        // 1. After the restart on the same port, the next call gets page 2, which holds mods 8 to
        // 15.
        TestServer.server.stop(0)
        assertNull(viewModel.getNextMods().await())
        assertEquals(1, viewModel.page)
        TestServer.restart()
        assertEquals(all.subList(8, 16), viewModel.getNextMods().await())
        assertEquals(2, viewModel.page)
    }

    @Test
    fun getModEmitsTheStoredModAndNothingForAnUnknownOne() {
        assertEquals(all[1], viewModel.getMod(Mod(all[1].title)).await())
        assertNull(viewModel.getMod(Mod("No such mod")).await())
    }

    @Test
    fun getTopModsEmitsTheModsWithTheTitle() {
        assertEquals(mods(0, 8, 18), viewModel.getTopMods("one block").await())
    }

    @Test
    fun checkTdsEmitsABodyRawAndNothingForARedirect() {
        val url = RestApi.BASE_URL + "/tds"
        // The /tds body comes back as a plain string: the first-page URL built from the server's
        // own port.
        assertEquals("${RestApi.BASE_URL}/modsOb?page=1", viewModel.checkTds(url).await())
        val redirect = MockWebServer()
        redirect.enqueue(MockResponse().setResponseCode(302).setHeader("Location", url).setBody("moved"))
        redirect.start()
        assertNull(viewModel.checkTds(redirect.url("/go").toString()).await())
        redirect.shutdown()
    }

    @Test
    fun searchReturnsTheMatchingModsAfterTheOffset() {
        assertEquals(mods(2, 8, 14, 18), RestApi.create().getSearch("block", 1, 1).execute().body())
    }
}
