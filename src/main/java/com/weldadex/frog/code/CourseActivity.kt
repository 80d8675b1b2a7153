/*
 * Lists two video tutorials in a RecyclerView, and tapping a row opens its URL through an
 * ACTION_VIEW intent. setupView builds CourseVh items and hands them to CourseAdapter, whose row
 * listener calls adapterListener with that row's URL. The Baidu course's read flag comes from
 * RedPointsManager and is saved when that course is opened.
 */
package com.weldadex.frog.code

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.Toolbar
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ActivityCourseBinding
import com.weldadex.frog.utils.RedPointsManager

class CourseActivity : CBaseActivity() {

    private val BD_URL_COURSE = "https://video.example/course-bd/"
    private val ACCESSIBILITY_URL_COURSE = "https://video.example/course-accessibility/"

    private lateinit var binding: ActivityCourseBinding
    /**
     * lazy defers construction until onCreate, after every property initializer has run. Without
     * it, the adapter would be built while adapterListener, declared below, is still null.
     */
    private val adapter: CourseAdapter by lazy { CourseAdapter(adapterListener) }
    private val adapterListener = object : CourseVh.OnItemEventListener {
        override fun onCourseClick(url: String) {
            // Matches by string equality, so only the Baidu course is recorded as read.
            if (url == BD_URL_COURSE) RedPointsManager.saveCourseBd()

            val content_url = Uri.parse(url)
            // startActivity throws if no installed app can view the URL.
            val intent = Intent(Intent.ACTION_VIEW, content_url)
            startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupView and the adapter line use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.config_course_title)
        }

        binding.rv.adapter = adapter
        setupView()
    }

    private fun setupView() {
        CourseVh().apply {
            name = "百度翻译和提取文字账号申请视频教程"
            url = BD_URL_COURSE
            // The read state is fetched once when the list is built; opening the course saves it
            // but does not refresh this row.
            read = RedPointsManager.getCourseBd()
        }.let { vh1 ->
            val vh2 = CourseVh().apply {
                name = "辅助翻译模式 教程"
                url = ACCESSIBILITY_URL_COURSE
                read = false
            }

            // List order is display order: the Baidu course first, then the accessibility course.
            val datas = arrayListOf(vh1)
            datas.add(vh2)
            adapter.setData(datas)
        }

    }

    private fun bindEvent() {
    }
}
