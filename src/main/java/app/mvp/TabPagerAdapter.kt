/*
 * Keeps the tab pages as two parallel lists, fragments and titles, and serves them to a
 * state-saving fragment pager by position. Because pages can be prepended, every page reports
 * POSITION_NONE so the pager rebuilds them all after a change.
 */
package app.mvp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The tab pages of the older screens, each a fragment with its tab title. Pages may be added
 * at either end; callers then call notifyDataSetChanged.
 */
class TabPagerAdapter @JvmOverloads constructor(
    fragmentManager: FragmentManager,
    behavior: Int = BEHAVIOR_SET_USER_VISIBLE_HINT
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    /**
     * Index i of fragments matches index i of titles, so the two lists must always grow together,
     * as every add method here does.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun addFragments(fragments: List<Fragment>, titles: List<String?>) {
        this.fragments.addAll(fragments)
        this.titles.addAll(titles)
    }

    fun insertFragments(fragments: List<Fragment>, titles: List<String?>) {
        // Prepending shifts every existing page by the number of pages inserted; inserting two
        // pages moves the old page 0 to position 2.
        this.fragments.addAll(0, fragments)
        this.titles.addAll(0, titles)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    // Pages inserted in front move the others, so every page is placed again on a change.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
