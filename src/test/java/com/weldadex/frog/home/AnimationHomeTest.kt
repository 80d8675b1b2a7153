package com.weldadex.frog.home

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.splash.AnimationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnimationHomeTest {

    @Test
    fun theHowToLeadsToTheDrawerHomeWithItsStartButton() {
        val app = FrogApp.frogAppInstance
        val intent = Intent(app, AnimationActivity::class.java).putExtra(AnimationActivity.SPLASH_ENTER_FLAG, true)
        val animation = Robolectric.buildActivity(AnimationActivity::class.java, intent).setup().get()
        // The how-to plays its steps one after another and then opens the home.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20))
        val homeIntent = shadowOf(animation).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.float_open), home.findViewById<TextView>(R.id.start).text.toString())
        val nav = home.findViewById<NavigationView>(R.id.nav_view)
        assertEquals("点击此处登录账号", nav.getHeaderView(0).findViewById<TextView>(R.id.tv_login).text.toString())
        assertEquals(app.getString(R.string.nav_records), nav.menu.findItem(R.id.nav_records).title.toString())
    }
}
