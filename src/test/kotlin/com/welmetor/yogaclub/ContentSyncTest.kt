/*
 * Checks that the content sync stores exactly what the test server serves for lessons, asanas and
 * challenges. Each side is turned into a set of strings of the same shape, and the two sets are
 * compared. Each test signs in an account by writing its token into settings, runs the sync story
 * and requires a Success state before reading storage. The second test runs its own server and
 * edits it between two syncs, expecting storage to follow.
 */
package com.welmetor.yogaclub

import app.injection.AppComponent
import app.injection.BaseApplication
import app.lessons.model.LessonType
import com.google.gson.JsonParser
import fetch.FetchState
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** The content sync (FetchContentUserStory, run by Home at start) fills the database from the server. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {

    @Test
    fun syncStoresTheServersLessonsAsanasAndChallenges() {
        val app = signedInApp(Backend.server, "sync@example.com")

        sync(app)

        assertEquals(served(Backend.server, "smart_lessons", "lessons"), storedLessons(app))
        assertEquals(served(Backend.server, "miveno", "miveno"),
            runBlocking { app.mivenoStorage.getAsanaPreviews() }.map { "${it.id} ${it.title}" }.toSet())
        assertEquals(served(Backend.server, "challenges", "challenges"),
            runBlocking(Dispatchers.IO) { app.progressDao.getChallengesWithoutSort() }.map { "${it.id} ${it.title} ${it.topic.name}" }.toSet())
    }

    @Test
    fun nextSyncKeepsTheStoredLessonsAndAppliesWhatChangedSince() {
        Backend.server
        val server = BackendServer.start() // its own content, edited below
        // Set before signedInApp starts the app. The finally block stops this server and puts back
        // the shared server's address, even when an assertion fails.
        System.setProperty("yogaclub.baseUrl", server.baseUrl())
        try {
            val app = signedInApp(server, "delta@example.com")
            sync(app)

            // Lesson 2 is renamed and lesson 3 deleted between the syncs. The second sync must
            // show the new title and drop lesson 3, not just keep the first result.
            server.renameLesson(2, "Hip Opening, renewed")
            server.deleteLesson(3)
            sync(app)

            assertEquals(served(server, "smart_lessons", "lessons"), storedLessons(app))
        } finally {
            server.stop()
            System.setProperty("yogaclub.baseUrl", Backend.server.baseUrl())
        }
    }

    /** The started app (on the login screen) after a sign-in stored as the app stores it. */
    private fun signedInApp(server: BackendServer, email: String): AppComponent {
        val token = server.addAccount(email, "secret1", "Sync")
        val app = (startApp().application as BaseApplication).component
        runBlocking {
            app.settingsStorage.saveAccessToken(token)
            app.userRepository.getAccessToken().first() // as the start reads it into the session
        }
        return app
    }

    /**
     * The state is read after the story returns, so a sync ending in any state other than Success
     * fails here before storage is compared.
     */
    private fun sync(app: AppComponent) = runBlocking {
        app.fetchContentUserStory()(Unit)
        assertEquals(FetchState.Success(Unit), app.fetchContentStateHolder.contentState.first())
    }

    private fun storedLessons(app: AppComponent) = runBlocking {
        // Every LessonType is queried and flattened, so the set covers the stored lessons of all
        // types and can match the server's single list.
        LessonType.values().flatMap { app.lessonsStorage.getLessonsForType(it) }
            .map { lesson -> "${lesson.id} ${lesson.title} ${lesson.topics.map { it.name }.sorted()}" }.toSet()
    }

    /** "id title [topics]" (lessons), "id title topic" (challenges) or "id title" of each item the server serves. */
    private fun served(server: BackendServer, path: String, key: String) =
        JsonParser.parseString(URL(server.baseUrl() + "api/v2/" + path).readText()).asJsonObject[key].asJsonArray
            .map { it.asJsonObject }
            .map { item ->
                val topics = item["topics"]?.asJsonArray?.map { it.asJsonObject["name"].asString }?.sorted()
                // listOfNotNull drops the missing part. A lesson with topics B and A gives "5 Flow
                // [A, B]": the names are sorted and printed as a list, as storedLessons prints
                // them. A challenge gives its topic's name, and an asana just "id title".
                listOfNotNull(item["id"].asInt, item["title"].asString, topics ?: item["topic"]?.asJsonObject?.get("name")?.asString)
                    .joinToString(" ")
            }.toSet()
}
