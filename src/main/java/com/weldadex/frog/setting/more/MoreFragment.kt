/*
 * Shows the settings "more" screen. Some rows ask the host SettingHomeActivity to switch
 * fragments, others route out through RouterManager, and two actions end the user's session.
 * Delete-account and log-out both require a logged-in user and ask for confirmation through
 * DialogUtil. They then call the server through loginRepository on the view's lifecycle scope,
 * clear the local session and close the activity. They differ on failure: deletion keeps the local
 * session if the server call throws, while log-out clears it anyway.
 */
package com.weldadex.frog.setting.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.MoreFragmentBinding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginRepository
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.utils.DialogUtil
import kotlinx.coroutines.launch

class MoreFragment : CBaseFragment() {
    private val binding by lazy { MoreFragmentBinding.inflate(layoutInflater) }
    /**
     * Built once per fragment from a Retrofit service, and shared by both session actions.
     */
    val loginRepository = LoginRepository(Retrofit2Helper.createService(LoginApi::class.java))
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSetting()
        bindEvent()
    }

    private fun bindEvent() {
        with(binding) {
            ivBack.setOnClickListener { activity?.onBackPressed() }
            // The as? cast yields null outside SettingHomeActivity, so these rows do nothing in
            // any other host activity.
            llSpecial.setOnClickListener { (activity as? SettingHomeActivity)?.showSpecialFragment() }
            llPermission.setOnClickListener { (activity as? SettingHomeActivity)?.showPermissionFragment() }
            llVoiceSetting.setOnClickListener { RouterManager.goVoice(requireContext()) }
            llVideo.setOnClickListener { (activity as? SettingHomeActivity)?.showVideoFragment() }
            llDiySize.setOnClickListener { RouterManager.goDiySize(requireContext()) }
            llExportImport.setOnClickListener { (activity as? SettingHomeActivity)?.showExportFragment() }



            tvDelete.setOnClickListener {
                // Taps are ignored when no user is logged in, and no dialog is shown.
                if (!AppUserInfoManager.isLogin()) {
                    return@setOnClickListener
                }
                val content = getString(R.string.more_delete_account_tip)
                DialogUtil.showDialog(requireContext(), content, {
                    // Launched on the view lifecycle scope, so the request is cancelled if the
                    // view is destroyed before it returns.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            loginRepository.unregister()
                            // The local session is cleared only after unregister returns without
                            // throwing; on failure the user stays logged in locally, the
                            // failure is shown and the activity stays open.
                            AppUserInfoManager.logout()
                            activity?.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // context may be null if the fragment detached while the request ran,
                            // so let is used here instead of requireContext.
                            context?.let {
                                Toast.makeText(it, e.message ?: "Account deletion failed", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }, null)
            }

            tvExit.setOnClickListener {
                if (!AppUserInfoManager.isLogin()) {
                    return@setOnClickListener
                }
                val content = getString(R.string.more_exit_tip)
                DialogUtil.showDialog(requireContext(), content, {
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            // A failed server logout is only printed; the finally block still
                            // clears the local session and closes the activity.
                            loginRepository.logout()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            AppUserInfoManager.logout()
                            activity?.finish()
                        }
                    }
                }, null)
            }
        }
    }

    private fun initSetting() {

    }


    companion object {
        fun newInstance(): MoreFragment {
            val args = Bundle()
            val fragment = MoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
