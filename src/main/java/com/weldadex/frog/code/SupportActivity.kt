/*
 * Screen asking users to support the author: a toolbar with an up arrow, two buttons that swap the
 * payment picture, and a text showing a stored count.
 */
package com.weldadex.frog.code

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.databinding.ActivitySupportBinding
import com.weldadex.frog.utils.preference.PreferenceUtil

class SupportActivity : AppCompatActivity() {
    
    /**
     * Up closes this screen with finish before the default handling runs, so the arrow leaves it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySupportBinding>(this, R.layout.activity_support)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "支持作者，催更一下～"
        }
        
        // Both buttons write to the same image view, so the last one tapped decides which picture
        // shows.
        binding.alipay.setOnClickListener {
            binding.payImage.setImageResource(R.drawable.alipay)
        }
        binding.wechat.setOnClickListener {
            binding.payImage.setImageResource(R.drawable.wechat)
        }
        
        // Reads the saved count under SP_SMALL_PLANE_HAIR, falling back to 0 when nothing is
        // stored.
        val hair = PreferenceUtil[ConfigFrog.SP_SMALL_PLANE_HAIR, 0]
        binding.tvHair.text = "累计为作者植发[$hair]根～～"
    }
}
