/*
 * A horizontal title bar that inflates the common title layout into itself through data binding
 * and exposes its title text, back button and status bar view. TitleBarBuilder accepts any
 * TitleView and changes its back button and title through chained calls. Each builder method acts
 * on the views at once and returns the same builder.
 */
package com.selledex.hypereraser.widget

import androidx.databinding.DataBindingUtil
import titlebar.TitleView
import app.databinding2.StatusBarBinding as LayoutCommonTitleBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selledex.hypereraser.R

class CommonTitleView : LinearLayout, TitleView {
    lateinit var binding: LayoutCommonTitleBinding

    /**
     * Passes defStyle 0 to the three-argument constructor, so the binding is inflated whichever
     * constructor is used.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0) {

    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle) {
        // With attachToParent set to true, the inflated views become children of this
        // LinearLayout, and binding is assigned before any getter can be called.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_common_title,
                this,
                true
            )
    }


    override fun getTitleTextView(): TextView = binding.titleText

    override fun getBackButton(): ImageView = binding.backButton

    fun getStatusBar(): View = binding.statusBarView

    class TitleBarBuilder(private val titleView: TitleView) {
        fun setBackClickListener(listener: OnClickListener): TitleBarBuilder {
            titleView.getBackButton().setOnClickListener(listener)
            return this
        }

        /**
         * A false flag maps to GONE rather than INVISIBLE, so the hidden view also gives up its
         * space in the row.
         */
        fun setVisibility(backButton: Boolean, title: Boolean): TitleBarBuilder {
            titleView.getBackButton().visibility = if (backButton) View.VISIBLE else View.GONE
            titleView.getTitleTextView().visibility = if (title) View.VISIBLE else View.GONE
            return this
        }

        fun setTitle(text: String): TitleBarBuilder {
            titleView.getTitleTextView().text = text
            return this
        }
    }
}
