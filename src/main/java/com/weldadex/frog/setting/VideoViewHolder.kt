/*
 * Holds the views of one video list row, looked up by id once when the holder is created, so
 * binding a row needs no further lookups.
 */
package com.weldadex.frog.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldadex.frog.R

class VideoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val name: TextView = v.findViewById(R.id.tv_name)
    val time: TextView = v.findViewById(R.id.tv_time)
    val play: ImageView = v.findViewById(R.id.iv_play)
    val del: ImageView = v.findViewById(R.id.iv_del)
    val share: ImageView = v.findViewById(R.id.iv_share)
}
