/*
 * Plays a timed splash sequence and then closes or moves on to HomeActivity. onCreate binds the
 * views, sets the texts and posts START_MSG after 200 ms. Each handled message runs one step's
 * animations and posts the next `what`, so the steps fire at about 200, 3700, 7200, 10700 and
 * 15200 ms. The last step, like the skip button, calls finishAnimation, which clears pending
 * messages so no later step runs.
 */
package com.weldadex.frog.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.weldadex.frog.R
import com.weldadex.frog.home.HomeActivity
import com.weldadex.frog.utils.PixValueUtil

class AnimationActivity : AppCompatActivity() {
    private var mSelectRect: View? = null
    private var mFgAn1: View? = null
    private var mFgAn2: View? = null
    private var mFgAn3: View? = null
    private var mFgAn4: View? = null
    private var mFgAn5: View? = null
    private var mStart: TextView? = null
    private var mText: TextView? = null
    private var mFloatIcon: ImageView? = null
    private var mBottom: View? = null
    private var mResult: View? = null
    private var mTip: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation)
        mFgAn1 = findViewById(R.id.animation_1)
        mFgAn2 = findViewById(R.id.animation_2)
        mFgAn3 = findViewById(R.id.animation_3)
        mFgAn4 = findViewById(R.id.animation_4)
        mFgAn5 = findViewById(R.id.animation_5)
        mStart = findViewById<View>(R.id.start) as TextView
        mFloatIcon = findViewById<View>(R.id.float_icon) as ImageView
        mBottom = findViewById(R.id.bottom)
        mSelectRect = findViewById(R.id.rect)
        mResult = findViewById(R.id.result)
        mTip = findViewById<View>(R.id.tip) as TextView
        mText = findViewById<View>(R.id.text) as TextView
        mHandle.sendEmptyMessageDelayed(START_MSG, 200)
        // Puts mFgAn1 350 px down so the first step's slide from 350 to 0 starts where the view
        // already sits.
        ObjectAnimator.ofFloat(
            mFgAn1!!, "translationY", 0f, 350f
        ).setDuration(100).start()
        mTip!!.text = resources.getStringArray(R.array.languages_tip)[0]
        // Shows the first two entries of languages_tip on separate lines, while mTip shows only
        // the first.
        mText!!.text = (resources.getStringArray(R.array.languages_tip)[0]
                + "\n" + resources.getStringArray(R.array.languages_tip)[1]
                + "\n")
        findViewById<View>(R.id.skip).setOnClickListener { finishAnimation() }
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper; each branch
     * schedules `what + 1`, which chains the steps.
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == START_MSG) {
                ObjectAnimator.ofFloat(
                    mFgAn1, "alpha", 0f, 1f
                ).setDuration(2000).let {
                    ObjectAnimator.ofFloat(
                        mFgAn1, "translationY", 350f, 0f
                    ).apply {
                        duration = 2000
                    }.let { an2 ->
                        AnimatorSet().apply {
                            // Fades in for 2000 ms and then slides up for 2000 ms, 4000 ms in all.
                            play(it).before(an2)
                        }.start()
                    }
                }
                // Pre-positions mFgAn2 200 px down for the next step's slide back to 0.
                ObjectAnimator.ofFloat(mFgAn2, "translationY", 0f, 200f)
                    .setDuration(100).start()
                sendEmptyMessageDelayed(what + 1, 3500)
            } else if (what == START_MSG + 1) {
                // Holds mStart in its pressed look until step START_MSG + 2 clears it.
                mStart!!.isPressed = true
                ObjectAnimator.ofFloat(mFloatIcon, "alpha", 0f, 1f)
                    .setDuration(2000).start()
                ObjectAnimator.ofFloat(mFgAn2, "alpha", 0f, 1f)
                    .setDuration(2000).let { an1 ->
                    ObjectAnimator.ofFloat(
                        mFgAn2, "translationY", 200f, 0f
                    ).apply {
                        duration = 1000
                    }.let { an2 ->
                        AnimatorSet().apply {
                            play(an1).before(an2)
                        }.start()
                    }
                }
                sendEmptyMessageDelayed(what + 1, 3500)
            } else if (what == START_MSG + 2) {
                mStart!!.isPressed = false
                mFgAn1!!.visibility = View.INVISIBLE
                mFgAn2!!.visibility = View.INVISIBLE
                mFgAn3!!.visibility = View.VISIBLE
                // Reads mTip's laid-out size, which exists by now, several seconds after onCreate.
                val width = mTip!!.width
                val height = mTip!!.height
                // With a 600×200 px tip and dp2px returning 60, the rect grows to 600×140 and
                // mFgAn3 moves 600 right and 140 down, keeping pace with the rect's corner.
                val toHeight = height - PixValueUtil.dp2px(20, applicationContext)
                // With one target value, the animator starts from the property's current value.
                ObjectAnimator.ofInt(mSelectRect, "width", width)
                    .setDuration(3000).start()
                ObjectAnimator.ofInt(mSelectRect, "height", toHeight)
                    .setDuration(3000).start()
                ObjectAnimator.ofFloat(mFgAn3, "translationX", 0f, width.toFloat())
                    .setDuration(3000).start()
                ObjectAnimator.ofFloat(mFgAn3, "translationY", 0f, toHeight.toFloat())
                    .setDuration(3000).start()
                // Uses the default 300 ms duration to move mFgAn5 down before the next step brings
                // it back up.
                ObjectAnimator.ofFloat(mFgAn5, "translationY", 0f, 200f).start()
                sendEmptyMessageDelayed(what + 1, 3500)
            } else if (what == START_MSG + 3) {
                mFgAn2!!.visibility = View.INVISIBLE
                mFgAn3!!.visibility = View.INVISIBLE
                ObjectAnimator.ofFloat(mResult, "alpha", 0f, 1f).setDuration(2000).start()
                ObjectAnimator.ofFloat(mFgAn5, "alpha", 0f, 1f).let { an ->
                    ObjectAnimator.ofFloat(mFgAn5, "translationY", 200f, 0f)
                        .setDuration(2000).let {
                            an.setDuration(2000)
                            AnimatorSet().apply {
                                play(an).before(it)
                                // Overrides both children to 2000 ms, so the fade and the slide
                                // take 4000 ms in sequence.
                                duration = 2000
                            }.start()
                        }
                }
                // The 4500 ms delay lets the 4000 ms set finish before the screen closes.
                sendEmptyMessageDelayed(what + 1, 4500)
            } else if (what == START_MSG + 4) {
                finishAnimation()
            }
        }
    }

    private fun finishAnimation() {
        // Drops pending step messages so that a skip cannot be followed by the START_MSG + 4 step
        // calling this again.
        mHandle.removeCallbacksAndMessages(null)
        // Goes to HomeActivity only when the launch intent sets this flag to true; otherwise it
        // just closes.
        if (intent != null && intent.getBooleanExtra(SPLASH_ENTER_FLAG, false)) {
            startActivity(Intent(this, HomeActivity::class.java))
            overridePendingTransition(R.anim.stand, R.anim.splash)
            finish()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Drops delayed messages so the handler does not run steps on views of a destroyed
        // activity.
        mHandle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Base message id; the steps use START_MSG through START_MSG + 4.
         */
        private var START_MSG = 1
        var SPLASH_ENTER_FLAG = "splash_enter_flag"
            private set
    }
}
