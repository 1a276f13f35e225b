/*
 * Tests that tapping a thumbnail on the dog or cat wallpaper grid opens SetWallpaperActivity with
 * that picture's drawable id in the "image_resource" extra, and that tapping the full picture
 * there sets it as the wallpaper and closes the screen. DeviceWallpaper stands in for
 * WallpaperManager.setBitmap and keeps the last bitmap in a static field, which setUp clears
 * before each test. pick checks the grid's side and setsWallpaper checks the wallpaper screen's
 * side, and the tests chain the two.
 */
package com.example.myapplication

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's wallpaper service. Robolectric 4.18.1's own shadow of WallpaperManager does not load
 * on SDK 35 (it names android.app.wallpaper.WallpaperDescription, which SDK 35 lacks).
 */
@Implements(WallpaperManager::class)
class DeviceWallpaper {
    @Implementation
    protected fun setBitmap(fullImage: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        bitmap = fullImage
        return 1
    }

    companion object {
        /**
         * Kept static so the test can read what the shadow received, and shared across tests, so
         * setUp resets it.
         */
        var bitmap: Bitmap? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWallpaper::class])
class WallpaperTest {
    @Before
    fun setUp() {
        Host.freshProcess()
        DeviceWallpaper.bitmap = null
    }

    private fun wallpaper() = DeviceWallpaper.bitmap

    /** Taps thumbnail [index] of [grid] and checks the screen it opens gets [drawable]; returns that intent. */
    private fun pick(grid: Activity, index: Int, drawable: Int): Intent {
        // The thumbnail id is looked up by name, so index 12 finds the view whose id is named
        // imageView12.
        grid.findViewById<View>(grid.resources.getIdentifier("imageView$index", "id", grid.packageName)).performClick()
        // nextStartedActivity takes the oldest queued start, so each pick consumes one and the
        // grid stays usable for the next.
        val intent = shadowOf(grid).nextStartedActivity
        assertEquals(SetWallpaperActivity::class.java.name, intent.component!!.className)
        // A missing extra reads as the default 0 and fails this check.
        assertEquals(drawable, intent.getIntExtra("image_resource", 0))
        return intent
    }

    private fun setsWallpaper(screen: Activity, drawable: Int) {
        val image = screen.findViewById<ImageView>(R.id.imageView14)
        // Proves the screen loaded the drawable named by the extra.
        assertEquals(drawable, shadowOf(image.drawable).createdFromResId)
        // Null before the tap shows that the click, not the launch, sets the wallpaper.
        assertNull(wallpaper())
        image.performClick()
        // The wallpaper is not yet set when the click returns, so this waits until the screen
        // starts finishing before checking.
        Host.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // sameAs compares size and pixels, so the stored bitmap must match the shown image's
        // content, not be the same object.
        assertTrue(wallpaper()!!.sameAs((image.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun dogThumbnailOpensItsWallpaperAndTappingSetsIt() {
        val grid: DogWallpapersActivity = Host.launch(Intent(Host.app(), DogWallpapersActivity::class.java))
        // Only checks the intent for thumbnail 12; that screen is never launched.
        pick(grid, 12, R.drawable.wall_v)
        setsWallpaper(Host.launch(pick(grid, 1, R.drawable.wall_a)), R.drawable.wall_a)
    }

    @Test
    fun catThumbnailOpensItsWallpaper() {
        val grid: CatWallpapersActivity = Host.launch(Intent(Host.app(), CatWallpapersActivity::class.java))
        pick(grid, 1, R.drawable.catwall_d)
        pick(grid, 11, R.drawable.catwall_g)
        // Tapping this grid view must finish the grid.
        grid.findViewById<View>(R.id.imageView).performClick()
        assertTrue(grid.isFinishing)
    }

    @Test
    fun catSetWallpaperSetsItInTheBackground() {
        // Launches the cat wallpaper screen directly with the extra, skipping the grid.
        val intent = Intent(Host.app(), catSetWallpaperActivity::class.java).putExtra("image_resource", R.drawable.catwall_e)
        setsWallpaper(Host.launch(intent), R.drawable.catwall_e)
    }
}
