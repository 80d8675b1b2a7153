package com.weldadex.frog.records

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.entity.RecordEntity
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordsActivityTest {

    @Test
    fun listsTheStoredRecordAndOpensItsTranslation() {
        // A record as the floating window stores it after a translation.
        val time = 1_700_000_000_000L
        FrogApp.frogAppInstance.daoSeesion.recordEntityDao.insert(RecordEntity().apply {
            this.time = time
            src = "hello\n"
            dst = "[zh] hello\n"
            result = "hello\n[zh] hello\n"
        })

        val activity = Robolectric.buildActivity(RecordsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time), row.findViewById<TextView>(R.id.time).text)

        row.performClick()
        assertEquals("hello\n[zh] hello\n", activity.findViewById<TextView>(R.id.text).text.toString())
    }
}
