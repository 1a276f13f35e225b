/*
 * Shows the image whose resource ID arrives in the "image_resource" intent extra, and sets that
 * image as the device wallpaper when it is tapped.
 */
package com.example.myapplication

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException

class SetWallpaperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_dog_wallpapers)

        // Without the extra, the ID defaults to 0.
        val imageResource = intent.getIntExtra("image_resource", 0)
        findViewById<ImageView>(R.id.imageView14).setImageResource(imageResource)

        findViewById<ImageView>(R.id.imageView14).setOnClickListener {
            setWallpaper()
        }
    }

    private fun setWallpaper() {
        // Reads the bitmap back from the ImageView, so the wallpaper is exactly the image shown.
        val bitmap = (findViewById<ImageView>(R.id.imageView14).drawable as BitmapDrawable).bitmap
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        try {
            wallpaperManager.setBitmap(bitmap)
            // The activity closes only after setBitmap succeeds. On an IOException it stays open.
            finish()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
