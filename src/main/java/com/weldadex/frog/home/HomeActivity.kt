/*
 * Hosts the home screen: a drawer layout whose content slot holds a HomeFragment, and whose
 * navigation view opens the other screens or sends share, feedback and rating intents. onCreate
 * inflates the data-bound layout and adds the fragment only when none is attached yet. It then
 * wires the toolbar toggle and the drawer listener, and logs an analytics event carrying the
 * config result. onResume refreshes the header's login text from ConfigUtil and re-checks the
 * first menu item. Every drawer selection closes the drawer, and Back closes an open drawer before
 * it leaves the activity.
 */
package com.weldadex.frog.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.about.AboutActivity
import com.weldadex.frog.code.ConfigActivity
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.code.SupportActivity
import com.weldadex.frog.databinding.ActivityHomeBinding
import com.weldadex.frog.qa.QAActivity
import com.weldadex.frog.records.RecordsActivity
import com.weldadex.frog.setting.SettingActivity
import com.weldadex.frog.utils.ImageLoaderUtil
import com.google.android.material.navigation.NavigationView
import com.umeng.analytics.MobclickAgent

class HomeActivity : CBaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding one only when the slot is empty keeps a second HomeFragment from stacking on top.
        if (supportFragmentManager.findFragmentById(R.id.content_fragment) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_fragment, HomeFragment.create(false), HomeFragment.TAG).commit()
        }
        setupView()
        // The event value is the boolean from configSuccess as text, either "true" or "false".
        MobclickAgent.onEvent(this, "activate", ConfigUtil.configSuccess().toString())
    }

    private fun setupView() {
        setSupportActionBar(binding.translate.toolbar)
        // The toggle ties the toolbar's navigation button to the drawer, and the two string ids
        // are its open and close accessibility descriptions.
        val toggle = ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.translate.toolbar, R.string.app_name, R.string.app_name
        )
        binding.drawerLayout.addDrawerListener(toggle)
        binding.navView.setNavigationItemSelectedListener(this)
        ImageLoaderUtil.loadCircleImage(binding.navView.getHeaderView(0).findViewById<ImageView>(R.id.user_icon),R.drawable.icon)
        binding.navView.getHeaderView(0).findViewById<View>(R.id.ll_set).setOnClickListener{
            startActivity(Intent(this,ConfigActivity::class.java))
        }
        // syncState runs after the listener is attached, so the indicator matches the drawer's
        // current open or closed state.
        toggle.syncState()
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume rather than once in onCreate, so the text follows a login
        // made in ConfigActivity when the user comes back.
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tv_login).text=if(ConfigUtil.configSuccess()) "登陆账号成功" else "点击此处登录账号"
        // Returning true from onNavigationItemSelected marks the tapped item as selected, so the
        // first item is checked again here after another screen returns.
        binding.navView.menu.getItem(0).isChecked=true
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.billing -> {
               startActivity(Intent(this,SupportActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Suppress("StatementWithEmptyBody")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.nav_help -> {
                startActivity(Intent(this,QAActivity::class.java))
            }
            R.id.nav_records -> {
                startActivity(Intent(this,RecordsActivity::class.java))
            }
            R.id.nav_setting -> {
                startActivity(Intent(this,SettingActivity::class.java))
            }
            R.id.nav_about -> {
                startActivity(Intent(this,AboutActivity::class.java))
            }
            R.id.nav_share -> {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_info))
                sendIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If no app can take the chooser, the exception is caught and nothing is shown.
                try {
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.menu_share)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            R.id.nav_feedback -> {
                // The message/rfc822 type limits the chooser to mail clients, and the body carries
                // the device details built by getSendInfo.
                val emailIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:feedback@frog.example"))
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@frog.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback_" + getString(R.string.app_name))
                emailIntent.putExtra(Intent.EXTRA_TEXT, getSendInfo())
                try {
                    startActivity(Intent.createChooser(emailIntent, "Choose Email Client"))
                } catch (e: ActivityNotFoundException) {
                }

            }
            R.id.nav_rate ->{
                // The market: scheme points at the listing for this app's own package id, and when
                // no app handles it the failed start is ignored.
                val uri = Uri.parse("market://details?id=" + this.packageName)
                val intent=Intent(Intent.ACTION_VIEW)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data=uri
                try{
                    startActivity(intent)
                }catch (e:ActivityNotFoundException){
                }
            }
        }

        // This runs for every item, including ids matched by no branch, and returning true shows
        // that item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun getSendInfo(): String {
        // The version stays 0 when the package lookup throws, so the report text is still built.
        var appVersionCode=0
        try {
            appVersionCode=packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
        }
        // For example, on an API 28 device where the lookup failed, the result has four lines,
        // AppName, AppVer=0, Os=28 and Model, each ending in a newline.
        return ("AppName=" + getString(R.string.app_name) + "\n"
                + "AppVer=" + appVersionCode + "\n"
                + "Os=" + Build.VERSION.SDK_INT + "\n"
                + "Model=" + Build.MODEL + "\n")
    }
}
