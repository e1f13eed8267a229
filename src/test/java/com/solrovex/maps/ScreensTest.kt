/*
 * Robolectric tests of the list screens against the local mods server. MainActivity shows the
 * first page of eight, appends later pages as the last row comes into view, opens a tapped mod
 * with its related mods and keeps its view model across recreation. ModActivity shows a mod, opens
 * its related mods and opens DialogActivity from the download button.
 */
package com.solrovex.maps

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrovex.maps.TestServer.mods
import com.solrovex.maps.adapters.ModAdapter
import com.solrovex.maps.model.Mod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val all = mods(*IntArray(24) { it })

    /**
     * findViewByPosition returns only rows that are laid out, so the position must be on screen.
     * The cast matches the TextView rows that ModAdapter inflates.
     */
    private fun row(recyclerView: RecyclerView, position: Int) =
        recyclerView.layoutManager!!.findViewByPosition(position) as TextView

    private fun mainActivity(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page arrives asynchronously, so every test starts only after the adapter's
        // list is filled.
        assertTrue(idleUntil { (recyclerView.adapter as ModAdapter).list.isNotEmpty() })
        return activity to recyclerView
    }

    /**
     * list is null when the intent has no "list" extra, as for DialogActivity.
     */
    private fun assertStarted(intent: Intent, activity: Class<*>, item: Mod, list: List<Mod>?) {
        assertEquals(activity.name, intent.component!!.className)
        assertEquals(item, intent.getSerializableExtra("item"))
        assertEquals(list, intent.getSerializableExtra("list"))
    }

    @Test
    fun mainActivityListsTheFirstPage() {
        val (activity, recyclerView) = mainActivity()
        assertEquals(all.subList(0, 8), (recyclerView.adapter as ModAdapter).list)
        assertEquals(all[0].title, row(recyclerView, 0).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun scrollingToTheLastRowAppendsTheNextPages() {
        val (activity, recyclerView) = mainActivity()
        val adapter = recyclerView.adapter as ModAdapter
        // Records the start and count of each insert notice; a full refresh with
        // notifyDataSetChanged would record nothing here.
        val inserted = ArrayList<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(positionStart to itemCount)
            }
        })
        // Row 7 is the last row of page one; bringing it into view must load page 2 and grow the
        // list to 16.
        recyclerView.scrollToPosition(7)
        assertTrue(idleUntil { adapter.list.size == 16 })
        assertEquals(2, activity.viewModel.page)
        recyclerView.scrollToPosition(15)
        assertTrue(idleUntil { adapter.list.size == 24 })
        assertEquals(all, adapter.list)
        assertEquals(3, activity.viewModel.page)
        assertEquals(listOf(8 to 8, 16 to 8), inserted)
        assertEquals(all[15].title, row(recyclerView, 15).text)
    }

    @Test
    fun tappingARowOpensTheModWithItsRelatedMods() {
        val (activity, recyclerView) = mainActivity()
        row(recyclerView, 1).performClick()
        // The related lists are checked exactly, order included; none holds the tapped mod, and
        // none is longer than three.
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[1], listOf(all[0], all[2]))
        row(recyclerView, 2).performClick()
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[2], listOf(all[1], all[0]))
        row(recyclerView, 4).performClick()
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[4], all.subList(0, 3))

        // Calling the listener directly covers lists too short to fill three: a one-mod list gives
        // no related mods, and a two-mod list gives the other one.
        val listener = (recyclerView.adapter as ModAdapter).listener
        listener.onShow(mods(0), all[0], 0)
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[0], emptyList<Mod>())
        listener.onShow(mods(0, 1), all[1], 1)
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[1], listOf(all[0]))
    }

    @Test
    fun recreatingMainActivityKeepsNoOldActivityInTheViewModel() {
        // recreate destroys and rebuilds the activity. The same view model must come back holding
        // the application as its context, so it keeps no destroyed activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = controller.get().viewModel
        controller.recreate()
        assertSame(viewModel, controller.get().viewModel)
        assertSame(controller.get().application, viewModel.context)
    }

    @Test
    fun modActivityShowsTheModOpensRelatedModsAndTheDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ModActivity::class.java)
            .putExtra("item", all[0]).putExtra("list", mods(1, 2))
        val activity = Robolectric.buildActivity(ModActivity::class.java, intent).setup().get()
        assertEquals(all[0].title, activity.findViewById<TextView>(R.id.itemTitle).text)
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(mods(1, 2), (recyclerView.adapter as ModAdapter).list)

        row(recyclerView, 0).performClick()
        // Showing mod 0 with related [1, 2], tapping mod 1 opens it with related [2, 0].
        assertStarted(shadowOf(activity).nextStartedActivity, ModActivity::class.java, all[1], listOf(all[2], all[0]))
        activity.findViewById<View>(R.id.item_download).performClick()
        // Checked right after the click, so showInter must call back before returning.
        assertStarted(shadowOf(activity).nextStartedActivity, DialogActivity::class.java, all[0], null)
    }
}
