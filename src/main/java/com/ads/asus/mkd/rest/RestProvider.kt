/*
 * Turns each mods API request into a LiveData. A getter asks RestApi.create() for the service,
 * queues the call without blocking and at once returns an empty MutableLiveData. That LiveData
 * later receives exactly one value: the response body or null. Every call sends a new request, so
 * callers observe the returned object instead of calling again.
 */
package com.ads.asus.mkd.rest

import androidx.lifecycle.MutableLiveData
import com.solrovex.maps.model.Mod
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestProvider {

    fun getMods(sort: String, page: Int) = enqueue(RestApi.create().getAllAddons(sort, page))

    fun getTopMods(title: String) = enqueue(RestApi.create().getTopAddons(title))

    fun getMod(mod: Mod) = enqueue(RestApi.create().getPage(mod))

    fun checkTds(url: String) = enqueue(RestApi.create().checkTds(url))

    /**
     * Posts the body of a 2xx response, or null when the call fails or the response is anything else.
     */
    private fun <T> enqueue(call: Call<T>): MutableLiveData<T?> {
        val liveData = MutableLiveData<T?>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                liveData.postValue(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                liveData.postValue(null)
            }
        })
        return liveData
    }
}
