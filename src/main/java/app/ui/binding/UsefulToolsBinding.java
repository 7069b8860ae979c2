/*
 * Binds the activity_settings_useful_tools screen: an action bar with a back area and a title, and
 * a scroll view next to a more-tools container, all under a RelativeLayout root. inflate builds
 * the tree, with or without a parent, and then calls bind. bind resolves the five children in a
 * fixed order, throws a NullPointerException that names the first missing id, and casts the root
 * last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class UsefulToolsBinding {
    private final RelativeLayout root;

    /**
     * Comes from llBack, the same id that ControlCenterSettingsBinding uses for its own back area.
     * Each binding resolves the id within its own tree.
     */
    public final LinearLayout backLayout;

    /**
     * Bound from llMoreToolsItem. The name says item, but the view is held as a LinearLayout, so
     * the layout must declare that type or a subclass of it.
     */
    public final LinearLayout moreToolsLayout;

    public final RelativeLayout actionBarLayout;

    public final ScrollView contentScroll;

    public final TextViewExt titleText;

    private UsefulToolsBinding(
            RelativeLayout root,

            LinearLayout backLayout,

            LinearLayout moreToolsLayout,

            RelativeLayout actionBarLayout,

            ScrollView contentScroll,

            TextViewExt titleText) {
        this.root = root;
        this.backLayout = backLayout;
        this.moreToolsLayout = moreToolsLayout;
        this.actionBarLayout = actionBarLayout;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * A null parent with no attach leaves the root without layout params until someone adds it to
     * a container.
     */
    public static UsefulToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches by itself. attachToParent leads to addView, which throws a
     * NullPointerException if parent is null.
     */
    public static UsefulToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_useful_tools, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order llBack, llMoreToolsItem, rlActionbar, svContent, tvTitle. Each
     * one reuses id so that the exception names the view that was not found.
     */
    public static UsefulToolsBinding bind(View rootView) {
        int id;
        
        id = R.id.llBack;
        LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (backLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llMoreToolsItem;
        LinearLayout moreToolsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (moreToolsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlActionbar;
        RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.svContent;
        ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (contentScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvTitle;
        TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // backLayout and moreToolsLayout are both LinearLayout, so the order of the arguments must
        // match the constructor or the two fields swap without any compile error.
        return new UsefulToolsBinding((RelativeLayout) rootView,backLayout,moreToolsLayout,actionBarLayout,contentScroll,titleText
        );
    }
}
