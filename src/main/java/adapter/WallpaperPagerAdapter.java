/*
 * Pages through WallpaperNewItem entries, one DemoWallpaperNew view per page, and reports a tapped
 * page's item to a WallpaperClickListener. Callers fill the list obtained from getItems.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.widget.DemoWallpaperNew;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<WallpaperNewItem> items=new ArrayList<>();
    /**
     * Each created page view is recorded under its position; destroyItem does not remove entries,
     * so a later page at the same position overwrites the old one.
     */
    private HashMap<Integer, View> pageViews=new HashMap<>();
    private WallpaperClickListener listener;
    public WallpaperPagerAdapter(Context context) {
        this.context=context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    public interface WallpaperClickListener{
        void onWallpaperClick(WallpaperNewItem item);
    }

    public void setListener(WallpaperClickListener listener) {
        this.listener = listener;
    }

    public void onPageSelected(int position) {
    }
    private void onPageClick(int position,View v){
        // The item is read from the list at click time, so it reflects the list as it is then, not
        // when the page was built.
        if (listener!=null)listener.onWallpaperClick(items.get(position));
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DemoWallpaperNew dwn=new DemoWallpaperNew(context);
        dwn.setWallpaperDBItem(items.get(position));
        // The lambda captures this page's position.
        dwn.setOnClickListener(v -> onPageClick(position,v));

        container.addView(dwn);
        pageViews.put(position,dwn);
        return dwn;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    public ArrayList<WallpaperNewItem> getItems() {
        return items;
    }

    public CharSequence getPageTitle(int position) {
        return position+"";
    }


}
