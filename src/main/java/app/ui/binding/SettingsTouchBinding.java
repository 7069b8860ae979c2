/*
 * Inflates the activity_settings_touch layout, or wraps an existing one, and gathers thirty-two
 * child views plus the RelativeLayout root into final public fields. Both inflate overloads end in
 * bind, a single chain of thirty-two lookups, each nested inside the success branch of the one
 * before. The chain either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find. The root is exposed twice, through getRoot and the rootContainer
 * field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every looked-up field of a returned binding is non-null, and
 * all fields are final for the binding's lifetime.
 */
public final class SettingsTouchBinding {
    /**
     * Holds the same object as rootContainer; getRoot returns it.
     */
    private final RelativeLayout rootLayout;

    /**
     * Bound to R.id.activity_settings_touch_animation; the two fields below come from the ids with
     * the _tv and _tvMsg suffixes.
     */
    public final RelativeLayout touchAnimationLayout;

    public final TextViewExt touchAnimationTitle;

    public final TextViewExt touchAnimationMessage;

    /**
     * The three icon fields come from the activity_settings_touch_custom_action ids ending in
     * _double_iv, _long_press_iv and _single_iv.
     */
    public final ImageView customActionDoubleIcon;

    public final ImageView customActionLongPressIcon;

    public final ImageView customActionSingleIcon;

    /**
     * Bound to R.id.activity_settings_touch_move, with its title and message taken from the _tv
     * and _tvMsg ids.
     */
    public final RelativeLayout touchMoveLayout;

    public final TextViewExt touchMoveTitle;

    public final TextViewExt touchMoveMessage;

    /**
     * Bound to R.id.activity_settings_touch_save_position, with its title and message taken from
     * the _tv and _tvMsg ids.
     */
    public final RelativeLayout touchSavePositionLayout;

    public final TextViewExt touchSavePositionTitle;

    public final TextViewExt touchSavePositionMessage;

    /**
     * Not looked up by id: bind fills it by casting rootView itself, so it is the same
     * RelativeLayout as rootLayout.
     */
    public final RelativeLayout rootContainer;

    /**
     * The cast in bind requires the view with R.id.banner to be a Banner or a subclass of it.
     */
    public final Banner banner;

    /**
     * From here on each field has the same name as the layout id it is bound to.
     */
    public final CardView cardView0;

    public final CardView cardView1;

    public final CardView cardView2;

    public final AppCompatCheckBox cbAnimation;

    public final AppCompatCheckBox cbMoveToEdge;

    public final AppCompatCheckBox cbSavePosition;

    public final LinearLayout llBack;

    public final LinearLayout llBlock0;

    public final RelativeLayout rlActionbar;

    public final RelativeLayout rlContent;

    public final RelativeLayout rlDouble;

    public final RelativeLayout rlLongPress;

    public final RelativeLayout rlSingle;

    public final ScrollView svAll;

    /**
     * This is android.widget.Switch, so a switch widget in the layout that does not extend it
     * would fail the cast in bind.
     */
    public final Switch swEnable;

    public final TextViewExt tvDouble;

    public final TextViewExt tvLongPress;

    public final TextViewExt tvSingle;

    public final TextViewExt tvTitle;

    /**
     * Parameter order must match the argument list in bind. Neighbouring parameters often share a
     * type, as in the runs of TextViewExt and RelativeLayout, so swapping two arguments would
     * still compile and bind the wrong views.
     */
    private SettingsTouchBinding(RelativeLayout rootLayout, RelativeLayout touchAnimationLayout,
            TextViewExt touchAnimationTitle, TextViewExt touchAnimationMessage,
            ImageView customActionDoubleIcon, ImageView customActionLongPressIcon,
            ImageView customActionSingleIcon, RelativeLayout touchMoveLayout,
            TextViewExt touchMoveTitle, TextViewExt touchMoveMessage,
            RelativeLayout touchSavePositionLayout, TextViewExt touchSavePositionTitle,
            TextViewExt touchSavePositionMessage, RelativeLayout rootContainer, Banner banner,
            CardView cardView0, CardView cardView1, CardView cardView2, AppCompatCheckBox cbAnimation,
            AppCompatCheckBox cbMoveToEdge, AppCompatCheckBox cbSavePosition, LinearLayout llBack,
            LinearLayout llBlock0, RelativeLayout rlActionbar, RelativeLayout rlContent,
            RelativeLayout rlDouble, RelativeLayout rlLongPress, RelativeLayout rlSingle,
            ScrollView svAll, Switch swEnable, TextViewExt tvDouble, TextViewExt tvLongPress,
            TextViewExt tvSingle, TextViewExt tvTitle) {
        this.rootLayout = rootLayout;
        this.touchAnimationLayout = touchAnimationLayout;
        this.touchAnimationTitle = touchAnimationTitle;
        this.touchAnimationMessage = touchAnimationMessage;
        this.customActionDoubleIcon = customActionDoubleIcon;
        this.customActionLongPressIcon = customActionLongPressIcon;
        this.customActionSingleIcon = customActionSingleIcon;
        this.touchMoveLayout = touchMoveLayout;
        this.touchMoveTitle = touchMoveTitle;
        this.touchMoveMessage = touchMoveMessage;
        this.touchSavePositionLayout = touchSavePositionLayout;
        this.touchSavePositionTitle = touchSavePositionTitle;
        this.touchSavePositionMessage = touchSavePositionMessage;
        this.rootContainer = rootContainer;
        this.banner = banner;
        this.cardView0 = cardView0;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cbAnimation = cbAnimation;
        this.cbMoveToEdge = cbMoveToEdge;
        this.cbSavePosition = cbSavePosition;
        this.llBack = llBack;
        this.llBlock0 = llBlock0;
        this.rlActionbar = rlActionbar;
        this.rlContent = rlContent;
        this.rlDouble = rlDouble;
        this.rlLongPress = rlLongPress;
        this.rlSingle = rlSingle;
        this.svAll = svAll;
        this.swEnable = swEnable;
        this.tvDouble = tvDouble;
        this.tvLongPress = tvLongPress;
        this.tvSingle = tvSingle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root cast in bind, the same object as the rootContainer field.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static SettingsTouchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsTouchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters. The
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws while the inflated view is already
        // added to parent.
        return bind(root);
    }

    /**
     * Each lookup sits inside the success branch of the previous one. A null at any depth skips
     * every later lookup and falls through to the throw at the end, with id still holding the id
     * that failed.
     */
    public static SettingsTouchBinding bind(View rootView) {
        int id;
        // The lookups run in alphabetical order of id name. For example, if both cbAnimation and
        // tvTitle are missing, the exception names cbAnimation.
        id = R.id.activity_settings_touch_animation;
        // findChildViewById returns null when no view below rootView carries the id. Casting that
        // null passes it through to the check, while a view of another type throws
        // ClassCastException here.
        RelativeLayout touchAnimationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (touchAnimationLayout != null) {
            id = R.id.activity_settings_touch_animation_tv;
            TextViewExt touchAnimationTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (touchAnimationTitle != null) {
                id = R.id.activity_settings_touch_animation_tvMsg;
                TextViewExt touchAnimationMessage = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                if (touchAnimationMessage != null) {
                    id = R.id.activity_settings_touch_custom_action_double_iv;
                    ImageView customActionDoubleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (customActionDoubleIcon != null) {
                        id = R.id.activity_settings_touch_custom_action_long_press_iv;
                        ImageView customActionLongPressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (customActionLongPressIcon != null) {
                            id = R.id.activity_settings_touch_custom_action_single_iv;
                            ImageView customActionSingleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (customActionSingleIcon != null) {
                                id = R.id.activity_settings_touch_move;
                                RelativeLayout touchMoveLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (touchMoveLayout != null) {
                                    id = R.id.activity_settings_touch_move_tv;
                                    TextViewExt touchMoveTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                    if (touchMoveTitle != null) {
                                        id = R.id.activity_settings_touch_move_tvMsg;
                                        TextViewExt touchMoveMessage = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                        if (touchMoveMessage != null) {
                                            id = R.id.activity_settings_touch_save_position;
                                            RelativeLayout touchSavePositionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (touchSavePositionLayout != null) {
                                                id = R.id.activity_settings_touch_save_position_tv;
                                                TextViewExt touchSavePositionTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                if (touchSavePositionTitle != null) {
                                                    id = R.id.activity_settings_touch_save_position_tvMsg;
                                                    TextViewExt touchSavePositionMessage = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                    if (touchSavePositionMessage != null) {
                                                        // The root cast happens only after the first twelve
                                                        // lookups succeed, and it does not change id. A root
                                                        // that is not a RelativeLayout throws
                                                        // ClassCastException here, but a missing id among
                                                        // those twelve is reported first.
                                                        RelativeLayout rootContainer = (RelativeLayout) rootView;
                                                        // The remaining twenty lookups fill the fields
                                                        // declared after rootContainer, in the same order as
                                                        // those declarations.
                                                        id = R.id.banner;
                                                        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
                                                        if (banner != null) {
                                                            id = R.id.cardView0;
                                                            CardView cardView0 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (cardView0 != null) {
                                                                id = R.id.cardView1;
                                                                CardView cardView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (cardView1 != null) {
                                                                    id = R.id.cardView2;
                                                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (cardView2 != null) {
                                                                        // The three check box lookups require
                                                                        // AppCompatCheckBox or a subclass at each id, or the
                                                                        // cast throws.
                                                                        id = R.id.cbAnimation;
                                                                        AppCompatCheckBox cbAnimation = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                        if (cbAnimation != null) {
                                                                            id = R.id.cbMoveToEdge;
                                                                            AppCompatCheckBox cbMoveToEdge = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                            if (cbMoveToEdge != null) {
                                                                                id = R.id.cbSavePosition;
                                                                                AppCompatCheckBox cbSavePosition = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                                if (cbSavePosition != null) {
                                                                                    id = R.id.llBack;
                                                                                    LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llBack != null) {
                                                                                        id = R.id.llBlock0;
                                                                                        LinearLayout llBlock0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (llBlock0 != null) {
                                                                                            id = R.id.rlActionbar;
                                                                                            RelativeLayout rlActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rlActionbar != null) {
                                                                                                id = R.id.rlContent;
                                                                                                RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rlContent != null) {
                                                                                                    id = R.id.rlDouble;
                                                                                                    RelativeLayout rlDouble = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rlDouble != null) {
                                                                                                        id = R.id.rlLongPress;
                                                                                                        RelativeLayout rlLongPress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rlLongPress != null) {
                                                                                                            id = R.id.rlSingle;
                                                                                                            RelativeLayout rlSingle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rlSingle != null) {
                                                                                                                // svAll must be a ScrollView; a different scrolling
                                                                                                                // container at this id would fail the cast.
                                                                                                                id = R.id.svAll;
                                                                                                                ScrollView svAll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (svAll != null) {
                                                                                                                    id = R.id.swEnable;
                                                                                                                    Switch swEnable = (Switch) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (swEnable != null) {
                                                                                                                        id = R.id.tvDouble;
                                                                                                                        TextViewExt tvDouble = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvDouble != null) {
                                                                                                                            id = R.id.tvLongPress;
                                                                                                                            TextViewExt tvLongPress = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvLongPress != null) {
                                                                                                                                id = R.id.tvSingle;
                                                                                                                                TextViewExt tvSingle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvSingle != null) {
                                                                                                                                    id = R.id.tvTitle;
                                                                                                                                    TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvTitle != null) {
                                                                                                                                        // Reached only when all thirty-two lookups returned
                                                                                                                                        // a view. rootContainer is passed twice, once as the
                                                                                                                                        // root and once as the rootContainer field.
                                                                                                                                        return new SettingsTouchBinding(rootContainer, touchAnimationLayout, touchAnimationTitle, touchAnimationMessage, customActionDoubleIcon, customActionLongPressIcon, customActionSingleIcon, touchMoveLayout, touchMoveTitle, touchMoveMessage, touchSavePositionLayout, touchSavePositionTitle, touchSavePositionMessage, rootContainer, banner, cardView0, cardView1, cardView2, cbAnimation, cbMoveToEdge, cbSavePosition, llBack, llBlock0, rlActionbar, rlContent, rlDouble, rlLongPress, rlSingle, svAll, swEnable, tvDouble, tvLongPress, tvSingle, tvTitle);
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
        // getResourceName gives the package:type/entry form of the failing id, which is appended
        // to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException even when bind is reached through
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
