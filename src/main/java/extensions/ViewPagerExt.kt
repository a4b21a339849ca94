package extensions

import androidx.viewpager.widget.ViewPager

/**
 * Calls block with the index of each page that becomes selected.
 */
fun ViewPager.onPageSelected(block: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}
