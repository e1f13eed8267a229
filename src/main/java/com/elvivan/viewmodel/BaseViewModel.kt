/*
 * Gives subclasses one RestProvider, created with the view model and kept for its whole life.
 */
package com.elvivan.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ads.asus.mkd.rest.RestProvider

open class BaseViewModel(context: Context) : ViewModel() {
    private val restProvider = RestProvider()

    fun getRestProvider() = restProvider
}
