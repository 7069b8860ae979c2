/*
 * Binds the views of R.layout.activity_apply_theme, whose root is a FrameLayout, to twelve public
 * fields: a card, four check boxes, two linear layouts, a progress bar, three text views, and
 * container, which is the root itself. inflate creates the tree and delegates to bind. bind checks
 * eleven child IDs in a fixed order and either builds the binding with all of them or throws, so
 * no caller ever receives a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ApplyThemeBinding {
    private final FrameLayout rootView;

    public final CardView cardView;

    public final AppCompatCheckBox cbBack;

    public final AppCompatCheckBox cbFont;

    public final AppCompatCheckBox cbLayout;

    public final AppCompatCheckBox cbWallpaper;

    /**
     * Same object as the root returned by getRoot, stored under a second name. bind assigns it
     * from rootView instead of looking it up by ID, so it has no presence check of its own.
     */
    public final FrameLayout container;

    public final LinearLayout llContent;

    public final LinearLayout llSettings;

    /**
     * Bound from the view whose ID is pb, so the field name and the layout ID differ.
     */
    public final ProgressBar progressBar;

    public final TextViewExt tvCancel;

    public final TextViewExt tvMsg;

    public final TextViewExt tvOk;

    private ApplyThemeBinding(FrameLayout rootView, CardView cardView, AppCompatCheckBox cbBack,
            AppCompatCheckBox cbFont, AppCompatCheckBox cbLayout, AppCompatCheckBox cbWallpaper,
            FrameLayout container, LinearLayout llContent, LinearLayout llSettings,
            ProgressBar progressBar, TextViewExt tvCancel, TextViewExt tvMsg, TextViewExt tvOk) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cbBack = cbBack;
        this.cbFont = cbFont;
        this.cbLayout = cbLayout;
        this.cbWallpaper = cbWallpaper;
        this.container = container;
        this.llContent = llContent;
        this.llSettings = llSettings;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has nothing
     * to resolve the root's layout attributes against, so the caller is responsible for placing
     * the returned root.
     */
    public static ApplyThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApplyThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added here only on request.
        // When attachToParent is true, parent must not be null, or addView is called on null.
        View root = inflater.inflate(R.layout.activity_apply_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplyThemeBinding bind(View rootView) {
        int id;
        // id always holds the ID being searched. If the first five lookups succeed and llContent
        // is missing, id equals R.id.llContent when the nested checks fall through, and that name
        // goes into the exception message.
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.cbBack;
                AppCompatCheckBox cbBack = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (cbBack != null) {
                    id = R.id.cbFont;
                    AppCompatCheckBox cbFont = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (cbFont != null) {
                        id = R.id.cbLayout;
                        AppCompatCheckBox cbLayout = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (cbLayout != null) {
                            id = R.id.cbWallpaper;
                            AppCompatCheckBox cbWallpaper = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (cbWallpaper != null) {
                                // This cast runs only after the card and all four check boxes are
                                // found. A root that is not a FrameLayout therefore surfaces as a
                                // ClassCastException at this point rather than as a missing-ID
                                // error.
                                FrameLayout container = (FrameLayout) rootView;
                                id = R.id.llContent;
                                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llContent != null) {
                                    id = R.id.llSettings;
                                    LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llSettings != null) {
                                        id = R.id.pb;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = R.id.tvCancel;
                                            TextViewExt tvCancel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                            if (tvCancel != null) {
                                                id = R.id.tvMsg;
                                                TextViewExt tvMsg = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                if (tvMsg != null) {
                                                    id = R.id.tvOk;
                                                    TextViewExt tvOk = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvOk != null) {
                                                        return new ApplyThemeBinding((FrameLayout) rootView, cardView, cbBack, cbFont, cbLayout, cbWallpaper, container, llContent, llSettings, progressBar, tvCancel, tvMsg, tvOk);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric ID left in
        // id into its resource name, so the message identifies which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
