/*
 * Drives a task screen's reward cards (five-star image, recommendation link, reward video) and the
 * total of remaining times, all exposed as LiveData. initData chooses the path: a logged-out user
 * just gets every card enabled, while a logged-in user triggers two independent coroutines that
 * fetch remaining times and the task list. queryTaskInfo stores the server task ids in fields that
 * inputFiveStarImage and inputSocialUrl later submit against, so those calls depend on an earlier
 * successful task query. A successful submission calls initData again so cards and times are
 * refreshed from the server.
 */
package com.weldadex.frog.points.task

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.ProductType
import com.weldadex.frog.pay.api.PayApi
import com.weldadex.frog.pay.api.PayRepository
import com.weldadex.frog.pay.api.RemainingTimesBean
import com.weldadex.frog.points.api.PointsApi
import com.weldadex.frog.points.api.PointsRepository
import com.weldadex.frog.utils.XLog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class TaskVm(application:Application):CBaseViewModel(application) {



    /**
     * Both repositories are built once per ViewModel from Retrofit services and are shared by
     * every coroutine below.
     */
    private val repository = PointsRepository(Retrofit2Helper.createService(PointsApi::class.java))
    private val payApiRepository = PayRepository(Retrofit2Helper.createService(PayApi::class.java))

    /**
     * Stays 0 until queryTaskInfo finds the five-star task; inputFiveStarImage submits whatever
     * value is here at that moment.
     */
    private var fiveTaskId:Long = 0
    /**
     * Set by queryTaskInfo from the recommendation task and read by inputSocialUrl; 0 until then.
     */
    private var linkUrlTaskId:Long = 0

    //查询次数
    val translateTimes = MutableLiveData<String>("0")

    /**
     * Default reward text, replaced with "+rewardTimes" once the task list arrives.
     */
    val fiveStarTimes = MutableLiveData("+50")
    val fiveStarTimesDesc = MutableLiveData(getString(R.string.task_status_apply_pic))
    /**
     * Starts false so the card stays disabled until initData or the task status decides otherwise.
     */
    val fiveStarClickable = MutableLiveData<Boolean>(false)

    /**
     * Controls whether the error text below is shown; queryTaskInfo resets it on every refresh.
     */
    val showFiveStarError = MutableLiveData(false)
    val fiveStarTimesError = MutableLiveData("审核未通过")


    /**
     * Placeholder texts for the link card; queryTaskInfo overwrites both when the recommendation
     * task is present.
     */
    val linkUrlTimes = MutableLiveData("免费会员")
    val linkUrlTimesDesc = MutableLiveData("免费会员")
    val linkUrlTimesClickable = MutableLiveData<Boolean>(false)

    val showLinkUrlError = MutableLiveData(false)
    val linkUrlTimesError = MutableLiveData("审核未通过")

    /**
     * Video card state; the detail line starts formatted with 0 and 0 until adRewarded and adTotal
     * are known.
     */
    val videoRewardTimes = MutableLiveData("+10")
    val videoClickable = MutableLiveData<Boolean>(false)
    val videoRewardTimesDesc = MutableLiveData("点击查看")
    val videoRewardTimesDetail = MutableLiveData<String>(formatResString(R.string.task_reward_video_desc,0,0))

    val friendTimes = MutableLiveData("+30")

    /**
     * Uses postValue throughout, so it can be called from the submit coroutines as well as the UI.
     * When logged in, the two queries run concurrently and may finish in either order.
     */
    fun initData(){
        if (!AppUserInfoManager.isLogin()){
            fiveStarClickable.postValue(true)
            linkUrlTimesClickable.postValue(true)
            videoClickable.postValue(true)
        }else{
            queryRemainTimes()
            queryTaskInfo()
        }
    }

    //输入 五星图片
    fun inputFiveStarImage(imageFile:File){
        // Two network steps in sequence: the upload must return a URL before the task can be
        // submitted with it as imgUrl.
        viewModelScope.launch {
            // Failures show their message; finally always hides the loading state.
            try {
                showLoading()
                val fileUrl = repository.uploadFile(imageFile)
                XLog.e("uploadImageUrl :${fileUrl}")
                // A null or empty upload URL skips submission silently; the finally block still
                // hides loading.
                if (fileUrl?.isNotEmpty() == true){
                    val submitTaskRsp = repository.submitTask(fiveTaskId, content = null, imgUrl = fileUrl)
                    // Code 0 reloads everything through initData; 2101 has its own string
                    // resource; any other code shows the server error text, or an empty suffix
                    // when it is null.
                    if (submitTaskRsp.code == 0L){
                        initData()
                    }else if (submitTaskRsp.code == 2101L){
                        showToast(R.string.task_daily_replay)
                    }else{
                        showToast("Error :${submitTaskRsp.error ?: ""}")
                    }
                }
            }catch (e:Exception){
                showToast("Error :${e.message ?: ""}")
            }finally {
                hideLoading()
            }
        }
    }

    //更新 url 链接
    fun inputSocialUrl(url:String){

        if (url.isEmpty() || !url.contains("http")){
            showToast(R.string.task_video_link_empty)
            return
        }

        // Same response handling as the image submission, but the URL is sent as content with no
        // image.
        viewModelScope.launch {
            try {
                showLoading()
                val submitTaskRsp = repository.submitTask(linkUrlTaskId, content = url, imgUrl = null)
                if (submitTaskRsp.code == 0L){
                    initData()
                }else if (submitTaskRsp.code == 2101L){
                    showToast(R.string.task_daily_replay)
                }else{
                    showToast("Error :${submitTaskRsp.error ?: ""}")
                }
            }catch (e:Exception){
                showToast("Error :${e.message ?: ""}")
            }finally {
                hideLoading()
            }
        }
    }


    /**
     * Walks the task list and routes each task by type to one of the three cards; other types are
     * ignored, and if a type repeats, the last one wins.
     */
    private fun queryTaskInfo(){

        viewModelScope.launch {

            try {
                val taskRsp = repository.getTaskInfo("weldadex",1)
                // A null response or null task list leaves every card as it was.
                if (taskRsp != null){
                    val tasks = taskRsp.tasks
                    if (tasks != null) {
                        for (task in tasks){
                            if (task.type == TaskType.TASK_APP_FIVE_STAR.type){    //应用评五星
                                fiveStarTimes.postValue("+${task.rewardTimes}")
                                fiveTaskId = task.id
                                val taskStatus = task.taskStatus
                                // Only the initial and rejected states reopen the card; the error
                                // flag is cleared first and set to true only for rejected or banned.
                                showFiveStarError.postValue(false)
                                // A status matching none of the five branches leaves clickable and
                                // description unchanged, although the error flag has already been
                                // cleared.
                                if (taskStatus == TaskStatus.TASK_INIT.status){
                                    fiveStarClickable.postValue(true)
                                    fiveStarTimesDesc.postValue(getString(R.string.task_status_apply_pic))
                                }else if (taskStatus == TaskStatus.TASK_FINISH.status){
                                    fiveStarClickable.postValue(false)
                                    fiveStarTimesDesc.postValue(getString(R.string.task_status_finish))
                                }else if (taskStatus == TaskStatus.TASK_PROCESS.status){
                                    fiveStarClickable.postValue(false)
                                    fiveStarTimesDesc.postValue(getString(R.string.task_status_progress))
                                }else if (taskStatus == TaskStatus.TASK_REJECT.status){
                                    fiveStarClickable.postValue(true)

                                    showFiveStarError.postValue(true)
                                    fiveStarTimesError.postValue(getString(R.string.task_status_error_ban))
                                    fiveStarTimesDesc.postValue(getString(R.string.task_status_reset))
                                }else if (taskStatus == TaskStatus.TASK_BAN.status){
                                    fiveStarClickable.postValue(false)
                                    showFiveStarError.postValue(true)
                                    fiveStarTimesError.postValue(getString(R.string.task_status_error_reject_desc))
                                    fiveStarTimesDesc.postValue(getString(R.string.task_status_error))
                                }

                            }else if (task.type == TaskType.TASK_RECOMMEND.type){ //推荐链接
                                // Mirrors the five-star handling, with the apply-URL string for
                                // the initial state.
                                linkUrlTimes.postValue("+${task.rewardTimes}")
                                linkUrlTaskId = task.id

                                val taskStatus = task.taskStatus
                                showLinkUrlError.postValue(false)
                                if (taskStatus == TaskStatus.TASK_INIT.status){
                                    linkUrlTimesClickable.postValue(true)
                                    linkUrlTimesDesc.postValue(getString(R.string.task_status_apply_url))
                                }else if (taskStatus == TaskStatus.TASK_FINISH.status){
                                    linkUrlTimesClickable.postValue(false)
                                    linkUrlTimesDesc.postValue(getString(R.string.task_status_finish))
                                }else if (taskStatus == TaskStatus.TASK_PROCESS.status){
                                    linkUrlTimesClickable.postValue(false)
                                    linkUrlTimesDesc.postValue(getString(R.string.task_status_progress))
                                }else if (taskStatus == TaskStatus.TASK_REJECT.status){
                                    linkUrlTimesClickable.postValue(true)

                                    showLinkUrlError.postValue(true)
                                    linkUrlTimesError.postValue(getString(R.string.task_status_error_ban))
                                    linkUrlTimesDesc.postValue(getString(R.string.task_status_reset))
                                }else if (taskStatus == TaskStatus.TASK_BAN.status){
                                    linkUrlTimesClickable.postValue(false)
                                    showLinkUrlError.postValue(true)
                                    linkUrlTimesError.postValue(getString(R.string.task_status_error_reject_desc))
                                    linkUrlTimesDesc.postValue(getString(R.string.task_status_error))
                                }

                            }else if (task.type == TaskType.TASK_REWARD.type){  //激励视频奖励
                                // Runs on every task refresh, passing the login token and the task
                                // id as a string.
                                Ad.loadTaskRewardAd(AppUserInfoManager.getToken(),task.id.toString())
                                videoRewardTimes.postValue("+${task.rewardTimes}")

                                // For example, adRewarded 2 and adTotal 5 fill the detail string
                                // with 2 and 5.
                                videoRewardTimesDetail.postValue(formatResString(R.string.task_reward_video_desc,task.adRewarded,task.adTotal))
                                // Exact equality only: 5 of 5 disables the card, but 6 rewarded
                                // against 5 total would keep it clickable.
                                if (task.adTotal == task.adRewarded){
                                    videoClickable.postValue(false)
                                    videoRewardTimesDesc.postValue(getString(R.string.task_status_finish))
                                }else{
                                    videoClickable.postValue(true)
                                    videoRewardTimesDesc.postValue(getString(R.string.task_status_apply_video))
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){

            }
        }

    }

    /**
     *
     * 查询剩余次数
     */
    fun queryRemainTimes() {

        viewModelScope.launch {
            try {
                // Totals times across a fixed set of product types; for example GAS 3 and GIFT 2
                // plus an unlisted type with 7 give "5".
                val remainTimes = payApiRepository.queryTimesS()
                var times = 0
                if (remainTimes != null) {
                    val filterTimes = remainTimes.filter { t: RemainingTimesBean ->
                        t.productPayType == ProductType.GAS.type ||
                                t.productPayType == ProductType.FIRST_PURCHASE.type ||
                                t.productPayType == ProductType.MONTHLY.type ||
                                t.productPayType == ProductType.CT_SUPER_GAS.type ||
                                t.productPayType == ProductType.GIFT.type ||
                                t.productPayType == ProductType.REWARD.type
                    }

                    for (f in filterTimes) {
                        times += f.times
                    }
                }

                // Posted even when the response is null, in which case the total is "0".
                translateTimes.postValue("${times}")
            }catch (e:Exception){

            }
        }
    }


    /**
     * A computed getter, so every read decodes and rewrites both demo images to internal storage
     * again.
     */
    val examplePicList: List<String> get() {

        // Two slots filled below in a fixed order: first one drawable, then the other.
        val exampleImages = arrayOf("","")
        val pathHw = saveDrawableToFile(FrogApp.frogAppInstance, R.drawable.five_star_demo_hw, "five_star_hw.jpg")
        val pathXm = saveDrawableToFile(FrogApp.frogAppInstance, R.drawable.five_star_demo_xm, "five_star_xm.jpg")
        exampleImages[0] = pathHw.absolutePath
        exampleImages[1] = pathXm.absolutePath

        // Spread into a new ArrayList, so callers get a fresh list each time.
        return arrayListOf(*exampleImages)
    }

    /**
     * Non-bitmap drawables fail the cast with an exception thrown outside the try. A missing
     * resource also throws, from the !! check. Writes go to filesDir and overwrite any file with
     * the same name.
     */
    private fun saveDrawableToFile(context: Context, drawableId: Int, filename: String): File {
        // Get the Drawable from resources
        val drawable = context.getDrawable(drawableId)!! as BitmapDrawable
        val bitmap = drawable.bitmap

        // Create a file in the app's internal storage directory
        val file = File(context.filesDir, filename)
        try {
            // use closes the stream even if compress throws. The file is returned whether or not
            // the write succeeded.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

}
