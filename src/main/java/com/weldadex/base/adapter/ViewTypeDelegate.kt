package com.weldadex.base.adapter

import androidx.databinding.ViewDataBinding

/**
 * 使得不同的 IViewModelType 的数据加载在相同的 viewHolder，
 * 实现视图中无差别分辨数据种类，且实现方便加载与拓展，如加头部 header ，或者广告 banner 会显得简洁，不用分不同的区域。
 *   viewType 值为对应 item屏幕上的 layout 的值，不可重复
 */
interface ViewTypeDelegate<DB : ViewDataBinding?, M : IVhModelType?> {
    /**
     * item的类型属性
     * @return
     */
    val viewType: Int

    /**
     *  item viewHolder 对应evn数据重新绑定
     * @param binding 对应viewType的layout的布局dataBinding类
     * @param m 要绑定的数据
     */
    fun onBindVH(binding: DB, m: M)

    /**
     * 绑定后可调用的方法，用来处理初始化数据与绑定 用
     */
    fun onCreateVH(binding: DB)
}
