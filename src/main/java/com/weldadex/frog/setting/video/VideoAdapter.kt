/*
 * Feeds a RecyclerView with recorded video entries, showing each entry's name and creation time.
 * The play, delete and share buttons on each row pass that entry's file path to the listener
 * supplied by the owner, which decides what each action does.
 */
package com.weldadex.frog.setting.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.R
import com.weldadex.frog.utils.VideoManager

class VideoAdapter(private val listener: OnItemEventListener) : RecyclerView.Adapter<VideoViewHolder>() {

    private val list: ArrayList<VideoManager.VideoInfo> = arrayListOf()

    /**
     * Clears the list and then copies the given entries into it. Later changes to the caller's
     * list do not show until setData is called again.
     */
    fun setData(data: List<VideoManager.VideoInfo>) {
        this.list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_video_record, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoInfo = list[position]
        holder.name.text = videoInfo.name
        holder.time.text = videoInfo.createTime


        // Click listeners are set again on every bind and capture this position's entry, so a
        // recycled holder never keeps a previous entry's path.
        holder.play.setOnClickListener {
            listener.onPlayClick(videoInfo.path)
        }

        holder.del.setOnClickListener {
            listener.onDelClick(videoInfo.path)
        }

        holder.share.setOnClickListener {
            listener.onShareClick(videoInfo.path)
        }
    }


    interface OnItemEventListener {
        fun onPlayClick(path: String)
        
        fun onDelClick(path: String)

        fun onShareClick(path: String)
    }
}
