/*
 * Holds a recording row's name and time text views and its play, delete and share icons. Each view
 * is looked up once when the row is inflated, so VideoAdapter binds rows without searching the
 * view tree again.
 */
package com.weldadex.frog.setting.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.R

class VideoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val name = v.findViewById<TextView>(R.id.tv_name)
    val time = v.findViewById<TextView>(R.id.tv_time)

    val play = v.findViewById<ImageView>(R.id.iv_play)
    val del = v.findViewById<ImageView>(R.id.iv_del)
    val share = v.findViewById<ImageView>(R.id.iv_share)
}
