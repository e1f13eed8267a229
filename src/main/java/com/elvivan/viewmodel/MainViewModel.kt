/*
 * Turns provider results into fresh LiveData for the main list screen, one per call, and tracks
 * which page of mods was last loaded. Each method observes the provider's result forever, drops
 * null values and posts the rest, so delivery works from any thread.
 */
package com.elvivan.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solrovex.maps.model.Mod

class MainViewModel(context: Context) : BaseViewModel(context) {
    var context = context
    /**
     * Last page loaded with a result; getMods resets it to 1 and getNextMods advances it.
     */
    var page = 1

    fun checkTds(url: String):  MutableLiveData<String> {
        val liveData: MutableLiveData<String> = MutableLiveData<String>()
        getRestProvider().checkTds(url).observeForever {
            if (it != null) {
                liveData.postValue(it)
            }
        }

        return liveData
    }

    fun getMod(mod:Mod):  MutableLiveData<Mod> {
        val liveData: MutableLiveData<Mod> = MutableLiveData<Mod>()
        getRestProvider().getMod(mod).observeForever {
            if (it != null) {
                liveData.postValue(it)
            }
        }

        return liveData
    }


    fun getMods():  MutableLiveData<ArrayList<Mod>> {
        page = 1
        val liveData: MutableLiveData<ArrayList<Mod>> = MutableLiveData<ArrayList<Mod>>()
        getRestProvider().getMods("", page).observeForever {
            if (it != null) {
                liveData.postValue(it)
            }
        }

        return liveData
    }

    fun getNextMods():  MutableLiveData<ArrayList<Mod>> {
        val liveData: MutableLiveData<ArrayList<Mod>> = MutableLiveData<ArrayList<Mod>>()
        getRestProvider().getMods("", page+1).observeForever {
            if (it != null) {
                // Advanced only after a non-null result, so a load with no result asks for the
                // same page next time: from page 1 a call asks for 2, and after it succeeds the
                // next call asks for 3.
                page++
                liveData.postValue(it)
            }
        }

        return liveData
    }



    fun getTopMods(title:String):  MutableLiveData<ArrayList<Mod>> {
        val liveData: MutableLiveData<ArrayList<Mod>> = MutableLiveData<ArrayList<Mod>>()
        getRestProvider().getTopMods(title).observeForever {
            if (it != null) {
                liveData.postValue(it)
            }
        }

        return liveData
    }

}
