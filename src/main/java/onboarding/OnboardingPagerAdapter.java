/*
 * Builds each page on demand as an ImageView showing one drawable from PAGES, adds it to the
 * pager's container and returns that view as the page's key; destroyItem removes the same view
 * again, and isViewFromObject matches by identity.
 */
package onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.launcher.launcher2022.R;

/**
 * The three pages of the first-run introduction, one picture each. OnboardingActivity's continue
 * button walks through them and leaves after the last.
 */
public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * The order here is the page order; getCount follows its length, so adding a drawable adds a
     * page.
     */
    private static final int[] PAGES = {
            R.drawable.onboarding_page_0,
            R.drawable.onboarding_page_1,
            R.drawable.onboarding_page_2
    };

    private final Context context;

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(PAGES[position]);
        // MATCH_PARENT fills the pager, while FIT_CENTER keeps the picture's proportions.
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
