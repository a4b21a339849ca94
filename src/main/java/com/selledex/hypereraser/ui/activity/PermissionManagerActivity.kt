/*
 * Shows whether storage permission is granted and opens the system settings page for this app when
 * the row is tapped.
 */
package com.selledex.hypereraser.ui.activity

import com.selledex.hypereraser.R
import com.selledex.hypereraser.widget.CommonTitleView
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.utils.PermissionUtil
import app.databinding2.PermissionTitleBinding

class PermissionManagerActivity :
    BaseActivity<PermissionTitleBinding>(R.layout.activity_permission_manager) {
    /**
     * The status is refreshed in onResume rather than once at creation, so returning from the
     * settings page shows the new state.
     */
    override fun onResume() {
        super.onResume()
        if (hasStoragePermission()) {
            binding.thirdText.text = "已授权"
        } else {
            binding.thirdText.text = "去设置"
        }
    }

    override fun initView() {
        ImmersionBar.with(this@PermissionManagerActivity, false).run {
            statusBarView(binding.titleBar.getStatusBar())
            statusBarDarkFont(true)
            init()
        }
        CommonTitleView.TitleBarBuilder(binding.titleBar)
            .setVisibility(backButton = true, title = true).setTitle("系统权限管理")
            .setBackClickListener {
                finish()
            }
    }

    override fun bindEvent() {
        binding.managerLayout.setOnClickListener {
            PermissionUtil.onForwardToSettings(this@PermissionManagerActivity)
        }
    }
}
