/**
 * Stand-in for the Android support library's PagerAdapter (not served by any registry here): the
 * pages a ViewPager shows. The pager asks instantiateItem for every page when the adapter is set,
 * and destroyItem for every page when the adapter is replaced.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /** Whether the view is the page view of an object returned by instantiateItem. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Creates the page at the position (its view goes into the container); returns its key object. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem must be overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
