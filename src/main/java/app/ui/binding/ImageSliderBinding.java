/*
 * Binds the activity_image_slider layout. inflate creates the view tree and passes its root to
 * bind, which requires the llBack and viewPager children and stores them, with the root, in final
 * fields. bind throws instead of returning a partial binding, so both public fields are non-null
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ════════════════════════════════════════════════════
 *  ImageSliderBinding
 * ════════════════════════════════════════════════════
 *
 *  •  Root là RelativeLayout chứa:
 *        – LinearLayout (@+id/llBack)   : nút quay lại
 *        – ViewPager    (@+id/viewPager): slider ảnh
 */
public final class ImageSliderBinding {

    public final LinearLayout backLayout;   // <!-- @+id/llBack  -->
    public final ViewPager    viewPager;    // <!-- @+id/viewPager -->

    private final RelativeLayout rootView;

    private ImageSliderBinding(
            RelativeLayout root,
            LinearLayout   backView,
            ViewPager      pagerView) {

        rootView   = root;
        backLayout = backView;
        viewPager  = pagerView;
    }

    /* ---- static helpers ---- */

    public static ImageSliderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageSliderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflates without attaching so the returned view is the layout root; attaching, if asked
        // for, happens on the next line and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ImageSliderBinding bind(@NonNull View root) {
        /* dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
        int missingId = R.id.llBack;
        // llBack is checked first; if it is missing, missingId still holds R.id.llBack and the
        // message names it even when viewPager is absent too.
        lookup: {
            LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (back == null) break lookup;
            missingId = R.id.viewPager;
            ViewPager    pager = (ViewPager) ViewBindings.findChildViewById(root, missingId);
            if (pager == null) break lookup;
            // The root is cast only here, after both children were found, so a root of the wrong
            // type surfaces as ClassCastException only once both ids resolve.
            return new ImageSliderBinding((RelativeLayout) root, back, pager);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public RelativeLayout getRoot() { return rootView; }
}
