/*
 * Pages through a list of widget providers, one `WidgetPreviewFragment` per entry. Callers fill
 * the list through `getWidgets` and then notify the adapter. Fragments are cached by position and
 * reused, and each `getItem` call hands the fragment the provider at that position again.
 */
package adapter;

import android.appwidget.AppWidgetProviderInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.picker.WidgetPreviewFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class AppWidgetPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Cache keyed by page position. Entries are never removed, so a position keeps its fragment
     * even after the widget list changes; `getItem` refreshes the provider each time.
     */
    HashMap<Integer, Fragment> fragments;
    ArrayList widgets;

    public AppWidgetPagerAdapter(FragmentManager fm) {
        super(fm);
        this.widgets = new ArrayList();
        this.fragments = new HashMap();
    }

    public ArrayList getWidgets() {
        return this.widgets;
    }

    public int getCount() {
        return this.widgets.size();
    }


    public Fragment getItem(int position) {

        Fragment fragment;

        if (this.fragments.containsKey(position)) {
            fragment = this.fragments.get(position);
        } else {
            fragment = new WidgetPreviewFragment();
            this.fragments.put(position, fragment);
        }

        ((WidgetPreviewFragment) fragment).setProviderInfo((AppWidgetProviderInfo) this.widgets.get(position));

        return fragment;

    }

    public CharSequence getPageTitle(int position) {
        // The title is just the position as text, e.g. page 2 is titled "2".
        return "" + position;
    }
}
