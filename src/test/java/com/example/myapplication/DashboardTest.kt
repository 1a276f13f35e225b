/*
 * Robolectric tests of the dashboard and its exits, each from a fresh Host process: the cat and
 * dog choices, back leading to ExitScreen, native ads filling the dashboard, exit screen and exit
 * dialog when their flags and unit ids are fetched, and empty ad areas when nothing is fetched.
 */
package com.example.myapplication

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun dashboard(): MainActivity = Host.launch(Intent(Host.app(), MainActivity::class.java))

    /**
     * Reads the class the next started intent targets; it throws when no activity was started or
     * the intent has no component.
     */
    private fun nextScreen(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun catAndDogChoicesOpenTheirHomes() {
        val main = dashboard()
        // Each choice is checked right after its own tap, so the second check sees only the dog
        // intent.
        main.findViewById<View>(R.id.newImageView11).performClick()
        Host.idle(100)
        assertEquals(CatActivity::class.java.name, nextScreen(main))
        main.findViewById<View>(R.id.imageView12).performClick()
        Host.idle(100)
        assertEquals(DogActivity::class.java.name, nextScreen(main))
    }

    @Test
    fun backOpensExitScreenWhoseBackReturns() {
        val main = dashboard()
        // Back on the dashboard starts ExitScreen; its back button then finishes ExitScreen alone,
        // leaving the dashboard running.
        main.onBackPressedDispatcher.onBackPressed()
        val exit: ExitScreen = Host.follow(main)
        exit.findViewById<View>(R.id.back).performClick()
        assertTrue(exit.isFinishing)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun nativeFlagFillsTheAdContainers() {
        Host.fetch("""{"dash_native": {"value": "on"}, "exit_native": {"value": "on"},
            "admob_Native_ID": {"value": "media-id"}, "admob_Native_ID2": {"value": "native-id"}}""")
        val main = dashboard()
        Host.idle()
        val container = main.findViewById<FrameLayout>(R.id.native_ad)
        assertEquals(1, container.childCount)
        // The filled native view carries the test ad's headline in R.id.primary, and the shimmer
        // is hidden once the ad loads.
        assertEquals("Test Ad: Native headline", container.findViewById<TextView>(R.id.primary).text)
        assertEquals(View.GONE, main.findViewById<View>(R.id.shimmer).visibility)

        val exit: ExitScreen = Host.launch(Intent(Host.app(), ExitScreen::class.java))
        Host.idle()
        assertEquals(1, exit.findViewById<FrameLayout>(R.id.native_ad).childCount)
    }

    @Test
    fun exitDialogShowsItsAdAndItsButtonClosesTheTask() {
        Host.fetch("""{"exit_native": {"value": "on"}, "admob_Native_ID": {"value": "media-id"}}""")
        val main = dashboard()
        // ExitDialog takes the activity twice; its cancel button must dismiss the sheet and finish
        // that activity.
        ExitDialog(main, main).show()
        Host.idle()
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(1, dialog.findViewById<FrameLayout>(R.id.adContainer)!!.childCount)
        dialog.findViewById<View>(R.id.cancelBtn)!!.performClick()
        assertTrue(!dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutConfigTheAdAreaStaysEmpty() {
        val main = dashboard()
        Host.idle()
        assertEquals(0, main.findViewById<FrameLayout>(R.id.native_ad).childCount)
        val exit: ExitScreen = Host.launch(Intent(Host.app(), ExitScreen::class.java))
        // With no exit_native flag, the exit screen hides nativeLy entirely.
        assertEquals(View.GONE, exit.findViewById<View>(R.id.nativeLy).visibility)
    }
}
