/*
 * Binds mods to single TextView rows that show each title, and reports a tap to the OnShowDialog
 * listener with the current list, the tapped mod and its position. setList only swaps the
 * reference, so the caller must notify the RecyclerView itself.
 */
package com.solrovex.maps.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrovex.maps.R
import com.solrovex.maps.model.Mod

class ModAdapter(val context: Context, list: ArrayList<Mod>, val full: Boolean, val listener: OnShowDialog) :
    RecyclerView.Adapter<ModAdapter.ViewHolder>() {

    interface OnShowDialog {
        fun onShow(mods: ArrayList<Mod>, item: Mod, position: Int)
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    var list = list
        private set

    fun setList(list: ArrayList<Mod>) {
        this.list = list
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mod, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mod = list[position]
        holder.title.text = mod.title
        // The listener gets the list as it is when the row is tapped, but the position from when
        // the row was bound.
        holder.title.setOnClickListener { listener.onShow(list, mod, position) }
    }
}
