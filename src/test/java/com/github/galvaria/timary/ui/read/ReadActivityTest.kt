/*
 * Saves a capsule straight through CapsuleStore, opens ReadActivity on its id, and checks the
 * content and the written date as formatted by TimaryParser. It then exercises delete. Three quick
 * menu taps must show just one confirm dialog. The negative button must keep both the screen and
 * the capsule. A second delete confirmed with the positive button must finish the screen, start
 * CompleteActivity with CompleteAction.DELETE and remove the capsule. Store work completes off the
 * main thread, so waitFor alternates idling the main looper with short sleeps until a condition
 * holds, failing after 300 rounds.
 */
package com.github.galvaria.timary.ui.read

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.github.galvaria.timary.R
import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.di.StorageModule
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.ui.complete.CompleteAction
import com.github.galvaria.timary.ui.complete.CompleteActivity
import com.github.galvaria.timary.util.CompleteLauncher
import com.github.galvaria.timary.util.TimaryParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReadActivityTest {

    private val store = CapsuleStore(StorageModule().provideRealmConfiguration())

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Looks for the id in the first list that loadTodayCapsules emits; blockingFirst waits for
     * that emission.
     */
    private fun stored(id: Long) = store.loadTodayCapsules().blockingFirst().any { it.id == id }

    @Test
    fun showsTheCapsuleAndDeletesItAfterConfirmation() {
        // nanoTime gives an id unlikely to clash with capsules other tests leave in the shared
        // in-memory store.
        val id = System.nanoTime()
        val capsule = Capsule()
        capsule.id = id
        capsule.content = "read me"
        capsule.writtenDate = 1500000000000L
        capsule.targetDate = 1510000000000L
        var saved = false
        // Only a completion callback is given; the flag is how waitFor learns the save is done.
        store.saveCapsule(capsule).subscribe { saved = true }
        waitFor { saved }

        val intent = Intent(ApplicationProvider.getApplicationContext(), ReadActivity::class.java)
                .putExtra(ReadActivity.EXTRA_CAPSULE_ID, id)
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.tv_content)!!
        // The content is filled asynchronously, so the test waits for the text instead of reading
        // it once after setup.
        waitFor { content.text.toString() == "read me" }
        assertEquals(TimaryParser(activity).formatDate(1500000000000L),
                activity.findViewById<TextView>(R.id.tv_date)!!.text.toString())

        // Quick taps open one dialog; cancel keeps the capsule.
        repeat(3) { shadowOf(activity).clickMenuItem(R.id.menu_delete) }
        waitFor { ShadowDialog.getLatestDialog() != null }
        // The sleep gives any late dialog from the tap burst time to appear before the count is
        // taken.
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs counts every dialog shown so far in this test, so exactly one proves the
        // extra taps opened nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(stored(id))

        shadowOf(activity).clickMenuItem(R.id.menu_delete)
        // The cancelled dialog still counts, so a count of two means the new confirm dialog is up.
        waitFor { ShadowDialog.getShownDialogs().size == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        val complete = shadowOf(activity).nextStartedActivity
        assertEquals(CompleteActivity::class.java.name, complete.component!!.className)
        // Read with getSerializableExtra, so CompleteAction travels as a Serializable extra.
        assertEquals(CompleteAction.DELETE, complete.getSerializableExtra(CompleteLauncher.EXTRA_ACTION))
        assertFalse(stored(id))
    }
}
