/*
 * Shows twelve dog wallpapers and opens SetWallpaperActivity with the tapped drawable id in the
 * "image_resource" extra. A native ad goes into native_ad only when the device reports a
 * connection and the remote config flag dogwallpaper_native is "on". The shimmer view stays until
 * the callback passed to NativeAdDash hides it. onResume repeats the checks before calling
 * isadclicked, and hides the whole ad area when offline.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.myapplication.ads.NativeAdDash
import com.example.myapplication.ads.gone
import com.example.myapplication.ads.isInternetAvailable
import com.example.myapplication.ads.visible
import com.example.myapplication.firebase.RemoteConfigManager

class DogWallpapersActivity : AppCompatActivity() {
    lateinit var adContainer: FrameLayout
    lateinit var adView: ConstraintLayout
    lateinit var shimmerMedia: View
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dog_walpaper)
        adContainer = findViewById(R.id.native_ad)
        shimmerMedia = findViewById(R.id.shimmer)

        // Order matters because index i pairs with the view named imageView(i+1): wall_a goes with
        // imageView1 and wall_v, the twelfth, goes with imageView12. Inserting an entry shifts
        // every later pairing.
        val dogImages = listOf(
            R.drawable.wall_a,
            R.drawable.wall_b,
            R.drawable.wall_c,
            R.drawable.wall_d,
            R.drawable.wall_e,
            R.drawable.wall_f,
            R.drawable.wall_g,
            R.drawable.wall_q,
            R.drawable.wall_r,
            R.drawable.wall_t,
            R.drawable.wall_u,
            R.drawable.wall_v,
        )
        val backButton = findViewById<ImageView>(R.id.imageView)
        backButton.setOnClickListener {
            finish()
        }

        if(isInternetAvailable(this)) {
            // When remoteConfig or the flag is null, the safe calls yield null and the comparison
            // is false, so no ad is requested.
            if (RemoteConfigManager.remoteConfig?.dogwallpaper_native?.value == "on") {
                shimmerMedia.visible()
                NativeAdDash.populateNativeAdView(
                    context = this,
                    layout = R.layout.admob_native_layout,
                    frameLayout = adContainer,
                    shimmerlistner = {
                        shimmerMedia.gone() // Hide shimmer when ad is loaded
                    }                )
            }
        }

        for (i in dogImages.indices) {
            // The id is resolved by name at runtime, so the layout must define imageView1 through
            // imageView12. For example, i = 2 gives imageView3, which sends wall_c.
            val imageViewId = resources.getIdentifier("imageView${i + 1}", "id", packageName)
            val imageView = findViewById<View>(imageViewId)
            imageView.setOnClickListener {
                val selectedImageResource = dogImages[i]
                // Create an intent to start the wallpaper setting activity
                val intent = Intent(this, SetWallpaperActivity::class.java)
                intent.putExtra("image_resource", selectedImageResource)
                startActivity(intent)
            }
        }
    }
    override fun onResume() {
        super.onResume()

        if(isInternetAvailable(this)) {

            if (RemoteConfigManager.remoteConfig?.dogwallpaper_native?.value == "on") {
                // onResume adds a second condition: admob_Native_ID2 must be non-empty before
                // isadclicked is called.
                if (!RemoteConfigManager.remoteConfig?.admob_Native_ID2?.value.isNullOrEmpty()) {
                    NativeAdDash.isadclicked(
                        context = this,
                        layout = R.layout.admob_native_layout,
                        frameLayout = adContainer,
                        shimmerlistner = {
                            shimmerMedia.visibility = View.GONE
                        }
                    )
                }
            }
        }
        else{
            // onResume also follows every onCreate, so an offline start hides the ad area here.
            findViewById<View>(R.id.nativeLy).gone()
        }
    }

}
