package com.weldadex.frog.records

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.R

/**
 * A row of the records list (vh_record): the capture, its time and the delete-mode check.
 */
class RecordViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val image: ImageView = root.findViewById(R.id.image)
    val time: TextView = root.findViewById(R.id.time)
    val check: ImageView = root.findViewById(R.id.check)
}
