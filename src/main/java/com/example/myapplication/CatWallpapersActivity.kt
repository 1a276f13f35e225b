/*
 * Shows a grid of wallpaper thumbnails and opens SetWallpaperActivity with the picked drawable
 * under the extra "image_resource". A native ad is loaded into adContainer only when the device is
 * online and the remote config flag catwallpaper_native is "on". The shimmer placeholder stays
 * visible until the ad callback hides it. onResume repeats the online and flag checks, also
 * requires admob_Native_ID2 to be set, and hides the whole nativeLy block when offline.
 */
package com.example.myapplication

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

class CatWallpapersActivity : AppCompatActivity() {

    lateinit var adContainer : FrameLayout
    lateinit var adView: ConstraintLayout
    lateinit var shimmerMedia: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cat_wallpapers)


        adContainer = findViewById(R.id.adContainer)
        shimmerMedia = findViewById(R.id.shimmer_media)


        if (isInternetAvailable(this)) {

            // The flag must equal the string "on" exactly; a missing config or value compares as
            // null and skips the ad.
            if (RemoteConfigManager.getRemoteConfig()?.catwallpaper_native?.value == "on") {


                shimmerMedia.visible()


                NativeAdDash.populateNativeAdView(this,R.layout.admob_native_layout, adContainer) {
                    shimmerMedia.gone()
                }

            }
        }


        // Order matters: the entry at index i is bound to the view with id imageView(i+1), so the
        // layout needs imageView1 through imageView12 for these twelve entries.
        val wallpapers = listOf(
            R.drawable.catwall_d,
            R.drawable.catwall_e,
            R.drawable.catwall_f,
            R.drawable.wall_h,
            R.drawable.wall_i,
            R.drawable.wall_j,
            R.drawable.wall_k,
            R.drawable.wall_l,
            R.drawable.wall_m,
            R.drawable.wall_p,
            R.drawable.catwall_g,
            R.drawable.wall_i,


            )
        val backButton = findViewById<ImageView>(R.id.imageView)
        backButton.setOnClickListener {
            finish()
        }
            for ((index, resourceId) in wallpapers.withIndex()) {
            val imageViewId = "imageView${index + 1}" // imageView1, imageView2, ...
            // The id is looked up by name at run time, so index 2 resolves "imageView3".
            val imageViewResId = resources.getIdentifier(imageViewId, "id", packageName)
            val imageView = findViewById<View>(imageViewResId)
            imageView.setOnClickListener {
                val intent = Intent(this, SetWallpaperActivity::class.java)
                intent.putExtra("image_resource", resourceId)
                startActivity(intent)
            }
        }

    }


    override fun onResume() {
        super.onResume()


        if (isInternetAvailable(this)) {

            if (RemoteConfigManager.getRemoteConfig()?.catwallpaper_native?.value == "on") {

                if (!(RemoteConfigManager.getRemoteConfig()?.admob_Native_ID2?.value.isNullOrEmpty())) {
                    NativeAdDash.isadclicked(this, R.layout.admob_native_layout, adContainer) {
                        shimmerMedia.visibility = View.GONE
                    }
                }

            }
        } else {
            findViewById<View>(R.id.nativeLy).gone()
        }

    }
}
