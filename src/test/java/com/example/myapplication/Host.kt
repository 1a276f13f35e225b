package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import com.example.myapplication.ads.InterAd
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.NativeAdMedia
import com.example.myapplication.firebase.RemoteConfigManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: the device's audio decoder, the manifest's
 * content providers, launching activities as the system does, and screenshots.
 */
object Host {
    fun start() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(250, 0) }
        Robolectric.setupContentProvider(
            InitializationProvider::class.java, "com.example.myapplication.androidx-startup"
        )
    }

    /** Clears what a fresh process would not hold: the app's process-wide state and the setting. */
    fun freshProcess() {
        System.clearProperty("remoteconfig.file")
        RemoteConfigManager.remoteConfig = null
        InterAd.interstitialAd = null
        InterAdDash.interstitialAd = null
        InterDialog.isDialogShowing = false
        NativeAdDash.nativead = null
        NativeAdMedia.nativead = null
        for (ads in listOf(NativeAdDash, NativeAdMedia)) {
            ads.javaClass.getDeclaredField("adFailedAtSplash").apply { isAccessible = true }.set(ads, false)
        }
        SplashActivity_.adcheck = 0
        start()
    }

    /** Fetches [json] as the remote config the way the app does, through the splash. */
    fun fetch(json: String): SplashActivity_ {
        config(json)
        val splash: SplashActivity_ = launch(launcherIntent())
        idleUntil { RemoteConfigManager.remoteConfig != null }
        return splash
    }

    fun app(): AppController = RuntimeEnvironment.getApplication() as AppController

    /** Remote config flags the app will fetch, as a JSON file named by the remoteconfig.file setting. */
    fun config(json: String) {
        val file = File.createTempFile("remote_config", ".json")
        file.writeText(json)
        System.setProperty("remoteconfig.file", file.path)
    }

    fun launcherIntent(): Intent = app().packageManager.getLaunchIntentForPackage(app().packageName)!!

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Launches the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity): T = launch(shadowOf(from).nextStartedActivity)

    /** Answers the activity's pending permission request, as the system's dialog does. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (granted) shadowOf(app()).grantPermissions(*request.requestedPermissions)
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data)
    }

    /** A private field of the app's object, read as the test needs it (players, audio tracks). */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    fun idle(ms: Long = 0) {
        if (ms == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper frame by frame until [done] holds, for at most [maxMs] of looper time. */
    fun idleUntil(maxMs: Long = 10_000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (!done() && waited < maxMs) {
            idle(16)
            waited += 16
        }
        return done()
    }

    /** Runs [ms] of looper time frame by frame, drawing [activity] each frame as a display would. */
    fun render(activity: Activity, ms: Long = 1000) {
        val view = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat((ms / 16).toInt()) {
            idle(16)
            view.draw(canvas)
        }
    }

    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
