/*
 * Pages through eight BannerView pages, each created with a banner index and added to the
 * container as its own page key. The two end pages repeat banners from the other end, so the eight
 * pages show six distinct banners.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.overlay.BannerView;

public class WeatherPagerAdapter2 extends PagerAdapter {
    private Context context;

    public WeatherPagerAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The first and last pages wrap around to the other end of the banner list
        int realPos;
        if (position == 0) {
            // Traced: page 0 shows banner 5, pages 1 to 6 show banners 0 to 5, and page 7 shows
            // banner 0.
            realPos = getCount() - 3;
        } else if (position == getCount() - 1) {
            realPos = 0;
        } else {
            realPos = position - 1;
        }

        BannerView bannerView = new BannerView(context);
        bannerView.setPosition(realPos);

        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
