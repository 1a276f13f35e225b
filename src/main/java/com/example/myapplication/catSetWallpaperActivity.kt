/*
 * Shows the drawable resource passed in the "image_resource" extra and, on a tap, sets its bitmap
 * as the device wallpaper and closes.
 */
package com.example.myapplication

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class catSetWallpaperActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_dog_wallpapers)
        // Falls back to 0 when the extra is absent.
        val imageResourceId = intent.getIntExtra("image_resource", 0)
        val imageView=findViewById<ImageView>(R.id.imageView14)
        imageView.setImageResource(imageResourceId)

        findViewById<ImageView>(R.id.imageView14).setOnClickListener{
            setWallpaper()
        }




    }


    /**
     * The bitmap is read on the main thread because it comes from the view. setBitmap runs on an
     * IO coroutine, and finish() switches back to Main. On IOException the stack trace is printed
     * and the activity stays open.
     */
    private fun setWallpaper() {
        val imageViewWallpaper = findViewById<ImageView>(R.id.imageView14).drawable
        val bitmap = (imageViewWallpaper as BitmapDrawable).bitmap

        CoroutineScope(Dispatchers.IO).launch {
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            try {
                wallpaperManager.setBitmap(bitmap)
                withContext(Dispatchers.Main) {
                    finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
