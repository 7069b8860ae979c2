/*
 * Binds the activity_settings_home_bar_select_time layout to typed fields. The fields are a
 * Banner, an action bar with a back layout and title, a ScrollView, a block layout, and five
 * selectable rows named 0s, 5s, 10s, 15s and never, each with its own icon. Both inflate overloads
 * create the tree and delegate to bind. bind resolves sixteen children one after another and
 * either builds the holder or throws, naming the first ID that was absent. The constructor is
 * private, so bind is the only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SelectTimeBinding {
    /**
     * bind looks this up first, so a layout without R.id.banner fails before any other child is
     * checked.
     */
    public final Banner banner;
    public final LinearLayout blockLayout;
    public final LinearLayout backLayout;
    /**
     * The icon fields pair by suffix with the selectTime rows. bind finds all five icons before it
     * looks up any row.
     */
    public final ImageView icon0s;
    public final ImageView icon10s;
    public final ImageView icon15s;
    public final ImageView icon5s;
    /**
     * Found after backLayout and blockLayout. In the lookup chain it is the last of the three
     * non-row containers.
     */
    public final RelativeLayout actionBar;
    public final ImageView neverIcon;
    private final RelativeLayout rootView;
    public final RelativeLayout selectTime0s;
    public final RelativeLayout selectTime10s;
    /**
     * Typed as ScrollView, so a child with ID svAll of any other type makes bind throw
     * ClassCastException rather than the missing-view exception.
     */
    public final ScrollView scrollView;
    public final RelativeLayout selectTime15s;
    public final RelativeLayout selectTime5s;
    public final RelativeLayout selectTimeNever;
    /**
     * Typed as TextViewExt, not TextView, so the layout's tvTitle must be that exact class or a
     * subclass for the cast in bind to succeed.
     */
    public final TextViewExt titleText;

    /**
     * The parameter order differs from the field order (icons, then layouts, then rows, then
     * scroll view and title). Since only bind calls this, that order must match the argument list
     * in bind.
     */
    private SelectTimeBinding(RelativeLayout rootView, Banner banner, ImageView icon0s, ImageView icon10s, ImageView icon15s, ImageView icon5s, ImageView neverIcon, LinearLayout backLayout, LinearLayout blockLayout, RelativeLayout actionBar, RelativeLayout selectTime0s, RelativeLayout selectTime10s, RelativeLayout selectTime15s, RelativeLayout selectTime5s, RelativeLayout selectTimeNever, ScrollView scrollView, TextViewExt titleText) {
        this.rootView = rootView;
        this.banner = banner;
        this.icon0s = icon0s;
        this.icon10s = icon10s;
        this.icon15s = icon15s;
        this.icon5s = icon5s;
        this.neverIcon = neverIcon;
        this.backLayout = backLayout;
        this.blockLayout = blockLayout;
        this.actionBar = actionBar;
        this.selectTime0s = selectTime0s;
        this.selectTime10s = selectTime10s;
        this.selectTime15s = selectTime15s;
        this.selectTime5s = selectTime5s;
        this.selectTimeNever = selectTimeNever;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    /**
     * Returns the RelativeLayout that bind received as its root.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its XML layout params are not
     * resolved against any parent.
     */
    public static SelectTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach. addView runs afterwards only when attachToParent is
     * true, and then bind runs on the new tree.
     */
    public static SelectTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_settings_home_bar_select_time, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups follow ID name order rather than numeric order: iv0s, iv10s, iv15s, iv5s, then
     * ivNever, and the rows likewise go 0s, 10s, 15s, 5s, never. For example, if every child up to
     * rlActionbar is found but select_time_0s is absent, id holds select_time_0s when control
     * falls out, and that is the name in the message.
     */
    public static SelectTimeBinding bind(View rootView) {
        int id = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.iv0s;
            ImageView icon0s = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon0s != null) {
                id = R.id.iv10s;
                ImageView icon10s = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon10s != null) {
                    id = R.id.iv15s;
                    ImageView icon15s = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon15s != null) {
                        id = R.id.iv5s;
                        ImageView icon5s = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icon5s != null) {
                            id = R.id.ivNever;
                            ImageView neverIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (neverIcon != null) {
                                id = R.id.llBack;
                                LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (backLayout != null) {
                                    id = R.id.llBlock;
                                    LinearLayout blockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (blockLayout != null) {
                                        id = R.id.rlActionbar;
                                        RelativeLayout actionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (actionBar != null) {
                                            // From here the five row lookups begin. They reuse the
                                            // same name ordering as the icons above, so
                                            // select_time_5s is checked after select_time_15s.
                                            id = R.id.select_time_0s;
                                            RelativeLayout selectTime0s = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (selectTime0s != null) {
                                                id = R.id.select_time_10s;
                                                RelativeLayout selectTime10s = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (selectTime10s != null) {
                                                    id = R.id.select_time_15s;
                                                    RelativeLayout selectTime15s = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (selectTime15s != null) {
                                                        id = R.id.select_time_5s;
                                                        RelativeLayout selectTime5s = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (selectTime5s != null) {
                                                            id = R.id.select_time_never;
                                                            RelativeLayout selectTimeNever = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (selectTimeNever != null) {
                                                                id = R.id.svAll;
                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleText != null) {
                                                                        // The root cast to RelativeLayout happens only here,
                                                                        // after all sixteen children are found. A root of
                                                                        // another type therefore still lets every child
                                                                        // lookup run first.
                                                                        return new SelectTimeBinding((RelativeLayout) rootView, banner, icon0s, icon10s, icon15s, icon5s, neverIcon, backLayout, blockLayout, actionBar, selectTime0s, selectTime10s, selectTime15s, selectTime5s, selectTimeNever, scrollView, titleText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id then names that view, and
        // getResourceName turns it into the qualified string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
