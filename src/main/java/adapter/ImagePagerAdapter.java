/*
 * Pages through a fixed array of image URLs in a ViewPager, with one ImageView per page that Glide
 * loads. instantiateItem adds the view to the container and returns it as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private String[] imageUrls;

    public ImagePagerAdapter(Context ctx, String[] imageUrls) {
        super();
        this.context = ctx;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the page index, for example "0" for the first page.
        return position + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imgview = new ImageView(context);
        Glide.with(context).load(imageUrls[position]).into(imgview);
        container.addView(imgview);
        return imgview;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
