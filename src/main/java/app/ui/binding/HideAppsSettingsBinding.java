/*
 * Gives typed access to the views of the activity_settings_hide_apps layout. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up seven required child ids
 * and packs the results into final fields. bind either returns a binding whose public fields are
 * all non-null or throws, so no half-filled binding exists. Callers may also call bind directly on
 * a view they inflated themselves, provided its root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ════════════════════════════════════════════════════
 *  HideAppsSettingsBinding
 * ════════════════════════════════════════════════════
 *  •  rootView   : RelativeLayout  (root)
 *  •  banner     : view com.huyanh.base.adsnew.Banner   (@+id/banner)
 *  •  backLayout : LinearLayout   (@+id/llBack)
 *  •  progressBar: ProgressBar    (@+id/pb)
 *  •  recyclerView: RecyclerView   (@+id/rcView)
 */
public final class HideAppsSettingsBinding {

    /* các view con */
    private final RelativeLayout  rootView;        // <!-- root --
    public final Banner banner;            // <!-- @+id/banner --
    public final LinearLayout        backLayout;        // <!-- @+id/llBack --
    public final ProgressBar progressBar;       // <!-- @+id/pb --
    public final RecyclerView recyclerView;      // <!-- @+id/rcView --
    /**
     * Holds the same view as rootView; a field and a method may share a name in Java, so
     * binding.getRoot and binding.getRoot() both give the root.
     */
    public final RelativeLayout getRoot; // chính là root view
    public final RelativeLayout contentLayout; // <!-- @+id/rlContent --
    public final RelativeLayout actionBarLayout; // <!-- @+id/rlActionbar --
    public final TextViewExt titleText; // <!-- @+id/tvTitle --

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling this.
     */
    private HideAppsSettingsBinding(
            @NonNull  RelativeLayout   rootView,
            @NonNull  Banner           banner,
            @NonNull  LinearLayout           backLayout,
            @NonNull  ProgressBar      progressBar,
            @NonNull  RecyclerView     recyclerView,
            @NonNull  RelativeLayout   actionBarLayout,
            @NonNull  RelativeLayout   contentLayout,
            @NonNull  TextViewExt titleText ) {

        this.rootView      = rootView;
        this.banner        = banner;
        this.backLayout    = backLayout;
        this.progressBar   = progressBar;
        this.recyclerView  = recyclerView;
        this.actionBarLayout  = actionBarLayout;
        this.contentLayout = contentLayout;
        this.titleText     = titleText;
        this.getRoot       = rootView;
    }

    /* giống ViewBinding.inflate(layoutInflater) */
    public static HideAppsSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {

        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // container; container is still passed so the root's layout attributes become LayoutParams
        // of container's type.
        View root = inflater.inflate(
                R.layout.activity_settings_hide_apps,
                container,
                false);

        // When attachToParent is true, container must be non-null, because the root is added by
        // hand here.
        if (attachToParent)
            container.addView(root);

        return bind(root);
    }

    /* overload phổ biến */
    public static HideAppsSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /* ▸ tìm các view con; dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
    public static HideAppsSettingsBinding bind(@NonNull View root) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any id is checked.
        RelativeLayout  rootV      = (RelativeLayout)   root;
        // missingId is set to each id just before its lookup, so a break leaves it at the missing
        // one. For example, if banner, llBack, pb and rcView are found but rlActionbar is not, the
        // exception names rlActionbar and rlContent and tvTitle are never looked up.
        int missingId = R.id.banner;
        lookup: {
            Banner          banner     = (Banner) ViewBindings.findChildViewById(root, missingId);
            if (banner == null) break lookup;
            missingId = R.id.llBack;
            LinearLayout          back       = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (back == null) break lookup;
            missingId = R.id.pb;
            ProgressBar     pb         = (ProgressBar) ViewBindings.findChildViewById(root, missingId);
            if (pb == null) break lookup;
            missingId = R.id.rcView;
            RecyclerView    rc         = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
            if (rc == null) break lookup;
            missingId = R.id.rlActionbar;
            RelativeLayout  actionBar  = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (actionBar == null) break lookup;
            missingId = R.id.rlContent;
            RelativeLayout  content    = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (content == null) break lookup;
            missingId = R.id.tvTitle;
            TextViewExt  title      = (TextViewExt) ViewBindings.findChildViewById(root, missingId);
            if (title == null) break lookup;

            return new HideAppsSettingsBinding(rootV, banner, back, pb, rc, actionBar, content, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same view as the public getRoot field.
     */
    @NonNull
    public RelativeLayout getRoot() { return rootView; }
}
