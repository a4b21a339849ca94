/*
 * Hosts the two-page home screen and routes a chosen photo to an editor. The pager and the bottom
 * tabs share index order, so a tab click and a page swipe both end in selectTab. A tool request
 * runs checkAuthAndNext, which stores the tool in pendingToolType, goes through the privacy dialog
 * and storage permission when needed, and then opens the photo picker. A returned photo list
 * reaches onActivityResult, which calls createToolIntent with the stored tool. The editor's result
 * comes back through editLauncher to onEditResult, which shows a toast.
 */
package com.selledex.hypereraser.ui.activity

import adapter.MainPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.selledex.hypereraser.App
import com.selledex.hypereraser.R
import com.selledex.hypereraser.ui.ImageType
import com.selledex.hypereraser.ui.fragment.BaseFragment
import com.selledex.hypereraser.ui.fragment.HomeFragment
import com.selledex.hypereraser.ui.fragment.MineFragment
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.nordera.common.utils.PermissionUtil
import com.nordera.common.utils.ToastUtil
import app.databinding2.MainViewPagerBinding
import dialog.BaseDialog
import dialog.PrivacyDialog
import extensions.onPageSelected

class MainActivity : BaseActivity<MainViewPagerBinding>(R.layout.activity_main) {
    // Tool picked before choosing a photo; decides which editor opens for the result.
    var pendingToolType: Int = 1
    /**
     * Time in milliseconds of the back press that last showed the exit toast; 0 means no press
     * yet, so the first press always shows the toast.
     */
    var lastBackPressTime: Long = 0

    /**
     * Order matters: page 0 is the home fragment and page 1 the mine fragment, matching tab 0 and
     * tab 1 in tabList.
     */
    val mFragmentList by lazy {
        arrayListOf<BaseFragment<out ViewDataBinding>>(
            HomeFragment.newInstance(),
            MineFragment.newInstance()
        )
    }

    /**
     * Index in this list is the page index, so bottomLayout selects page 0 and rootLayout selects
     * page 1.
     */
    val tabList by lazy {
        arrayOf<LinearLayout>(
            binding.bottomLayout, binding.rootLayout
        ).toCollection(arrayListOf())
    }
    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the result API requires.
     */
    val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult ->
        onEditResult(result)
    }

    private fun onEditResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other code, including a cancel, only logs.
        if (result.resultCode == -1) {
            val editedFile = result.data?.getStringExtra("edit_result")
            if (editedFile.isNullOrEmpty()) {
                ToastUtil.show(this@MainActivity, "图片保存成功")
            } else {
                ToastUtil.show(this@MainActivity, "图片已保存至" + editedFile)
            }
        } else {
            Log.e("qzh", "保存失败/未保存")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first returned path is edited, and the request code is not checked; a missing
        // or empty list launches nothing.
        val chosenUris = data?.getStringArrayListExtra("album_result")
        if (chosenUris != null && !chosenUris.isEmpty()) {
            editLauncher.launch(createToolIntent(pendingToolType, chosenUris[0]))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When checkTaskRoot() returns true, setup stops here and the pager and tabs are never
        // built.
        if (checkTaskRoot()) return
        initImmersionBar(binding.dividerView, true)
        initMainPage()
    }

    fun initMainPage() {
        val mFragmentManager = supportFragmentManager
        binding.viewPager.adapter = MainPagerAdapter(mFragmentManager, mFragmentList)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.onPageSelected {
            selectTab(it)
        }

        // A click only moves the pager; the tab highlight is then set by the onPageSelected
        // callback, which calls selectTab.
        tabList.forEachIndexed { index, linearLayout ->
            linearLayout.setOnClickListener {
                delayClick(it)
                binding.viewPager.setCurrentItem(index)
            }
        }
        binding.viewPager.isSelected = true
        // The starting page is highlighted directly here, because the pager does not report its
        // initial page as selected.
        selectTab(0)
    }

    fun selectTab(index: Int) {
        tabList.forEachIndexed { tabIndex, linearLayout ->
            linearLayout.isSelected = tabIndex == index
        }
    }

    /**
     * Tool 1 opens the erase pen with the path in "resultFile", 2 opens the 3D image mode and 3
     * the animate mode; any other value, such as 0 or 4, falls through to the cartoon mode.
     */
    fun createToolIntent(type: Int, path: String): Intent = when (type) {
        1 -> Intent(this, ErasePenActivity::class.java).apply {
            putExtra("resultFile", path)
        }

        2 -> ImageActivity.newIntent(this, path, ImageType.Image3D)
        3 -> ImageActivity.newIntent(this, path, ImageType.ImageAnimate)
        else -> ImageActivity.newIntent(this, path, ImageType.ImageCartoon)
    }

    fun openPuzzle() { PuzzlePhotoActivity.startActivity(this, 1, 20210104) }
    fun requestStoragePermission() {
        PermissionUtil.request(
            this@MainActivity,
            PermissionUtil.STORAGE,
            object : PermissionUtil.PermissionListener {
                override fun onGranted() {
                    openPuzzle()
                }

                override fun onDenied() {
                    ToastUtil.show(this@MainActivity, "请授予权限")
                }
            }
        )
    }

    /**
     * Storage permission is checked before anything opens; without it the privacy dialog must be
     * agreed to before the system request is made, and refusing does nothing.
     */
    fun checkAuthAndNext(tool: Int) {
        pendingToolType = tool
        if (hasStoragePermission()) {
            openPuzzle()
        } else {
            PrivacyDialog(this, object : BaseDialog.Listener {
                override fun onAgree() {
                    requestStoragePermission()
                }

                override fun onRefuse() {

                }
            }).show()
        }
    }

    override fun onBackPressed() {
        // For example, a press at 10000 ms shows the toast and records 10000; a second press at
        // 11500 ms is within 2000 ms and exits, while one at 12500 ms shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(this@MainActivity, R.string.app_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            App().finishAndExit(this)
        }
    }

}
