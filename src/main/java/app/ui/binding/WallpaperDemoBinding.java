/*
 * Binds the view_demo_wallpaper_new layout, rooted at a LinearLayout, to typed fields for a
 * ConstraintLayout, three icons, a time layout with date and time texts, and fourteen plain demo
 * Views suffixed 0 to 13. Both inflate overloads build the tree and pass it to bind. bind resolves
 * twenty-one children in a fixed order and either returns the holder or throws with the first
 * missing ID. None of the fields can change after construction, and bind is the only creator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperDemoBinding {
    /**
     * addIcon, homeIcon and lsIcon are looked up after demoLayout and before timeLayout in bind.
     */
    public final ImageView addIcon;
    /**
     * demoLayout is the first child looked up, so a layout without clDemo fails before anything
     * else is checked.
     */
    public final ConstraintLayout demoLayout;
    public final ImageView homeIcon;
    public final ImageView lsIcon;
    /**
     * This is the root passed to bind, cast to LinearLayout only after every child has been found.
     */
    private final LinearLayout rootView;
    /**
     * timeText and dateText are both TextViewExt, so each cast in bind requires that class or a
     * subclass.
     */
    public final TextViewExt timeText;
    public final LinearLayout timeLayout;
    public final TextViewExt dateText;
    /**
     * viewDemo0 to viewDemo13 are fourteen uncast Views. Any view type carrying the matching ID is
     * accepted, and bind checks only that each one exists.
     */
    public final View viewDemo0;
    public final View viewDemo1;
    public final View viewDemo10;
    public final View viewDemo11;
    public final View viewDemo12;
    public final View viewDemo13;
    public final View viewDemo2;
    public final View viewDemo3;
    public final View viewDemo4;
    public final View viewDemo5;
    public final View viewDemo6;
    public final View viewDemo7;
    public final View viewDemo8;
    public final View viewDemo9;

    /**
     * The demo parameters run 0, 1, 10, 11, 12, 13, then 2 to 9, following ID name order rather
     * than numeric order. bind passes its arguments in exactly that order, so a reordering here
     * must be mirrored there.
     */
    private WallpaperDemoBinding(LinearLayout rootView, ConstraintLayout demoLayout, ImageView addIcon, ImageView homeIcon, ImageView lsIcon, LinearLayout timeLayout, TextViewExt dateText, TextViewExt timeText, View viewDemo0, View viewDemo1, View viewDemo10, View viewDemo11, View viewDemo12, View viewDemo13, View viewDemo2, View viewDemo3, View viewDemo4, View viewDemo5, View viewDemo6, View viewDemo7, View viewDemo8, View viewDemo9) {
        this.rootView = rootView;
        this.demoLayout = demoLayout;
        this.addIcon = addIcon;
        this.homeIcon = homeIcon;
        this.lsIcon = lsIcon;
        this.timeLayout = timeLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.viewDemo0 = viewDemo0;
        this.viewDemo1 = viewDemo1;
        this.viewDemo10 = viewDemo10;
        this.viewDemo11 = viewDemo11;
        this.viewDemo12 = viewDemo12;
        this.viewDemo13 = viewDemo13;
        this.viewDemo2 = viewDemo2;
        this.viewDemo3 = viewDemo3;
        this.viewDemo4 = viewDemo4;
        this.viewDemo5 = viewDemo5;
        this.viewDemo6 = viewDemo6;
        this.viewDemo7 = viewDemo7;
        this.viewDemo8 = viewDemo8;
        this.viewDemo9 = viewDemo9;
    }

    /**
     * Returns the LinearLayout root that bind received.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the returned root is detached and its layout params are not resolved
     * against any parent.
     */
    public static WallpaperDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view. addView runs only when attachToParent is true, and a
     * non-null parent supplies layout params either way.
     */
    public static WallpaperDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_demo_wallpaper_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Seven named children are checked first: clDemo, ivAdd, ivHome, ivLS, llTime, tvDate and
     * tvTime. After them come the fourteen demo views. Every step stores its ID in id before
     * searching, so a null result leaves that ID in place for the message.
     */
    public static WallpaperDemoBinding bind(View rootView) {
        int id = R.id.clDemo;
        ConstraintLayout demoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (demoLayout != null) {
            id = R.id.ivAdd;
            ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addIcon != null) {
                id = R.id.ivHome;
                ImageView homeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (homeIcon != null) {
                    id = R.id.ivLS;
                    ImageView lsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (lsIcon != null) {
                        id = R.id.llTime;
                        LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (timeLayout != null) {
                            id = R.id.tvDate;
                            TextViewExt dateText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                            if (dateText != null) {
                                id = R.id.tvTime;
                                TextViewExt timeText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    // Demo views are searched in name order: 0, 1, 10, 11, 12, 13,
                                    // 2, 3, and on to 9. For example, view_demo_10 is the tenth
                                    // lookup overall, after the seven named children and demo 0
                                    // and 1. If it is absent, the exception names view_demo_10 and
                                    // views 11, 12, 13 and 2 to 9 are never searched.
                                    id = R.id.view_demo_0;
                                    View viewDemo0 = ViewBindings.findChildViewById(rootView, id);
                                    if (viewDemo0 != null) {
                                        id = R.id.view_demo_1;
                                        View viewDemo1 = ViewBindings.findChildViewById(rootView, id);
                                        if (viewDemo1 != null) {
                                            id = R.id.view_demo_10;
                                            View viewDemo10 = ViewBindings.findChildViewById(rootView, id);
                                            if (viewDemo10 != null) {
                                                id = R.id.view_demo_11;
                                                View viewDemo11 = ViewBindings.findChildViewById(rootView, id);
                                                if (viewDemo11 != null) {
                                                    id = R.id.view_demo_12;
                                                    View viewDemo12 = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewDemo12 != null) {
                                                        id = R.id.view_demo_13;
                                                        View viewDemo13 = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewDemo13 != null) {
                                                            // Lookups for view_demo_2 to view_demo_9 begin only
                                                            // after all of 10 to 13 have been found.
                                                            id = R.id.view_demo_2;
                                                            View viewDemo2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewDemo2 != null) {
                                                                id = R.id.view_demo_3;
                                                                View viewDemo3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewDemo3 != null) {
                                                                    id = R.id.view_demo_4;
                                                                    View viewDemo4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewDemo4 != null) {
                                                                        id = R.id.view_demo_5;
                                                                        View viewDemo5 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewDemo5 != null) {
                                                                            id = R.id.view_demo_6;
                                                                            View viewDemo6 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewDemo6 != null) {
                                                                                id = R.id.view_demo_7;
                                                                                View viewDemo7 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewDemo7 != null) {
                                                                                    id = R.id.view_demo_8;
                                                                                    View viewDemo8 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewDemo8 != null) {
                                                                                        // This is the twenty-first and last lookup. Only if
                                                                                        // it also succeeds does bind reach the constructor.
                                                                                        id = R.id.view_demo_9;
                                                                                        View viewDemo9 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewDemo9 != null) {
                                                                                            // The root is cast to LinearLayout here. A root of
                                                                                            // another type throws ClassCastException even though
                                                                                            // every child was found.
                                                                                            return new WallpaperDemoBinding((LinearLayout) rootView, demoLayout, addIcon, homeIcon, lsIcon, timeLayout, dateText, timeText, viewDemo0, viewDemo1, viewDemo10, viewDemo11, viewDemo12, viewDemo13, viewDemo2, viewDemo3, viewDemo4, viewDemo5, viewDemo6, viewDemo7, viewDemo8, viewDemo9);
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
                        }
                    }
                }
            }
        }
        // Reached when any of the twenty-one lookups returned null. id then holds that view's ID,
        // and the message shows its qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
