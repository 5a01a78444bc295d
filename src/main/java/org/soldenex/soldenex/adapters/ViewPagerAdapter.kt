/*
 * Serves a list of fragments as ViewPager2 pages hosted by the given fragment, one page per entry,
 * in list order.
 */
package org.soldenex.soldenex.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragments: List<Fragment>, fm: Fragment) : FragmentStateAdapter(fm) {
    private val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
