package com.example.myapplication

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the app as Android does, from the manifest's application
 * and launcher activity, waits for the splash to show Continue, taps it and shows the dashboard.
 * It saves target/screens/splash.png and target/screens/dashboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Host.start()
        val splash: SplashActivity_ = Host.launch(Host.launcherIntent())
        val continueButton = splash.findViewById<View>(R.id.continuee)
        assertTrue("Continue never showed", Host.idleUntil { continueButton.visibility == View.VISIBLE })
        println("Splash: " + Host.screenshot(splash, "splash"))
        continueButton.performClick()
        Host.idle(1500)
        val dashboard: MainActivity = Host.follow(splash)
        Host.idle(500)
        println("Dashboard: " + Host.screenshot(dashboard, "dashboard"))
    }
}
