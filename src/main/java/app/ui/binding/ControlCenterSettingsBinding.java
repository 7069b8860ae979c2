/*
 * Binds the activity_settings_control_center screen: an action bar with a back area, a banner, an
 * accessibility prompt, two recycler views, three row layouts that each pair with a checkbox, and
 * a platform Switch, all under a RelativeLayout root. inflate builds the tree, with or without a
 * parent, and delegates to bind. bind resolves all nineteen children in declaration order and
 * throws a NullPointerException at the first one that is missing. The root cast comes last.
 * Callers then work through the public final fields, which stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ControlCenterSettingsBinding {
    private final RelativeLayout root;

    /**
     * Found through the id accessibility_ivIcon, whose underscore naming differs from the
     * accessibilityTvAgree id beside it; each id must match the layout exactly as written.
     */
    public final ImageView accessibilityIcon;

    public final TextViewExt accessibilityAgreeText;

    public final TextViewExt accessibilityMsgText;

    /**
     * Banner is a view type from an external library. The cast only requires that the layout
     * declares that class or a subclass of it under the id banner.
     */
    public final Banner banner;

    public final CardView cardView;

    public final LinearLayout backLayout;

    /**
     * Bound from rcMore; contentRecycler below comes from rcView. Both are RecyclerView, so the
     * compiler cannot catch it if the two are mixed up.
     */
    public final RecyclerView moreRecycler;

    public final RecyclerView contentRecycler;

    public final RelativeLayout accessibilityLayout;

    public final RelativeLayout actionBarLayout;

    public final RelativeLayout ccExtHomeLayout;

    /**
     * Comes from the id rlCCExtHomeCb, which pairs with the rlCCExtHome layout above it. Despite
     * the rl prefix, the view is cast to AppCompatCheckBox.
     */
    public final AppCompatCheckBox ccExtHomeCheckBox;

    public final RelativeLayout contentLayout;

    public final RelativeLayout enableCcExtLayout;

    public final AppCompatCheckBox enableCcExtCheckBox;

    public final RelativeLayout enableCenterExtAccLayout;

    public final AppCompatCheckBox enableCenterExtAccCheckBox;

    /**
     * This is android.widget.Switch, so a switch class from another library declared under
     * swEnable fails the cast unless that class extends Switch.
     */
    public final Switch enableSwitch;

    public final TextViewExt moreText;

    /**
     * The parameters are assigned one-to-one to the fields. Six of them are RelativeLayout, three
     * are AppCompatCheckBox, three are TextViewExt and two are RecyclerView, so the order of the
     * arguments in bind is the only thing that keeps each view on its field.
     */
    private ControlCenterSettingsBinding(
            RelativeLayout root,

            ImageView accessibilityIcon,

            TextViewExt accessibilityAgreeText,

            TextViewExt accessibilityMsgText,

            Banner banner,

            CardView cardView,

            LinearLayout backLayout,

            RecyclerView moreRecycler,

            RecyclerView contentRecycler,

            RelativeLayout accessibilityLayout,

            RelativeLayout actionBarLayout,

            RelativeLayout ccExtHomeLayout,

            AppCompatCheckBox ccExtHomeCheckBox,

            RelativeLayout contentLayout,

            RelativeLayout enableCcExtLayout,

            AppCompatCheckBox enableCcExtCheckBox,

            RelativeLayout enableCenterExtAccLayout,

            AppCompatCheckBox enableCenterExtAccCheckBox,

            Switch enableSwitch,

            TextViewExt moreText) {
        this.root = root;
        this.accessibilityIcon = accessibilityIcon;
        this.accessibilityAgreeText = accessibilityAgreeText;
        this.accessibilityMsgText = accessibilityMsgText;
        this.banner = banner;
        this.cardView = cardView;
        this.backLayout = backLayout;
        this.moreRecycler = moreRecycler;
        this.contentRecycler = contentRecycler;
        this.accessibilityLayout = accessibilityLayout;
        this.actionBarLayout = actionBarLayout;
        this.ccExtHomeLayout = ccExtHomeLayout;
        this.ccExtHomeCheckBox = ccExtHomeCheckBox;
        this.contentLayout = contentLayout;
        this.enableCcExtLayout = enableCcExtLayout;
        this.enableCcExtCheckBox = enableCcExtCheckBox;
        this.enableCenterExtAccLayout = enableCenterExtAccLayout;
        this.enableCenterExtAccCheckBox = enableCenterExtAccCheckBox;
        this.enableSwitch = enableSwitch;
        this.moreText = moreText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attach set to false. The root then gets no layout params from any
     * parent, and its layout_ attributes take effect only once the caller adds it to a container.
     */
    public static ControlCenterSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always asked not to attach. When attachToParent is true, the root is added
     * with addView after inflation, and that needs a parent that is not null.
     */
    public static ControlCenterSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_control_center, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nineteen lookups run in the order the fields are declared, and each one reuses id so that
     * the exception text names the id being checked. Only the first missing view is reported;
     * fixing it can bring the next one to light.
     */
    public static ControlCenterSettingsBinding bind(View rootView) {
        int id;
        
        id = R.id.accessibility_ivIcon;
        ImageView accessibilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (accessibilityIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.accessibilityTvAgree;
        TextViewExt accessibilityAgreeText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (accessibilityAgreeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.accessibility_tvMsg;
        TextViewExt accessibilityMsgText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (accessibilityMsgText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.llBack;
        LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (backLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rcMore;
        RecyclerView moreRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (moreRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rcView;
        RecyclerView contentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (contentRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlAccessibility;
        RelativeLayout accessibilityLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (accessibilityLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlActionbar;
        RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlCCExtHome;
        RelativeLayout ccExtHomeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (ccExtHomeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The checkbox lookups for rlCCExtHomeCb, rlEnableCCExtCb and rlEnableCenterExtAccCb each
        // follow their row layout. The rows and the checkboxes are resolved separately, so the
        // code does not check that a checkbox sits inside its row.
        id = R.id.rlCCExtHomeCb;
        AppCompatCheckBox ccExtHomeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (ccExtHomeCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlContent;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlEnableCCExt;
        RelativeLayout enableCcExtLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (enableCcExtLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlEnableCCExtCb;
        AppCompatCheckBox enableCcExtCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (enableCcExtCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlEnableCenterExtAcc;
        RelativeLayout enableCenterExtAccLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (enableCenterExtAccLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rlEnableCenterExtAccCb;
        AppCompatCheckBox enableCenterExtAccCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (enableCenterExtAccCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // If the layout's switch is not a Switch or a subclass of it, this cast throws a
        // ClassCastException rather than the NullPointerException used for missing views.
        id = R.id.swEnable;
        Switch enableSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
        if (enableSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvMore;
        TextViewExt moreText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (moreText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is cast to RelativeLayout only here. A root of another type passes all nineteen
        // lookups and then fails with a ClassCastException.
        return new ControlCenterSettingsBinding((RelativeLayout) rootView,accessibilityIcon,accessibilityAgreeText,accessibilityMsgText,banner,cardView,backLayout,moreRecycler,contentRecycler,accessibilityLayout,actionBarLayout,ccExtHomeLayout,ccExtHomeCheckBox,contentLayout,enableCcExtLayout,enableCcExtCheckBox,enableCenterExtAccLayout,enableCenterExtAccCheckBox,enableSwitch,moreText
        );
    }
}
