/*
 * Shows one RecordEntity at a time, with its image and result text, and steps through a list with
 * left and right arrows. The current index lives in mPosition. setPosition and setData may be
 * called in either order, since both go through showRecord, which does nothing until the list
 * covers the index. Arrow visibility is recomputed on each show, so each arrow is hidden at its
 * end of the list. Exit taps are only forwarded to the listener.
 */
package com.weldadex.frog.records

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.weldadex.frog.R
import com.weldadex.frog.entity.RecordEntity
import com.weldadex.frog.utils.ImageLoaderUtil
import java.io.File

class RecordDetailView : LinearLayout {

    private var mLeft: ImageView? = null
    private var mRight: ImageView? = null
    private var mExit: TextView? = null
    private var mUri: ImageView? = null
    private var mResult: TextView? = null
    private var mListData: List<RecordEntity>? = null
    private var mPosition = 0
    private var mListener: onExitClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor calls this. bindEvent must run after the views are found, because it
     * dereferences them with !!.
     */
    private fun init() {
        setBackgroundResource(android.R.color.white)
        View.inflate(context, R.layout.record_detail, this)
        mLeft = findViewById(R.id.left)
        mRight = findViewById(R.id.right)
        mExit = findViewById(R.id.exit)
        mUri = findViewById(R.id.image)
        mResult = findViewById(R.id.text)
        bindEvent()
    }

    /**
     * Before setData, this only stores the index; showRecord returns early and setData shows the
     * record later.
     */
    fun setPosition(position: Int) {
        mPosition = position
        showRecord(position)
    }

    fun setData(list: List<RecordEntity>?) {
        // A null list is ignored and any earlier list stays shown.
        if (list == null) return
        mListData = list
        showRecord(mPosition)
    }

    fun setExitClickListener(listener: onExitClickListener) {
        this.mListener = listener
    }

    private fun bindEvent() {

        mLeft!!.setOnClickListener {

            // Steps back only from a valid index above 0. For example, with size 5 and position 2,
            // it shows index 1 and position becomes 1.
            if (mPosition > 0 && mListData != null && mListData!!.size > mPosition) {
                showRecord(mPosition - 1)
                mPosition--
            }
        }
        mRight!!.setOnClickListener {

            // Steps forward only if the next index exists. With size 5 and position 4, 5 is not
            // below 5, so nothing changes.
            if (mListData != null && mListData!!.size > mPosition + 1) {
                showRecord(mPosition + 1)
                mPosition++
            }
        }
        mExit!!.setOnClickListener {
            if (mListener != null) {
                mListener!!.onExitClick()
            }
        }
    }

    private fun showRecord(position: Int) {
        // An unset list or an out-of-range index leaves the current views untouched.
        if (mListData == null || mListData!!.size <= position) {
            return
        }

        val entity = mListData!![position]
        entity.uri?.let {
            ImageLoaderUtil.loadImage(mUri!!, File(it))
        }
        mResult!!.text = entity.result

        // With a single record, both arrows are hidden because position 0 is also the last index.
        mLeft!!.visibility = if (position == 0) View.GONE else View.VISIBLE
        mRight!!.visibility = if (position == mListData!!.size - 1) View.GONE else View.VISIBLE
    }

    interface onExitClickListener {
        fun onExitClick()
    }
}
