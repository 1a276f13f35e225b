/*
 * Builds the dog screen: it loads the layout, shows interstitial and native ads according to
 * remote-config flags and connectivity, and wires a navigation drawer plus tap targets that open
 * other activities. Ad setup runs first in onCreate, then the drawer, then click handlers;
 * onResume repeats a native-ad request each time the screen returns. The container and shimmer
 * views are looked up once in onCreate and reused by both the onCreate and onResume ad requests.
 * Tapping the drawer toggle or pressing back goes through the toggle first, so an open drawer
 * closes before the activity handles the action.
 */
package com.example.myapplication

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.example.myapplication.ads.InterAdDash
import com.example.myapplication.ads.InterDialog
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager
import com.example.myapplication.utils.AppUtils
import com.example.myapplication.utils.DrawerListener
import com.example.myapplication.utils.ShowRatingAndroidDialog
import com.google.android.material.navigation.NavigationView

class DogActivity : AppCompatActivity() {


    /**
     * Nullable, so every use goes through a safe call.
     */
    private var drawerLayout: DrawerLayout? = null
    private lateinit var navigationView: NavigationView
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * These lateinit views and ad helpers are assigned in onCreate; touching them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adContainer: FrameLayout
    lateinit var shimmerMedia: View
    lateinit var interAd: InterAdDash
    lateinit var interDialog : InterDialog
    /**
     * The nativeLy view, which the drawer callback hides and shows.
     */
    lateinit var adView: ConstraintLayout






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dog)



        interAd= InterAdDash(this)
        interDialog = InterDialog(this)








//        inter ad call







        adContainer=findViewById(R.id.adContainer)
        shimmerMedia=findViewById(R.id.shimmer_media)











        // A missing config or flag makes the value null, so the comparison is false and no
        // interstitial is requested.
        if(RemoteConfigManager.remoteConfig?.dog_inter?.value.equals("on")){

            RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value?.let {
                // The completion callback is empty, so nothing follows the ad on this screen.
                interAd.showAd(it){

                }
            }


        }

//        native ad call


        if (isInternetAvailable(this@DogActivity)) {


            if(RemoteConfigManager.remoteConfig?.dogsound_native?.value.equals("on")){

                // The shimmer shows while the ad loads and is hidden by the callback passed in.
                shimmerMedia.visible()
                NativeAdDash.populateNativeAdView(this@DogActivity,R.layout.admob_native_layout,adContainer,shimmerlistner = {

                    shimmerMedia.gone()

                })


            }
        }



//        DRAWER




        drawerLayout = findViewById(R.id.drawer_layout)
        adView = findViewById(R.id.nativeLy)
        drawerLayout?.let {
            DrawerListener(
                it
            ) {



                // Only the exact string "close" restores the ad view; any other value makes it
                // INVISIBLE, which keeps its space in the layout.
                if (it == "close") {
                    adView.visibility = View.VISIBLE
                } else adView.visibility = View.INVISIBLE
            }

        }















        if (isInternetAvailable(this@DogActivity)) {


            // A second native request into the same adContainer, gated by a different flag and
            // using the smaller layout.
            if(RemoteConfigManager.remoteConfig?.dogscreen_native?.value.equals("on")){

                shimmerMedia.visible()
                NativeAdDash.populateNativeAdView(this@DogActivity,R.layout.native_mediasmall,adContainer,shimmerlistner = {

                    shimmerMedia.gone()

                })


            }
        }















        ShowRatingAndroidDialog.showRateDialog(
            this
        )



        navigationView = findViewById(R.id.nav_view)


        toggle = ActionBarDrawerToggle(
            this, this
                .drawerLayout, R.string.open, R.string.close
        )
        // Registering the toggle lets its icon follow the drawer; syncState matches the icon to
        // the current open or closed state, and the up button gives the toggle a menu item to
        // receive.
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // These views act at once, without the dialog and delay used by the image taps below.
        findViewById<View>(R.id.card_v1).setOnClickListener {
            startActivity(Intent(this@DogActivity, RateActivity::class.java))
        }
        findViewById<View>(R.id.c3).setOnClickListener {
            AppUtils.shareApp(this@DogActivity)
        }
        findViewById<View>(R.id.c5).setOnClickListener {
            AppUtils.moreApps(this@DogActivity)
        }

        findViewById<View>(R.id.c6).setOnClickListener {
            startActivity(Intent(this@DogActivity, PrivacyActivity::class.java))
        }

        findViewById<View>(R.id.catAppLy).setOnClickListener {

            AppUtils.catApps(this)


        }









        val newImageView1 = findViewById<ImageView>(R.id.newImageView1)

        newImageView1.setOnClickListener {
            interDialog.show()

            // The dialog stays up for 500 ms before the next activity starts, and is dismissed
            // only after startActivity has been called.
            Handler().postDelayed({

                val intent = Intent(this@DogActivity, DogTranslatorActivity::class.java)
                startActivity(intent)
                interDialog.dismiss()

            },500)


        }

        val newImageView5 = findViewById<ImageView>(R.id.newImageView5)

        newImageView5.setOnClickListener {
            interDialog.show()

            Handler().postDelayed({


                val intent = Intent(this@DogActivity, WistleActivity::class.java)
                startActivity(intent)
                interDialog.dismiss()

            },500)


        }






        val newImageView7 = findViewById<ImageView>(R.id.newImageView7)
        // This local shadows the nullable property, so the click handler below calls openDrawer
        // without a safe call.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        newImageView7.setOnClickListener {
            interDialog.show()

            Handler().postDelayed({





                val intent = Intent(this@DogActivity, DogSoundActivity::class.java)
                startActivity(intent)

                interDialog.dismiss()

            },500)




        }


        val newImageView2 = findViewById<ImageView>(R.id.newImageView2)
        val btn = findViewById<ImageView>(R.id.newImageView8)
        btn.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        // The wallpapers screen opens directly, without the dialog.
        newImageView2.setOnClickListener {
            val intent= Intent(this@DogActivity, DogWallpapersActivity::class.java)
            startActivity(intent)
        }





        }








    /**
     * Runs on every return to the screen. A request goes out only when the device is online, the
     * flag is "on" and the ID is non-empty; a null ID counts as empty because of the == true
     * check.
     */
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this@DogActivity)) {


            if(RemoteConfigManager.remoteConfig?.dogscreen_native?.value.equals("on")){


                if (RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value?.isNotEmpty() == true) {


                    NativeAdDash.isadclicked(context = this@DogActivity,layout =
                    R.layout.native_mediasmall, adContainer, shimmerlistner = {

                        shimmerMedia.setVisibility(View.GONE)

                    })




                }


            }
        } else {

            // Offline, GONE removes the ad area from the layout rather than just hiding it.
            findViewById<View>(R.id.nativeLy).gone()

        }





    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the drawer icon; other items fall through to the default
        // handling.
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        // Back closes an open drawer first, and leaves the activity only when the drawer is
        // already closed.
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

}
