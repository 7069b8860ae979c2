/*
 * Gives typed access to the child views of the control-center layout so callers need no repeated
 * lookups. A caller either inflates the layout with one of the two inflate methods, which both
 * finish in bind, or passes an already inflated root view to bind directly. bind looks up each
 * required ID below the root and throws at the first one that is absent. Otherwise it hands every
 * found view to the private constructor, which only stores them in final fields. The two status
 * bar views are wrapped in their own NetworkInfoBinding objects rather than kept as plain views,
 * and every reference stays fixed to the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.theme.ImageTheme;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end by
 * calling bind, so every path runs the same checks before a binding exists.
 */
public final class ControlCenterBinding
{
    /**
     * Kept private and read through getRootView. bind casts the root to ConstraintLayout, so a
     * layout whose top element has another type fails with ClassCastException, not with the
     * missing-view exception.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final CCItemDb ccMute;
    public final CCItemDb ccRotation;
    /**
     * Holds the same object as rootView: bind fills it by casting the root view itself, not by
     * looking up a child ID.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final CardView cvBrightness;
    public final CardView cvVolume;
    /**
     * The twelve tile fields tileItem0 to tileItem11 are filled from the IDs dbIv0 to dbIv11, and
     * the number in each field name equals the number in its ID.
     */
    public final CCItemDb tileItem0;
    public final CCItemDb tileItem1;
    public final CCItemDb tileItem2;
    public final CCItemDb tileItem3;
    public final CCItemDb tileItem4;
    public final CCItemDb tileItem5;
    public final CCItemDb tileItem6;
    public final CCItemDb tileItem7;
    public final CCItemDb tileItem8;
    public final CCItemDb tileItem9;
    public final CCItemDb tileItem10;
    public final CCItemDb tileItem11;

    public final androidx.constraintlayout.widget.Guideline guideline;
    /**
     * Declared as ImageTheme while several nearby icons are plain ImageView. The declared type
     * matters because bind casts each lookup result to exactly this type.
     */
    public final ImageTheme airplaneIcon;
    public final ImageTheme bluetoothIcon;
    public final ImageView brightnessIcon;

    public final ImageView customPhotoIcon;

    public final ImageTheme mobileDataIcon;

    public final ImageView mpCastIcon;
    public final ImageView screenMirroringIcon;

    public final ImageView topMpIcon;

    public final ImageView topNetworkIcon;

    public final ImageView volumeIcon;
    public final ImageTheme wifiIcon;

    public final LinearLayout contentLayout;
    public final LinearLayout mpLayout;
    public final LinearLayout screenMirroringLayout;
    /**
     * Filled by passing the llStatusBar view to NetworkInfoBinding.bind, so the views inside it
     * are reached through that nested binding, not through fields of this class.
     */
    public final NetworkInfoBinding statusBar;
    /**
     * Built the same way as statusBar but from the view with ID llStatusBar1, giving a second,
     * separate NetworkInfoBinding instance.
     */
    public final NetworkInfoBinding statusBarSecondary;

    public final ImageView mpNextButton;
    public final ImageView mpPlayPauseButton;

    public final ImageView mpPrevButton;

    public final TextViewExt mpArtistText;
    public final TextViewExt mpTitleText;
    public final android.widget.RelativeLayout headerLayout;
    /**
     * These four status bar views are found by their own IDs, searched from the root, and are not
     * taken from the statusBar or statusBarSecondary bindings.
     */
    public final android.widget.ImageView statusBarAirplaneIcon;
    public final android.widget.ImageView statusBarBatteryIcon;
    public final android.widget.ImageView statusBarWifiIcon;
    public final TextViewExt statusBarBatteryText;
    /**
     * Brightness and volume each have a plain and a Selected background view, and bind requires
     * both views of each pair to be present.
     */
    public final ThemeBackground brightnessTheme;
    public final ThemeBackground brightnessSelectedTheme;
    public final ThemeBackground mpTheme;
    public final ThemeBackground networkTheme;
    public final ThemeBackground screenMirroringTheme;
    public final ThemeBackground volumeTheme;
    public final ThemeBackground volumeSelectedTheme;
    public final TutorialView tutorialView;
    public final TextViewExt screenMirroringText;
    public final TextViewExt toastText;
    public final LinearLayout controlLayout2;
    public final LinearLayout controlLayout3;
    public final LinearLayout controlLayout4;
    /**
     * Only assigns and does no lookups or checks, so it relies on bind having already rejected
     * nulls. The tile parameters come in the order 0, 1, 10, 11, then 2 to 9, and bind passes its
     * arguments in the same order. All twelve share the type CCItemDb, so swapping two of them
     * would still compile but would store the tiles in the wrong fields.
     */
    private ControlCenterBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, CCItemDb ccMute, CCItemDb ccRotation, androidx.constraintlayout.widget.ConstraintLayout container, CardView cvBrightness, CardView cvVolume, CCItemDb tileItem0, CCItemDb tileItem1, CCItemDb tileItem10, CCItemDb tileItem11, CCItemDb tileItem2, CCItemDb tileItem3, CCItemDb tileItem4, CCItemDb tileItem5, CCItemDb tileItem6, CCItemDb tileItem7, CCItemDb tileItem8, CCItemDb tileItem9, androidx.constraintlayout.widget.Guideline guideline, ImageTheme airplaneIcon, ImageTheme bluetoothIcon, ImageView brightnessIcon, ImageView customPhotoIcon, ImageTheme mobileDataIcon, ImageView mpCastIcon, final ImageView screenMirroringIcon, final ImageView topMpIcon, final ImageView topNetworkIcon, final ImageView volumeIcon, final ImageTheme wifiIcon, final LinearLayout contentLayout, final LinearLayout mpLayout, final LinearLayout screenMirroringLayout, final NetworkInfoBinding statusBar, final NetworkInfoBinding statusBarSecondary, final ImageView mpNextButton, final ImageView mpPlayPauseButton, final ImageView mpPrevButton, final TextViewExt mpArtistText, final TextViewExt mpTitleText, final android.widget.RelativeLayout headerLayout, final android.widget.ImageView statusBarAirplaneIcon, final android.widget.ImageView statusBarBatteryIcon, final android.widget.ImageView statusBarWifiIcon, final TextViewExt statusBarBatteryText, final ThemeBackground brightnessTheme, final ThemeBackground brightnessSelectedTheme, final ThemeBackground mpTheme, final ThemeBackground networkTheme, final ThemeBackground screenMirroringTheme, final ThemeBackground volumeTheme, final ThemeBackground volumeSelectedTheme, final TutorialView tutorialView, final TextViewExt screenMirroringText, final TextViewExt toastText, final LinearLayout controlLayout2, final LinearLayout controlLayout3, final LinearLayout controlLayout4) {
        this.rootView = rootView;
        this.ccMute = ccMute;
        this.ccRotation = ccRotation;
        this.container = container;
        this.cvBrightness = cvBrightness;
        this.cvVolume = cvVolume;
        this.tileItem0 = tileItem0;
        this.tileItem1 = tileItem1;
        this.tileItem10 = tileItem10;
        this.tileItem11 = tileItem11;
        this.tileItem2 = tileItem2;
        this.tileItem3 = tileItem3;
        this.tileItem4 = tileItem4;
        this.tileItem5 = tileItem5;
        this.tileItem6 = tileItem6;
        this.tileItem7 = tileItem7;
        this.tileItem8 = tileItem8;
        this.tileItem9 = tileItem9;
        this.guideline = guideline;
        this.airplaneIcon = airplaneIcon;
        this.bluetoothIcon = bluetoothIcon;
        this.brightnessIcon = brightnessIcon;
        this.customPhotoIcon = customPhotoIcon;
        this.mobileDataIcon = mobileDataIcon;
        this.mpCastIcon = mpCastIcon;
        this.screenMirroringIcon = screenMirroringIcon;
        this.topMpIcon = topMpIcon;
        this.topNetworkIcon = topNetworkIcon;
        this.volumeIcon = volumeIcon;
        this.wifiIcon = wifiIcon;
        this.contentLayout = contentLayout;
        this.mpLayout = mpLayout;
        this.screenMirroringLayout = screenMirroringLayout;
        this.statusBar = statusBar;
        this.statusBarSecondary = statusBarSecondary;
        this.mpNextButton = mpNextButton;
        this.mpPlayPauseButton = mpPlayPauseButton;
        this.mpPrevButton = mpPrevButton;
        this.mpArtistText = mpArtistText;
        this.mpTitleText = mpTitleText;
        this.headerLayout = headerLayout;
        this.statusBarAirplaneIcon = statusBarAirplaneIcon;
        this.statusBarBatteryIcon = statusBarBatteryIcon;
        this.statusBarWifiIcon = statusBarWifiIcon;
        this.statusBarBatteryText = statusBarBatteryText;
        this.brightnessTheme = brightnessTheme;
        this.brightnessSelectedTheme = brightnessSelectedTheme;
        this.mpTheme = mpTheme;
        this.networkTheme = networkTheme;
        this.screenMirroringTheme = screenMirroringTheme;
        this.volumeTheme = volumeTheme;
        this.volumeSelectedTheme = volumeSelectedTheme;
        this.tutorialView = tutorialView;
        this.screenMirroringText = screenMirroringText;
        this.toastText = toastText;
        this.controlLayout2 = controlLayout2;
        this.controlLayout3 = controlLayout3;
        this.controlLayout4 = controlLayout4;
    }

    /**
     * Returns the view that bind received, cast to ConstraintLayout; container refers to the same
     * object.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout attributes are
     * not turned into layout params for any parent.
     */
    public static ControlCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only uses parent to build layout params for the root and
        // never attaches the view itself. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View view = inflater.inflate(R.layout.view_control_center, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so if a required view is missing the exception is
        // thrown while the view is already attached to parent.
        return bind(view);
    }

    /**
     * Needs a root that is a ConstraintLayout and contains every required ID below it, and returns
     * a fully populated binding or throws. ViewBindings.findChildViewById searches the descendants
     * of the root for each ID in turn.
     */
    public static ControlCenterBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so when a break leaves this labeled block it still holds
        // the ID that failed. The code after the block runs only through a break, because the
        // block ends with a return.
        missingId: {
            id = R.id.ccMute;
            // The cast applies to the lookup result, so a view that exists under this ID but has
            // another type throws ClassCastException here, not the missing-view exception.
            CCItemDb ccMute = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.ccMute);
            if (ccMute == null) {
                break missingId;
            }

            id = R.id.ccRotation;
            CCItemDb ccRotation = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.ccRotation);
            if (ccRotation == null) {
                break missingId;
            }

            // No lookup is made here, so id is not updated and this step can never cause the
            // labeled break.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.cvBrightness;
            CardView cvBrightness = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvBrightness);
            if (cvBrightness == null) {
                break missingId;
            }

            id = R.id.cvVolume;
            CardView cvVolume = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvVolume);
            if (cvVolume == null) {
                break missingId;
            }

            // Tile IDs are checked in the order 0, 1, 10, 11, then 2 to 9. For example, if both
            // dbIv1 and dbIv10 are absent, the error names dbIv1, because it is checked first.
            id = R.id.dbIv0;
            CCItemDb tileItem0 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv0);
            if (tileItem0 == null) {
                break missingId;
            }

            id = R.id.dbIv1;
            CCItemDb tileItem1 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv1);
            if (tileItem1 == null) {
                break missingId;
            }

            id = R.id.dbIv10;
            CCItemDb tileItem10 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv10);
            if (tileItem10 == null) {
                break missingId;
            }

            id = R.id.dbIv11;
            CCItemDb tileItem11 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv11);
            if (tileItem11 == null) {
                break missingId;
            }

            id = R.id.dbIv2;
            CCItemDb tileItem2 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv2);
            if (tileItem2 == null) {
                break missingId;
            }

            id = R.id.dbIv3;
            CCItemDb tileItem3 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv3);
            if (tileItem3 == null) {
                break missingId;
            }

            id = R.id.dbIv4;
            CCItemDb tileItem4 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv4);
            if (tileItem4 == null) {
                break missingId;
            }

            id = R.id.dbIv5;
            CCItemDb tileItem5 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv5);
            if (tileItem5 == null) {
                break missingId;
            }

            id = R.id.dbIv6;
            CCItemDb tileItem6 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv6);
            if (tileItem6 == null) {
                break missingId;
            }

            id = R.id.dbIv7;
            CCItemDb tileItem7 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv7);
            if (tileItem7 == null) {
                break missingId;
            }

            id = R.id.dbIv8;
            CCItemDb tileItem8 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv8);
            if (tileItem8 == null) {
                break missingId;
            }

            id = R.id.dbIv9;
            CCItemDb tileItem9 = (CCItemDb) ViewBindings.findChildViewById(rootView, R.id.dbIv9);
            if (tileItem9 == null) {
                break missingId;
            }

            // The guideline counts as a required view like the others, so a layout without it
            // fails here even though the binding only stores it.
            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivAirplane;
            ImageTheme airplaneIcon = (ImageTheme) ViewBindings.findChildViewById(rootView, R.id.ivAirplane);
            if (airplaneIcon == null) {
                break missingId;
            }

            id = R.id.ivBlueTooth;
            ImageTheme bluetoothIcon = (ImageTheme) ViewBindings.findChildViewById(rootView, R.id.ivBlueTooth);
            if (bluetoothIcon == null) {
                break missingId;
            }

            // The brightness and volume icons are declared as plain ImageView, so any ImageView
            // subclass found under these IDs passes the cast.
            id = R.id.ivBrightnessChange;
            ImageView brightnessIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBrightnessChange);
            if (brightnessIcon == null) {
                break missingId;
            }

            id = R.id.ivCustomPhoto;
            ImageView customPhotoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCustomPhoto);
            if (customPhotoIcon == null) {
                break missingId;
            }

            id = R.id.ivMobileData;
            ImageTheme mobileDataIcon = (ImageTheme) ViewBindings.findChildViewById(rootView, R.id.ivMobileData);
            if (mobileDataIcon == null) {
                break missingId;
            }

            id = R.id.ivMpCast;
            ImageView mpCastIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMpCast);
            if (mpCastIcon == null) {
                break missingId;
            }

            id = R.id.ivScreenMirroring;
            ImageView screenMirroringIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivScreenMirroring);
            if (screenMirroringIcon == null) {
                break missingId;
            }

            id = R.id.ivTopMp;
            ImageView topMpIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTopMp);
            if (topMpIcon == null) {
                break missingId;
            }

            id = R.id.ivTopNetwork;
            ImageView topNetworkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTopNetwork);
            if (topNetworkIcon == null) {
                break missingId;
            }

            id = R.id.ivVolumeChange;
            ImageView volumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVolumeChange);
            if (volumeIcon == null) {
                break missingId;
            }

            id = R.id.ivWifi;
            ImageTheme wifiIcon = (ImageTheme) ViewBindings.findChildViewById(rootView, R.id.ivWifi);
            if (wifiIcon == null) {
                break missingId;
            }

            // From here on come the containers: llContent, llMp and llScreenMirroring must each be
            // a LinearLayout or the cast fails.
            id = R.id.llContent;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContent);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.llMp;
            LinearLayout mpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llMp);
            if (mpLayout == null) {
                break missingId;
            }

            id = R.id.llScreenMirroring;
            LinearLayout screenMirroringLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llScreenMirroring);
            if (screenMirroringLayout == null) {
                break missingId;
            }

            id = R.id.llStatusBar;
            // Taken as a plain View with no cast, because this code does not use its type. Reading
            // its contents is left to NetworkInfoBinding.bind, and any exception that method
            // throws is not caught here and leaves bind unchanged.
            View statusBarView = ViewBindings.findChildViewById(rootView, R.id.llStatusBar);
            if (statusBarView == null) {
                break missingId;
            }
            // Runs only after the null check above, so NetworkInfoBinding.bind never receives null
            // from this call.
            NetworkInfoBinding statusBar = NetworkInfoBinding.bind(statusBarView);

            id = R.id.llStatusBar1;
            View statusBarSecondaryView = ViewBindings.findChildViewById(rootView, R.id.llStatusBar1);
            if (statusBarSecondaryView == null) {
                break missingId;
            }
            // A second call to the same binding class, this time on the llStatusBar1 view, giving
            // an instance that is independent of statusBar.
            NetworkInfoBinding statusBarSecondary = NetworkInfoBinding.bind(statusBarSecondaryView);

            // The three media buttons are checked in the order next, play/pause, previous, which
            // is the order a missing-view error follows when more than one is absent.
            id = R.id.mpIvNext;
            ImageView mpNextButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mpIvNext);
            if (mpNextButton == null) {
                break missingId;
            }

            id = R.id.mpIvPlayPause;
            ImageView mpPlayPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mpIvPlayPause);
            if (mpPlayPauseButton == null) {
                break missingId;
            }

            id = R.id.mpIvPrev;
            ImageView mpPrevButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mpIvPrev);
            if (mpPrevButton == null) {
                break missingId;
            }

            id = R.id.mpTvArtist;
            TextViewExt mpArtistText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.mpTvArtist);
            if (mpArtistText == null) {
                break missingId;
            }

            id = R.id.mpTvTitle;
            TextViewExt mpTitleText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.mpTvTitle);
            if (mpTitleText == null) {
                break missingId;
            }

            // headerLayout is cast to RelativeLayout, unlike the LinearLayout containers above, so
            // changing its element type in the layout requires changing the field type as well.
            id = R.id.rlHeader;
            android.widget.RelativeLayout headerLayout = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (headerLayout == null) {
                break missingId;
            }

            // These status bar icons use the fully qualified android.widget.ImageView, which is
            // the same type as the imported ImageView used elsewhere.
            id = R.id.statusBar_ivAirPlane;
            android.widget.ImageView statusBarAirplaneIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, R.id.statusBar_ivAirPlane);
            if (statusBarAirplaneIcon == null) {
                break missingId;
            }

            id = R.id.statusBar_ivBattery;
            android.widget.ImageView statusBarBatteryIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, R.id.statusBar_ivBattery);
            if (statusBarBatteryIcon == null) {
                break missingId;
            }

            id = R.id.statusBar_ivWifi;
            android.widget.ImageView statusBarWifiIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, R.id.statusBar_ivWifi);
            if (statusBarWifiIcon == null) {
                break missingId;
            }

            id = R.id.statusBar_tvBattery;
            TextViewExt statusBarBatteryText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.statusBar_tvBattery);
            if (statusBarBatteryText == null) {
                break missingId;
            }

            // Seven ThemeBackground lookups follow; each must be present, including both Selected
            // variants.
            id = R.id.themeBgBrightness;
            ThemeBackground brightnessTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgBrightness);
            if (brightnessTheme == null) {
                break missingId;
            }

            id = R.id.themeBgBrightnessSelected;
            ThemeBackground brightnessSelectedTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgBrightnessSelected);
            if (brightnessSelectedTheme == null) {
                break missingId;
            }

            id = R.id.themeBgMp;
            ThemeBackground mpTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgMp);
            if (mpTheme == null) {
                break missingId;
            }

            id = R.id.themeBgNetwork;
            ThemeBackground networkTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgNetwork);
            if (networkTheme == null) {
                break missingId;
            }

            id = R.id.themeBgScreenMirroring;
            ThemeBackground screenMirroringTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgScreenMirroring);
            if (screenMirroringTheme == null) {
                break missingId;
            }

            id = R.id.themeBgVolume;
            ThemeBackground volumeTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgVolume);
            if (volumeTheme == null) {
                break missingId;
            }

            id = R.id.themeBgVolumeSelected;
            ThemeBackground volumeSelectedTheme = (ThemeBackground) ViewBindings.findChildViewById(rootView, R.id.themeBgVolumeSelected);
            if (volumeSelectedTheme == null) {
                break missingId;
            }

            // The tutorial view is required, so a layout variant without it cannot be bound by
            // this class.
            id = R.id.tutorialView;
            TutorialView tutorialView = (TutorialView) ViewBindings.findChildViewById(rootView, R.id.tutorialView);
            if (tutorialView == null) {
                break missingId;
            }

            id = R.id.tvScreenMirroring;
            TextViewExt screenMirroringText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvScreenMirroring);
            if (screenMirroringText == null) {
                break missingId;
            }

            // The toast text view is required like the other text views and is cast to
            // TextViewExt.
            id = R.id.tvToast;
            TextViewExt toastText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvToast);
            if (toastText == null) {
                break missingId;
            }

            // These are the last three lookups. Reaching the return below means every required ID
            // from ccMute onward resolved to a non-null view of the expected type.
            id = R.id.view_control_center_ll2;
            LinearLayout controlLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_control_center_ll2);
            if (controlLayout2 == null) {
                break missingId;
            }

            id = R.id.view_control_center_ll3;
            LinearLayout controlLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_control_center_ll3);
            if (controlLayout3 == null) {
                break missingId;
            }

            id = R.id.view_control_center_ll4;
            LinearLayout controlLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_control_center_ll4);
            if (controlLayout4 == null) {
                break missingId;
            }

            // Casts rootView again for the private root field; container got the same cast
            // earlier, so both fields hold the same object.
            return new ControlCenterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ccMute, ccRotation, container, cvBrightness, cvVolume, tileItem0, tileItem1, tileItem10, tileItem11, tileItem2, tileItem3, tileItem4, tileItem5, tileItem6, tileItem7, tileItem8, tileItem9, guideline, airplaneIcon, bluetoothIcon, brightnessIcon, customPhotoIcon, mobileDataIcon, mpCastIcon, screenMirroringIcon, topMpIcon, topNetworkIcon, volumeIcon, wifiIcon, contentLayout, mpLayout, screenMirroringLayout, statusBar, statusBarSecondary, mpNextButton, mpPlayPauseButton, mpPrevButton, mpArtistText, mpTitleText, headerLayout, statusBarAirplaneIcon, statusBarBatteryIcon, statusBarWifiIcon, statusBarBatteryText, brightnessTheme, brightnessSelectedTheme, mpTheme, networkTheme, screenMirroringTheme, volumeTheme, volumeSelectedTheme, tutorialView, screenMirroringText, toastText, controlLayout2, controlLayout3, controlLayout4);
        }
        // Reached only after a break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view as a NullPointerException whose message carries the resource
        // name, so handlers that catch other exception types do not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
