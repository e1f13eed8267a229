// Stand-in for the Yandex Metrica (AppMetrica) SDK: keeps what it is given and sends nothing.
package com.yandex.metrica

import android.app.Application
import android.content.Context

class YandexMetricaConfig(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    /**
     * Readable here for tests; the real YandexMetrica exposes no such properties.
     */
    var config: YandexMetricaConfig? = null
    var autoTracked: Application? = null

    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    fun enableActivityAutoTracking(application: Application) {
        autoTracked = application
    }
}
