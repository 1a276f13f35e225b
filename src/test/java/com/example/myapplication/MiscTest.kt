/*
 * Launches the privacy and coming-soon screens on a fresh process and checks that each one shows
 * its content.
 */
package com.example.myapplication

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiscTest {
    @Before
    fun setUp() = Host.freshProcess()

    @Test
    fun privacyLoadsThePolicy() {
        val privacy: PrivacyActivity = Host.launch(Intent(Host.app(), PrivacyActivity::class.java))
        // lastLoadData only holds what was passed to loadData, so the policy must be loaded from a
        // string rather than from a URL.
        val loaded = shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadData
        assertTrue(loaded.data.contains("Privacy Policy"))
        // startsWith also accepts a charset suffix such as "text/html; charset=utf-8".
        assertTrue(loaded.mimeType.startsWith("text/html"))
    }

    @Test
    fun comingSoonOpens() {
        val screen: CommingSoon = Host.launch(Intent(Host.app(), CommingSoon::class.java))
        assertNotNull(screen.findViewById(R.id.imageView19))
    }
}
