/*
 * Registers a listener on the given DrawerLayout at construction and forwards its opened and
 * closed events to checkDrawer as "open" and "close". Slide and state changes are ignored.
 */
package com.example.myapplication.utils

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerListener(
    drawerLy: DrawerLayout,
    checkDrawer: (String) -> Unit
) {
    init {
        drawerLy.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                checkDrawer.invoke("open")
            }
            override fun onDrawerClosed(drawerView: View) {
                checkDrawer.invoke("close")
            }
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }
}
