/*
 * A RecyclerView ListAdapter that diffs its items and binds them through data binding; each item's
 * view type is also the layout resource to inflate. On attach, subclasses register per-type
 * delegates in a ViewTypeDelegateManager, which is cleared again on detach. Creating or binding a
 * holder runs the subclass's common hook first, then the delegate for that type. An optional
 * IModify reshapes each submitted list before diffing.
 */
package com.weldadex.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsato.common.base.adapter.IDiffVhModelType

abstract class CBaseDiffListAdapter(diffCallback: DiffCallBack = DiffCallBack()) :
    ListAdapter<IDiffVhModelType, CBaseDiffListAdapter.BindingViewHolder>(diffCallback) {
    private val ivdManager: ViewTypeDelegateManager<IDiffVhModelType> = ViewTypeDelegateManager()

    //Data processing of new data derivative
    private var modify: IModify? = null

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Registering here, before super, puts the delegates in place before any holder is created; a
     * later reattach registers them again after detach cleared them.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        addDelegate(ivdManager)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        ivdManager.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }


    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = createVH(parent, viewType)
        onCreateVHForAll(holder.binding)
        ivdManager.onCreateVH(holder.binding, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        onBindVHForAll(binding, getItem(position))
        ivdManager.onBindVH(holder.binding, getItem(position))
        // Applies pending binding changes at once rather than on the next frame, so the row shows
        // its final content when it is measured.
        holder.binding.executePendingBindings()
    }

    //派生类 adapter独有的VH创建
    protected open fun createVH(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is used as the layout id, so getViewType must return a data-binding layout; the
        // non-null assertion throws if inflate yields null.
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent, false
        )!!
        return BindingViewHolder(binding)
    }

    override fun submitList(list: List<IDiffVhModelType>?) {
        // Falls back to the list as given when no IModify is set or when it returns null.
        super.submitList(modify?.modify(list) ?: list)
    }

    fun setModify(modify: IModify?) {
        this.modify = modify
    }


    /**
     * 子类在此向 manager 注册各 viewType 的 ViewTypeDelegate
     */
    protected open fun addDelegate(manager: ViewTypeDelegateManager<IDiffVhModelType>) {

    }

    //所有ViewHolder公有的创建处理
    abstract fun onCreateVHForAll(binding: ViewDataBinding)
    //所有ViewHolder公有的 binding设置展示数据等
    abstract fun onBindVHForAll(binding: ViewDataBinding, m: IDiffVhModelType)

    open class DiffCallBack : DiffUtil.ItemCallback<IDiffVhModelType>() {
        override fun areItemsTheSame(oldItem: IDiffVhModelType, newItem: IDiffVhModelType): Boolean =
            oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(oldItem: IDiffVhModelType, newItem: IDiffVhModelType): Boolean =
            oldItem.areContentsTheSame(newItem)

        // A null payload makes a changed item rebind in full.
        override fun getChangePayload(oldItem: IDiffVhModelType, newItem: IDiffVhModelType): Any? {
            return null
        }
    }

    interface IModify {
        fun modify(list: List<IDiffVhModelType>?): List<IDiffVhModelType>?
    }
}
