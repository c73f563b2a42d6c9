/*
 * Runs requestWithLogin against TestBackend's local server: content and category answers decode
 * into their models, a single 401 answer leads to one retry, and an undecodable body makes the
 * call return null instead of throwing.
 */
package com.mc.fish_news.net

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.solroto.api.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishNewsApiTest {

    @Before
    fun setUp() {
        TestBackend.setUp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun contentAndCategoriesComeFromTheContentApi() = runBlocking {
        val item = requestWithLogin { fishNewsApi.fetchContent(12) }!!
        assertEquals("幼儿数数的方法", item.title)

        val videos = requestWithLogin { fishNewsApi.fetchCategories(4) }!!
        assertEquals(listOf(41, 42), videos.map { it.id })
    }

    @Test
    fun unauthorisedAnswerIsRetriedOnce() = runBlocking {
        // Only the next request to this path gets the 401, so the retry receives the normal
        // answer.
        TestBackend.server.respondNext("/fishing-money/information/content", 401, "{\"code\":401}", true)

        val item = requestWithLogin { fishNewsApi.fetchContent(21) }

        assertEquals(21, item!!.id)
        // The server's request log must hold the same GET twice: the first answered 401, the
        // second served the item with id 21.
        assertEquals(2, TestBackend.server.requests.count { it == "GET /fishing-money/information/content?id=21" })
    }

    @Test
    fun undecodableBodyFailsTheCallWithoutACrash() = runBlocking {
        // A 200 status with an HTML body still fails decoding, and the failure comes back as null.
        TestBackend.server.respondNext("/fishing-money/information/content", 200, "<html>bad gateway</html>", false)

        assertNull(requestWithLogin { fishNewsApi.fetchContent(11) })
    }
}
