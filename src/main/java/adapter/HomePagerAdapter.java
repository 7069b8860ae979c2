/*
 * Serves a ViewPager with exactly two pages whose views are built once in the constructor and then
 * reused. instantiateItem attaches the stored view and returns that same view as the page key,
 * which is why isViewFromObject can compare by identity and destroyItem can simply detach it.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.overlay.ContentView;
import app.ui.overlay.TransformerDemoView;

/* Adapter for ViewPager with two pages */

public class HomePagerAdapter extends PagerAdapter {

    private Context context;
    private ContentView secondPage;
    private TransformerDemoView firstPage;

    public HomePagerAdapter(Context context) {
        this.context = context;
        firstPage = new TransformerDemoView(context);
        secondPage = new ContentView(context);
    }

    public TransformerDemoView getFirstPage() {
        return firstPage;
    }

    public ContentView getSecondPage() {
        return secondPage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are just the position as text, "0" or "1".
        return position + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Any position other than 0 yields the second page; getCount keeps positions to 0 and 1.
        if (position == 0) {
            container.addView(firstPage);
            return firstPage;
        } else {
            container.addView(secondPage);
            return secondPage;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
