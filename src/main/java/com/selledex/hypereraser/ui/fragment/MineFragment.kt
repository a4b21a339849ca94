/*
 * Settings-style screen with three rows. The user agreement and privacy policy rows open
 * WebViewActivity with URLs from the host MainActivity. The permission row opens
 * PermissionManagerActivity.
 */
package com.selledex.hypereraser.ui.fragment

import android.view.View
import app.databinding2.RelativeLayoutTripleBinding
import com.selledex.hypereraser.R
import com.selledex.hypereraser.ui.activity.MainActivity
import com.selledex.hypereraser.ui.activity.PermissionManagerActivity
import com.selledex.hypereraser.ui.activity.WebViewActivity
import com.nordera.common.utils.NavigationUtil

open class MineFragment : BaseFragment<RelativeLayoutTripleBinding>(R.layout.fragment_mine) {

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * getPolicyUrl(true) gives the privacy URL and false gives the user agreement, matching the
     * pairing in WelcomeActivity. The title is passed directly here rather than derived from the
     * URL.
     */
    fun onPrivacyClick(view: View) {
        WebViewActivity.launch(
            requireContext(),
            (requireActivity() as MainActivity).getPolicyUrl(true),
            "隐私政策"
        )
    }

    fun onUserAgreementClick(view: View) {
        WebViewActivity.launch(
            requireContext(),
            (requireActivity() as MainActivity).getPolicyUrl(false),
            "用户协议"
        )
    }

    fun onPermissionClick(view: View) {
        // 跳转到权限管理页面
        NavigationUtil.navigate(requireContext(), PermissionManagerActivity::class.java)
    }

    override fun bindEvent() {
        // As in HomeFragment, the casts in these handlers need MainActivity as the host.
        binding.userLayout.setOnClickListener {
            onUserAgreementClick(it)
        }

        binding.policyLayout.setOnClickListener {
            onPrivacyClick(it)
        }

        binding.permissionLayout.setOnClickListener {
            onPermissionClick(it)
        }
    }
}
