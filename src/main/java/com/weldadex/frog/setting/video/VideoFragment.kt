/*
 * Starts screen recording through SmallPlaneService and lists the saved recordings. The start
 * button runs checkPermission, which checks in a fixed order: microphone permission, then overlay
 * permission, then screen-capture consent. Each missing step launches a request and returns. The
 * request callbacks call checkPermission again, except the capture result, which is handed to the
 * service before showVideoView starts it. The list is refreshed in onResume and after each delete.
 * Rows can be played, deleted after a confirmation, or shared through a chooser.
 */
package com.weldadex.frog.setting.video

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
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.databinding.FragmentVideoBinding
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.VideoManager
import java.io.File
import kotlin.jvm.JvmStatic

class VideoFragment : CBaseFragment() {
    private val binding by lazy { FragmentVideoBinding.inflate(layoutInflater) }

    /**
     * checkAudioPermission reads only index 0, so this array holds the single permission that is
     * requested.
     */
    private val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * The adapter is lazy so that it is first built in onActivityCreated. By then adapterListener,
     * which is declared further down, has been initialized.
     */
    private val adapter by lazy { VideoAdapter(adapterListener) }

    /**
     * These request codes tell the permission and activity-result callbacks which request is
     * returning, so they must differ from each other.
     */
    private val PERMISSIONS_AUDIO = 301
    private val PERMISSION_OVERLAY = 405
    private val PERMISSION_MEDIA = 506

    companion object {
        @JvmStatic
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }


    private val adapterListener = object : VideoAdapter.OnItemEventListener {
        override fun onPlayClick(path: String) {
            val file = File(path)
            VideoManager.playVideo(requireActivity(), file)
        }

        // When the dialog is confirmed, the entry is removed from VideoManager and the list is
        // refreshed, and then the file is deleted from disk.
        override fun onDelClick(path: String) {
            DialogUtil.showDialog(requireActivity(), getString(R.string.delete_tip),{
                val file = File(path)
                VideoManager.delVideoRecord(file)
                updateRecordList()
                file.delete()
            }, null)
        }

        override fun onShareClick(path: String) {
            val file = File(path)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            // From API 24, a file: URI passed to another app throws FileUriExposedException. A
            // content URI from FileProvider is used instead, together with a read grant for the
            // receiving app.
            if (Build.VERSION.SDK_INT >= 24) {
                //FileProvider
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val data = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().applicationContext.packageName}.FileProvider",
                    file
                )
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, data)
            } else {
                val data = Uri.fromFile(file)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = "video/*"
                intent.putExtra(Intent.EXTRA_STREAM, data)
            }
            // Any failure to start the chooser is reported to the user with a toast instead of
            // crashing the screen.
            try {
                requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        "Share File"
                    )
                )
            } catch (e: Exception) {
                ToastUtil.makeToast("Can't share video！")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The overlay settings screen gives no useful result code, so the whole chain is
        // re-checked. If overlay is still missing, a toast says so.
        if (requestCode == PERMISSION_OVERLAY) {
            if (checkOverlayPermission()) checkPermission()
            else ToastUtil.makeToast("申请权限失败，请重新重试～")
        } else if (requestCode == PERMISSION_MEDIA) {

            // If the user declines the capture prompt, the result is not RESULT_OK and nothing
            // further happens. Pressing start again runs the chain from the beginning.
            if (resultCode == Activity.RESULT_OK && data != null) {
                SmallPlaneService.setFoodService(FoodServiceImpl(resultCode, data))
                showVideoView()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_AUDIO) {
            // Only one permission is requested, so only the first grant result is checked.
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermission()
            } else {
                ToastUtil.makeToast("申请权限失败，请重新重试～")
            }
        }
    }

    private fun showPermissionInfo() {
        DialogUtil.showDialogPermission(requireActivity(), R.string.permission_manage_video_record, {
            checkPermission()
        })
    }

    /**
     * Each missing step launches its request and returns, so at most one request is shown at a
     * time. The service starts only when all three checks pass.
     */
    private fun checkPermission() {
        if (!checkAudioPermission()) {
            requestPermissions(AUDIO_PERMISSIONS, PERMISSIONS_AUDIO)
            return
        }
        if (!checkOverlayPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivityForResult(
                    Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + requireActivity().packageName)
                    ), PERMISSION_OVERLAY
                )
            }
            return
        }
        if (!checkMediaPermission()) {
            // createScreenCaptureIntent opens the system consent prompt, whose result arrives in
            // onActivityResult under PERMISSION_MEDIA.
            val mediaProjectionManager = requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val captureIntent: Intent = mediaProjectionManager.createScreenCaptureIntent()
            startActivityForResult(captureIntent, PERMISSION_MEDIA)
            return
        }
        showVideoView()
    }

    private fun showVideoView() {
        val intent = Intent(activity, SmallPlaneService::class.java)
        intent.putExtra("video_status", 1)
        // From API 26, a service started this way must call startForeground shortly after it
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(intent)
        } else {
            activity?.startService(intent)
        }
    }

    private fun checkAudioPermission(): Boolean {
        // Below API 23, permissions are granted at install time, so the check always passes.
        return if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            PermissionChecker.checkSelfPermission(requireContext(), AUDIO_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun checkOverlayPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(requireContext())
        }
        return true
    }

    private fun checkMediaPermission(): Boolean {
        // A running service counts as already having capture consent, so the consent prompt is
        // skipped while it runs.
        return SmallPlaneService.isRunning()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.start.setOnClickListener {
            // If any check fails, an explanation dialog is shown first, and confirming it starts
            // the chain. If all checks pass, checkPermission goes straight to showVideoView.
            if (!checkAudioPermission() || !checkOverlayPermission() || !checkMediaPermission()) {
                showPermissionInfo()
            } else {
                checkPermission()
            }

        }


        binding.rv.adapter = adapter
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshing here picks up recordings that were added or removed while this screen was not
        // in the foreground.
        updateRecordList()
    }

    private fun updateRecordList() {
        val list = VideoManager.getVideoRecordList()
        // A null result leaves the rows already on screen unchanged.
        if (list != null) {
            adapter.setData(list)
        }
    }
}
