/*
 * Shows one mod passed in the intent, with its title, a list of related mods and a download
 * button. Tapping a related row starts another ModActivity for that mod with CLEAR_TOP set. The
 * download button ends in DialogActivity, which receives the same mod under "item".
 */
package com.solrovex.maps

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrovex.maps.adapters.ModAdapter
import com.solrovex.maps.model.Mod

class ModActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mod)
        // Requires a Mod under "item" and the related mods under "list".
        val mod = intent.getSerializableExtra("item") as Mod
        @Suppress("UNCHECKED_CAST")
        val related = intent.getSerializableExtra("list") as ArrayList<Mod>
        findViewById<TextView>(R.id.itemTitle).text = mod.title

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ModAdapter(this, related, false, object : ModAdapter.OnShowDialog {
            override fun onShow(mods: ArrayList<Mod>, item: Mod, position: Int) {
                // The opened mod's related mods are the other related ones and this one.
                val readyToMod = ArrayList(mods.filter { it != item } + mod)
                val intent = Intent(this@ModActivity, ModActivity::class.java)
                intent.putExtra("item", item)
                intent.putExtra("list", readyToMod)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        })

        // The interstitial comes first, then the download dialog.
        findViewById<View>(R.id.item_download).setOnClickListener {
            // The dialog opens whenever showInter invokes this callback, whatever Boolean it
            // passes.
            App.showInter(this) {
                startActivity(Intent(this, DialogActivity::class.java).putExtra("item", mod))
            }
        }
    }
}
