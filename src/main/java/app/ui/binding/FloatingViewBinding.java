/*
 * Inflates the floating_view_cc layout, or wraps one already inflated, and keeps its
 * ConstraintLayout root and four child views in final fields. Both inflate overloads end in bind.
 * bind looks the children up by id in a fixed order and throws when one is absent, so a returned
 * binding holds no null child view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FloatingViewBinding {
    private final ConstraintLayout rootLayout;

    public final View line0;

    public final View viewBg;

    public final View viewBgIcon0;

    public final View viewBgIcon1;

    /**
     * Only bind calls this, and only after every lookup has returned a view.
     */
    private FloatingViewBinding(ConstraintLayout rootLayout, View line0, View viewBg,
            View viewBgIcon0, View viewBgIcon1) {
        this.rootLayout = rootLayout;
        this.line0 = line0;
        this.viewBg = viewBg;
        this.viewBgIcon0 = viewBgIcon0;
        this.viewBgIcon1 = viewBgIcon1;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FloatingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters, and the
        // lines below do the attaching. A true attachToParent with a null parent fails at addView,
        // which is why the one-argument overload passes false.
        View root = inflater.inflate(R.layout.floating_view_cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when a null check fails it still holds the id that
     * was not found when control drops to the throw.
     */
    public static FloatingViewBinding bind(View rootView) {
        int id;
        id = R.id.line0;
        View line0 = ViewBindings.findChildViewById(rootView, id);
        if (line0 != null) {
            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg != null) {
                id = R.id.viewBgIcon0;
                View viewBgIcon0 = ViewBindings.findChildViewById(rootView, id);
                if (viewBgIcon0 != null) {
                    id = R.id.viewBgIcon1;
                    View viewBgIcon1 = ViewBindings.findChildViewById(rootView, id);
                    if (viewBgIcon1 != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new FloatingViewBinding((ConstraintLayout) rootView, line0, viewBg, viewBgIcon0, viewBgIcon1);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
