/*
 * Holds typed references to the views of the activity_settings_app_default layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves each required child by id in a fixed order and builds an instance only when all of
 * them are present. Otherwise it throws with the resource name of the first missing view. The root
 * must be a RelativeLayout and is stored twice, as rootLayout and rootContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppDefaultSettingsBinding {
    /**
     * Returned by getRootLayout. It is the same object as rootContent, since bind passes the cast
     * root for both.
     */
    private final RelativeLayout rootLayout;

    /**
     * Bound from the id activity_settings_app_default_rlChoose_tvTitle, the first id that bind
     * checks.
     */
    public final TextViewExt tvRlChooseTitle;

    public final Banner banner;

    public final LinearLayout llBack;

    public final RecyclerView rcChoose;

    public final RecyclerView rcView;

    public final RelativeLayout rlActionbar;

    public final RelativeLayout rlChoose;

    public final RelativeLayout rlContent;

    public final TextViewExt tvNull;

    public final TextViewExt tvTitle;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object as
     * rootLayout.
     */
    public final RelativeLayout rootContent;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. Arguments map to fields by position: the seventh goes to rlActionbar, the eighth to
     * rootContent, the ninth to rlChoose and the tenth to rlContent.
     */
    private AppDefaultSettingsBinding(RelativeLayout paramRelativeLayout1,
                                      TextViewExt paramTextViewExt1, Banner paramBanner, LinearLayout paramLinearLayout,
                                      RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, RelativeLayout paramRelativeLayout3,
                                      RelativeLayout paramRelativeLayout4, RelativeLayout paramRelativeLayout5, RelativeLayout paramRelativeLayout6,
                                      TextViewExt paramTextViewExt2, TextViewExt paramTextViewExt3) {
        this.rootLayout = paramRelativeLayout1;
        this.tvRlChooseTitle = paramTextViewExt1;
        this.banner = paramBanner;
        this.llBack = paramLinearLayout;
        this.rcChoose = paramRecyclerView1;
        this.rcView = paramRecyclerView2;
        this.rlActionbar = paramRelativeLayout3;
        this.rootContent = paramRelativeLayout4;
        this.rlChoose = paramRelativeLayout5;
        this.rlContent = paramRelativeLayout6;
        this.tvNull = paramTextViewExt2;
        this.tvTitle = paramTextViewExt3;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Inflates without a parent and without attaching, so no parent-based layout params are
     * created for the root.
     */
    public static AppDefaultSettingsBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    public static AppDefaultSettingsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // attachToRoot is passed as false even when attaching, so inflate returns the new layout
        // root rather than the parent, while the parent is still used to build layout params. The
        // root is then added by hand, which requires paramViewGroup to be non-null whenever
        // paramBoolean is true.
        View view = paramLayoutInflater.inflate(R.layout.activity_settings_app_default, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    /**
     * Children are found with ViewBindings.findChildViewById, which searches below the given view;
     * the root itself is taken by a cast.
     */
    public static AppDefaultSettingsBinding bind(View paramView) {
        int id;
        // Each lookup runs only if the previous one succeeded. The else branches record the id
        // that failed, so the first missing id, in this order, is the one reported.
        TextViewExt textViewExt1 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.activity_settings_app_default_rlChoose_tvTitle);
        if (textViewExt1 != null) {
            Banner banner = (Banner)ViewBindings.findChildViewById(paramView, R.id.banner);
            if (banner != null) {
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.llBack);
                if (linearLayout != null) {
                    RecyclerView recyclerView1 = (RecyclerView)ViewBindings.findChildViewById(paramView, R.id.rcChoose);
                    if (recyclerView1 != null) {
                        RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(paramView, R.id.rcView);
                        if (recyclerView2 != null) {
                            RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlActionbar);
                            if (relativeLayout1 != null) {
                                // This cast runs only after the first six lookups succeed. A root
                                // that is not a RelativeLayout gives a ClassCastException here,
                                // but if an earlier view is missing, that missing view is reported
                                // instead.
                                RelativeLayout relativeLayout2 = (RelativeLayout)paramView;
                                RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlChoose);
                                if (relativeLayout3 != null) {
                                    RelativeLayout relativeLayout4 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.rlContent);
                                    if (relativeLayout4 != null) {
                                        TextViewExt textViewExt2 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.tvNull);
                                        if (textViewExt2 != null) {
                                            TextViewExt textViewExt3 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.tvTitle);
                                            // All required views were found. The root is passed
                                            // twice, as rootLayout and as rootContent.
                                            if (textViewExt3 != null)
                                                return new AppDefaultSettingsBinding(relativeLayout2, textViewExt1, banner, linearLayout, recyclerView1, recyclerView2, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, textViewExt2, textViewExt3);
                                            id = R.id.tvTitle;
                                        } else {
                                            id = R.id.tvNull;
                                        }
                                    } else {
                                        id = R.id.rlContent;
                                    }
                                } else {
                                    id = R.id.rlChoose;
                                }
                            } else {
                                id = R.id.rlActionbar;
                            }
                        } else {
                            id = R.id.rcView;
                        }
                    } else {
                        id = R.id.rcChoose;
                    }
                } else {
                    id = R.id.llBack;
                }
            } else {
                id = R.id.banner;
            }
        } else {
            id = R.id.activity_settings_app_default_rlChoose_tvTitle;
        }
        // getResourceName turns the recorded id into a package:type/name string. For example, if
        // only rlChoose is absent, id holds R.id.rlChoose and the message ends in ":id/rlChoose".
        String str = paramView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
