/*
 * Lets the user enter, verify and save Baidu OCR, Baidu translation and Tencent translation
 * credentials, and share or import them as JSON. Accounts already stored in ConfigUtil fill the
 * fields on create, and a delayed clipboard read on each resume offers to import a shared
 * ConfigBean. Saving runs a live check per service. The translation check follows the checked
 * platform radio button, and the OCR check runs regardless of platform. Each check is guarded by a
 * flag so a second tap cannot start a parallel check. Only a passing check stores credentials and
 * installs that service as the active translator or OCR engine.
 */
package com.weldadex.frog.code

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.bind.ConfigBean
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.PlatformType
import com.weldadex.frog.databinding.ActivityConfigBinding
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.RedPointsManager
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.toJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * config配置页面
 */
class ConfigActivity : CBaseActivity() {

    /** 数据绑定实体 */
    private lateinit var binding: ActivityConfigBinding

    /** OCR 账号校验是否已结束 **/
    private var checkOcrFinish: Boolean = true

    /** 翻译账号校验是否已结束 **/
    private var checkTranslateFinish: Boolean = true

    /** toolbar返回键 */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /** onCreate方法 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout through data binding; every later view access goes through binding,
        // except the toolbar, which is looked up by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_config)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "账号登陆"
        }
        // setupView runs before bindEvent, so the radio checks it makes do not reach the group
        // listener and it sets panel visibility itself.
        setupView()
        bindEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reads the clipboard 500 ms after each resume, posted on a view so it runs on the main
        // thread; the import prompt can reappear on every return while the shared JSON is still in
        // the clipboard.
        binding.llRequest.postDelayed({
            getClipboardInfo()
        }, 500)
    }

    /**
     * 从剪贴板读取分享的配置信息
     */
    private fun getClipboardInfo() {
        // The activity may have started finishing during the 500 ms wait, and a dialog shown then
        // would have no live window to attach to.
        if (isFinishing) {
            return
        }
        val clipboard = applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return
        }

        // Only the first clip item is parsed as ConfigBean JSON; any exception while reading or
        // parsing, such as plain text that is not JSON, yields null and the method returns
        // quietly.
        val bean = try {
            val clipboardData = clipboard.primaryClip
            if (clipboardData != null) {
                val textToPaste = clipboardData.getItemAt(0).text.toString()
                GsonUtil.fromJson(textToPaste, ConfigBean::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // Version 1 is the only accepted format; an unparsed clip or a bean with any other version
        // is ignored without a prompt.
        if (bean == null || bean.version != 1) {
            return
        }

        val message = getString(R.string.share_account_info_accept)
        // Nothing is imported unless the user confirms; no listener is passed for the other
        // button, and the clipboard is only overwritten inside this confirm handler.
        DialogUtil.showDialog(this@ConfigActivity, message, View.OnClickListener {
            try {
                // Replaces the shared JSON in the clipboard so later resumes do not offer the same
                // import again; a failure here is ignored and the import continues.
                val clip = ClipData.newPlainText(getString(R.string.app_name), "")
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
            }
            // Each account section is optional; a null section leaves its fields with whatever
            // setupView loaded.
            bean.ocrBd?.let {
                binding.ocrKey.setText(it.key)
                binding.ocrS.setText(it.secret)
            }
            bean.translateBd?.let {
                binding.translateKey.setText(it.key)
                binding.translateS.setText(it.secret)
            }
            bean.translateTx?.let {
                binding.llTxTranslate.etTxTranslateKey.setText(it.key)
                binding.llTxTranslate.etTxTranslateS.setText(it.secret)
            }
            // Baidu unless only the Tencent account is filled (bind/'s config keeps no active
            // platform). Checking the radio button also fires the group listener, which switches the
            // visible account panel.
            if (bean.translateBd?.key.isNullOrEmpty().not() || bean.translateTx?.key.isNullOrEmpty()){
                // For example, a bean with a Baidu key picks Baidu; one with no Baidu key but a
                // Tencent key picks Tencent; one with neither key also picks Baidu.
                binding.rbTranslateBd.isChecked=true
            }else{
                binding.rbTranslateTx.isChecked=true
            }
            // Runs the same live checks as the save button, so imported credentials are stored
            // only if they pass.
            saveAccountInfo()
        }, null)
    }

    /**
     * 渲染view内容
     */
    private fun setupView() {
        // Each stored account is optional; a null one leaves its fields at the layout's defaults.
        val baiduAccount = ConfigUtil.baiduTranslateAccount
        if (null != baiduAccount) {
            binding.translateKey.setText(baiduAccount.key)
            binding.translateS.setText(baiduAccount.secret)
        }

        val accountInfo = ConfigUtil.baiduOcrAccountInfo
        if (null != accountInfo) {
            binding.ocrKey.setText(accountInfo.key)
            binding.ocrS.setText(accountInfo.secret)
        }

        val txAccount = ConfigUtil.tencentTranslateAccount
        if (null != txAccount) {
            binding.llTxTranslate.etTxTranslateKey.setText(txAccount.key)
            binding.llTxTranslate.etTxTranslateS.setText(txAccount.secret)
        }

        // Shows the OCR usage value from the BaiduOcr singleton through a format string resource.
        binding.tvLeft.text =
            String.format(
                application.getString(R.string.config_baidu_ocr_time),
                BaiduOcr.getInstance().getUseTime()
            )

        // Baidu's panel unless only a Tencent account is saved (bind/'s config keeps no active platform).
        val activatedPlatform=if (baiduAccount == null && txAccount != null) PlatformType.TX else PlatformType.BAIDU
        // The buttons are checked here before bindEvent attaches the group listener, so each
        // branch must set both panels' visibility explicitly.
        when(activatedPlatform){
            PlatformType.PLATFORM_INVALID,PlatformType.BAIDU->{
                binding.rbTranslateBd.isChecked=true
                binding.llBdTranslate.visibility=View.VISIBLE
                binding.llTxTranslate.icTxTranslate.visibility=View.GONE
            }
            PlatformType.TX->{
                binding.rbTranslateTx.isChecked=true
                binding.llBdTranslate.visibility=View.GONE
                binding.llTxTranslate.icTxTranslate.visibility=View.VISIBLE
            }
        }

        // The red dots mark entries the user has not opened yet; the click handlers below clear
        // them through RedPointsManager.
        if (RedPointsManager.configUrlPoint) {
            binding.vCourse.visibility = View.VISIBLE
        } else {
            binding.vCourse.visibility = View.GONE
        }
        if (RedPointsManager.configWxPoint) {
            binding.vWx.visibility = View.VISIBLE
        } else {
            binding.vWx.visibility = View.GONE
        }
    }


    /**
     * 点击事件
     */
    private fun bindEvent() {
        binding.tvSet.setOnClickListener {
            saveAccountInfo()
        }
        // Opens a deep link meant for an external chat app; if no app can handle it, startActivity
        // throws and a toast asks the user to install it.
        binding.tvJoin.setOnClickListener {
            val intent = Intent()
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY")
            try {
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                ToastUtil.makeToast("您还没有安装QQ，请先安装软件")
            }
        }
        binding.tvWx.setOnClickListener {
            // The red dot is dismissed and persisted before the launch attempt, so it stays
            // cleared even if the app cannot be opened.
            RedPointsManager.saveConfigWx()
            binding.vWx.visibility = View.GONE
            val intent =
                packageManager?.getLaunchIntentForPackage("com.tencent.mm")
            // Builds a fresh MAIN/LAUNCHER intent in a new task that carries only the component of
            // the package's launch intent.
            val mainIntent = Intent(Intent.ACTION_MAIN)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.component = intent?.component
            try {
                val clipboard =
                    applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the app name to the clipboard before launching, so the user can paste it
                // in the other app. Both steps share one try, so a failure in either shows the
                // install toast.
                val clip = ClipData.newPlainText(
                    getString(R.string.app_name),
                    getString(R.string.app_name)
                )
                clipboard.setPrimaryClip(clip)
                startActivity(mainIntent)
            } catch (e: java.lang.Exception) {
                ToastUtil.makeToast("您还没有安装微信，请先安装软件")
            }
        }

        binding.tvOcrRequest.setOnClickListener {
            // Both request links open the in-app WebActivity, which takes the page address from
            // the web_url_link extra.
            startActivity(Intent(this@ConfigActivity, WebActivity::class.java).apply {
                putExtra(
                    "web_url_link",
                    "https://ai.baidu.com/tech/ocr/general"
                )
            })
        }
        binding.tvTranslateRequest.setOnClickListener {
            startActivity(Intent(this@ConfigActivity, WebActivity::class.java).apply {
                putExtra(
                    "web_url_link",
                    "https://api.fanyi.baidu.com/api/trans/product/prodinfo"
                )
            })
        }
        // Opening the tutorial clears its red dot for good; that state is saved before the screen
        // starts.
        binding.llRequest.setOnClickListener {
            RedPointsManager.saveConfigUrlPoint()
            binding.vCourse.visibility = View.GONE
            startActivity(Intent(this@ConfigActivity, CourseActivity::class.java))
        }
        binding.tvShare.setOnClickListener {
            // Sharing requires ConfigUtil.configSuccess(). The exported ConfigBean JSON is the
            // same format that getClipboardInfo parses when a recipient copies it and opens this
            // screen.
            if (ConfigUtil.configSuccess()) {
                val bean = ConfigUtil.getConfigBean()
                // The tip string is set on the bean before serializing, so it travels inside the
                // shared text.
                bean.tip = getString(R.string.share_account_info_tip)

                val json = bean.toJson()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
                shareIntent.putExtra(Intent.EXTRA_TEXT, json)
                shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // If no app can receive the chooser intent, the exception is swallowed and nothing
                // is shown.
                try {
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.menu_share)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                ToastUtil.makeToast("【保存登陆】没有成功，无法分享～")
            }
        }
        binding.llTxTranslate.tvTxTranslateRequest.setOnClickListener {
            // Confirming the dialog shares, as plain text, the same tip text the dialog displays.
            DialogUtil.showDialog(this, getString(R.string.tx_request_tip), View.OnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tx_request_tip))
                shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.menu_share)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }, null)
        }

        // Keeps the visible account panel in step with the selected platform, including when
        // getClipboardInfo checks a button in code.
        binding.rgTranslatePlatfrom.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_translate_bd->{
                    binding.llBdTranslate.visibility=View.VISIBLE
                    binding.llTxTranslate.icTxTranslate.visibility=View.GONE
                }
                R.id.rb_translate_tx->{
                    binding.llBdTranslate.visibility=View.GONE
                    binding.llTxTranslate.icTxTranslate.visibility=View.VISIBLE
                }
            }
        }
    }


    /**
     * Each flag is cleared before its check starts and set back only when the check reports
     * completion, so repeated taps while a network check is pending start nothing new. Every check
     * calls its checkFinish on all paths: empty input, success and failure. The translation and
     * OCR checks run independently, and if neither platform button is checked only the OCR check
     * runs.
     */
    fun saveAccountInfo() {
        if (binding.rbTranslateBd.isChecked){
            if (checkTranslateFinish){
                checkTranslateFinish=false
                checkBdTranslate(binding){
                    checkTranslateFinish=true
                }
            }
        }else if (binding.rbTranslateTx.isChecked){
            if (checkTranslateFinish){
                checkTranslateFinish=false
                checkTxTranslate {
                    checkTranslateFinish=true
                }
            }
        }

        if (checkOcrFinish){
            checkOcrFinish=false
            checkOcr(binding){
                checkOcrFinish=true
            }
        }
    }

    /**
     * 检查腾讯账号
     */
    private fun checkTxTranslate(checkFinish:()->Unit){
        // Blank input after trimming fails at once without a network call, and it still calls
        // checkFinish so the guard flag is released.
        if (binding.llTxTranslate.etTxTranslateKey.text.toString().trim().isEmpty() || binding.llTxTranslate.etTxTranslateS.text.toString().trim().isEmpty()) {
            binding.llTxTranslate.tvTranslateError.visibility = View.VISIBLE
            binding.llTxTranslate.tvTranslateError.text = "请输入腾讯翻译账号信息"
            checkFinish()
            return
        }
        val key = binding.llTxTranslate.etTxTranslateKey.text.toString().trim()
        val secret = binding.llTxTranslate.etTxTranslateS.text.toString().trim()
        // The credentials go into the shared TxTranslate instance before the test request, so that
        // instance keeps them even if the test fails; only ConfigUtil storage waits for success.
        TxTranslate.getInstance().setIdAndKey(key, secret)
        val list=ArrayList<String>().apply {
            add("When you miss me, I miss you too")
        }
        // The account is proven by translating one fixed English sentence with the ENG and CHN_ENG
        // language types. The first lambda is the success callback, and the trailing one receives
        // the failure detail as it.
        TxTranslate.getInstance().translate(list, LanguageType.ENG, LanguageType.CHN_ENG,{
            // On success the key pair is stored and TxTranslate becomes the app's active
            // translator through TranslatorManager.
            ConfigUtil.setTencentTranslateKeyAndSecret(key, secret)
            TranslatorManager.getInstance().setTranslator(TxTranslate.getInstance())
            binding.llTxTranslate.tvTranslateError.visibility = View.VISIBLE
            binding.llTxTranslate.tvTranslateError.text = "保存[腾讯翻译账号]成功"
            checkFinish()
        }){
            ToastUtil.makeToast("保存[腾讯翻译账号]失败")
            binding.llTxTranslate.tvTranslateError.visibility = View.VISIBLE
            // The failure detail is shown to the user so it can be looked up.
            binding.llTxTranslate.tvTranslateError.text = "微信公众号【游戏翻译助手】查找错误原因：$it"
            checkFinish()
        }
    }

    /**
     * 检查百度翻译账号
     */
    private fun checkBdTranslate(binding: ActivityConfigBinding, checkFinish:()->Unit){
        // The binding parameter shadows the field of the same name; saveAccountInfo passes the
        // field itself.
        if (binding.translateKey.text.toString().trim()
                .isEmpty() || binding.translateS.text.toString()
                .trim().isEmpty()
        ) {
            binding.tvTranslateError.visibility = View.VISIBLE
            binding.tvTranslateError.text = "请输入[百度翻译账号]账号信息"
            checkFinish()
            return
        }
        val key = binding.translateKey.text.toString().trim()
        val secret = binding.translateS.text.toString().trim()
        // Key and secret are set on the BaiduTranslate singleton before the test, so after a
        // failed test the singleton holds them while ConfigUtil keeps the last stored pair.
        BaiduTranslate.getInstance()
            .setKey(key)
        BaiduTranslate.getInstance()
            .setSecret(secret)
        val list=ArrayList<String>().apply {
            add("When you miss me, I miss you too")
        }
        // Uses the same fixed test sentence as the Tencent check; success stores the pair and
        // makes BaiduTranslate the active translator.
        BaiduTranslate.getInstance()
            .translate(list, LanguageType.ENG, LanguageType.CHN_ENG,{
                ConfigUtil.setBaiduTranslateKeyAndSecret(key, secret)
                TranslatorManager.getInstance().setTranslator(BaiduTranslate.getInstance())
                binding.tvTranslateError.visibility = View.VISIBLE
                binding.tvTranslateError.text = "保存[百度翻译账号]成功"
                checkFinish()
            }){
                ToastUtil.makeToast("保存[百度翻译账号]失败")
                binding.tvTranslateError.visibility = View.VISIBLE
                binding.tvTranslateError.text = "微信公众号【游戏翻译助手】查找错误原因：$it"
                checkFinish()
            }
    }

    /**
     * 检查百度OCR账号
     */
    private fun checkOcr(
        binding: ActivityConfigBinding,
        checkFinish: () -> Unit
    ) {
        if (binding.ocrKey.text.toString().trim().isEmpty() || binding.ocrS.text.toString()
                .trim().isEmpty()
        ) {
            binding.tvOcrError.visibility = View.VISIBLE
            binding.tvOcrError.text = "请输入[百度图片提取文字账号]账号信息"
            checkFinish()
            return
        }
        val key = binding.ocrKey.text.toString().trim()
        val secret = binding.ocrS.text.toString().trim()
        // initConfig takes a success callback and a trailing failure callback that receives an
        // error message.
        BaiduOcr.getInstance().initConfig(
            key,
            secret,
            {
                // 回调可能不在主线程，切回主线程更新界面
                Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Observable.just(true) is used only to move this block onto the main
                        // thread; its emitted value is ignored.
                        binding.tvOcrError.visibility = View.VISIBLE
                        binding.tvOcrError.text = "保存[百度图片提取文字账号]成功"
                        // Storing happens only after a successful initConfig, so a rejected pair
                        // never replaces the saved OCR account.
                        ConfigUtil.setBaiduKeyAndSecret(
                            key,
                            secret
                        )
                        // The guard is released before OcrManager installs BaiduOcr as the OCR
                        // engine.
                        checkFinish()
                        OcrManager.setOcrImpl(BaiduOcr.getInstance())
                    }
            }) { msg ->
            Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The failure path reaches the main thread the same way, shows the error code
                    // in the message, and releases the guard so the user can retry.
                    ToastUtil.makeToast("保存[百度图片提取文字账号]失败")
                    binding.tvOcrError.visibility = View.VISIBLE
                    binding.tvOcrError.text = "微信公众号【游戏翻译助手】输入错误码：${msg}查找解决方案"
                    checkFinish()
                }
        }
    }

}
