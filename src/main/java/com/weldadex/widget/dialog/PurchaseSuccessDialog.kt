/*
 * Shows a purchase result dialog in the PurchaseDialog style. Its message is built in onCreate
 * from the product type, and the companion show creates and displays it in one call.
 */
package com.weldadex.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.weldadex.frog.R
import com.weldadex.frog.pay.ProductType

class PurchaseSuccessDialog(
    context: Context,
    private val expire: String?,
    private val productType: ProductType,
    private val count: Int
) : Dialog(context, R.style.PurchaseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window title is set to the fully qualified class name.
        this.setTitle(this::class.java.name)
        setContentView(R.layout.dialog_purchase)
        // The button id comes from the androidx.core R class, not the app's R, and the button only
        // closes the dialog.
        findViewById<Button>(androidx.core.R.id.dialog_button).setOnClickListener { this.dismiss() }
        val content = findViewById<TextView>(R.id.dialog_content)
        // For GAS and FIRST_PURCHASE, count and expire go into the text; for MONTHLY only expire
        // is used. Any other type keeps the layout's own text. A null expire is interpolated as
        // "null".
        when (productType) {
            ProductType.GAS, ProductType.FIRST_PURCHASE -> {
                content.text = "您剩余翻译次数 $count 次\n加油包将于 $expire 过期"
            }
            ProductType.MONTHLY -> {
                content.text = "月卡将于 $expire 过期"
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Passing the Activity gives the dialog a window context it can be shown in.
         */
        fun show(activity: Activity, expire: String?, productType: ProductType, count: Int){
            val dialog = PurchaseSuccessDialog(activity, expire, productType, count)
            dialog.show()
        }
    }

}
