/*
 * Exposes the fourteen named child views of R.layout.activity_settings_fonts_detail, a layout
 * rooted at a RelativeLayout, as final fields: two linear layouts, an inner RelativeLayout and
 * eleven text views. inflate builds the tree and passes it to bind. bind resolves every ID in a
 * fixed sequence and constructs the binding only once all fourteen are found; otherwise it throws
 * with the name of the first missing one. The text fields are plain TextView, so callers get only
 * the base TextView API.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsFontsDetailBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llBack;

    public final LinearLayout llSource;

    public final RelativeLayout rlActionbar;

    /**
     * tv0 through tv6 are seven separate fields bound to seven separate IDs. There is no array, so
     * code that treats them as a series must name each one.
     */
    public final TextView tv0;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tvSource0;

    public final TextView tvSource1;

    public final TextView tvTitle;

    public final TextView tvUse;

    /**
     * Private, so instances come only from bind, which passes an argument here only after
     * confirming it is non-null.
     */
    private SettingsFontsDetailBinding(RelativeLayout rootView, LinearLayout llBack,
            LinearLayout llSource, RelativeLayout rlActionbar, TextView tv0, TextView tv1,
            TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
            TextView tvSource0, TextView tvSource1, TextView tvTitle, TextView tvUse) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llSource = llSource;
        this.rlActionbar = rlActionbar;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvSource0 = tvSource0;
        this.tvSource1 = tvSource1;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root's layout attributes are not
     * resolved against any parent and the caller places the root itself.
     */
    public static SettingsFontsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsFontsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. The root is added here only when requested, which requires
        // parent to be non-null in that case.
        View root = inflater.inflate(R.layout.activity_settings_fonts_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsFontsDetailBinding bind(View rootView) {
        int id;
        // id always holds the ID of the lookup in progress. If tv0 to tv4 exist but tv5 is
        // missing, the checks stop there, tv6 and the four later views are never searched, and the
        // message names R.id.tv5.
        missingId: {
            id = R.id.llBack;
            LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBack != null) {
                id = R.id.llSource;
                LinearLayout llSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llSource != null) {
                    id = R.id.rlActionbar;
                    RelativeLayout rlActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlActionbar != null) {
                        id = R.id.tv0;
                        TextView tv0 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv0 != null) {
                            id = R.id.tv1;
                            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tv1 != null) {
                                id = R.id.tv2;
                                TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tv2 != null) {
                                    id = R.id.tv3;
                                    TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tv3 != null) {
                                        id = R.id.tv4;
                                        TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tv4 != null) {
                                            id = R.id.tv5;
                                            TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tv5 != null) {
                                                id = R.id.tv6;
                                                TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tv6 != null) {
                                                    id = R.id.tvSource0;
                                                    TextView tvSource0 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSource0 != null) {
                                                        id = R.id.tvSource1;
                                                        TextView tvSource1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSource1 != null) {
                                                            id = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.tvUse;
                                                                TextView tvUse = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUse != null) {
                                                                    // This innermost branch runs only after fourteen
                                                                    // successful lookups. Casting rootView to
                                                                    // RelativeLayout still throws ClassCastException if
                                                                    // the root is some other type, even with every child
                                                                    // present.
                                                                    return new SettingsFontsDetailBinding((RelativeLayout) rootView, llBack, llSource, rlActionbar, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tvSource0, tvSource1, tvTitle, tvUse);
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
        // Only a null lookup leads here. The resource name of the ID left in id becomes part of
        // the NullPointerException message, so the failure points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
