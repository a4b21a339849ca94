package titlebar

import android.widget.ImageView
import android.widget.TextView

/**
 * A title bar with a title text and a back button, as CommonTitleView.TitleBarBuilder drives it.
 */
interface TitleView {
    fun getTitleTextView(): TextView

    fun getBackButton(): ImageView
}
