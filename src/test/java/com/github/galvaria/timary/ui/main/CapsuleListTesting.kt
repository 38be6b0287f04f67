/*
 * Helpers shared by the home and archive list tests. They put capsules into the Realm
 * configuration the app itself opens, wipe that store between tests, and read back what a
 * RecyclerView row shows. Each write goes through PageRepository on RealmSchedulers.realmScheduler
 * and blocks, so the data is in place before an activity starts. waitUntil then pumps the main
 * looper in 20 ms steps until a condition holds, failing after 300 rounds.
 */
package com.github.galvaria.timary.ui.main

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.galvaria.timary.data.PageRepository
import com.github.galvaria.timary.db.CapsuleStore
import com.github.galvaria.timary.di.StorageModule
import com.github.galvaria.timary.model.realm.Capsule
import com.github.galvaria.timary.provider.RealmSchedulers
import io.realm.Realm
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Stores capsules through the app's own repository (same in-memory store as the app, by configuration name). */
fun storeCapsules(vararg capsules: Capsule) {
    val repository = PageRepository(CapsuleStore(StorageModule().provideRealmConfiguration()))
    capsules.forEach {
        repository.saveCapsule(it).subscribeOn(RealmSchedulers.realmScheduler).blockingAwait(5, TimeUnit.SECONDS)
    }
}

fun clearCapsules() {
    // Deletes the whole store of that configuration, so whatever earlier tests left behind is gone
    // too.
    Realm.deleteRealm(StorageModule().provideRealmConfiguration())
}

fun capsule(id: Long, content: String, targetDate: Long, writtenDate: Long) = Capsule().also {
    it.id = id
    it.content = content
    it.targetDate = targetDate
    it.writtenDate = writtenDate
}

/**
 * Formats with the default locale, as a date shown to the user would be, so expected row texts
 * follow the same pattern.
 */
fun day(date: Long): String = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(date))

/** Runs the main looper until the condition holds, giving the Realm thread time to emit. */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** The texts a list row shows, in layout order. */
fun RecyclerView.rowTexts(position: Int): List<String> =
    findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()

/**
 * Walks the view tree depth first, so a row with a content label followed by two date labels
 * yields those three strings in that order. Views that are neither text nor groups add nothing.
 */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
