/*
 * Settings screen with a switch that turns the accessibility translation service on or off, and
 * two spinners that pick and persist its source and target languages. The switch is only left on
 * when overlay permission is granted and AccessTranslateService.connected is true; otherwise it
 * sends the user to the matching system screen and unchecks itself. Turning it off starts the
 * service with a close_accessibility extra. onActivityCreated first starts the asynchronous reads
 * of the saved spinner positions, then attaches the listeners. srcLoaded and dstLoaded keep the
 * spinners from writing to SettingDaoHelper until those reads have delivered. onResume re-syncs
 * the switch with the service state.
 */
package com.weldadex.frog.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AccessTranslateService
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.databinding.FragmentAccessibilityBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.safeToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AccessibilityFragment : Fragment() {

    /**
     * Inflated lazily with no parent and held for the fragment's lifetime, so every onCreateView
     * call returns this same root view.
     */
    private val binding: FragmentAccessibilityBinding by lazy {
        DataBindingUtil.inflate<FragmentAccessibilityBinding>(
            layoutInflater,
            R.layout.fragment_accessibility, null,
            false
        )
    }

    /**
     * Request code for the system overlay-permission screen started by the switch listener;
     * onActivityResult reacts only to this code.
     */
    private val REQUEST_PERMISSION_OVERLAY = 1001

    /**
     * Set once the saved positions have been applied, so earlier spinner selections are not saved.
     */
    private var srcLoaded = false
    /**
     * Counterpart of srcLoaded for dstSpinner; it is raised in both the success and the failure
     * branch of the ACCESS_DST_LANGUAGE read.
     */
    private var dstLoaded = false

    /**
     * True only around the programmatic uncheck in the overlay-missing branch. The nested listener
     * call is synchronous, so the flag is already back to false when that branch returns.
     */
    private var resettingSwitch = false

    companion object {
        /**
         * Attaches an empty argument Bundle; none of this fragment's code reads any arguments.
         */
        fun newInstance(): AccessibilityFragment {
            val args = Bundle()
            val fragment = AccessibilityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK, or a granted overlay permission, ticks the switch; otherwise it stays
        // off.
        if (resultCode == Activity.RESULT_OK || checkOverlayPermission()) {
            // Other request codes are ignored even with RESULT_OK. Checking the switch here runs
            // its listener again, so an unconnected service still shows the accessibility dialog
            // and unchecks the switch.
            when (requestCode) {
                REQUEST_PERMISSION_OVERLAY -> {
                    binding.accessibilitySwitchClick.isChecked = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again after returning from the system settings screens. If this flips the switch
        // from on to off, the listener fires with false and starts the service with
        // close_accessibility.
        binding.accessibilitySwitchClick.isChecked = AccessTranslateService.connected
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDefaultLanguage()
        // Set before the listener is attached, so the initial state sends no intent and shows no
        // dialog.
        binding.accessibilitySwitchClick.isChecked = AccessTranslateService.connected
        // Setting isChecked to false inside this listener fires it again with false; after a
        // missing overlay permission that reset sends no close intent.
        binding.accessibilitySwitchClick.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Overlay permission is checked first. Without it, the user is sent to grant it
                // and the switch stays off until the permission is granted.
                if (!checkOverlayPermission()) {
                    val overlayIntent = Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:${FrogApp.frogAppInstance.packageName}")
                    )
                    startActivityForResult(overlayIntent, REQUEST_PERMISSION_OVERLAY)
                    resettingSwitch = true
                    binding.accessibilitySwitchClick.isChecked = false
                    resettingSwitch = false
                    return@setOnCheckedChangeListener
                }
                // This branch is reached only when the overlay permission is granted. The uncheck
                // below is not guarded by resettingSwitch, so its nested false call does start the
                // service with close_accessibility.
                if (!AccessTranslateService.connected) {
                    DialogUtil.showDialog(requireContext(),
                            FrogApp.frogAppInstance.getString(R.string.accessibility_info), {
                        startActivity(
                                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        )
                    }, {})
                    binding.accessibilitySwitchClick.isChecked = false
                    return@setOnCheckedChangeListener
                }
            } else if (!resettingSwitch) {
                // The extra close_accessibility=true is put in a Bundle on the intent. If the
                // fragment is detached, activity is null and nothing is started.
                val intent = Intent(activity, AccessTranslateService::class.java)
                val bundle = Bundle()
                bundle.putBoolean("close_accessibility", true)
                intent.putExtras(bundle)
                activity?.startService(intent)
            }
        }
        binding.srcSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!srcLoaded) return
                // The spinner position is stored as a decimal string, for example position 2
                // becomes "2". initDefaultLanguage reads it back through safeToInt.
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ACCESS_SRC_LANGUAGE,
                        position.toString()
                    )
                )
            }
        }
        binding.dstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!dstLoaded) return
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ACCESS_DST_LANGUAGE,
                        position.toString()
                    )
                )
            }
        }

    }

    private fun initDefaultLanguage() {
        // The two reads run on the io scheduler and deliver on the main thread, each
        // independently, so either spinner may be restored first. The stored string becomes the
        // spinner index through safeToInt, with 0 as the fallback argument.
        SettingDaoHelper.getConfigInfo(SettingConfigName.ACCESS_SRC_LANGUAGE)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<SettingEntity> {
                override fun accept(t: SettingEntity) {
                    // The flag is raised before setSelection, so any onItemSelected that follows
                    // writes the same index back instead of being dropped.
                    srcLoaded = true
                    binding.srcSpinner.setSelection(
                        t.config.safeToInt(0)
                    )
                }
            }, object : Consumer<Throwable> {
                // On a failed read CHN_ENG is selected and its index stored under ACCESS_SRC_LANGUAGE
                // (the target list's under ACCESS_DST_LANGUAGE).
                override fun accept(p0: Throwable?) {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.ACCESS_SRC_LANGUAGE,
                            LanguageType.CHN_ENG.index.toString()
                        )
                    )
                    srcLoaded = true
                    binding.srcSpinner.setSelection(LanguageType.CHN_ENG.index)
                }
            })
        // Mirrors the source read for the target spinner. On failure it writes and selects the
        // same CHN_ENG index.
        SettingDaoHelper.getConfigInfo(SettingConfigName.ACCESS_DST_LANGUAGE)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<SettingEntity> {
                override fun accept(t: SettingEntity) {
                    dstLoaded = true
                    binding.dstSpinner.setSelection(
                        t.config.safeToInt(0)
                    )
                }
            }, object : Consumer<Throwable> {
                override fun accept(p0: Throwable?) {
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.ACCESS_DST_LANGUAGE,
                            LanguageType.CHN_ENG.index.toString()
                        )
                    )
                    dstLoaded = true
                    binding.dstSpinner.setSelection(LanguageType.CHN_ENG.index)
                }
            })
    }

    /**
     * Below API 23 (M), overlay drawing needs no runtime grant, so the check always returns true
     * there.
     */
    private fun checkOverlayPermission() =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Settings.canDrawOverlays(context)
            else -> true
        }

}
