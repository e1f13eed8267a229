/*
 * Main screen that lists mods in a RecyclerView, loads them page by page through MainViewModel and
 * opens ModActivity for a tapped item. onCreate fetches the first page, and the scroll listener
 * calls getNext when the last row shows. The refresh flag is set before each request and cleared
 * when a list arrives, so no second page request starts while one is pending. Tapping an item
 * passes it, plus up to three other mods from the head of the list, as extras.
 */
package com.solrovex.maps

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivan.viewmodel.BaseViewModelFactory
import com.elvivan.viewmodel.MainViewModel
import com.solrovex.maps.adapters.ModAdapter
import com.solrovex.maps.databinding.ActivityMainBinding
import com.solrovex.maps.model.Mod

class MainActivity : AppCompatActivity() {

    var preferences: SharedPreferences? = null
    lateinit var binding: ActivityMainBinding
    var refresh = false

    /**
     * Created on first access, which is the getMods call in onCreate. The factory gives the view
     * model the application context, since it outlives this activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { MainViewModel(applicationContext) })
            .get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ModAdapter(this, ArrayList(),true, object : ModAdapter.OnShowDialog {
            override fun onShow(mods:ArrayList<Mod>, item: Mod,position:Int) {
                val readyToMod = ArrayList<Mod>()
                val intent = Intent(this@MainActivity, ModActivity::class.java)


                intent.putExtra("item", item)

                // Picks related mods from the first three list items. Above position 2 it takes
                // all three. Otherwise it takes the other two, e.g. position 1 gives mods[0] and
                // mods[2]. Mods the list does not hold are left out.
                if(position>2){
                    readyToMod.add(mods[0])
                    readyToMod.add(mods[1])
                    readyToMod.add(mods[2])
                }
                else{
                    if(position==0){
                        mods.getOrNull(1)?.let { readyToMod.add(it) }
                        mods.getOrNull(2)?.let { readyToMod.add(it) }
                    }
                    if(position==1){
                        readyToMod.add(mods[0])
                        mods.getOrNull(2)?.let { readyToMod.add(it) }
                    }
                    if(position==2){
                        readyToMod.add(mods[1])
                        readyToMod.add(mods[0])
                    }
                }

                intent.putExtra("list",readyToMod)

                // If a ModActivity is already in the task, CLEAR_TOP closes every activity above
                // it and brings that one forward instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)

            }
        })

        val layoutManager = binding.recyclerView.layoutManager
        binding.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = layoutManager as LinearLayoutManager
                // Load the next page once the last item becomes visible
                if (!refresh && manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                    getNext()
                }
            }
        })




        // With an empty list, findLastVisibleItemPosition gives -1, which equals itemCount - 1, so
        // without this flag a layout pass could request page 2 before page 1 arrives.
        refresh = true
        viewModel.getMods().observeForever { list ->
            refresh = false
            binding.recyclerView.let {
                binding.progressBar.visibility = View.GONE
                val adapter = it.adapter as ModAdapter?
                adapter?.setList(list)
                adapter?.notifyDataSetChanged()


            }
        }


    }



    override fun onResume() {
        super.onResume()

    }


    fun getNext(){
        // Raised before requesting so that more scroll events during the load do not ask for the
        // next page again.
        refresh = true
        viewModel.getNextMods().observeForever { list ->
            refresh = false
            binding.recyclerView.let {
                val adapter = it.adapter as ModAdapter?

                if (adapter != null) {
                    // Appends after the current rows and notifies only that range; for example, 20
                    // rows plus 20 new ones inserts positions 20 to 39.
                    val count = adapter.list.size
                    adapter.list.addAll(list)
                    adapter.notifyItemRangeInserted(count, list.size)
                }

            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
