/*
 * Lists recorded videos in a RecyclerView and passes each play, delete or share tap to the owner's
 * listener as that item's path.
 */
package com.weldadex.frog.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.R
import com.weldadex.frog.utils.VideoManager

class VideoAdapter(private val listener: OnItemEventListener) : RecyclerView.Adapter<VideoViewHolder>() {
    /**
     * The adapter keeps its own list, which setData refills, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val list = arrayListOf<VideoManager.VideoInfo>()

    interface OnItemEventListener {
        fun onPlayClick(path: String)
        fun onDelClick(path: String)
        fun onShareClick(path: String)
    }

    /**
     * Replaces every row and redraws the whole list through notifyDataSetChanged, with no per-item
     * diff.
     */
    fun setData(data: List<VideoManager.VideoInfo>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_video_record, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        with(list[position]) {
            holder.name.text = this.name
            holder.time.text = this.createTime
            // The click listeners are set again on each bind, so a recycled holder always reports
            // the path of the item it now shows.
            holder.play.setOnClickListener {
                listener.onPlayClick(this.path)
            }
            holder.del.setOnClickListener {
                listener.onDelClick(this.path)
            }
            holder.share.setOnClickListener {
                listener.onShareClick(this.path)
            }
        }
    }
}
