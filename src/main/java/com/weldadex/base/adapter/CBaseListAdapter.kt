package com.weldadex.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter without diffing: every setData rebinds the whole list. The view type of each model
 * is the layout id its holder inflates, as in CBaseDiffListAdapter.
 */
abstract class CBaseListAdapter<T : IVhModelType> :
    RecyclerView.Adapter<CBaseListAdapter.BindingViewHolder>() {
    private val ivdManager: ViewTypeDelegateManager<T> = ViewTypeDelegateManager()

    private val dataList = ArrayList<T>()

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Delegates are registered on attach and cleared on detach, as in CBaseDiffListAdapter.
        addDelegate(ivdManager)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        ivdManager.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        return dataList[position].getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent, false
        )!!
        val holder = BindingViewHolder(binding)
        onCreateVHForAll(holder.binding)
        ivdManager.onCreateVH(holder.binding, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val m = dataList[position]
        onBindVHForAll(holder.binding, m)
        ivdManager.onBindVH(holder.binding, m)
        holder.binding.executePendingBindings()
    }

    /**
     * Replaces the shown list with multiList(list).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        dataList.clear()
        dataList.addAll(multiList(list))
        notifyDataSetChanged()
    }

    /**
     * Appends multiList(list) after the shown items.
     */
    fun addData(list: List<T>) {
        val start = dataList.size
        val added = multiList(list)
        dataList.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Turns the given models into the shown rows; the default shows them as they are.
     */
    open fun multiList(list: List<T>): List<T> = list

    /**
     * 子类在此向 manager 注册各 viewType 的 ViewTypeDelegate
     */
    protected open fun addDelegate(manager: ViewTypeDelegateManager<T>) {

    }

    //所有ViewHolder公有的创建处理
    abstract fun onCreateVHForAll(binding: ViewDataBinding)
    //所有ViewHolder公有的 binding设置展示数据等
    abstract fun onBindVHForAll(binding: ViewDataBinding, m: T)
}
