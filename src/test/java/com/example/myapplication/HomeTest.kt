/*
 * Robolectric tests, under native graphics, of the cat and dog homes and of RateActivity, each
 * from a fresh Host process. tap clicks a view, idles 600 ms and returns the intent it started,
 * which checkTiles and checkDrawer compare to the expected screen, link or share intent. The two
 * homes share the same view ids, so each helper runs unchanged against both. Further cases check
 * back closing the drawer before finishing, native flags filling adContainer, and one review
 * launch per home opening.
 */
package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.example.myapplication.utils.ShowRatingAndroidDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    @Before
    fun setUp() = Host.freshProcess()

    private fun <T : Activity> open(cls: Class<T>): T = Host.launch(Intent(Host.app(), cls))

    private fun tap(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        Host.idle(600)
        // nextStartedActivity removes the intent it returns, so consecutive taps never see an
        // earlier tap's intent.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Each pair maps a tile's view id to the Activity class its tap must start.
     */
    private fun checkTiles(home: Activity, vararg screens: Pair<Int, Class<*>>) {
        for ((id, screen) in screens) {
            assertEquals(screen.name, tap(home, id).component!!.className)
        }
    }

    private fun checkDrawer(home: Activity) {
        assertEquals(RateActivity::class.java.name, tap(home, R.id.card_v1).component!!.className)
        // Share is a chooser wrapping an ACTION_SEND whose text ends with the package name, as
        // AppUtils.shareApp builds it.
        val share = tap(home, R.id.c3)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("com.example.myapplication"))
        // The two link entries must carry their resource strings unchanged as the view intent's
        // data.
        assertEquals(Host.app().getString(R.string.more_apps_link), tap(home, R.id.c5).dataString)
        assertEquals(Host.app().getString(R.string.cat_app_link), tap(home, R.id.catAppLy).dataString)
        assertEquals(PrivacyActivity::class.java.name, tap(home, R.id.c6).component!!.className)
    }

    private fun checkBackClosesDrawerFirst(home: Activity) {
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        home.findViewById<View>(R.id.newImageView8).performClick()
        // Host.render is called after each drawer change, before the drawer's open state is read.
        Host.render(home)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The first back only closes the drawer and keeps the home; the second, with the drawer
        // closed, finishes it.
        home.onBackPressed()
        Host.render(home)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun catHomeTilesDrawerAndBack() {
        val home = open(CatActivity::class.java)
        checkTiles(home, R.id.newImageView1 to CattranlatorActivity::class.java,
            R.id.newImageView5 to CatWistleActivity::class.java, R.id.newImageView7 to CatSoundActivity::class.java,
            R.id.newImageView2 to CatWallpapersActivity::class.java)
        checkDrawer(home)
        checkBackClosesDrawerFirst(home)
    }

    @Test
    fun dogHomeTilesDrawerAndBack() {
        val home = open(DogActivity::class.java)
        checkTiles(home, R.id.newImageView1 to DogTranslatorActivity::class.java,
            R.id.newImageView5 to WistleActivity::class.java, R.id.newImageView7 to DogSoundActivity::class.java,
            R.id.newImageView2 to DogWallpapersActivity::class.java)
        checkDrawer(home)
        checkBackClosesDrawerFirst(home)
    }

    @Test
    fun nativeFlagsFillTheHomesAdContainers() {
        // Both home flags share admob_Native_ID2; each home must fill adContainer and hide
        // shimmer_media.
        Host.fetch("""{"catscreen_native": {"value": "on"}, "dogscreen_native": {"value": "on"},
            "admob_Native_ID2": {"value": "native-id"}}""")
        for (home in listOf(open(CatActivity::class.java), open(DogActivity::class.java))) {
            Host.idle()
            assertEquals(1, home.findViewById<FrameLayout>(R.id.adContainer).childCount)
            assertEquals(View.GONE, home.findViewById<View>(R.id.shimmer_media).visibility)
        }
    }

    @Test
    fun eachHomeLaunchesTheReviewRequestedAtStart() {
        // Idles first so that reviewInfo, read with !! below, is already set.
        Host.idle()
        val review = ShowRatingAndroidDialog.reviewManager as PlayStoreReview.Manager
        val info = ShowRatingAndroidDialog.reviewInfo!!
        for (cls in listOf(CatActivity::class.java, DogActivity::class.java)) {
            val launched = review.activities.size
            val home = open(cls)
            // Opening a home adds exactly one review launch, for that home, with the same
            // ReviewInfo object each time.
            assertEquals(launched + 1, review.activities.size)
            assertSame(home, review.activities.last())
            assertSame(info, review.reviewInfos.last())
        }
    }

    @Test
    fun rateOpensTheStorePageAndCloses() {
        val rate = open(RateActivity::class.java)
        // RateActivity starts the market URI built from its package name and finishes within
        // onCreate.
        assertEquals("market://details?id=com.example.myapplication", shadowOf(rate).nextStartedActivity.dataString)
        assertTrue(rate.isFinishing)
    }
}
