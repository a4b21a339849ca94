/*
 * Base fragment that inflates its layout through data binding and then runs subclass hooks in a
 * fixed order once the view exists.
 */
package com.selledex.hypereraser.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    /**
     * Set in onCreateView, so reading it before then throws.
     */
    lateinit var binding: T

    open fun bindEvent() {}
    open fun initData() {}
    open fun afterViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run as bindEvent, initData and afterViewCreated, all after the binding is
        // ready.
        bindEvent()
        initData()
        afterViewCreated()
    }
}
