/*
 * Runs CapsuleStore against a real Realm file under Robolectric. It covers load by id, the
 * today/future split by target date, live list updates, deletes, and opening a version-zero file
 * that still holds older classes. setUp deletes the file and builds a fresh store for each test.
 * complete drives a write to its end, and first takes a load's first value.
 */
package com.github.galvaria.timary.db

import android.os.Looper
import com.github.galvaria.timary.di.StorageModule
import com.github.galvaria.timary.model.realm.Capsule
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CapsuleStoreTest {

    private val day = 86400000L
    /**
     * The current time cut back to the start of its UTC day, the same arithmetic StoreViewModel
     * uses for target dates.
     */
    private val today = System.currentTimeMillis().let { it - it % day }
    private lateinit var configuration: RealmConfiguration
    private lateinit var store: CapsuleStore

    @Before
    fun setUp() {
        // Realm has to be initialised with a context before any configuration or file is used.
        Realm.init(RuntimeEnvironment.getApplication())
        configuration = StorageModule().provideRealmConfiguration()
        // The store lives for the whole process: each test starts from an empty one.
        Realm.deleteRealm(configuration)
        store = StorageModule().provideCapsuleStore(configuration)
    }

    @Test
    fun savedCapsuleIsLoadedById() {
        complete(store.saveCapsule(capsule(7, "hello", today + day)))

        val loaded = first(store.loadCapsule(7))
        assertEquals("hello" to today + day, loaded.content to loaded.targetDate)
    }

    @Test
    fun capsulesAreListedAsTodayOrFutureByTargetDate() {
        complete(store.saveCapsule(capsule(2, "closed", today + day)))
        // A target of exactly today's start is listed as today, and one day later is listed as
        // future.
        complete(store.saveCapsule(capsule(1, "opened", today)))

        assertEquals(listOf(1L), first(store.loadTodayCapsules()).map { it.id })
        assertEquals(listOf(2L), first(store.loadFutureCapsules()).map { it.id })
    }

    @Test
    fun listObserverSeesTheNextSave() {
        val observer = store.loadFutureCapsules().test()
        // Waits for the initial empty list first, so the save below shows up as the second
        // emission.
        observer.awaitCount(1)

        complete(store.saveCapsule(capsule(3, "later", today + 2 * day)))

        observer.awaitCount(2)
        observer.dispose()
        assertEquals(listOf(emptyList(), listOf(3L)), observer.values().map { list -> list.map { it.id } })
    }

    @Test
    fun deleteRemovesTheCapsuleAndAnUnknownIdIsANoOp() {
        complete(store.saveCapsule(capsule(4, "gone", today + day)))

        complete(store.deleteCapsule(4))
        complete(store.deleteCapsule(99))

        assertEquals(emptyList<Capsule>(), first(store.loadFutureCapsules()))
    }

    @Test
    fun versionZeroStoreOpensMigrated() {
        // No schema version is set, so this opens the same file name at version 0. A DynamicRealm
        // needs no model classes, which lets the test lay out the old classes by hand.
        val old = DynamicRealm.getInstance(RealmConfiguration.Builder().name(StorageModule.REALM_NAME).build())
        old.beginTransaction()
        old.schema.create("User").addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
        for (className in listOf("CapsuleDetail", "Capsule")) {
            old.schema.create(className)
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("content", String::class.java)
                    .addField("targetDate", Long::class.javaPrimitiveType)
                    .addField("writtenDate", Long::class.javaPrimitiveType)
        }
        old.createObject("User", 1L)
        // This Capsule row shares id 5 with a CapsuleDetail row, and the asserts below expect the
        // CapsuleDetail data to win.
        old.add("Capsule", 5, "stale", today + 9 * day, today)
        old.add("CapsuleDetail", 5, "first", today - day, today - 3 * day)
        old.add("CapsuleDetail", 6, "second", today + day, today - 2 * day)
        old.commitTransaction()
        old.close()

        // The store built in setUp reads the file only here, so the migration runs on this load.
        // Today's list comes first with id 5, whose target is yesterday, then the future list with
        // id 6.
        val capsules = first(store.loadTodayCapsules()) + first(store.loadFutureCapsules())

        assertEquals(listOf(5L, 6L), capsules.map { it.id })
        assertEquals(listOf("first", "second"), capsules.map { it.content })
        assertEquals(listOf(today - day, today + day), capsules.map { it.targetDate })
        assertEquals(listOf(today - 3 * day, today - 2 * day), capsules.map { it.writtenDate })
        val migrated = DynamicRealm.getInstance(configuration)
        // The CapsuleDetail class still exists but is empty, while User is gone from the schema.
        assertEquals(0, migrated.where("CapsuleDetail").findAll().size)
        assertNull(migrated.schema.get("User"))
        migrated.close()
    }

    private fun capsule(id: Long, content: String, targetDate: Long) = Capsule().apply {
        this.id = id
        this.content = content
        this.targetDate = targetDate
        writtenDate = today
    }

    private fun DynamicRealm.add(className: String, id: Long, content: String, targetDate: Long, writtenDate: Long) {
        // createObject takes the primary key, so the other fields are set by name afterwards.
        val objekt = createObject(className, id)
        objekt.set("content", content)
        objekt.set("targetDate", targetDate)
        objekt.set("writtenDate", writtenDate)
    }

    /** The transaction reports back on the main Looper, which the test thread runs. */
    private fun complete(completable: Completable) {
        // Polls for up to 5000 ms, sleeping 10 ms and then idling the main Looper each time.
        // assertComplete fails on an error or when the deadline passes first.
        val observer = completable.test()
        val deadline = System.currentTimeMillis() + 5000
        while (!observer.isTerminated && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        observer.assertComplete()
    }

    private fun <T> first(observable: Observable<T>): T {
        val observer = observable.test()
        // awaitCount returns without failing when its timeout runs out, so a load that never emits
        // makes values()[0] throw. No Looper is idled here.
        observer.awaitCount(1)
        observer.dispose()
        return observer.values()[0]
    }
}
