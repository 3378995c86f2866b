/*
 * Points CheckUpdateUtils at a local MockWebServer page. It checks that a page without a version
 * is not an update, while a page showing 9.9.9 after Current Version is one. Each
 * startCheckVersion call consumes one queued response. Its second value is the version found, and
 * its third is whether that counts as an update.
 */
package com.jalmetro.filemanager.utils

import com.jalmetro.filemanager.application.AppConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class CheckUpdateUtilsTest {
    private val page = MockWebServer()

    @After
    fun tearDown() = page.shutdown()

    @Test
    fun onlyAFoundDifferentVersionCountsAsUpdate() {
        KVUtils.get()!!.putString(CheckUpdateUtils.KEY_PAGE_URL, page.url("/details").toString())
        page.enqueue(MockResponse().setBody("<html><body><div>No version here</div></body></html>"))
        assertFalse(CheckUpdateUtils.startCheckVersion().third)

        page.enqueue(MockResponse().setBody("<div><span>Current Version</span><span>9.9.9</span></div>"))
        val result = CheckUpdateUtils.startCheckVersion()
        assertEquals("9.9.9", result.second)
        assertTrue(result.third)
    }
}
