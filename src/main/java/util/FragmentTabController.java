package util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.TabSelectListener;

/**
 * Pairs tab views with fragment classes by position and shows one fragment at a time in the
 * container. A fragment is created on its first selection, with the arguments set for its
 * position, and is hidden, not destroyed, when another tab is selected.
 */
public class FragmentTabController {
    public final FragmentManager fragmentManager;
    public final int containerId;
    public List<View> tabs = new ArrayList<>();
    public List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    public Bundle[] arguments = new Bundle[0];
    public int selected = -1;

    public FragmentTabController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setTabs(View... tabViews) {
        tabs = Arrays.asList(tabViews);
        for (final View tab : tabViews) {
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
        }
    }

    @SafeVarargs
    public final void setFragments(Class<? extends Fragment>... classes) {
        fragmentClasses = Arrays.asList(classes);
    }

    /**
     * Arguments by position, for fragments not yet created.
     */
    public void setArguments(Bundle... args) {
        arguments = args;
    }

    public Fragment getFragment(int position) {
        return fragmentManager.findFragmentByTag("tab" + position);
    }

    /**
     * Shows the fragment of this tab and hides the others; a view that is not a tab is ignored.
     */
    public void select(View tab) {
        int position = tabs.indexOf(tab);
        if (position < 0 || position >= fragmentClasses.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            Fragment fragment = getFragment(i);
            if (i != position && fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
                if (fragment instanceof TabSelectListener) {
                    ((TabSelectListener) fragment).onTabSelect(false);
                }
            }
        }
        Fragment target = getFragment(position);
        if (target == null) {
            try {
                target = fragmentClasses.get(position).newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (position < arguments.length && arguments[position] != null) {
                target.setArguments(arguments[position]);
            }
            transaction.add(containerId, target, "tab" + position);
        } else {
            transaction.show(target);
            if (position != selected && target instanceof TabSelectListener) {
                ((TabSelectListener) target).onTabSelect(true);
            }
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        selected = position;
    }
}
