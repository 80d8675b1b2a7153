/*
 * Shows the about screen with a toolbar whose up arrow and a separate back icon both close it. Two
 * rows each open a page bundled in the app's assets by starting WebActivity and passing that
 * page's file URL as an extra.
 */
package com.weldadex.frog.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.Toolbar
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ActivityAboutBinding
import com.weldadex.frog.splash.WebActivity

class AboutActivity : CBaseActivity() {

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen directly instead of relying on up-navigation to a parent activity; the
        // superclass result is passed through unchanged.
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about)

        // The layout must contain a view with id toolbar that is an androidx Toolbar, or this cast
        // throws.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.menu_about)
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.llProtocol.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goWebView("file:////android_asset/userAccount.html")
            }
        })
        binding.llPrivacy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goWebView("file:////android_asset/privacy.html")
            }
        })
    }

    /**
     * Passes the URL under the key web_url_link, so the receiving activity must read it with that
     * same key.
     */
    private fun goWebView(url: String): Unit {
        var intent = Intent(this@AboutActivity, WebActivity::class.java)
        intent.putExtra("web_url_link", url)
        startActivity(intent)
    }

}
