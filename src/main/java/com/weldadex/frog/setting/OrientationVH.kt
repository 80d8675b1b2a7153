/*
 * Holds one SettingFragmentItemBinding row for a RecyclerView; bindData puts the given string into
 * its content view.
 */
package com.weldadex.frog.setting

import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.databinding.SettingFragmentItemBinding

class OrientationVH(val binding: SettingFragmentItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindData(content: String) {
        binding.content.text = content
    }
}
