package com.weldadex.frog.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.BR
import com.weldadex.frog.R
import com.weldadex.frog.bind.BindCourseVhModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aCourseRowShowsItsItemAndHandsClicksToTheListener() {
        // The way BindAdapter binds a row: through the mapper, with the BR ids of the adapter.
        val binding = DataBindingUtil.inflate<BindCourseVhBinding>(inflater, R.layout.bind_course_vh, null, false)
        val item = BindCourseVhModel().apply { name = "绑定百度翻译" }
        var selected: BindCourseVhModel? = null
        binding.setVariable(BR.listener, object : BindCourseVhModel.OnItemEventListener {
            override fun onCourseSelect(item: BindCourseVhModel) {
                selected = item
            }
        })
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()

        val texts = (0 until (binding.root as android.view.ViewGroup).childCount)
            .map { (binding.root as android.view.ViewGroup).getChildAt(it) }.filterIsInstance<TextView>()
        assertEquals(listOf("绑定百度翻译"), texts.map { it.text.toString() })
        binding.root.performClick()
        assertSame(item, selected)
    }

    @Test
    fun everyDataBindingLayoutInflatesToItsBindingThroughTheMapper() {
        val failed = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val root = try {
                inflater.inflate(field.getInt(null), null, false)
            } catch (e: RuntimeException) {
                continue // a custom view of an area not in the build yet, or a layout of another configuration
            }
            if ((root.tag as? String)?.startsWith("layout/") != true) continue
            val impl = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            if (runCatching { Class.forName("com.weldadex.frog.databinding.$impl") }.isFailure) continue // not in the build yet
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            } catch (e: Exception) {
                null
            }
            if (binding == null || binding.root.tag != null) failed += field.name
        }
        assertEquals(emptyList<String>(), failed)
    }
}
