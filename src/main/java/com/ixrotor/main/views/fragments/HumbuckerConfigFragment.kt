/*
 * Builds a settings screen with four switches, each turning one HumbuckerHelper provider on or
 * off. Each switch starts from helper.isEnabled for its provider, and every change calls
 * resetHeader before toggleProvider with the new state. humbuckerHelper is lateinit and must be
 * assigned before onViewCreated runs, or reading it throws UninitializedPropertyAccessException.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import com.ixrotor.main.base.MainViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.login.R
import com.talrinia.networking.humbucker.HumbuckerHelper
import com.talrinia.networking.humbucker.HumbuckerProviderTypeEnum

class HumbuckerConfigFragment : BaseFragment<MainViewModel, ViewDataBinding>() {

    lateinit var humbuckerHelper: HumbuckerHelper

    override fun getViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return com.bayut.bayuteg.R.layout.fragment_humbucker_config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes through the activity's back dispatcher, so any registered back callbacks run;
        // nothing happens if the fragment is detached.
        view.findViewById<View>(R.id.iv_back).setSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = "Humbucker Configuration"
        }

        view.findViewById<SwitchCompat>(com.bayut.bayuteg.R.id.app_check).apply {
            // isChecked is set before the listener is attached, so showing the stored state does
            // not trigger resetHeader or toggleProvider.
            isChecked = humbuckerHelper.isEnabled(HumbuckerProviderTypeEnum.APP_CHECK)
            setOnCheckedChangeListener { _, isChecked ->
                humbuckerHelper.resetHeader()
                humbuckerHelper.toggleProvider(
                    HumbuckerProviderTypeEnum.APP_CHECK, isChecked
                )
            }
        }


        view.findViewById<SwitchCompat>(com.bayut.bayuteg.R.id.user_auth).apply {
            isChecked = humbuckerHelper.isEnabled(HumbuckerProviderTypeEnum.USER_AUTH)
            setOnCheckedChangeListener { _, isChecked ->
                humbuckerHelper.resetHeader()
                humbuckerHelper.toggleProvider(
                    HumbuckerProviderTypeEnum.USER_AUTH, isChecked
                )
            }
        }


        // hCaptcha and the JS challenge follow the same pattern as the switches above; only the
        // provider enum differs.
        view.findViewById<SwitchCompat>(com.bayut.bayuteg.R.id.hcaptcha).apply {
            isChecked = humbuckerHelper.isEnabled(HumbuckerProviderTypeEnum.HCAPTCHA)
            setOnCheckedChangeListener { _, isChecked ->
                humbuckerHelper.resetHeader()
                humbuckerHelper.toggleProvider(
                    HumbuckerProviderTypeEnum.HCAPTCHA,
                    isChecked
                )
            }
        }
        view.findViewById<SwitchCompat>(com.bayut.bayuteg.R.id.js_challenge).apply {
            isChecked = humbuckerHelper.isEnabled(HumbuckerProviderTypeEnum.JS_CHALLENGE)
            setOnCheckedChangeListener { _, isChecked ->
                humbuckerHelper.resetHeader()
                humbuckerHelper.toggleProvider(
                    HumbuckerProviderTypeEnum.JS_CHALLENGE,
                    isChecked
                )
            }
        }


    }

}
