/*
 * Records the fragment the base pager adapter returns for each position while it is instantiated,
 * and drops it when the base adapter destroys that position. getFragment therefore reaches only
 * pages that currently exist.
 */
package com.torvelia.news.application.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

abstract class CachedFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, tempObject: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, tempObject)
    }

    /**
     * Returns null for any position that has not been instantiated or has since been destroyed.
     */
    fun getFragment(position: Int) = fragments.get(position)

}
