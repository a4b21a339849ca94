/*
 * Inflates a data-binding layout in onCreateView, then in onViewCreated creates the view model,
 * makes the fragment the binding's lifecycle owner and calls initView followed by bindEvent.
 * Subclasses supply only the layout id and view setup. mVDB and mVM are lateinit, so they can't be
 * read before onCreateView or onViewCreated has assigned them. The view model class is found by
 * reflection on the subclass's generic supertype.
 */
package com.bravotra.baselib.fragment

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

abstract class BaseMVVMFragment<VDB: ViewDataBinding, VM: ViewModel> : Fragment() {
    lateinit var mVDB: VDB
    lateinit var mVM: VM

    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves adding the view to the container to the fragment
        // manager.
        mVDB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mVDB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initView, so subclasses can use mVM there.
        mVM = providerViewModel()
        mVDB.lifecycleOwner = this
        initView(savedInstanceState)
        bindEvent()
    }

    /**
     * Creates the view model whose class is the second type argument of the concrete subclass.
     */
    @Suppress("UNCHECKED_CAST")
    fun providerViewModel():VM {
        // Works only when the concrete class's direct superclass carries real type arguments: for
        // PhotoSelectFragment1, index 1 is PhotoSelectViewModel. Otherwise the casts throw.
        val actualTypeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val modelClass = actualTypeArguments[1] as Class<VM>
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        ).get(modelClass)
    }

    open fun bindEvent() {

    }
}
