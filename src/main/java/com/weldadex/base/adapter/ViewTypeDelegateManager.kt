/*
 * Maps view types to delegates in a SparseArray. Holder creation is forwarded to the delegate for
 * the given viewType, and binding to the delegate for the item's getViewType. Types with no
 * delegate are skipped.
 */
package com.weldadex.base.adapter

import android.util.SparseArray
import androidx.databinding.ViewDataBinding

class ViewTypeDelegateManager<M : IVhModelType> {
    private val mIVDs = SparseArray<ViewTypeDelegate<ViewDataBinding, M>>()

    internal fun onCreateVH(binding: ViewDataBinding, viewType: Int) {
        if (mIVDs.size() == 0) return
        val delegate = mIVDs[viewType] ?: return
        delegate.onCreateVH(binding)
    }

    internal fun onBindVH(binding: ViewDataBinding, m: M) {
        if (mIVDs.size() == 0) return
        val delegate = mIVDs[m.getViewType()] ?: return
        delegate.onBindVH(binding, m)
    }

    @Suppress("UNCHECKED_CAST")
    fun <X : ViewDataBinding?, Y : M?> add(ivd: ViewTypeDelegate<X, Y>) {
        // A later delegate with the same viewType replaces the earlier one; the cast is unchecked.
        mIVDs.put(ivd.viewType, ivd as ViewTypeDelegate<ViewDataBinding, M>)
    }

    fun clear() {
        mIVDs.clear()
    }
}
