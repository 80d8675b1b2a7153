/*
 * Help screen that offers to open the overlay-permission settings, opens AnimationActivity from
 * the video button and lists every user_skill entry as a numbered text. The settings button and
 * its divider line stay visible only on API 23 and above while overlay permission is not yet
 * granted. Tapping the button starts the system settings page for a result. onActivityResult then
 * checks the permission again and toasts success or failure.
 */
package com.weldadex.frog.qa

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ActivityQaBinding
import com.weldadex.frog.splash.AnimationActivity
import com.weldadex.frog.utils.ToastUtil

class QAActivity : AppCompatActivity() {

    companion object {
        private var OVERLAY_PERMISSION_REQ_CODE = 110
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityQaBinding>(this, R.layout.activity_qa)
        binding.setting.setOnClickListener {
            // The package: URI points the settings page at this app, and the request code lets
            // onActivityResult pick out this result.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName"))
            startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
        }
        // canDrawOverlays exists only from API 23, so on older versions the button is hidden
        // without a check.
        if (SDK_INT >= VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                binding.setting.visibility = View.GONE
                binding.lineBottom.visibility = View.GONE
            }
        } else {
            binding.setting.visibility = View.GONE
            binding.lineBottom.visibility = View.GONE
        }

        binding.watchVideo.setOnClickListener {
            startActivity(Intent(this, AnimationActivity::class.java))
        }

        val skillArray = resources.getStringArray(R.array.user_skill)
        // Numbering starts at 1, so entries a, b and c give "1: a\n2: b\n3: c\n".
        var index = 1
        val skillBuilder = StringBuilder()
        for (skill in skillArray) {
            skillBuilder.append("${index++}: $skill\n")
        }
        binding.tvSkill.text = skillBuilder.toString()
        // The toolbar becomes the support action bar, which then gets the up arrow and the help
        // title.
        val toolbar = (findViewById<View>(R.id.toolbar) as Toolbar).apply {
            setSupportActionBar(this)
            setTitle(R.string.help)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.help)
        }
    }

    /**
     * The request is started only from the settings button, which is shown only from API 23, so
     * the API 23 call inside is reached only there.
     */
    @TargetApi(VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Settings.canDrawOverlays(this)) {
                ToastUtil.makeToast(R.string.request_success)
            } else {
                ToastUtil.makeToast(R.string.request_float_error)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow closes this screen.
        finish()
        return super.onSupportNavigateUp()
    }

}
