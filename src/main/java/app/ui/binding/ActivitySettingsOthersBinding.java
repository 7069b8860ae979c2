/*
 * Inflates the activity_settings_others layout, or wraps a view already inflated from it, and
 * resolves every child view the class exposes into a public final field. Both inflate overloads
 * end in bind, which is the only caller of the private constructor. bind looks the children up one
 * by one in a fixed order and stops at the first absent id, throwing an exception that names it,
 * so a binding exists only when all of its views were found. The binding holds references to views
 * in the tree it was given and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsOthersBinding {
    private final RelativeLayout rootView;

    public final CardView activitySettingsFontSizeCv;

    public final TextViewExt activitySettingsIconSizeTv;

    /**
     * The Annoying, AudioRecorder, BatteryPercent and TimeFormat fields, and the SwipeSearchBar
     * fields below, each come in a Tv and TvExt pair. The two views of a pair are bound from ids
     * that differ only by the tvExt suffix, and bind requires both. activitySettingsIconSizeTv has
     * no such partner.
     */
    public final TextViewExt activitySettingsOthersAnnoyingTv;

    public final TextViewExt activitySettingsOthersAnnoyingTvExt;

    public final TextViewExt activitySettingsOthersAudioRecorderTv;

    public final TextViewExt activitySettingsOthersAudioRecorderTvExt;

    public final TextViewExt activitySettingsOthersBatteryPercentTv;

    public final TextViewExt activitySettingsOthersBatteryPercentTvExt;

    public final TextViewExt activitySettingsOthersTimeFormatTv;

    public final TextViewExt activitySettingsOthersTimeFormatTvExt;

    public final TextViewExt activitySettingsSwipeSearchBarTv;

    public final TextViewExt activitySettingsSwipeSearchBarTvExt;

    /**
     * Typed as the imported Banner class. bind casts the view it finds to this class, so a layout
     * element of another class fails with ClassCastException rather than with the missing-view
     * message.
     */
    public final Banner banner;

    /**
     * cardView0 through cardView5 are each bound from the id of the same name. Nothing in this
     * class ties a numbered card to any row or check box.
     */
    public final CardView cardView0;

    public final CardView cardView1;

    public final CardView cardView2;

    public final CardView cardView3;

    public final CardView cardView4;

    public final CardView cardView5;

    /**
     * These check box fields do not use their layout ids as names. annoyingCheckBox is bound from
     * cbAnnoying, and the audio recorder, battery percent, search bar and time format boxes follow
     * the same cbX pattern. Search the layout by the cb id, not by the field name.
     */
    public final AppCompatCheckBox annoyingCheckBox;

    public final AppCompatCheckBox audioRecorderCheckBox;

    public final AppCompatCheckBox batteryPercentCheckBox;

    public final AppCompatCheckBox searchBarCheckBox;

    public final AppCompatCheckBox timeFormatCheckBox;

    public final CardView cvIconPack;

    public final TextViewExt iconPackName;

    /**
     * llAll is found among the root's descendants like every other field, so it is a different
     * view from the one getRoot returns.
     */
    public final LinearLayout llAll;

    public final LinearLayout llBack;

    public final LinearLayout llIconPack;

    public final LinearLayout llIconSize;

    public final ProgressBar pb;

    /**
     * Each rl field is a RelativeLayout bound from the id of the same name. It is distinct from
     * rootView, which is the outer RelativeLayout passed to bind.
     */
    public final RelativeLayout rlActionbar;

    public final RelativeLayout rlAnnoying;

    public final RelativeLayout rlAudioRecorder;

    public final RelativeLayout rlBatteryPercent;

    public final RelativeLayout rlContent;

    public final RelativeLayout rlSearchBar;

    public final RelativeLayout rlTimeFormat;

    public final TextViewExt tvIconSize;

    public final TextViewExt tvTitle;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded, and every field is therefore non-null. Arguments are positional and many share
     * the TextViewExt, CardView or RelativeLayout type, so swapping two in bind's call still
     * compiles but binds fields to the wrong views. Any new view needs a parameter, a field, an
     * assignment and a lookup kept in the same order.
     */
    private ActivitySettingsOthersBinding(RelativeLayout rootView, CardView activitySettingsFontSizeCv,
            TextViewExt activitySettingsIconSizeTv, TextViewExt activitySettingsOthersAnnoyingTv,
            TextViewExt activitySettingsOthersAnnoyingTvExt, TextViewExt activitySettingsOthersAudioRecorderTv,
            TextViewExt activitySettingsOthersAudioRecorderTvExt, TextViewExt activitySettingsOthersBatteryPercentTv,
            TextViewExt activitySettingsOthersBatteryPercentTvExt, TextViewExt activitySettingsOthersTimeFormatTv,
            TextViewExt activitySettingsOthersTimeFormatTvExt, TextViewExt activitySettingsSwipeSearchBarTv,
            TextViewExt activitySettingsSwipeSearchBarTvExt, Banner banner, CardView cardView0, CardView cardView1,
            CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5,
            AppCompatCheckBox cbAnnoying, AppCompatCheckBox cbAudioRecorder, AppCompatCheckBox cbBatteryPercent,
            AppCompatCheckBox cbSearchBar, AppCompatCheckBox cbTimeFormat, CardView cvIconPack,
            TextViewExt iconPackName, LinearLayout llAll, LinearLayout llBack, LinearLayout llIconPack,
            LinearLayout llIconSize, ProgressBar pb, RelativeLayout rlActionbar, RelativeLayout rlAnnoying,
            RelativeLayout rlAudioRecorder, RelativeLayout rlBatteryPercent, RelativeLayout rlContent,
            RelativeLayout rlSearchBar, RelativeLayout rlTimeFormat, TextViewExt tvIconSize, TextViewExt tvTitle) {
        this.rootView = rootView;
        this.activitySettingsFontSizeCv = activitySettingsFontSizeCv;
        this.activitySettingsIconSizeTv = activitySettingsIconSizeTv;
        this.activitySettingsOthersAnnoyingTv = activitySettingsOthersAnnoyingTv;
        this.activitySettingsOthersAnnoyingTvExt = activitySettingsOthersAnnoyingTvExt;
        this.activitySettingsOthersAudioRecorderTv = activitySettingsOthersAudioRecorderTv;
        this.activitySettingsOthersAudioRecorderTvExt = activitySettingsOthersAudioRecorderTvExt;
        this.activitySettingsOthersBatteryPercentTv = activitySettingsOthersBatteryPercentTv;
        this.activitySettingsOthersBatteryPercentTvExt = activitySettingsOthersBatteryPercentTvExt;
        this.activitySettingsOthersTimeFormatTv = activitySettingsOthersTimeFormatTv;
        this.activitySettingsOthersTimeFormatTvExt = activitySettingsOthersTimeFormatTvExt;
        this.activitySettingsSwipeSearchBarTv = activitySettingsSwipeSearchBarTv;
        this.activitySettingsSwipeSearchBarTvExt = activitySettingsSwipeSearchBarTvExt;
        this.banner = banner;
        this.cardView0 = cardView0;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        // The renaming from layout ids to field names happens here. Parameters keep the cb ids,
        // and the fields take the CheckBox names.
        this.annoyingCheckBox = cbAnnoying;
        this.audioRecorderCheckBox = cbAudioRecorder;
        this.batteryPercentCheckBox = cbBatteryPercent;
        this.searchBarCheckBox = cbSearchBar;
        this.timeFormatCheckBox = cbTimeFormat;
        this.cvIconPack = cvIconPack;
        this.iconPackName = iconPackName;
        this.llAll = llAll;
        this.llBack = llBack;
        this.llIconPack = llIconPack;
        this.llIconSize = llIconSize;
        this.pb = pb;
        this.rlActionbar = rlActionbar;
        this.rlAnnoying = rlAnnoying;
        this.rlAudioRecorder = rlAudioRecorder;
        this.rlBatteryPercent = rlBatteryPercent;
        this.rlContent = rlContent;
        this.rlSearchBar = rlSearchBar;
        this.rlTimeFormat = rlTimeFormat;
        this.tvIconSize = tvIconSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view that was passed to bind, cast there to RelativeLayout. After inflate this
     * is the newly inflated view, already added to parent if that was requested.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload has no parent, so the view gets no layout params from a parent and is never
     * attached. The caller must place getRoot into a hierarchy itself.
     */
    public static ActivitySettingsOthersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsOthersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can create layout params for it, and the attach
        // flag is always false here. Attaching is done by addView below, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_settings_others, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsOthersBinding bind(View rootView) {
        int id;
        // All lookups sit in one labeled block. The success path returns from inside it, and any
        // absent view breaks out, so the throw after the block runs only on failure.
        missingId: {
            // id is reassigned before each search, so after a break it holds the id that failed.
            // Example: if both cbSearchBar and tvTitle are absent, the search stops at
            // cbSearchBar, which comes first, and the message names it; tvTitle is never looked
            // up.
            id = R.id.activity_settings_font_size_cv;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when nothing matches. The cast then assumes the matching
            // element has the field's class.
            CardView activitySettingsFontSizeCv = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsFontSizeCv == null) {
                break missingId;
            }
            id = R.id.activity_settings_icon_size_tv;
            TextViewExt activitySettingsIconSizeTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsIconSizeTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_annoying_tv;
            TextViewExt activitySettingsOthersAnnoyingTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersAnnoyingTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_annoying_tvExt;
            TextViewExt activitySettingsOthersAnnoyingTvExt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersAnnoyingTvExt == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_audio_recorder_tv;
            TextViewExt activitySettingsOthersAudioRecorderTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersAudioRecorderTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_audio_recorder_tvExt;
            TextViewExt activitySettingsOthersAudioRecorderTvExt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersAudioRecorderTvExt == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_battery_percent_tv;
            TextViewExt activitySettingsOthersBatteryPercentTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersBatteryPercentTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_battery_percent_tvExt;
            TextViewExt activitySettingsOthersBatteryPercentTvExt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersBatteryPercentTvExt == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_time_format_tv;
            TextViewExt activitySettingsOthersTimeFormatTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersTimeFormatTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_others_time_format_tvExt;
            TextViewExt activitySettingsOthersTimeFormatTvExt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsOthersTimeFormatTvExt == null) {
                break missingId;
            }
            id = R.id.activity_settings_swipe_search_bar_tv;
            TextViewExt activitySettingsSwipeSearchBarTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsSwipeSearchBarTv == null) {
                break missingId;
            }
            id = R.id.activity_settings_swipe_search_bar_tvExt;
            TextViewExt activitySettingsSwipeSearchBarTvExt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsSwipeSearchBarTvExt == null) {
                break missingId;
            }
            // The banner is required like any other view. A layout without the banner id makes
            // bind throw before any check box is looked up.
            id = R.id.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.cardView0;
            CardView cardView0 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView0 == null) {
                break missingId;
            }
            id = R.id.cardView1;
            CardView cardView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }
            id = R.id.cardView2;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }
            id = R.id.cardView3;
            CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }
            id = R.id.cardView4;
            CardView cardView4 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }
            id = R.id.cardView5;
            CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }
            // From here the check boxes are found under their cb ids and kept in locals of the
            // same names. The constructor later maps them to the renamed fields.
            id = R.id.cbAnnoying;
            AppCompatCheckBox cbAnnoying = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAnnoying == null) {
                break missingId;
            }
            id = R.id.cbAudioRecorder;
            AppCompatCheckBox cbAudioRecorder = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAudioRecorder == null) {
                break missingId;
            }
            id = R.id.cbBatteryPercent;
            AppCompatCheckBox cbBatteryPercent = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbBatteryPercent == null) {
                break missingId;
            }
            id = R.id.cbSearchBar;
            AppCompatCheckBox cbSearchBar = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSearchBar == null) {
                break missingId;
            }
            id = R.id.cbTimeFormat;
            AppCompatCheckBox cbTimeFormat = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbTimeFormat == null) {
                break missingId;
            }
            id = R.id.cvIconPack;
            CardView cvIconPack = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvIconPack == null) {
                break missingId;
            }
            id = R.id.iconPackName;
            TextViewExt iconPackName = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (iconPackName == null) {
                break missingId;
            }
            id = R.id.llAll;
            LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }
            id = R.id.llBack;
            LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }
            id = R.id.llIconPack;
            LinearLayout llIconPack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIconPack == null) {
                break missingId;
            }
            id = R.id.llIconSize;
            LinearLayout llIconSize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIconSize == null) {
                break missingId;
            }
            // pb must also be present even though it is only a ProgressBar. No view in this lookup
            // chain is optional.
            id = R.id.pb;
            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout rlActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlActionbar == null) {
                break missingId;
            }
            id = R.id.rlAnnoying;
            RelativeLayout rlAnnoying = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAnnoying == null) {
                break missingId;
            }
            id = R.id.rlAudioRecorder;
            RelativeLayout rlAudioRecorder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAudioRecorder == null) {
                break missingId;
            }
            id = R.id.rlBatteryPercent;
            RelativeLayout rlBatteryPercent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBatteryPercent == null) {
                break missingId;
            }
            id = R.id.rlContent;
            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }
            id = R.id.rlSearchBar;
            RelativeLayout rlSearchBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSearchBar == null) {
                break missingId;
            }
            id = R.id.rlTimeFormat;
            RelativeLayout rlTimeFormat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTimeFormat == null) {
                break missingId;
            }
            id = R.id.tvIconSize;
            TextViewExt tvIconSize = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvIconSize == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter list exactly. The cast of
            // rootView throws ClassCastException if the layout's top element is not a
            // RelativeLayout, and that check runs only after every child lookup has passed.
            return new ActivitySettingsOthersBinding((RelativeLayout) rootView, activitySettingsFontSizeCv, activitySettingsIconSizeTv, activitySettingsOthersAnnoyingTv, activitySettingsOthersAnnoyingTvExt, activitySettingsOthersAudioRecorderTv, activitySettingsOthersAudioRecorderTvExt, activitySettingsOthersBatteryPercentTv, activitySettingsOthersBatteryPercentTvExt, activitySettingsOthersTimeFormatTv, activitySettingsOthersTimeFormatTvExt, activitySettingsSwipeSearchBarTv, activitySettingsSwipeSearchBarTvExt, banner, cardView0, cardView1, cardView2, cardView3, cardView4, cardView5, cbAnnoying, cbAudioRecorder, cbBatteryPercent, cbSearchBar, cbTimeFormat, cvIconPack, iconPackName, llAll, llBack, llIconPack, llIconSize, pb, rlActionbar, rlAnnoying, rlAudioRecorder, rlBatteryPercent, rlContent, rlSearchBar, rlTimeFormat, tvIconSize, tvTitle);
        }
        // getResourceName returns the full resource name in the form package:type/entry, so the
        // message points to the exact absent view. The call is made only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported as NullPointerException with the resource name appended, the
        // same way every binding class here reports it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
