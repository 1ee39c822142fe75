/*
 * Gives a view pager a fixed set of fragments in the order they were supplied. The constructor
 * copies the caller's list into its own ArrayList, so later changes to the caller's list do not
 * change the pages.
 */
package app.net.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentPagerAdapter {
    public ArrayList fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        ArrayList arrayList = new ArrayList();
        this.fragments = arrayList;
        arrayList.addAll(list);
    }

    @Override
    public final Fragment getItem(int position) {
        // A position at or past the end throws IndexOutOfBoundsException with the position as its
        // message. A negative position reaches ArrayList.get, which also throws.
        if (position < this.fragments.size()) {
            Object obj = this.fragments.get(position);
            return (Fragment) obj;
        }
        throw new IndexOutOfBoundsException(String.valueOf(position));
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
