/*
 * Shows a dialog that pages through the user_skill string array, starting at a random entry and
 * wrapping at both ends. A stored preference flag, true by default, tells callers through
 * isNeedShowSkill whether to offer the dialog. The flag is set to false only by the dialog's
 * not-show button.
 */
package com.weldadex.frog.home

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import com.weldadex.frog.R
import com.weldadex.frog.utils.preference.PreferenceUtil

object SkillDialogUtil {

    private val SHOW_SKILL_FLAG = "sp_show_skill_flag"

    fun isNeedShowSkill(): Boolean {
        return PreferenceUtil.get(SHOW_SKILL_FLAG, true)
    }

    fun showDialog(ctx: Context) {
        val skillArray = ctx.resources.getStringArray(R.array.user_skill)
        // The array must not be empty, since random() on an empty range throws.
        var next = skillArray.indices.random()
        val dialog = AlertDialog.Builder(ctx).create()
        // The custom layout is set on the window after show(), so every view lookup goes through
        // the window.
        dialog.show()

        val window = dialog.window
        window?.let {
            window.setContentView(R.layout.show_study_dialog)
            val txt = it.findViewById<TextView>(R.id.tv_skill_text)
            txt.text = skillArray[next]
            it.findViewById<TextView>(R.id.tv_close).setOnClickListener {
                dialog.dismiss()
            }
            it.findViewById<TextView>(R.id.tv_pre).setOnClickListener {
                --next
                // Wraps backwards: with 5 entries, going back from 0 lands on 4.
                if (next < 0) next = skillArray.size - 1
                val toV = window.findViewById<TextView>(R.id.tv_skill_text)
                toV.text = skillArray[next]
            }
            it.findViewById<TextView>(R.id.tv_next).setOnClickListener {
                ++next
                // Wraps forwards: with 5 entries, going on from 4 lands on 0.
                if (next >= skillArray.size) next = 0
                val toV = window.findViewById<TextView>(R.id.tv_skill_text)
                toV.text = skillArray[next]

            }
            it.findViewById<TextView>(R.id.tv_not_show).setOnClickListener {
                dialog.dismiss()
                // After this save, isNeedShowSkill returns false.
                PreferenceUtil.save(SHOW_SKILL_FLAG, false)
            }



        }
    }
}
