/*
 * Declares the Retrofit endpoints that list, rank, search and fetch Mod records, plus a GET to any
 * URL that returns the body as a String. create() builds an OkHttp client that logs full request
 * and response bodies and does not follow redirects. It wraps that client in Retrofit with scalar
 * and Gson converters and caches the result in INSTANCE, so later callers share one client.
 */
package com.ads.asus.mkd.rest

import com.solrovex.maps.model.Mod
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {
    companion object {
        var BASE_URL = "https://mods-api.example"

        @Volatile
        private var INSTANCE: RestApi? = null

        /**
         * Fast path: after the first call, this returns the cached client without locking, so
         * changing BASE_URL afterwards has no effect on requests.
         */
        fun create(): RestApi {
            val cached = INSTANCE
            if (cached != null) {
                return cached
            }
            return synchronized(this) {
                val logger = HttpLoggingInterceptor()
                logger.level = HttpLoggingInterceptor.Level.BODY
                val httpClient = OkHttpClient.Builder()
                // A 3xx reply is returned as the response itself rather than followed to its
                // target.
                httpClient.followRedirects(false)
                httpClient.addInterceptor(logger)
                val client = httpClient.build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                val instance = retrofit.create(RestApi::class.java)
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * A leading "/" resolves against the host root of BASE_URL and drops any path in the base URL.
     */
    @GET("/modsOb")
    fun getAllAddons(@Query("sort") sort: String,@Query("page") page: Int): Call<ArrayList<Mod>>

    @GET("/modsObTop")
    fun getTopAddons(@Query("title") title: String): Call<ArrayList<Mod>>

    @GET("/search")
    fun getSearch(@Query("s") search: String, @Query("page") page: Int, @Query("offset") offset: Int): Call<ArrayList<Mod>>

    @POST("/pageOb")
    fun getPage(@Body mod: Mod): Call<Mod>

    @GET
    fun checkTds(@Url url: String): Call<String>
}
