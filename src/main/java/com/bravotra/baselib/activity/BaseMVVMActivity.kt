/*
 * A base activity that, in onCreate, sets up the layout through data binding or plain
 * setContentView. It then finds the ViewModel class from the subclass's second generic argument
 * and gets an instance from a ViewModelProvider scoped to the activity. Next it applies the
 * transparent status bar and calls initView, bindEvent and initData in that order. getResources
 * pins the font scale to 1.0, so text is measured at default size whatever the system font setting
 * is.
 */
package com.bravotra.baselib.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * When useDataBinding is false, mVDB is never assigned, and reading it throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseMVVMActivity<VDB : ViewDataBinding, VM : ViewModel>(private val useDataBinding: Boolean = true) : AppCompatActivity() {
    lateinit var mVDB: VDB
    lateinit var mVM: VM

    /**
     * Resets the configuration's fontScale in place whenever it differs, so a system scale of 1.3
     * becomes 1.0 before any caller reads sizes.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()

        // Kalau font size sistem non-default, ganti jadi 1.0
        if (resources != null && resources!!.getConfiguration() != null && resources!!.getConfiguration().fontScale != 1.0f) {
            val configuration = resources!!.getConfiguration()
            configuration.fontScale = 1.0f
            resources!!.updateConfiguration(configuration, resources!!.getDisplayMetrics())
        }
        return resources
    }
    /**
     * On API 21 and up, content is laid out under a transparent bar with dark status icons, which
     * the light flag gives from API 23. On API 19 and 20 only the translucent flag is available.
     */
    fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    /**
     * Override this to give ViewModels that need constructor arguments; the default factory builds
     * only no-argument or Application-argument ViewModels.
     */
    open fun provideViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory(application)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // 非默认值
        if (newConfig.fontScale != 1f) run{
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    fun providerViewDataBinding(): VDB {//ViewDataBinding 方式来初始化View
        // A null layout id from getLayoutId throws NullPointerException here.
        return DataBindingUtil.setContentView(this, getLayoutId()!!)
    }

    /**
     * For WebActivity the direct superclass is already parameterized, so the loop does not run and
     * index 1 yields BaseViewModel. A non-generic subclass of WebActivity takes one step up.
     */
    fun providerViewModel(): VM {
        // 沿父类链向上查找带泛型参数的父类
        var vmClass: Class<*> = javaClass
        while (vmClass.genericSuperclass !is ParameterizedType && vmClass.genericSuperclass is Class<*>) {
            vmClass = vmClass.genericSuperclass as Class<*>
        }
        val vmType = vmClass.genericSuperclass as ParameterizedType
        // 第二个泛型参数即 ViewModel 类型
        val vm = vmType.actualTypeArguments[1] as Class<VM>
        return ViewModelProvider(this, provideViewModelFactory()).get(vm)
    }
    abstract fun getLayoutId(): Int?

    abstract fun initView(savedInstanceState: Bundle?)

    open fun bindEvent() {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useDataBinding) {
            // The binding is created before the ViewModel, so initView can use both mVDB and mVM.
            mVDB = providerViewDataBinding()
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // update the views.
            mVDB.lifecycleOwner = this
        } else {
            val layoutId = getLayoutId()
            if (layoutId != null) setContentView(layoutId)
        }
        mVM = providerViewModel()

        setTransparentStatusBar()

        initView(savedInstanceState)
        bindEvent()
        initData(savedInstanceState)
    }

}
