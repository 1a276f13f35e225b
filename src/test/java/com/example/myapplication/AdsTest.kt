/*
 * Robolectric tests of the ad flows, each starting from Host.freshProcess. Every ad test passes
 * Remote Config JSON to Host.fetch, one {"value": ...} object per key, with an "on" flag enabling
 * a placement and an id key giving its unit id, then launches a screen and idles before asserting.
 * The cases cover the interstitial between the dashboard and the cat home, the app-open ad on a
 * later return to the foreground and its absence without the flag, the consent callback, and a
 * native load with an empty unit id.
 */
package com.example.myapplication

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.myapplication.ads.AppOpenManager
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.utils.ConsentDialog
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
class AdsTest {
    @Before
    fun setUp() = Host.freshProcess()

    @Test
    fun interstitialFlagShowsTheLoadedAdAndTheDialogCloses() {
        // After launching the dashboard with these keys, an interstitial must already be loaded;
        // it is kept to compare with its replacement later.
        Host.fetch("""{"cat_inter": {"value": "on"}, "admob_inter_id_2": {"value": "inter-id"}}""")
        val main: MainActivity = Host.launch(Intent(Host.app(), MainActivity::class.java))
        Host.idle()
        val loaded = InterAdDash.interstitialAd
        assertNotNull(loaded)

        // The cat tap first raises InterDialog; only after Host.idle(100) do the ad and
        // CatActivity follow and the dialog close.
        main.findViewById<View>(R.id.newImageView11).performClick()
        assertTrue(InterDialog.isDialogShowing)
        Host.idle(100)
        val cat: CatActivity = Host.follow(main)
        assertFalse(InterDialog.isDialogShowing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(InterAdDash.adshowing)
        // A shown ad is not reused: afterwards the field holds a different, non-null ad.
        assertTrue(InterAdDash.interstitialAd != null && InterAdDash.interstitialAd !== loaded)
        assertFalse(cat.isFinishing)
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForeground() {
        Host.fetch("""{"admob_appopen": {"value": "on"}, "admob_OpenApp_ID": {"value": "open-id"}}""")
        val main: MainActivity = Host.launch(Intent(Host.app(), MainActivity::class.java))
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val manager = AppController.appOpenManager!!
        // The first return finds no ad yet and loads one.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The first load completes asynchronously, so this polls every 20 ms, idling between
        // tries, for at most 10 000 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.appOpenAd == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            Host.idle()
        }
        assertNotNull(manager.appOpenAd)

        // With an ad now held, this return shows the AppopenDialog loading screen, identified by
        // R.id.loadingAnimation, and idling then closes it and clears the app-open flag.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNotNull(loading.findViewById(R.id.loadingAnimation))
        Host.idle()
        assertFalse(loading.isShowing)
        assertFalse(AppOpenManager.isShowingOpenAppAd)
        assertFalse(main.isFinishing)
    }

    @Test
    fun appOpenAdStaysOffWithoutItsFlag() {
        Host.fetch("""{"admob_OpenApp_ID": {"value": "open-id"}}""")
        Host.launch<MainActivity>(Intent(Host.app(), MainActivity::class.java))
        // Without admob_appopen, a foreground return must add no dialog, so the latest dialog
        // stays the same object as before.
        val before = ShadowDialog.getLatestDialog()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        Host.idle()
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    @Test
    fun consentDialogReportsGranted() {
        val main: MainActivity = Host.launch(Intent(Host.app(), MainActivity::class.java))
        var granted: Boolean? = null
        ConsentDialog.showDialog(main) { granted = it }
        // The callback must already have run with true when showDialog returns.
        assertEquals(true, granted)
    }

    @Test
    fun emptyNativeIdFailsAndHidesTheShimmer() {
        // An empty admob_Native_ID2 must end in a failed load: empty container, hidden shimmer and
        // no screen started.
        Host.fetch("""{"catsound_native": {"value": "on"}, "admob_Native_ID2": {"value": ""}}""")
        val board: CatSoundActivity = Host.launch(Intent(Host.app(), CatSoundActivity::class.java))
        Host.idle()
        assertEquals(0, board.findViewById<android.widget.FrameLayout>(R.id.native_ad).childCount)
        assertEquals(View.GONE, board.findViewById<View>(R.id.shimmer).visibility)
        assertNull(shadowOf(board).nextStartedActivity)
    }
}
