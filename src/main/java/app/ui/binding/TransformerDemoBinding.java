/*
 * Inflates the view_settings_transformer_demo1 layout, or wraps an existing one, and keeps its
 * ConstraintLayout root and twelve plain View children named viewDemo0 to viewDemo11. The inflate
 * overloads feed bind, which looks up each child by id. It either builds the binding from all
 * twelve or throws for the first id it cannot find. Lookups run in lexical id order while the
 * constructor takes the views in numeric order, so the two lists must be kept in step by name, not
 * by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TransformerDemoBinding {
    private final ConstraintLayout rootLayout;

    public final View viewDemo0;

    public final View viewDemo1;

    public final View viewDemo10;

    public final View viewDemo11;

    public final View viewDemo2;

    public final View viewDemo3;

    public final View viewDemo4;

    public final View viewDemo5;

    public final View viewDemo6;

    public final View viewDemo7;

    public final View viewDemo8;

    public final View viewDemo9;

    /**
     * Parameters run in numeric order, 0 through 11, and bind passes its locals by name in that
     * same order. Because every parameter is a View, swapping two arguments would compile and
     * silently swap fields.
     */
    private TransformerDemoBinding(ConstraintLayout rootLayout, View viewDemo0, View viewDemo1,
            View viewDemo2, View viewDemo3, View viewDemo4, View viewDemo5, View viewDemo6,
            View viewDemo7, View viewDemo8, View viewDemo9, View viewDemo10, View viewDemo11) {
        this.rootLayout = rootLayout;
        this.viewDemo0 = viewDemo0;
        this.viewDemo1 = viewDemo1;
        this.viewDemo2 = viewDemo2;
        this.viewDemo3 = viewDemo3;
        this.viewDemo4 = viewDemo4;
        this.viewDemo5 = viewDemo5;
        this.viewDemo6 = viewDemo6;
        this.viewDemo7 = viewDemo7;
        this.viewDemo8 = viewDemo8;
        this.viewDemo9 = viewDemo9;
        this.viewDemo10 = viewDemo10;
        this.viewDemo11 = viewDemo11;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static TransformerDemoBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without parent layout parameters
        // and left unattached.
        return inflate(inflater, null, false);
    }

    public static TransformerDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, parent must be non-null
        // because the view is added to it directly on the next line.
        View root = inflater.inflate(R.layout.view_settings_transformer_demo1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws with the view already
        // attached.
        return bind(root);
    }

    /**
     * Each failed null check skips all deeper lookups and drops to the throw, while id keeps the
     * last id tried.
     */
    public static TransformerDemoBinding bind(View rootView) {
        int id;
        id = R.id.view_demo_0;
        View viewDemo0 = ViewBindings.findChildViewById(rootView, id);
        if (viewDemo0 != null) {
            id = R.id.view_demo_1;
            View viewDemo1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDemo1 != null) {
                // view_demo_10 and view_demo_11 are checked before view_demo_2. For example, if
                // both view_demo_2 and view_demo_10 are missing, the view_demo_10 lookup fails
                // first and the exception names it rather than view_demo_2.
                id = R.id.view_demo_10;
                View viewDemo10 = ViewBindings.findChildViewById(rootView, id);
                if (viewDemo10 != null) {
                    id = R.id.view_demo_11;
                    View viewDemo11 = ViewBindings.findChildViewById(rootView, id);
                    if (viewDemo11 != null) {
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
                                                    id = R.id.view_demo_9;
                                                    View viewDemo9 = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewDemo9 != null) {
                                                        // Reached only when all twelve lookups returned a
                                                        // view. The root cast throws ClassCastException if
                                                        // the layout root is not a ConstraintLayout.
                                                        return new TransformerDemoBinding((ConstraintLayout) rootView, viewDemo0, viewDemo1, viewDemo2, viewDemo3, viewDemo4, viewDemo5, viewDemo6, viewDemo7, viewDemo8, viewDemo9, viewDemo10, viewDemo11);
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
        // The message is the fixed prefix followed by the resource name of the missing id,
        // resolved through rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
