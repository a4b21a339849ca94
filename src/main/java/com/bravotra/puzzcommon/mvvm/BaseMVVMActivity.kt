/*
 * Base activity that builds a screen from a layout and a view model named by the subclass's type
 * arguments, then runs subclass hooks in a fixed order. onCreate either inflates the layout
 * through data binding into mVDB or sets it as a plain content view, gets mVM from a
 * ViewModelProvider, makes the status bar transparent, and then calls initView, bindEvent and
 * initData. getResources pins the font scale to 1, so text sizes do not follow the system font
 * setting.
 */
package com.bravotra.puzzcommon.mvvm

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType

/**
 * When _useBinding is false, mVDB is never assigned, and reading it throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseMVVMActivity<VDB : ViewDataBinding, VM : ViewModel>(private val _useBinding: Boolean = true) :
    AppCompatActivity() {
    lateinit var mVDB: VDB
    lateinit var mVM: VM

    /**
     * Subclasses override this to supply a factory for view models whose constructors need more
     * than the Application.
     */
    open fun provideViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    private fun providerViewDataBinding(): VDB {
        val layoutId = getLayoutId()
        // getLayoutId must return non-null on this path, because the !! throws a
        // NullPointerException on null.
        return DataBindingUtil.setContentView(this, layoutId!!) as VDB
    }

    private fun providerViewModel(): VM {
        var type: Class<*> = javaClass
        // walk up to the first superclass that carries the generic arguments
        while (type.genericSuperclass !is ParameterizedType) {
            if (type.genericSuperclass !is Class<*>) break
            type = type.genericSuperclass as Class<*>
        }
        // Index 1 is the VM argument: for a class declared as Foo : BaseMVVMActivity<FooBinding,
        // FooViewModel>, this yields FooViewModel.
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        return ViewModelProvider(
            this,
            provideViewModelFactory()
        )[argument as Class<VM>] as VM
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res?.configuration
        // Setting the scale back to 1 and pushing it into the resources makes later text and
        // dimension lookups ignore the user's font size.
        if (config != null && config.fontScale != 1f) {//非默认值
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    /**
     * 子类获取[ViewDataBinding]
     */
    abstract fun getLayoutId(): Int?

    /**
     * 在[bindEvent]后调用
     */
    open fun initData(savedInstanceState: Bundle?) {}

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 在[initView]后调用
     */
    open fun bindEvent() {}

    fun hideStatusBar(lightStatusBar: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // With a light status bar, the flag asks for dark icons. Otherwise only the
            // layout-stable flag is used. Both are combined with fullscreen layout so content
            // draws under the transparent bar.
            val option =
                if (lightStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility =
                option or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(color: String) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Color.parseColor expects a string such as "#FF0000" and throws IllegalArgumentException
        // when it cannot parse it.
        window.statusBarColor = Color.parseColor(color)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            // Reading resources runs getResources, which resets the scale before the superclass
            // handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(Build.VERSION.SDK_INT >=21){
            WebView.enableSlowWholeDocumentDraw()
        }
        if (_useBinding) {
            mVDB = providerViewDataBinding()
            mVDB.lifecycleOwner = this
        } else {
            getLayoutId()?.let { setContentView(it) }
        }
        mVM = providerViewModel()
        hideStatusBar()
        initView(savedInstanceState)
        bindEvent()
        initData(savedInstanceState)
    }
}
