/*
 * Shows the list of recorded videos and, from the start button, walks a chain of permission checks
 * before starting SmallPlaneService. checkPermission tests storage, audio, overlay and screen
 * capture in that order and asks only for the first one missing. Each result callback calls
 * checkPermission again, so the chain moves one step per grant. The screen capture grant is
 * wrapped in FoodServiceImpl and handed to SmallPlaneService before the service starts. The list
 * reloads from VideoManager on resume and after a delete, and the adapter's listener plays,
 * deletes or shares a file by its path.
 */
package com.weldadex.frog.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weldadex.frog.R
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.databinding.FragmentVideoBinding
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.VideoManager

import java.io.File

class VideoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = VideoFragment()
    }

    /**
     * Inflated once per fragment instance with no parent, so every onCreateView call returns this
     * same root.
     */
    private val binding: FragmentVideoBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_video, null, false)
    }
    // 需要申请的所有权限
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val AUDIO_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    //权限请求码
    private val PERMISSIONS_STORAGE_CODE = 0xCA
    /**
     * These codes tell the two result callbacks which request they are answering, so each must
     * differ from the others.
     */
    private val PERMISSIONS_AUDIO = 0x12D
    private val PERMISSION_OVERLAY = 0x195
    private val PERMISSION_MEDIA = 0x1FA

    private val adapterListener: VideoAdapter.OnItemEventListener =
        object : VideoAdapter.OnItemEventListener {
            override fun onPlayClick(path: String) {
                val file = File(path)
                VideoManager.playVideo(requireActivity(), file)
            }

            // The file is removed only after the dialog is confirmed; the null second listener
            // makes cancel do nothing.
            override fun onDelClick(path: String) {
                DialogUtil.showDialog(
                    requireActivity(),
                    getString(R.string.delete_tip),
                    { _: View? ->
                        val file = File(path)
                        // The record is dropped and the list refreshed before the file itself is
                        // deleted.
                        VideoManager.delVideoRecord(file)
                        updateRecordList()
                        file.delete()
                    }, null
                )
            }

            override fun onShareClick(path: String) {
                val file = File(path)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                val apkUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                    // Lets the receiving app read the content URI without holding storage
                    // permission.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireActivity().applicationContext.packageName.toString() + ".FileProvider",
                        file
                    )
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Uri.fromFile(file)
                }
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, apkUri)
                // startActivity throws ActivityNotFoundException when no app can take the intent,
                // which ends in the toast.
                try {
                    requireActivity().startActivity(Intent.createChooser(intent, "Share File"))
                } catch (e: Exception) {
                    ToastUtil.makeToast("Can't share video！")
                }
            }
        }

    private val adapter: VideoAdapter by lazy {
        VideoAdapter(adapterListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The overlay settings screen gives no useful result code, so the permission is simply
        // checked again. If it is still missing, a toast says so.
        if (requestCode == PERMISSION_OVERLAY) {
            if (checkOverlayPermission()) checkPermission()
            else ToastUtil.makeToast("申请权限失败，请重新重试～")
        } else if (requestCode == PERMISSION_MEDIA) {
            // A cancelled capture dialog returns RESULT_CANCELED, and then nothing happens and no
            // toast is shown.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Stores the capture result code and intent in SmallPlaneService before
                // showVideoView starts it.
                SmallPlaneService.setFoodService(FoodServiceImpl(resultCode, data))
                showVideoView()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_STORAGE_CODE) {
            // Only the first grant result is read, so for the storage pair the write permission
            // alone decides.
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                checkPermission()
            else ToastUtil.makeToast("申请权限失败，请重新重试～")
        } else if (requestCode == PERMISSIONS_AUDIO) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                checkPermission()
            else ToastUtil.makeToast("申请权限失败，请重新重试～")
        }
    }

    /**
     * Example: storage granted and audio missing requests audio. Once audio is granted, the
     * callback re-enters here, passes both checks and moves on to the overlay step.
     */
    private fun checkPermission() {
        if (!checkStoragePermission()) {
            requestPermissions(STORAGE_PERMISSIONS, PERMISSIONS_STORAGE_CODE)
        } else if (!checkAudioPermission()) {
            requestPermissions(AUDIO_PERMISSIONS, PERMISSIONS_AUDIO)
        } else if (!checkOverlayPermission()) {
            if (Build.VERSION.SDK_INT >= 23) {
                val uri: Uri = Uri.parse("package:" + requireActivity().packageName)
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                startActivityForResult(intent, PERMISSION_OVERLAY)
            }
        } else if (!checkMediaPermission()) {
            // Throws if the fragment is no longer attached to a context.
            val mediaProjectionManager =
                context?.let { context ->
                    context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                } ?: throw NullPointerException()
            // 请求录制屏幕的权限
            startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                PERMISSION_MEDIA
            )
        } else {
            // Reached only when every check passes, including the service already running.
            showVideoView()
        }
    }

    private fun showVideoView() {
        activity?.let { activity ->
            val intent = Intent(activity, SmallPlaneService::class.java)
            intent.putExtra("video_status", 1)
            activity.startService(intent)
        }
    }

    /**
     * 判断存储权限
     */
    private fun checkStoragePermission(): Boolean {
        // Checked only on API 23 to 28; from Q on this returns true, so the storage step is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return PermissionChecker.checkSelfPermission(
                requireContext(),
                STORAGE_PERMISSIONS[0]
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * 判断录音权限
     */
    private fun checkAudioPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(
                requireContext(),
                AUDIO_PERMISSIONS[0]
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * 判断悬浮窗权限
     */
    private fun checkOverlayPermission(): Boolean {
        // Below M the overlay permission counts as granted, so the settings screen is never
        // opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(requireContext())
        }
        return true
    }

    /**
     * 判断媒体权限
     */
    private fun checkMediaPermission(): Boolean {
        // Counts as granted only while the service is running, so otherwise the capture consent is
        // asked for again on each start.
        return SmallPlaneService.isRunning()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The button is the only entry into the permission chain.
        binding.start.setOnClickListener {
            checkPermission()
        }
        binding.rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        updateRecordList()
    }

    fun updateRecordList() {
        // A null list leaves the adapter's current data unchanged.
        VideoManager.getVideoRecordList()?.let { adapter.setData(it) }
    }
}
