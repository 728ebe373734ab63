/*
 * Serves pages straight from the caller's two lists by index and reads them at each call. Changes
 * to the lists show up without a new adapter, and titles needs at least as many entries as
 * fragments.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles. The lists may be refilled in place; every page is then
 * made anew.
 */
public class HostPagerAdapter extends FragmentStatePagerAdapter {
    public final List<? extends Fragment> fragments;
    public final List<String> titles;

    public HostPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE for every object makes notifyDataSetChanged remove each page and
        // ask getItem again.
        return POSITION_NONE;
    }
}
