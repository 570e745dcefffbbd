/*
 * Supplies pager pages and tab titles from a list of NewsTabModel, each entry giving its fragment
 * and its title. Until a list is set, the pager has no pages.
 */
package com.torvelia.news.application.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torvelia.news.application.model.ui.NewsTabModel;

import java.util.List;

public final class SlidePagerAdapter extends CachedFragmentPagerAdapter {
    private List<NewsTabModel> slidePages;

    public SlidePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public Fragment getItem(int i) {
        // With no list set, null is returned instead of a fragment.
        List list = this.slidePages;
        NewsTabModel page = list != null ? (NewsTabModel) list.get(i) : null;
        Fragment fragment = page != null ? page.getFragment() : null;
        return fragment;
    }

    /**
     * Only replaces the reference; the pager is not notified here, and getCount reports the new
     * size the next time it is called.
     */
    public final void setSlidePages(List<NewsTabModel> list) {
        this.slidePages = list;
    }

    public int getCount() {
        List list = this.slidePages;
        return list != null ? list.size() : 0;
    }

    public CharSequence getPageTitle(int i) {
        List list = this.slidePages;
        NewsTabModel page = list != null ? (NewsTabModel) list.get(i) : null;
        return page != null ? page.getTitle() : null;
    }
}
