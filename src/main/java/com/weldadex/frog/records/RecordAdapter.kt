/*
 * Shows a list of RecordEntity rows, each with its image and its time formatted as yyyy-MM-dd
 * HH:mm:ss, and supports a delete mode with multi-selection. Outside delete mode a row tap goes to
 * OnButtonClickListener. In delete mode a tap toggles that row's position in the mIsSelect map and
 * then notifies OnSelectClickListener. getSelectList and setAllCheck read and rewrite the same
 * map. Because selection is keyed by position, setData clears it whenever the list is replaced.
 */
package com.weldadex.frog.records

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.R
import com.weldadex.frog.entity.RecordEntity
import com.weldadex.frog.utils.ImageLoaderUtil
import java.io.File
import java.text.SimpleDateFormat

class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

    private var mListData: List<RecordEntity>? = null
    private var mOnButtonClickListener: OnButtonClickListener? = null
    private var mOnSelectClicked: OnSelectClickListener? = null

    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener
    }

    fun setOnSelectClickListener(listener: OnSelectClickListener) {
        mOnSelectClicked = listener
    }

    fun setData(listData: List<RecordEntity>) {
        mListData = listData
        // Keys are row indexes, so stale keys would mark the same indexes in the new list.
        mIsSelect.clear()
        notifyDataSetChanged()
    }

    private var mIsDelMode = false
    fun isDelMode(): Boolean {
        return mIsDelMode
    }

    fun setDelMode(idDelMode: Boolean) {
        mIsDelMode = idDelMode
        // Leaving delete mode drops every selection, while entering it keeps existing keys.
        if (!mIsDelMode) {
            mIsSelect.clear()
        }
        notifyDataSetChanged()
    }


    /**
     * Key presence marks a selected position, and every stored value is true.
     */
    private val mIsSelect = HashMap<Int, Boolean>()

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_record, parent, false)
        return RecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {

        // Also covers an unset list, since itemCount is then 0 and no position passes.
        if (position >= itemCount) {
            return
        }
        val entity = mListData!![position]

        // Without a uri no image load is made for this row.
        entity.uri?.let {
            ImageLoaderUtil.loadImage(holder.image, File(it))
        }
        holder.time.text = format.format(entity.time)
        holder.check.visibility = if (mIsDelMode) View.VISIBLE else View.GONE
        if (mIsDelMode) {
            // For example, if keys {0, 2} are present, rows 0 and 2 show as checked.
            holder.check.isSelected = mIsSelect.containsKey(position)
        }
        // The lambda captures the position this row was bound with.
        holder.root.setOnClickListener {

            if (mIsDelMode) {
                // Toggle: tapping unselected row 3 adds key 3 and checks the row, and tapping it
                // again removes the key. The listener is told in both cases.
                if (mIsSelect.containsKey(position)) {
                    mIsSelect.remove(position)
                    holder.check.isSelected = false
                } else {
                    mIsSelect[position] = true
                    holder.check.isSelected = true
                }
                if (mOnSelectClicked != null) {
                    mOnSelectClicked!!.onSelectClicked(position)
                }
            } else {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener!!.onButtonClicked(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mListData == null) 0 else mListData!!.size
    }


    /**
     * Returns null for any index at or past the count, including when no list is set.
     */
    fun getData(position: Int): RecordEntity? {
        return if (position >= itemCount) {
            null
        } else mListData!![position]

    }

    /**
     * Walks indexes in ascending order, so the result keeps list order, not tap order.
     */
    fun getSelectList(): MutableList<RecordEntity> {
        val records = mutableListOf<RecordEntity>()
        for (i in 0 until mListData!!.size) {
            if (mIsSelect.containsKey(i)) {
                records.add(mListData!![i])
            }

        }
        return records
    }

    /**
     * Acts as a select-all toggle. With 3 items and keys {0, 2}, index 1 is missing, so keys 0 to
     * 2 are all set. With keys {0, 1, 2}, the map is cleared. A null or empty list leaves
     * isAllSelect true, so the map is just cleared.
     */
    fun setAllCheck() {
        //判断是否全选,即map中Key是否全存在
        var isAllSelect = true
        if (mListData != null) {

            for (i in 0 until mListData!!.size) {
                if (!mIsSelect.containsKey(i)) {
                    isAllSelect = false
                    break
                }
            }
        }
        //没有全选，设置全选
        if (!isAllSelect) {

            if (mListData != null) {
                for (i in 0 until mListData!!.size) {
                    mIsSelect[i] = true
                }
            }
        } else {
            //全选了，则设置全不选
            mIsSelect.clear()
        }
        // Rebinds every row so the check marks match the rewritten map.
        notifyDataSetChanged()
    }


    interface OnSelectClickListener {
        fun onSelectClicked(position: Int)
    }

    interface OnButtonClickListener {
        fun onButtonClicked(position: Int)
    }


}
