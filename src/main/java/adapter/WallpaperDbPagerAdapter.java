/*
 * Pages through wallpapers stored in the app database, one WallpaperItemView per page, plus one
 * extra trailing page with no wallpaper. reloadItems rebuilds the list from the database on
 * construction and whenever called, and each view gets the WallpaperListener so it can report
 * selection and deletion.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.overlay.WallpaperItemView;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import java.io.File;
import java.util.ArrayList;

public class WallpaperDbPagerAdapter extends PagerAdapter {
    private ArrayList<WallpaperDBItem> items = new ArrayList<>();
    private WallpaperListener listener;
    private Context context;
    public WallpaperDbPagerAdapter(Context context, WallpaperListener listener) {
        this.context = context;
        this.listener = listener;
        // context must be assigned before this call because reloadItems builds file paths from it.
        reloadItems();
    }

    public ArrayList<WallpaperDBItem> getItems() {
        return items;
    }
    public void reloadItems() {
        // reloadItems does not notify the pager; only the list contents change.
        items.clear();
        ArrayList<WallpaperDBItem> it = Application.getInstance2().getDatabase().getWallpapers();
        // item 1 is always kept; others only when their image file exists
        for (WallpaperDBItem i : it) {
            // A stored wallpaper counts as present when filesDir/wallpaper/<id>/0.jpg exists.
            if (i.getId() == 1L || new File(context.getFilesDir() + "/wallpaper/" + i.getId() + "/0.jpg").exists()) {
                items.add(i);
            }
        }
    }

    @Override
    public int getCount() {
        // Example: with 3 listed wallpapers there are 4 pages, and position 3 gets a view with a
        // null item.
        return items.size() + 1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WallpaperItemView view=new WallpaperItemView(context);
        if (items.size() > position) {
            view.setWallpaperDBItem(items.get(position));
        } else {
            view.setWallpaperDBItem(null);
        }
        view.setAdapterViewPagerLSCustomListener(listener);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
        return v==object;
    }

    /**
     * The title is just the position as text, for example "0".
     */
    public CharSequence getPageTitle(int position) {
        return position+"";
    }


    public interface WallpaperListener{
        void onWallpaperDeleted(WallpaperDBItem item);
        void onWallpaperSelected(WallpaperDBItem item);
    }
}
