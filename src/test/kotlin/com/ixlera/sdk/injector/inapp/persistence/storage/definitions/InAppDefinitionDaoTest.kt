/*
 * Exercises the in-app definition DAO against the database that Robolectric backs. It saves three
 * definitions for two clients, one of them already expired, clears the expired ones, then reads
 * back by client and by a list of campaign hashes. Each Rx call is subscribed on the io scheduler
 * and blocked on, so each step finishes before the next one starts.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppDefinitionDaoTest {

    @Test
    fun definitionsAreKeptPerClientUntilTheyExpire() {
        val dao = InAppDefinitionDatabase.getInstance(ApplicationProvider.getApplicationContext()).inAppDefinitionDao()
        val now = System.currentTimeMillis()
        // The expiry dates sit 60 seconds either side of now. At the cutoff, "b" is expired and
        // "a" and "c" are not.
        dao.saveInAppDefinitions(
            listOf(
                InAppStorageDefinition("a", "client", Date(now + 60_000), InAppDefinition(mapOf("trigger" to "basket.add"))),
                InAppStorageDefinition("b", "client", Date(now - 60_000), InAppDefinition(mapOf("trigger" to "screen.view"))),
                InAppStorageDefinition("c", "other", Date(now + 60_000), null)
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()

        // The cutoff passed here is the same now that built the dates, so time passing during the
        // test cannot change which rows count as expired.
        dao.clearExpiredDefinitions(now).subscribeOn(Schedulers.io()).blockingAwait()

        val stored = dao.getAllDefinitionsForClient("client").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("a"), stored.map { it.campaignHash })
        assertEquals("basket.add", stored[0].inAppDefinition.definition["trigger"])
        // The client filters the hash lookup. "a" is asked for but belongs to "client", so only
        // "c" comes back for "other", even though "c" was stored with a null definition.
        assertEquals(listOf("c"), dao.searchForInAppDefinitionsByCampaignHashList(listOf("a", "c"), "other")
            .subscribeOn(Schedulers.io()).blockingGet().map { it.campaignHash })
    }
}
