/*
 * Product row model that keeps a reference to its bound view, so that changing selected restyles
 * the row at once instead of waiting for a rebind.
 */
package com.weldadex.frog.pay.model

import com.weldadex.binding.bindingBgShapeStroke
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ItemPayProductVhBinding

class PayVhModel(val model: PayCountModel) : IPayVhModelType {
    /**
     * Set from outside when the row is bound. While it is null, changing selected only stores the
     * flag.
     */
    var b: ItemPayProductVhBinding? = null
    var selected: Boolean = false
    set(value) {
        field = value
        b?.also {
            // If there is no context, styling is skipped, but the new flag value has already been
            // stored.
            val resources = it.root.context?.resources
                ?: return@also
            if (value) {
                it.root.setBackgroundResource(R.drawable.pay_count_select_bg)

                it.moneyUnit.setTextColor(resources.getColor(R.color.color_FF4D3939))
                it.moneyAmount.setTextColor(resources.getColor(R.color.color_FF4D3939))
                it.productInfo.setTextColor(resources.getColor(R.color.color_FF4D3939))
            } else {
                // Unselected rows swap the selection drawable for a stroked shape background built
                // from the stroke, fill and radius resources, and the text returns to its default
                // colors.
                bindingBgShapeStroke(it.root, resources.getDimension(R.dimen.pt_1),
                    resources.getColor(R.color.color_eeeeee),
                    resources.getColor(R.color.colorWhite),
                    resources.getDimension(R.dimen.pt_6))

                it.moneyUnit.setTextColor(resources.getColor(R.color.color_111111))
                it.moneyAmount.setTextColor(resources.getColor(R.color.color_111111))
                it.productInfo.setTextColor(resources.getColor(R.color.color_999999))
            }
        }

    }

    override fun getViewType(): Int = R.layout.item_pay_product_vh
}
