/*
 * Lists stored records newest first, with a detail view for one record and a delete mode for
 * removing several. `initData` builds one greenDAO query ordered by `Time` descending.
 * `updateRecords` runs that query and hands the same list to both the adapter and the detail view,
 * so list positions match detail positions. `showView` switches between the list and the detail
 * view, and `changeMode` turns delete mode on or off. Back and Up first close the detail view,
 * then leave delete mode, and only then leave the screen.
 */
package com.weldadex.frog.records

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.dao.RecordEntityDao
import com.weldadex.frog.entity.RecordEntity
import com.weldadex.frog.utils.DialogUtil
import java.io.File
import org.greenrobot.greendao.query.Query

class RecordsActivity : AppCompatActivity() {
    private var mRecyclerView: RecyclerView? = null
    private var mRecordView: RecordDetailView? = null
    private var mLlAll: LinearLayout? = null
    private var mIvAll: ImageView? = null
    private var mDelBtn: View? = null
    private var mToolbar: Toolbar? = null
    private var mDelMenu: MenuItem? = null
    private var mBackMenu: MenuItem? = null
    private var mSwitch: Switch? = null
    var mAdapter: RecordAdapter = RecordAdapter()
    var mDao: RecordEntityDao? = null
    private var mRecordQuery: Query<RecordEntity>? = null
    /**
     * `initData` must run before `bindEvent`, because `bindEvent` calls `updateRecords`, which
     * needs both the query and the views that `setupView` looks up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_records)
        initData()
        setupView()
        bindEvent()
    }

    /**
     * Up follows the same order as the Back key: close the detail view first, then leave delete
     * mode, and only then finish.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (mRecordView!!.visibility == View.VISIBLE) {
            showView(true, false)
        } else if (mAdapter!!.isDelMode()) {
            changeMode(false)
        } else {
            finish()
        }
        return super.onSupportNavigateUp()
    }

    /**
     * Returning true consumes Back when it closed the detail view or left delete mode. Any other
     * key, or Back in the plain list state, goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (mRecordView!!.visibility == View.VISIBLE) {
                        showView(true, false)
                        return true
                    }
                    if (mAdapter!!.isDelMode()) {
                        changeMode(false)
                        return true
                    }
                }
                else -> {
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_record, menu)
        // These menu items are cached because `showView` and `changeMode` change their visibility,
        // so both methods rely on this method having run.
        mDelMenu = menu.findItem(R.id.del)
        mBackMenu = menu.findItem(R.id.back)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.del -> {
                changeMode(true)
                return true
            }
            R.id.back -> {
                changeMode(false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initData() {
        mDao = (application as FrogApp).daoSeesion!!.recordEntityDao
        // The query is built once and reused. Each `list()` call re-reads the table, so
        // `updateRecords` always sees the current rows.
        mRecordQuery = mDao!!.queryBuilder().orderDesc(RecordEntityDao.Properties.Time).build()
    }

    private fun setupView() {
        mRecyclerView = findViewById<View>(R.id.recycle_view) as RecyclerView
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        mRecyclerView!!.adapter = mAdapter
        mRecordView = findViewById(R.id.record_view)
        mDelBtn = findViewById(R.id.delete)
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        mToolbar!!.setTitle(R.string.history)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.history)
        }
        mLlAll = findViewById(R.id.ll_all)
        mIvAll = findViewById(R.id.check)
        mSwitch=findViewById(R.id.switch_click)
        // The checked state is set before the listener is attached, so loading the saved value
        // does not write it back. After that, every toggle is stored through `RecordManager`.
        mSwitch!!.isChecked = RecordManager.isEnableRecord()
        mSwitch!!.setOnCheckedChangeListener{buttonView, isChecked -> RecordManager.setEnableRecord(isChecked)}
    }

    private fun bindEvent() {
        mAdapter!!.setOnButtonClickListener(object : RecordAdapter.OnButtonClickListener {
            override fun onButtonClicked(prosition: Int) {
                // This position is valid in the detail view because `updateRecords` passes it the
                // same ordered list the adapter shows.
                mRecordView!!.setPosition(prosition)
                showView(false, true)
            }
        })
        mAdapter!!.setOnSelectClickListener(object : RecordAdapter.OnSelectClickListener {
            override fun onSelectClicked(prosition: Int) {
                // The select-all icon is selected only when every row is selected. For example, 3
                // of 3 selected gives true, and 2 of 3 gives false.
                mIvAll!!.isSelected = mAdapter!!.getSelectList().size == mAdapter!!.itemCount
            }
        })
        mRecordView!!.setExitClickListener(object : RecordDetailView.onExitClickListener {
            override fun onExitClick() {
                showView(true, false)
            }
        })
        mDelBtn!!.setOnClickListener {
            // With nothing selected, the button does nothing and no dialog is shown.
            if (mAdapter!!.getSelectList().size > 0) {
                // Deletes the selected records and their files after confirmation
                DialogUtil.showDialog(this@RecordsActivity, getString(R.string.delete_tip), {
                    // For each selected record, its file is removed first if `uri` is set and the
                    // file exists, then its row is deleted by `id`. `updateRecords` then
                    // re-queries so both views drop the removed records.
                    for (item in mAdapter!!.getSelectList()) {
                        if (!item.uri.isNullOrEmpty()) {
                            val file = File(item.uri)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                        mDao!!.deleteByKey(item.id)
                    }
                    updateRecords()
                }, null)
            }
        }
        // The first load happens after the adapter listeners are attached.
        updateRecords()
        mLlAll!!.setOnClickListener {
            mAdapter!!.setAllCheck()
            // Here the icon is flipped from its previous state, not recomputed from the selection
            // count as in the select listener.
            mIvAll!!.isSelected = !mIvAll!!.isSelected
        }
    }

    fun updateRecords() {
        val list = mRecordQuery!!.list()
        mAdapter.setData(list)
        mRecordView!!.setData(list)
    }

    /**
     * Both flags are passed because the list and the detail view are set separately. While the
     * detail view shows, both menu items are hidden; otherwise the delete item is shown and the
     * back item hidden.
     */
    private fun showView(showList: Boolean, showRecord: Boolean) {
        mRecyclerView!!.visibility = if (showList) View.VISIBLE else View.GONE
        mRecordView!!.visibility = if (showRecord) View.VISIBLE else View.GONE
        if (showRecord) {
            mDelMenu!!.isVisible = false
            mBackMenu!!.isVisible = false
        } else {
            mDelMenu!!.isVisible = true
            mBackMenu!!.isVisible = false
        }
    }

    private fun changeMode(isDel: Boolean) {
        if (isDel) {
            mDelMenu!!.isVisible = false
            mBackMenu!!.isVisible = true
            // This is the same row held in `mLlAll`, looked up again by id. It holds the
            // select-all control and is shown only in delete mode.
            findViewById<LinearLayout>(R.id.ll_all)!!.visibility = View.VISIBLE
        } else {
            mDelMenu!!.isVisible = true
            mBackMenu!!.isVisible = false
            findViewById<LinearLayout>(R.id.ll_all)!!.visibility = View.GONE
        }
        // The adapter is told the mode as well, and `onKeyDown` and `onSupportNavigateUp` read it
        // back through `isDelMode`.
        mAdapter.setDelMode(isDel)
        mDelBtn!!.visibility = if (isDel) View.VISIBLE else View.GONE
    }
}
