/*
 * Launches the splash from the launcher intent, as the system would, and checks where it leads for
 * each remote config or preference. The config file is set before launch because the splash starts
 * the fetch while it is being created. The looper is then run so the fetch, the app-open ad dialog
 * and any delayed starts can finish. The paths covered are a normal fetch followed by Continue,
 * direct_open with an app-open ad, a purchase stored in the default preferences, and a config that
 * cannot be read.
 */
package com.example.myapplication

import android.preference.PreferenceManager
import android.view.View
import com.example.myapplication.ads.AppOpenManager
import com.example.myapplication.firebase.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = Host.freshProcess()

    @Test
    fun fetchesConfigShowsContinueAndOpensDashboard() {
        // The two flags are written in both accepted forms: a JSON object and a string that holds
        // JSON.
        Host.config("""{"dash_native": {"value": "on"}, "admob_Native_ID2": "{\"value\":\"native-id\"}"}""")
        val splash: SplashActivity_ = Host.launch(Host.launcherIntent())
        val continueButton = splash.findViewById<View>(R.id.continuee)
        // idleUntil returns false if Continue is still not visible after 10 s of looper time.
        assertTrue(Host.idleUntil { continueButton.visibility == View.VISIBLE })
        assertEquals("on", RemoteConfigManager.remoteConfig!!.dash_native.value)
        assertEquals("native-id", RemoteConfigManager.remoteConfig!!.admob_Native_ID2.value)

        continueButton.performClick()
        // Running 1000 ms of looper time lets a delayed start of MainActivity happen.
        Host.idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun directOpenShowsAppOpenAdThenDashboard() {
        Host.config("""{"direct_open": {"value": "yes"}, "admob_OpenApp_ID": {"value": "open-id"}}""")
        val splash: SplashActivity_ = Host.launch(Host.launcherIntent())
        // Waits for the app-open ad's loading dialog instead of a Continue tap.
        Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val appOpenDialog = ShadowDialog.getLatestDialog()
        assertNotNull(appOpenDialog!!.findViewById(R.id.loadingAnimation))
        // After 500 ms more, the dialog must be gone and the dashboard started without Continue
        // ever showing.
        Host.idle(500)
        assertFalse(appOpenDialog.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(View.INVISIBLE, splash.findViewById<View>(R.id.continuee).visibility)
        // The app-open showing flag must be cleared once the ad is done.
        assertFalse(AppOpenManager.isShowingOpenAppAd)
    }

    @Test
    fun purchasedOpensDashboardAtOnce() {
        // commit writes synchronously, so the stored flag is in place before the splash is
        // created.
        PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("PURCHASED", true).commit()
        val splash: SplashActivity_ = Host.launch(Host.launcherIntent())
        // With a purchase stored, the splash must finish during launch itself, before any idling.
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadableConfigFailsTheFetchAndContinueStillShows() {
        System.setProperty("remoteconfig.file", "/nonexistent/remote_config.json")
        val splash: SplashActivity_ = Host.launch(Host.launcherIntent())
        // After 5 s of looper time, the failed fetch must have stored no config and nothing may
        // have been started without a tap.
        Host.idle(5000)
        assertNull(RemoteConfigManager.remoteConfig)
        assertNull(shadowOf(splash).nextStartedActivity)
        val continueButton = splash.findViewById<View>(R.id.continuee)
        assertEquals(View.VISIBLE, continueButton.visibility)
        continueButton.performClick()
        Host.idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
