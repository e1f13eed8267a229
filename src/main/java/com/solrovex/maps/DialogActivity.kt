/*
 * Shows a mod's title next to a native ad and reports through its result whether the caller may go
 * on. The result starts as RESULT_CANCELED and switches to RESULT_OK when the user taps done or
 * when no ad could load. The progress bar stays until an ad arrives and reveals the root layout.
 */
package com.solrovex.maps

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.solrovex.maps.model.Mod

class DialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setContentView(R.layout.activity_dialog)
        // Expects a Mod under the "item" extra; if the extra is missing, the cast throws and the
        // activity fails to start.
        val mod = intent.getSerializableExtra("item") as Mod
        findViewById<TextView>(R.id.itemTitle).text = mod.title
        // Set before loading, so leaving with back before any ad or tap returns canceled.
        setResult(RESULT_CANCELED)
        val builder = AdLoader.Builder(this, resources.getString(R.string.nativ))
        builder.forNativeAd {
            val template: TemplateView = findViewById(R.id.my_template)
            template.setNativeAd(it)
            findViewById<LinearLayout>(R.id.rootLayout).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                setResult(RESULT_OK)
                finish()
            }
        }).build().loadAd(AdRequest.Builder().build())



        findViewById<TextView>(R.id.item_done).setOnClickListener {
            setResult(RESULT_OK )
            finish()
        }
    }
}
