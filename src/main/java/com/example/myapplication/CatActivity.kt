/*
 * Home screen for the cat section. On creation it may show an interstitial and a native ad,
 * depending on remote config flags. It also sets up a navigation drawer whose open and close
 * events toggle the ad's visibility, and sends each card or image tap to another screen or a
 * shared utility action. The translator, whistle and sound screens open behind a brief loading
 * dialog, while wallpapers open directly. Back presses close the drawer before leaving, and
 * onResume rechecks connectivity to refresh or hide the native ad.
 */
package com.example.myapplication

import android.os.Bundle
import android.os.Handler
import android.content.Intent
import android.view.MenuItem
import android.view.View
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
import com.example.myapplication.databinding.CatBinding
import com.example.myapplication.firebase.RemoteConfigManager
import com.example.myapplication.utils.AppUtils
import com.example.myapplication.utils.DrawerListener
import com.example.myapplication.utils.ShowRatingAndroidDialog
import com.google.android.material.navigation.NavigationView

class CatActivity : AppCompatActivity() {

    private var drawerLayout: DrawerLayout? = null
    private lateinit var navigationView: NavigationView
    private lateinit var toggle: ActionBarDrawerToggle
    lateinit var adView: ConstraintLayout

    lateinit var interAd: InterAdDash
    private lateinit var binding: CatBinding
   lateinit var interDialog: InterDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        interAd = InterAdDash(this)
        interDialog = InterDialog(this)
        // The interstitial is requested only when the ad unit id is present and the cat_inter flag
        // is exactly "on"; the empty lambda leaves nothing to run when showAd calls back.
        if (RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value != null){
            if (RemoteConfigManager.remoteConfig?.cat_inter?.value == "on"){
                interAd.showAd(RemoteConfigManager.remoteConfig?.admob_inter_id_2?.value.toString()) {
                }

            }
        }
        // equals on a nullable String returns false when the config or value is null, so a missing
        // flag falls through to hiding the ad area.
        if (RemoteConfigManager.remoteConfig?.catscreen_native?.value.equals("on")) {
            // The shimmer placeholder is shown while the native ad is populated, and the callback
            // hides it again.
            binding.shimmerMedia.nativeAdmediaView.visibility = View.VISIBLE
            NativeAdDash.populateNativeAdView(
                this,
                R.layout.native_mediasmall,
                binding.adContainer
            ) {
                gone(binding.shimmerMedia.nativeAdmediaView)
            }
        } else
            binding.nativeLy.visibility = View.GONE

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        // This is the same view as binding.nativeLy, looked up by id; the drawer callback below
        // toggles it.
        adView = findViewById(R.id.nativeLy)
        drawerLayout?.let {
            // A "close" action shows the ad again; any other action hides it with INVISIBLE, which
            // keeps its layout space so the screen does not reflow.
            DrawerListener(it){
                    action ->
                if (action== "close"){
                    adView.visibility=View.VISIBLE

                }else{
                    adView.visibility=View.INVISIBLE
                }
            }
        }

        // Initialize the toggle
        toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()

        // Enable the up button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        val c1 = findViewById<View>(R.id.card_v1)
        c1.setOnClickListener {
            val intent = Intent(this, RateActivity::class.java)
            startActivity(intent)
        }

        val c3 = findViewById<View>(R.id.c3)
        c3.setOnClickListener {
            AppUtils.shareApp(this)
        }
        val c5 = findViewById<View>(R.id.c5)
        c5.setOnClickListener {
            AppUtils.moreApps(this)
        }
        val c10 = findViewById<View>(R.id.catAppLy)
        c10.setOnClickListener {
            AppUtils.catApps(this)
        }
        val c6 = findViewById<View>(R.id.c6)
        c6.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            startActivity(intent)
        }


        val myBtn = findViewById<ImageView>(R.id.newImageView1)
        myBtn.setOnClickListener {
            interDialog.show()
            // The dialog is shown first and the screen starts 500 ms later, with the dialog
            // dismissed in the same posted block; the two image buttons below repeat this pattern.
            Handler().postDelayed({
                val intent = Intent(this, CattranlatorActivity::class.java)
                startActivity(intent)
                interDialog.dismiss()
            }, 500)
        }
        val myBtn2 = findViewById<ImageView>(R.id.newImageView5)
        myBtn2.setOnClickListener {
            interDialog.show()
            Handler().postDelayed({
                val intent = Intent(this, CatWistleActivity::class.java)
                startActivity(intent)
                interDialog.dismiss()
            }, 500)
        }
        val imge=findViewById<ImageView>(R.id.newImageView7)
        // Non-null handle to the same drawer as the drawerLayout field, used by the menu button.
        val drawerLayout1 = findViewById<DrawerLayout>(R.id.drawer_layout)
        imge.setOnClickListener{
            interDialog.show()
            Handler().postDelayed({
                val intent = Intent(this, CatSoundActivity::class.java)
                startActivity(intent)
                interDialog.dismiss()
            }, 500)
        }

        val myBtn3 = findViewById<ImageView>(R.id.newImageView2)
        val menuButton=findViewById<ImageView>(R.id.newImageView8)
        menuButton.setOnClickListener {
            drawerLayout1.openDrawer(GravityCompat.START)
        }

        // Unlike the three buttons above, wallpapers open without the loading dialog.
        myBtn3.setOnClickListener {
            val intent = Intent(this, CatWallpapersActivity::class.java)
            startActivity(intent)
        }
        ShowRatingAndroidDialog.showRateDialog(this)
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toggle the drawer when the menu icon is clicked
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The == true comparison treats a null drawerLayout as closed, so back then falls through
        // to the default behavior.
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so on first display this native ad logic
        // follows the one in onCreate; when offline, the whole ad area is hidden instead.
        val entry = isInternetAvailable(this)

        if (entry) {
            if (RemoteConfigManager.remoteConfig?.catscreen_native?.value.equals("on")) {
                // Besides the screen flag, the native unit id must be non-empty before isadclicked
                // is called with the same layout and container as onCreate.
                if (RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value?.isNotEmpty() == true) {
                    NativeAdDash.isadclicked(
                        this,
                        R.layout.native_mediasmall,
                        binding.adContainer
                    ) {
                        binding.shimmerMedia.nativeAdmediaView.visibility = View.GONE
                    }
                }
            }
        } else
            gone(binding.nativeLy)
    }
}
