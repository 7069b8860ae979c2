/*
 * Supplies one ThemeListFragment per theme category to a ViewPager and titles each page with the
 * category name. Fragments are cached by position, so getItem returns the same instance for a
 * position after its first call, and refreshFragments asks every cached fragment to refresh its
 * adapter.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.theme.ThemeCategory;

import app.picker.ThemeListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeCategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Public, and getCount reads its size live.
     */
    public ArrayList<ThemeCategory> categories = new ArrayList<>();
    private String type;
    private WidgetListener listener;
    private HashMap<Integer, ThemeListFragment> fragmentCache = new HashMap<>();

    public ThemeCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragments built before this call keep the old listener, since it is handed over only when a
     * fragment is first created.
     */
    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    public void refreshFragments() {
        try {
            ArrayList<ThemeListFragment> frs = new ArrayList<>(fragmentCache.values());
            for (int i = 0; i < frs.size(); i++) {
                frs.get(i).refreshAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        ThemeListFragment frag;
        // Because of the cache, a position's fragment and its settings are built only once, even
        // when the pager asks for that position again.
        if (fragmentCache.containsKey(position)) {
            frag = fragmentCache.get(position);
        } else {
            frag = ThemeListFragment.newInstance(categories.get(position), this.type);
            frag.setScrollListener(listener);
            frag.setColumns(position);
            fragmentCache.put(position, frag);
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return categories.get(i).getName();
    }
}
