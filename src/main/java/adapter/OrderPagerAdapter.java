/*
 * Passes the order page fragments and their tab titles to HostPagerAdapter. The title array is
 * wrapped by Arrays.asList as a fixed-size list backed by that array.
 */
package adapter;

import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

import fragment.PagerFragment;
import pager.HostPagerAdapter;

/**
 * The order list's pages, titled by tab.
 */
public class OrderPagerAdapter extends HostPagerAdapter {
    public OrderPagerAdapter(FragmentManager fm, List<PagerFragment> fragments, String[] titles) {
        super(fm, fragments, Arrays.asList(titles));
    }
}
