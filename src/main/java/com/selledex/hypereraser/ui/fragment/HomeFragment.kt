/*
 * Home screen with four module images. Each tap sends a tool id from 1 to 4 to the host
 * MainActivity's checkAuthAndNext. The title shows BPConfig.appName.
 */
package com.selledex.hypereraser.ui.fragment

import android.os.Bundle
import android.view.View
import app.databinding2.ModuleGridBinding
import com.selledex.hypereraser.R
import com.selledex.hypereraser.ui.activity.MainActivity
import config.BPConfig

class HomeFragment : BaseFragment<ModuleGridBinding>(R.layout.fragment_home) {

    companion object {
        fun newInstance() = HomeFragment()
    }

    fun onTab1Clicked(view: View) {
        openTool(1)
    }

    fun onTab2Clicked(view: View) {
        openTool(2)
    }

    fun onTab3Clicked(view: View) {
        openTool(3)
    }

    fun onTab4Clicked(view: View) {
        openTool(4)
    }

    override fun bindEvent() {
        binding.module1Image.setOnClickListener {
            onTab1Clicked(it)
        }

        binding.module2Image.setOnClickListener {
            onTab2Clicked(it)
        }

        binding.module3Image.setOnClickListener {
            onTab3Clicked(it)
        }

        binding.module4Image.setOnClickListener {
            onTab4Clicked(it)
        }
    }

    /**
     * The cast makes this fragment usable only inside MainActivity; any other host throws
     * ClassCastException.
     */
    private fun openTool(toolId: Int) {
        (requireActivity() as MainActivity).checkAuthAndNext(toolId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base hooks, so the click listeners are bound before the title is set.
        binding.titleText.text = BPConfig.appName
    }
}
