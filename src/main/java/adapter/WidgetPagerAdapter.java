/*
 * Pages widget categories, with one WidgetListFragment per category, and caches each fragment by
 * its position so later getItem calls return the same instance. The listener and the column
 * setting reach a fragment only when it is first created. releaseFragments asks every cached
 * fragment to refresh.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.theme.WidgetCategory;

import app.picker.WidgetListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Keyed by position, not category, so changing items does not replace fragments already cached
     * for those positions.
     */
    private HashMap<Integer, WidgetListFragment> fragments = new HashMap();
    public ArrayList<WidgetCategory> items = new ArrayList();
    private WidgetListener listener;

    public WidgetPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        WidgetListFragment widgetListFragment;
        if (this.fragments.containsKey(Integer.valueOf(position))) {
            widgetListFragment = this.fragments.get(Integer.valueOf(position));
        } else {
            // setListener must be called before a position is first shown, because a cached
            // fragment keeps the listener it got here.
            widgetListFragment = WidgetListFragment.newInstance(this.items.get(position));
            widgetListFragment.setListener(this.listener);
            widgetListFragment.setColumns(position);
            this.fragments.put(Integer.valueOf(position), widgetListFragment);
        }
        return widgetListFragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.items.get(i).getName();
    }

    public void releaseFragments() {
        try {
            // The cached fragments are copied into a list before the loop. Any exception stops the
            // loop and is printed.
            ArrayList arrayList = new ArrayList(this.fragments.values());
            for (int i = 0; i < arrayList.size(); i++) {
                ((WidgetListFragment) arrayList.get(i)).refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(WidgetListener widgetPageListener) {
        this.listener = widgetPageListener;
    }
}
