/*
 * Robolectric tests of DialogActivity started with a mod under "item". Its content shows only
 * after a native ad loads, Done finishes with RESULT_OK, and back gives RESULT_CANCELED. A failed
 * ad load finishes it with RESULT_OK on its own. The tests also check that ActivityDialogBinding
 * and DialogDoneBinding find every view and that bind names a missing one.
 */
package com.solrovex.maps

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.solrovex.maps.databinding.ActivityDialogBinding
import com.solrovex.maps.databinding.DialogDoneBinding
import com.solrovex.maps.model.Mod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mod = Mod("Sky Castle")

    private fun dialog(): DialogActivity {
        val intent = Intent(app, DialogActivity::class.java).putExtra("item", mod)
        return Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheContentOnceTheAdArrivesAndDoneReturnsOk() {
        val activity = dialog()
        assertEquals(mod.title, activity.findViewById<TextView>(R.id.itemTitle).text)
        // The ad is delivered through a post to the main looper, so the test idles until
        // rootLayout turns visible instead of checking at once.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.rootLayout).visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        activity.findViewById<View>(R.id.item_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backReturnsCanceledAndAFailedAdReturnsOk() {
        val activity = dialog()
        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // fail is shared by every AdLoader, so the finally resets it even when an assertion
        // throws, and later tests still get ads.
        AdLoader.fail = true
        try {
            val failed = dialog()
            assertTrue(idleUntil { failed.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(failed).resultCode)
        } finally {
            AdLoader.fail = false
        }
    }

    @Test
    fun bindingsBindEveryViewAndNameTheMissingOne() {
        // The content frame's first child is the root set by setContentView; the binding also
        // exposes it as dialogDone.
        val root = dialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = ActivityDialogBinding.bind(root)
        assertSame(root, binding.dialogDone)
        assertEquals(mod.title, binding.itemTitle.text)
        assertSame(binding.itemDone, root.findViewById(R.id.item_done))
        assertSame(binding.rootLayout, root.findViewById(R.id.rootLayout))

        val done = DialogDoneBinding.inflate(LayoutInflater.from(app))
        assertSame(done.root, done.dialogDone)
        assertSame(done.myTemplate, done.root.findViewById(R.id.my_template))
        // Removing item_done from its parent item_download makes a fresh bind fail on that view.
        // The message carries the id's full resource name, package and type included.
        done.itemDownload.removeView(done.itemDone)
        val error = assertThrows(NullPointerException::class.java) { DialogDoneBinding.bind(done.root) }
        assertEquals("Missing required view with ID: com.solrovex.maps:id/item_done", error.message)
    }
}
