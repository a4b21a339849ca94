package adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selledex.hypereraser.ui.fragment.BaseFragment

/**
 * The main screen's pages, one fragment each, in the order of the tabs.
 */
class MainPagerAdapter(
    fm: FragmentManager,
    private val fragments: ArrayList<BaseFragment<out ViewDataBinding>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
