/*
 * Links a ViewPager2 of fragments to a row of tab views. setContent installs the adapter, builds
 * one equal-width tab per title and registers a page callback. After that, both tab taps and
 * swipes reach setSelected, which calls binder on every tab. tabItems is the state shared between
 * building and restyling, and setStop removes the callback registration.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Fragments in a ViewPager2 with a tab strip of items made by itemFactory. binder(item, selected,
 * index) restyles every item whenever the page changes.
 */
class ViewPageFrTabTool<V : ViewBinding>(
    private val activity: FragmentActivity,
    private val tabLayout: ViewGroup,
    private val viewPager2: ViewPager2,
    private val itemFactory: () -> V,
    private val binder: (View, Boolean, Int) -> Unit
) {
    private val tabItems = mutableListOf<View>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setSelected(position)
        }
    }

    fun setContent(fragments: List<Fragment>, titles: List<String>) {
        viewPager2.adapter = object : FragmentStateAdapter(activity) {
            // Page count follows fragments and tab count follows titles. The two lists are never
            // compared, so only equal sizes keep tabs and pages aligned.
            override fun getItemCount(): Int = fragments.size

            // Hands back the same instance from the list on every call rather than a new fragment.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        tabLayout.removeAllViews()
        tabItems.clear()
        for (i in titles.indices) {
            val item = itemFactory().root
            // Equal widths across the strip.
            item.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // false switches pages without the scroll animation. The page callback then restyles
            // the tabs.
            item.setOnClickListener { viewPager2.setCurrentItem(i, false) }
            tabLayout.addView(item)
            tabItems.add(item)
        }
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Styles the tabs for the page already shown, without waiting for a page change.
        setSelected(viewPager2.currentItem)
    }

    private fun setSelected(position: Int) {
        // Every tab is rebound on each change, so binder has to apply both the selected and the
        // unselected look.
        tabItems.forEachIndexed { i, item -> binder(item, i == position, i) }
    }

    fun setStop() {
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
