/*
 * Fragment base that inflates the subclass layout through data binding in onCreateView. Once the
 * view exists, it gets the view model, ties the binding to this fragment's lifecycle, and then
 * runs initView and bindEvent. The view model class comes from the second type argument of the
 * direct superclass.
 */
package com.bravotra.puzzcommon.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VDB : ViewDataBinding, VM : ViewModel> : Fragment() {
    lateinit var mVDB: VDB
    lateinit var mVM: VM

    private fun providerViewModel(): VM {
        var type = javaClass
        // Only the direct superclass is read, so the concrete class must extend this type, or a
        // subclass such as BaseMVVMPhotoFragment, with concrete type arguments. Otherwise the cast
        // throws ClassCastException.
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        return ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[argument as Class<VM>] as VM
    }

    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    open fun bindEvent() {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mVDB = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container,
                false
        ) as VDB
        return mVDB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVM = providerViewModel()
        mVDB.lifecycleOwner = this
        initView(savedInstanceState)
        bindEvent()
    }
}
