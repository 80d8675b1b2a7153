/*
 * A floating overlay, placed through WindowManager with the LayoutParams handed to its
 * constructor, lets the user pick source and destination languages from one shared list, type or
 * paste text, and show a translated result. Dragging the move handle rewrites the window x/y and
 * re-applies the params. Starting input switches the window flags with getEditModeFlag so the
 * EditText can take focus and the soft keyboard. inputSuccess and backInput switch them back with
 * getMoveModeFlag. The host gets language picks, confirmed text and close events through
 * callbacks, and pushes the translation back with setTranslateResult.
 */
package com.weldadex.widget

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.databinding.InputModeTranslateBinding
import com.weldadex.frog.utils.SoftInputUtils
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.getEditModeFlag
import com.weldadex.frog.utils.getMoveModeFlag
import com.weldadex.widget.language.LanguagesAdapter
import com.weldadex.widget.language.LanguagesVh

 /**
  * Only the constructor taking WindowManager.LayoutParams inflates the layout and wires events.
  * The other three leave the lateinit binding unset, so any binding access from them fails.
  */
 class InputModeView : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private lateinit var binding: InputModeTranslateBinding
    /**
     * The exact params object the view was added with. It is mutated in place and re-sent through
     * updateViewLayout. When null, the safe calls skip the position and flag changes.
     */
    private var mWindowsLayoutParams: WindowManager.LayoutParams ?=null
    private lateinit var mWm: WindowManager
    /**
     * Finger offset inside ivMove, recorded at ACTION_DOWN and reset on ACTION_UP. Subtracting it
     * from the raw screen point keeps the grab point under the finger.
     */
    private var mTouchX:Float =0f
    private var mTouchY:Float =0f
    private var rawY:Float =0f
    private var rawX:Float =0f
    /**
     * Which label the open language list edits. The tvSrc and tvDst clicks set one and clear the
     * other. While both are false, a pick only swaps the list back to the result area.
     */
    private var showSrc = false
    private var showDst = false


    /**
     * No-op defaults let events fire safely before the host registers its callbacks.
     */
    private var srcChangeCallback : (position:Int) -> Unit = {_ -> }
    private var dstChangeCallback : (position:Int) -> Unit = {_ -> }
    private var confirmCallback : (result : String) -> Unit = { _ -> }
    private var dismiss : () -> Unit = {}


    /**
     * Lazy, so the adapter is built at its first use in bindEvent, after srcListener below has
     * been initialised.
     */
    private val srcAdapter by lazy {
        LanguagesAdapter(srcListener)
    }
    private val srcList = arrayListOf<LanguagesVh>()
    /**
     * Reports model.position, which settLanguages fills from LanguageType.index and not from the
     * item's place in the list.
     */
    private val srcListener = object : LanguagesVh.OnItemEventListener {
        override fun onLanguagesSelect(model: LanguagesVh) {
            binding.rv.visibility = View.GONE
            binding.llResult.visibility = View.VISIBLE
            if(showSrc) {
                binding.tvSrc.text = model.name
                srcChangeCallback.invoke(model.position)
            }
            if(showDst) {
                binding.tvDst.text = model.name
                dstChangeCallback.invoke(model.position)
            }
        }
    }

    /**
     * Runs before the IME sees the key, so Back leaves edit mode and restores move flags. The
     * event is still passed on to super.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        XLog.e("dispatchKeyEventPreIme")
        if (event?.keyCode == KeyEvent.KEYCODE_BACK ) {
            backInput()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * The layout is inflated before bindEvent and setMoveEvent, which both read binding. The
     * context must be non-null for the WindowManager cast.
     */
    constructor(context: Context?, wp:WindowManager.LayoutParams): super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.input_mode_translate, this, true)
        mWindowsLayoutParams = wp
        mWm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        bindEvent()
        setMoveEvent()

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setMoveEvent() {

        // Raw coordinates are stored on every event. DOWN records the offset, MOVE repositions,
        // and UP repositions once more before clearing the offset. Returning true keeps the rest
        // of the gesture coming to this listener.
        binding.ivMove.setOnTouchListener { _, event ->
            rawX = event.rawX
            rawY = event.rawY

            when (event.action) {
                MotionEvent.ACTION_DOWN ->{
                    isPressed = true
                    mTouchX = event.x
                    mTouchY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    updateViewPosition()
                    mTouchX = 0f
                    mTouchY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    updateViewPosition()
                }
            }
            true
        }
    }

    /**
     * Returns the same mutable object the view edits, not a copy.
     */
    fun getLayoutParam() : WindowManager.LayoutParams? {
        return mWindowsLayoutParams;
    }

    /**
     * Fills the list only while it is empty, so the calls from bindEvent and both setters never
     * duplicate entries. Entries follow LanguageType.values() order.
     */
    private fun settLanguages() {
        if(srcList.isEmpty()) {
            LanguageType.values().forEach {
                val vh = LanguagesVh()
                vh.name  = it.desc
                vh.position = it.index
                srcList.add(vh)
            }
        }
    }

    /**
     * For example, rawX 500 and mTouchX 20 put the window's x at 480.
     */
    private fun updateViewPosition() {
        mWindowsLayoutParams?.y = (rawY - mTouchY).toInt()
        mWindowsLayoutParams?.x = (rawX - mTouchX).toInt()
        XLog.e("updateViewPosition${mWindowsLayoutParams?.x}")
        mWm.updateViewLayout(this, mWindowsLayoutParams)
    }


    private fun bindEvent() {
        settLanguages()
        binding.rv.adapter = srcAdapter
        srcAdapter.setData(srcList)

        // Both labels share one list and adapter. The flag pair decides which label a pick
        // updates.
        binding.tvSrc.setOnClickListener {
            binding.rv.visibility = View.VISIBLE
            binding.llResult.visibility = View.GONE
            showSrc = true
            showDst = false
        }

        binding.tvDst.setOnClickListener {
            binding.rv.visibility = View.VISIBLE
            binding.llResult.visibility = View.GONE
            showDst = true
            showSrc = false
        }

        binding.tvConfirm.setOnClickListener {
            inputSuccess()
        }

        // Leaves edit mode before telling the host to close.
        binding.ivClose.setOnClickListener {
            backInput()
            dismiss.invoke()
        }
        // Enters edit mode and raises the keyboard, then 100 ms later reads the first clip item as
        // text. A missing or empty clip yields "", which still reaches confirmCallback but leaves
        // tvInput's text unchanged.
        binding.tvClipboard.setOnClickListener {
            binding.tvInput.visibility = View.GONE
            binding.llInput.visibility = View.VISIBLE
            mWindowsLayoutParams?.let { it.flags = getEditModeFlag(it.flags) }
            mWm.updateViewLayout(this, mWindowsLayoutParams)

            binding.etInput.isFocusable = true
            binding.etInput.requestFocus()
            SoftInputUtils.showSoftInputKeyboard(context,binding.etInput )
            postDelayed({
                val clipboardManager: ClipboardManager? =
                    FrogApp.frogAppInstance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                var clipboardTxt: String
                val primaryClip = clipboardManager?.primaryClip
                clipboardTxt =
                    if (null != primaryClip && primaryClip.itemCount > 0) primaryClip.getItemAt(0)?.text?.toString() ?: "" else ""
                XLog.e("get clipboardManager =${clipboardTxt}")
                binding.etInput.setText(clipboardTxt)
                inputSuccess()
            }, 100)

        }
        // Same switch into edit mode as the clipboard path, without filling or confirming.
        binding.tvInput.setOnClickListener{
            binding.tvInput.visibility = View.GONE
            binding.llInput.visibility = View.VISIBLE
            mWindowsLayoutParams?.let { it.flags = getEditModeFlag(it.flags) }
            mWm.updateViewLayout(this, mWindowsLayoutParams)

            binding.etInput.isFocusable = true
            binding.etInput.requestFocus()

            SoftInputUtils.showSoftInputKeyboard(context,binding.etInput )

        }

        binding.ivClear.setOnClickListener{
            binding.etInput.setText("")
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the clear button only while the field holds text.
                binding.ivClear.visibility = if (s?.length ?: 0 > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Returns true for every action, so all editor actions are consumed. Only IME_ACTION_DONE
        // confirms.
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    inputSuccess()
                }
                return true
            }

        })

    }

    /**
     * Reads the text first, then restores move flags and the collapsed input row. The callback
     * receives the text even when it is empty.
     */
    private fun inputSuccess() {
        val sequence = binding.etInput.text.toString()
        mWindowsLayoutParams?.let { it.flags = getMoveModeFlag(it.flags) }
        mWm.updateViewLayout(this, mWindowsLayoutParams)
        binding.tvInput.visibility = View.VISIBLE
        binding.llInput.visibility = View.GONE
        if(sequence.isNotEmpty()) {
            binding.tvInput.text = sequence
        }
        SoftInputUtils.hideSoftInputKeyboard(context, binding.etInput)
        confirmCallback.invoke(sequence)
    }

    /**
     * Leaves edit mode without confirming. The etInput text is kept for the next edit.
     */
    private fun backInput(){
        mWindowsLayoutParams?.let { it.flags = getMoveModeFlag(it.flags) }
        mWm.updateViewLayout(this, mWindowsLayoutParams)
        binding.tvInput.visibility = View.VISIBLE
        binding.llInput.visibility = View.GONE

    }

    fun setCloseListener(close : ()->Unit) {
        this.dismiss = close;
    }

    /**
     * The result view becomes visible on the first result and stays visible.
     */
    fun setTranslateResult(result : String) {
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = result
    }

    fun setConfirmListener(confirm : (result : String)->Unit){
        this.confirmCallback = confirm
    }

    /**
     * Here position is an index into srcList. Values at or past the end clamp to the last entry;
     * with 5 entries, position 9 shows entry 4.
     */
    fun setSrcLanguage(position: Int) {
        settLanguages()
        if(position >= srcList.size) {
           binding.tvSrc.text = srcList.getOrNull(srcList.lastIndex)?.name
        } else {
            binding.tvSrc.text = srcList[position].name
        }
    }

    /**
     * Uses the same srcList as the source side, with the same clamping.
     */
    fun setDstLanguage(position: Int) {
        settLanguages()
        if(position >= srcList.size) {
            binding.tvDst.text = srcList.getOrNull(srcList.lastIndex)?.name
        } else {
            binding.tvDst.text = srcList[position].name
        }
    }

    /**
     * Both callbacks are replaced together, and each receives a LanguageType index.
     */
    fun setChangeLanguageListener(src :(position : Int) -> Unit, dst :(position : Int) -> Unit  ) {
        this.srcChangeCallback = src
        this.dstChangeCallback = dst
    }

}
