// Stand-in for the CAS SDK's analytics relay: keeps the handler and passes the SDK's events to it.
package com.cleversolutions.basement

import android.os.Bundle

object CASAnalytics {
    interface Handler {
        fun log(eventName: String, content: Bundle)
    }

    private var handler: Handler? = null

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun log(eventName: String, content: Bundle) {
        handler?.log(eventName, content)
    }
}
