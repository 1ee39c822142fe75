/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size. The list reference is kept rather than copied, so later changes to the caller's list
 * change the pages.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        // Returns the stored instance itself, never a new one, so each position always maps to the
        // same fragment.
        return this.fragments.get(position);
    }
}
