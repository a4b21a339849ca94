/*
 * Turns a text into one with up to two tappable parts. setParam records the text and the mark/url
 * pairs, and setTargetStyle records the link look; setTextView then builds the spans, so both
 * setters must run first. A mark that is absent from the text is skipped.
 */
package com.nordera.spannabletext

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A text in which two marked parts are links: a tap on one calls onClick with its URL.
 */
class SpannableText(private val context: Context, private val onClick: (String) -> Unit) {
    private var text = ""
    private val targets = ArrayList<Pair<String, String>>()
    private var color = Color.BLUE
    private var underline = false

    fun setParam(text: String, mark1: String, mark2: String, url1: String, url2: String) {
        this.text = text
        // Clearing first makes a second call replace both links rather than add to them.
        targets.clear()
        targets.add(mark1 to url1)
        targets.add(mark2 to url2)
    }

    fun setTargetStyle(@ColorRes colorRes: Int, underline: Boolean) {
        color = ContextCompat.getColor(context, colorRes)
        this.underline = underline
    }

    fun setTextView(textView: TextView) {
        val spannable = SpannableString(text)
        for ((mark, url) in targets) {
            // Only the first match is linked, e.g. mark "Terms" in "Terms and Terms" spans
            // characters 0 to 5.
            val start = text.indexOf(mark)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(url)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Taps reach a ClickableSpan only through LinkMovementMethod, and the transparent
        // highlight hides the tap colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
