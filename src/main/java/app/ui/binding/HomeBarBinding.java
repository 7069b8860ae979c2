/*
 * Inflates the view_home_bar layout and keeps typed references to its children, so callers do not
 * need findViewById. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required child by ID in a fixed order. If every child is found it builds the immutable
 * holder; otherwise it throws, naming the first ID it could not find. The content views, shadow
 * views and RelativeLayout rows each come in three, with suffixes 0 to 2. The root LinearLayout is
 * stored twice: once as rootView and once as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class HomeBarBinding {
    /**
     * content0 to content2 and shadow0 to shadow2 are plain Views that bind never casts, so a
     * child of any view type with the matching ID is accepted.
     */
    public final View content0;
    public final View content1;
    public final View content2;
    public final LinearLayout contentLayout;
    public final View shadow0;
    public final View shadow1;
    public final View shadow2;
    /**
     * This is the same object as contentLayout, because bind passes the cast root for both
     * constructor arguments.
     */
    private final LinearLayout rootView;
    public final RelativeLayout row0;
    public final RelativeLayout row1;
    public final RelativeLayout row2;

    private HomeBarBinding(LinearLayout rootView, View content0, View content1, View content2, View shadow0, View shadow1, View shadow2, LinearLayout contentLayout, RelativeLayout row0, RelativeLayout row1, RelativeLayout row2) {
        this.rootView = rootView;
        this.content0 = content0;
        this.content1 = content1;
        this.content2 = content2;
        this.shadow0 = shadow0;
        this.shadow1 = shadow1;
        this.shadow2 = shadow2;
        this.contentLayout = contentLayout;
        this.row0 = row0;
        this.row1 = row1;
        this.row2 = row2;
    }

    /**
     * Returns the view that was passed to bind. It is attached to a window or parent only if
     * inflate attached it or the caller does so.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against any
     * parent, and the view comes back detached.
     */
    public static HomeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView itself once bind's inputs exist. With a
     * non-null parent and attachToParent false, the parent still supplies layout params but the
     * view is returned detached.
     */
    public static HomeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_home_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup stores its ID in id first, so when a lookup returns null and control falls out
     * of the nesting, id still holds that ID. For example, if ivContent0 and ivContent1 are found
     * but ivContent2 is not, the exception names ivContent2 and the later IDs are never checked.
     */
    public static HomeBarBinding bind(View rootView) {
        int id = R.id.ivContent0;
        View content0 = ViewBindings.findChildViewById(rootView, id);
        if (content0 != null) {
            id = R.id.ivContent1;
            View content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 != null) {
                id = R.id.ivContent2;
                View content2 = ViewBindings.findChildViewById(rootView, id);
                if (content2 != null) {
                    id = R.id.ivShadow0;
                    View shadow0 = ViewBindings.findChildViewById(rootView, id);
                    if (shadow0 != null) {
                        id = R.id.ivShadow1;
                        View shadow1 = ViewBindings.findChildViewById(rootView, id);
                        if (shadow1 != null) {
                            id = R.id.ivShadow2;
                            View shadow2 = ViewBindings.findChildViewById(rootView, id);
                            if (shadow2 != null) {
                                // The root view itself is also exposed as the content layout
                                LinearLayout contentLayout = (LinearLayout) rootView;
                                // The root has already been cast to LinearLayout by this point. A
                                // root of another type therefore fails with ClassCastException
                                // before any row is looked up.
                                id = R.id.rl0;
                                RelativeLayout row0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (row0 != null) {
                                    id = R.id.rl1;
                                    RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (row1 != null) {
                                        id = R.id.rl2;
                                        RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (row2 != null) {
                                            // contentLayout fills both the root argument and the
                                            // content-layout argument.
                                            return new HomeBarBinding(contentLayout, content0, content1, content2, shadow0, shadow1, shadow2, contentLayout, row0, row1, row2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified package:id/name form, so the message shows the
        // full ID rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
