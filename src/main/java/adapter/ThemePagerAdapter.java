/*
 * Pages through theme items, one ThemeItemFragment per position, and keeps its own
 * position-to-fragment map so it can reach live pages later. updateHighlight and setSelectedPage
 * walk that map to switch fullscreen mode and mark one page as selected; positions without a
 * cached fragment are skipped.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.picker.ThemeItemFragment;
import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SelectThemeItem> items = new ArrayList<>();
    /**
     * Filled only by getItem; no entry is removed here.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    
    public ThemePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Fullscreen is set on every cached fragment first, then the selection at position is applied.
     */
    public void updateHighlight(int position, boolean highlight) {
        for (int i = 0; i < getCount(); i++) {
            if (fragments.containsKey(i) && fragments.get(i) != null && fragments.get(i) instanceof ThemeItemFragment) {
                ThemeItemFragment f = (ThemeItemFragment) fragments.get(i);
                f.setFullscreen(highlight);
            }
        }
        setSelectedPage(position);
    }

    public ArrayList<SelectThemeItem> getItems() {
        return items;
    }

    public void setSelectedPage(int position) {
        for (int i = 0; i < getCount(); i++) {
            if (fragments.containsKey(i) && fragments.get(i) != null && fragments.get(i) instanceof ThemeItemFragment) {
                ThemeItemFragment f = (ThemeItemFragment) fragments.get(i);
                if (i == position) {
                    f.applySelected();
                } else {
                    f.applyUnselected();
                }
            }
        }
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ThemeItemFragment f;
        // A cached fragment without an item gets the item for its position and is bound again;
        // otherwise a new fragment is created with its item and cached.
        if (fragments.containsKey(position)) {
            f = (ThemeItemFragment) fragments.get(position);
            if (f.getItem() == null) {
                f.setItem(items.get(position));
                f.bindItem();
            }
        } else {
            f = new ThemeItemFragment(items.get(position));
            fragments.put(position, f);
        }
        return f;
    }
}
