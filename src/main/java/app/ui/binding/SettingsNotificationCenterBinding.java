/*
 * Turns the notification-center settings layout into one object with typed references to its
 * views, so callers can reach them without repeated lookups. Either inflate overload builds the
 * view tree from R.layout.activity_settings_notification_center and then hands the root to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. bind looks up each
 * required id beneath the root in a fixed order, casts each result to its expected type and passes
 * all of them positionally to the private constructor, which stores them in final fields. The
 * first id that cannot be found stops the lookup and raises a NullPointerException naming that id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Lớp View Binding cho activity_settings_notification_center.xml
 * - Inflate layout và bind các view thành object Java
 */
public final class SettingsNotificationCenterBinding {
    /**
     * Exposed only through getRoot; this is the view passed to bind, cast to RelativeLayout, so
     * the layout's top element must be a RelativeLayout or bind fails with a ClassCastException.
     */
    private final RelativeLayout root;

    /**
     * Filled from R.id.tvTitle, while titleTitle below comes from R.id.title_tvTitle; the field
     * name does not show which id it holds, so check bind before changing either.
     */
    public final TextViewExt title;
    public final TextViewExt titleTitle;
    public final TextViewExt titleMessage;
    public final TextViewExt msgTitle;
    public final TextViewExt timeTitle;
    public final TextViewExt msgMessage;
    public final TextViewExt timeMessage;
    public final CardView cardView;
    public final ScrollView scrollView;
    public final View msgColorPanel;
    public final View titleColorPanel;
    public final View timeColorPanel;
    public final RelativeLayout titleLayout;
    public final RelativeLayout msgLayout;
    public final RelativeLayout timeLayout;
    public final RelativeLayout contentLayout;
    /**
     * Holds the view with id R.id.cardView1, while cardView holds R.id.cardView.
     */
    public final CardView cardViewTwo;
    public final Switch enableSwitch;
    /**
     * Filled from R.id.rlAccessibility.
     */
    public final RelativeLayout accessibilityLayout;
    /**
     * Filled from R.id.activity_settings_notification_center_manager; managerTitle and
     * managerMessage come from the same id with the _tv and _tvMsg suffixes.
     */
    public final RelativeLayout managerLayout;
    public final RelativeLayout actionbarLayout;
    /**
     * Filled from R.id.rlEnableCenterExtAcc; its checkbox, enableCenterExtCheckBox, comes from
     * R.id.rlEnableCenterExtAccCb.
     */
    public final RelativeLayout enableCenterExtLayout;
    public final AppCompatCheckBox managerCheckBox;
    public final TextViewExt managerTitle;
    public final TextViewExt managerMessage;
    public final TextViewExt agree;
    public final TextViewExt msg;
    public final Banner banner;
    public final LinearLayout backLayout;
    public final AppCompatCheckBox enableCenterExtCheckBox;
    /**
     * Holds R.id.accessibility_ivIcon; agree and msg likewise come from R.id.accessibilityTvAgree
     * and R.id.accessibility_tvMsg.
     */
    public final ImageView icon;

    /**
     * Parameters follow a different order from the field declarations, and bind passes its locals
     * positionally, so any reorder here must be mirrored at the call in bind. Many parameters
     * share the type TextViewExt, RelativeLayout or View, so a swapped pair still compiles but
     * binds the wrong view. Only bind calls this, and it has already checked every argument for
     * null.
     */
    private SettingsNotificationCenterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextViewExt agree,
            @NonNull TextViewExt msg,
            @NonNull RelativeLayout managerLayout,
            @NonNull TextViewExt managerTitle,
            @NonNull TextViewExt managerMessage,
            @NonNull Banner banner,
            @NonNull CardView cardView,
            @NonNull CardView cardViewTwo,
            @NonNull AppCompatCheckBox managerCheckBox,
            @NonNull LinearLayout backLayout,
            @NonNull View msgColorPanel,
            @NonNull TextViewExt msgMessage,
            @NonNull TextViewExt msgTitle,
            @NonNull RelativeLayout accessibilityLayout,
            @NonNull RelativeLayout actionbarLayout,
            @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout enableCenterExtLayout,
            @NonNull AppCompatCheckBox enableCenterExtCheckBox,
            @NonNull RelativeLayout msgLayout,
            @NonNull RelativeLayout timeLayout,
            @NonNull RelativeLayout titleLayout,
            @NonNull ScrollView scrollView,
            @NonNull Switch enableSwitch,
            @NonNull View timeColorPanel,
            @NonNull TextViewExt timeMessage,
            @NonNull TextViewExt timeTitle,
            @NonNull View titleColorPanel,
            @NonNull TextViewExt titleMessage,
            @NonNull TextViewExt titleTitle,
            @NonNull TextViewExt title) {
        this.root = rootView;
        this.icon = icon;
        this.agree = agree;
        this.msg = msg;
        this.managerLayout = managerLayout;
        this.managerTitle = managerTitle;
        this.managerMessage = managerMessage;
        this.banner = banner;
        this.cardView = cardView;
        this.cardViewTwo = cardViewTwo;
        this.managerCheckBox = managerCheckBox;
        this.backLayout = backLayout;
        this.msgColorPanel = msgColorPanel;
        this.msgMessage = msgMessage;
        this.msgTitle = msgTitle;
        this.accessibilityLayout = accessibilityLayout;
        this.actionbarLayout = actionbarLayout;
        this.contentLayout = contentLayout;
        this.enableCenterExtLayout = enableCenterExtLayout;
        this.enableCenterExtCheckBox = enableCenterExtCheckBox;
        this.msgLayout = msgLayout;
        this.timeLayout = timeLayout;
        this.titleLayout = titleLayout;
        this.scrollView = scrollView;
        this.enableSwitch = enableSwitch;
        this.timeColorPanel = timeColorPanel;
        this.timeMessage = timeMessage;
        this.timeTitle = timeTitle;
        this.titleColorPanel = titleColorPanel;
        this.titleMessage = titleMessage;
        this.titleTitle = titleTitle;
        this.title = title;
    }

    /**
     * Returns the view that bind received; every other field is a view found beneath it.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has no container from which to build layout parameters for the
     * root, and the root is left unattached.
     */
    @NonNull
    public static SettingsNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it
     * directly.
     */
    @NonNull
    public static SettingsNotificationCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout root rather than
        // parent, which is what bind needs; parent is used only for layout parameters, and
        // attaching is done separately with addView.
        View root = inflater.inflate(R.layout.activity_settings_notification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id, so ids after it are not
     * checked; for example, if R.id.banner is absent, the six ids before it were found and the
     * exception names banner.
     */
    @NonNull
    public static SettingsNotificationCenterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and
        // identifies which lookup failed.
        int id;
        // Leaving this block by break skips the return at its end and falls through to the
        // exception below; the block can only finish by returning or by breaking.
        missingId: {
        id = R.id.accessibility_ivIcon;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when nothing matches; the cast throws ClassCastException if the id belongs to a
        // view of another type.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = R.id.accessibilityTvAgree;
        TextViewExt textView = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = R.id.accessibility_tvMsg;
        TextViewExt textView2 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            break missingId;
        }

        id = R.id.activity_settings_notification_center_manager;
        RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout == null) {
            break missingId;
        }

        id = R.id.activity_settings_notification_center_manager_tv;
        TextViewExt textView3 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            break missingId;
        }

        id = R.id.activity_settings_notification_center_manager_tvMsg;
        TextViewExt textView4 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            break missingId;
        }

        id = R.id.banner;
        Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            break missingId;
        }

        id = R.id.cardView;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            break missingId;
        }

        id = R.id.cardView1;
        CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cardView2 == null) {
            break missingId;
        }

        id = R.id.cbManager;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            break missingId;
        }

        id = R.id.llBack;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            break missingId;
        }

        id = R.id.msgColorPanelView;
        // The colour panels are kept as plain View, so no cast is made and any view type with this
        // id is accepted.
        View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
            break missingId;
        }

        id = R.id.msg_tvMsg;
        TextViewExt textView5 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
            break missingId;
        }

        id = R.id.msg_tvTitle;
        TextViewExt textView6 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
            break missingId;
        }

        id = R.id.rlAccessibility;
        RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout2 == null) {
            break missingId;
        }

        id = R.id.rlActionbar;
        RelativeLayout relativeLayout3 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout3 == null) {
            break missingId;
        }

        id = R.id.rlContent;
        RelativeLayout relativeLayout4 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout4 == null) {
            break missingId;
        }

        id = R.id.rlEnableCenterExtAcc;
        RelativeLayout relativeLayout5 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout5 == null) {
            break missingId;
        }

        id = R.id.rlEnableCenterExtAccCb;
        AppCompatCheckBox checkBox2 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (checkBox2 == null) {
            break missingId;
        }

        id = R.id.rlMsg;
        RelativeLayout relativeLayout6 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout6 == null) {
            break missingId;
        }

        id = R.id.rlTime;
        RelativeLayout relativeLayout7 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout7 == null) {
            break missingId;
        }

        id = R.id.rlTitle;
        RelativeLayout relativeLayout8 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout8 == null) {
            break missingId;
        }

        id = R.id.svAll;
        ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }

        id = R.id.swEnable;
        Switch switchView = (Switch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (switchView == null) {
            break missingId;
        }

        id = R.id.timeColorPanelView;
        View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) {
            break missingId;
        }

        id = R.id.time_tvMsg;
        TextViewExt textView7 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView7 == null) {
            break missingId;
        }

        id = R.id.time_tvTitle;
        TextViewExt textView8 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView8 == null) {
            break missingId;
        }

        id = R.id.titleColorPanelView;
        View view4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
            break missingId;
        }

        id = R.id.title_tvMsg;
        TextViewExt textView9 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView9 == null) {
            break missingId;
        }

        id = R.id.title_tvTitle;
        TextViewExt textView10 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView10 == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextViewExt textView11 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            break missingId;
        }

        // Argument order must match the constructor's parameter list, not the lookup order or the
        // field names; for example, textView3 and textView4 become managerTitle and
        // managerMessage, and textView11, from R.id.tvTitle, becomes title.
        return new SettingsNotificationCenterBinding(
                (RelativeLayout) rootView,
                imageView,
                textView,
                textView2,
                relativeLayout,
                textView3,
                textView4,
                banner,
                cardView,
                cardView2,
                checkBox,
                linearLayout,
                view2,
                textView5,
                textView6,
                relativeLayout2,
                relativeLayout3,
                relativeLayout4,
                relativeLayout5,
                checkBox2,
                relativeLayout6,
                relativeLayout7,
                relativeLayout8,
                scrollView,
                switchView,
                view3,
                textView7,
                textView8,
                view4,
                textView9,
                textView10,
                textView11);
        }

        // Reached only through a break; getResourceName turns the failing int id into its
        // package:type/name form so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
                // Throwing here instead of returning null means callers never receive a partly
                // bound object.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
