/*
 * Inflates the notification center layout and resolves thirty required descendant views into
 * public final fields, which gives callers typed access to the status icons, custom dialog,
 * permission panel, pager and list without calling findViewById. inflate and inflateInto differ
 * only in whether a parent is supplied. Both inflate detached, optionally attach the root, and
 * then delegate to bind. bind does every lookup in a fixed order inside a labeled block. It
 * returns a fully populated binding or throws for the first view it cannot find, so no instance
 * ever holds a null view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.ralrefen.openlauncher.widget.LockScreenExt;
import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, via the private constructor, so every field is set exactly once
 * and never reassigned.
 */
public final class NotificationCenterBinding {
    /**
     * The inflated layout's top view, exposed through getRoot; bind requires it to be a
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TextViewExt tvCustomDialogCancel;

    public final TextViewExt tvCustomDialogLayout;

    public final TextViewExt tvCustomDialogWallpaper;

    public final FrameLayout flCustomPhoto;

    public final ImageView ivAirPlane;

    public final ImageView ivBattery;

    public final ImageView ivBluetooth;

    public final ImageView ivCamera;

    public final ImageView ivCustomPhoto;

    public final ImageView ivFlashlight;

    public final ImageView ivSignal;

    public final ImageView ivWifi;

    public final LinearLayout llCustomDialog;

    public final LinearLayout llPermission;

    public final LockScreenExt lsExt;

    public final PagerIndicatorNormal pagerIndicator;

    public final ImageView permissionIvClose;

    public final SwipeMenuRecyclerView rcView;

    public final RelativeLayout rlContent;

    public final RelativeLayout rlCustom;

    public final TutorialView tutorialView;

    public final TextViewExt tvCustom;

    public final TextViewExt tvMobileData;

    public final TextViewExt tvNetwork;

    public final ImageView viewBg;

    /**
     * This field, viewBottom and viewNotificationCenterTmpView are typed as plain View because
     * bind takes them without a cast, so only the View API is available on them.
     */
    public final View viewBottom;

    public final ImageView viewNotificationCenterPermissionTitleIcon;

    public final LinearLayout viewNotificationCenterStatusBar;

    public final View viewNotificationCenterTmpView;

    public final ViewPager vpCustom;

    /**
     * Parameters are assigned positionally, so the argument order in bind must match this list
     * exactly; swapping two views of the same type would compile but bind the wrong widgets.
     */
    private NotificationCenterBinding(RelativeLayout rootView,
            TextViewExt tvCustomDialogCancel, TextViewExt tvCustomDialogLayout,
            TextViewExt tvCustomDialogWallpaper, FrameLayout flCustomPhoto, ImageView ivAirPlane,
            ImageView ivBattery, ImageView ivBluetooth, ImageView ivCamera, ImageView ivCustomPhoto,
            ImageView ivFlashlight, ImageView ivSignal, ImageView ivWifi,
            LinearLayout llCustomDialog, LinearLayout llPermission, LockScreenExt lsExt,
            PagerIndicatorNormal pagerIndicator, ImageView permissionIvClose,
            SwipeMenuRecyclerView rcView, RelativeLayout rlContent, RelativeLayout rlCustom,
            TutorialView tutorialView, TextViewExt tvCustom, TextViewExt tvMobileData,
            TextViewExt tvNetwork, ImageView viewBg, View viewBottom,
            ImageView viewNotificationCenterPermissionTitleIcon,
            LinearLayout viewNotificationCenterStatusBar, View viewNotificationCenterTmpView,
            ViewPager vpCustom) {
        this.rootView = rootView;
        this.tvCustomDialogCancel = tvCustomDialogCancel;
        this.tvCustomDialogLayout = tvCustomDialogLayout;
        this.tvCustomDialogWallpaper = tvCustomDialogWallpaper;
        this.flCustomPhoto = flCustomPhoto;
        this.ivAirPlane = ivAirPlane;
        this.ivBattery = ivBattery;
        this.ivBluetooth = ivBluetooth;
        this.ivCamera = ivCamera;
        this.ivCustomPhoto = ivCustomPhoto;
        this.ivFlashlight = ivFlashlight;
        this.ivSignal = ivSignal;
        this.ivWifi = ivWifi;
        this.llCustomDialog = llCustomDialog;
        this.llPermission = llPermission;
        this.lsExt = lsExt;
        this.pagerIndicator = pagerIndicator;
        this.permissionIvClose = permissionIvClose;
        this.rcView = rcView;
        this.rlContent = rlContent;
        this.rlCustom = rlCustom;
        this.tutorialView = tutorialView;
        this.tvCustom = tvCustom;
        this.tvMobileData = tvMobileData;
        this.tvNetwork = tvNetwork;
        this.viewBg = viewBg;
        this.viewBottom = viewBottom;
        this.viewNotificationCenterPermissionTitleIcon = viewNotificationCenterPermissionTitleIcon;
        this.viewNotificationCenterStatusBar = viewNotificationCenterStatusBar;
        this.viewNotificationCenterTmpView = viewNotificationCenterTmpView;
        this.vpCustom = vpCustom;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater cannot turn the root's layout attributes into
        // LayoutParams, so the returned root has none until it is added somewhere.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static NotificationCenterBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflation is always detached so that attaching happens in one place below. Supplying
        // parent here still lets its type generate the root's LayoutParams.
        root = inflater.inflate(R.layout.view_notification_center, parent, false);
        // When attachToParent is true, parent must be non-null despite the annotation, otherwise
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere as well as on one from inflateInto. The search covers
     * views below root, and each result is cast to the field's declared type.
     */
    @NonNull
    public static NotificationCenterBinding bind(@NonNull View root) {
        // This variable is shared by all steps so the throw after the block can name whichever
        // view was missing.
        int id;

        // Breaking out of this labeled block skips the return and falls through to the throw, so
        // one exit path serves all thirty checks. For example, if the first five views resolve but
        // ivBattery is absent, id is left at R.id.ivBattery and the message names that resource.
        missingId: {
            id = R.id.customDialog_tvCancel;
            // A view that exists under this id but has another type fails here with
            // ClassCastException rather than reaching the missing-view message.
            TextViewExt tvCustomDialogCancel = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvCustomDialogCancel == null) {
                break missingId;
            }

            id = R.id.customDialog_tvLayout;
            TextViewExt tvCustomDialogLayout = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvCustomDialogLayout == null) {
                break missingId;
            }

            id = R.id.customDialog_tvWallpaper;
            TextViewExt tvCustomDialogWallpaper = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvCustomDialogWallpaper == null) {
                break missingId;
            }

            id = R.id.flCustomPhoto;
            FrameLayout flCustomPhoto = (FrameLayout)ViewBindings.findChildViewById(root, id);
            if (flCustomPhoto == null) {
                break missingId;
            }

            id = R.id.ivAirPlane;
            ImageView ivAirPlane = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivAirPlane == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            ImageView ivBattery = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivBluetooth;
            ImageView ivBluetooth = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivBluetooth == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            ImageView ivCamera = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.ivCustomPhoto;
            ImageView ivCustomPhoto = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivCustomPhoto == null) {
                break missingId;
            }

            id = R.id.ivFlashlight;
            ImageView ivFlashlight = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivFlashlight == null) {
                break missingId;
            }

            id = R.id.ivSignal;
            ImageView ivSignal = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.ivWifi;
            ImageView ivWifi = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.llCustomDialog;
            LinearLayout llCustomDialog = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (llCustomDialog == null) {
                break missingId;
            }

            id = R.id.llPermission;
            LinearLayout llPermission = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (llPermission == null) {
                break missingId;
            }

            id = R.id.lsExt;
            LockScreenExt lsExt = (LockScreenExt)ViewBindings.findChildViewById(root, id);
            if (lsExt == null) {
                break missingId;
            }

            id = R.id.pagerIndicator;
            PagerIndicatorNormal pagerIndicator = (PagerIndicatorNormal)ViewBindings.findChildViewById(root, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.permissionIvClose;
            ImageView permissionIvClose = (ImageView)ViewBindings.findChildViewById(root, id);
            if (permissionIvClose == null) {
                break missingId;
            }

            id = R.id.rcView;
            SwipeMenuRecyclerView rcView = (SwipeMenuRecyclerView)ViewBindings.findChildViewById(root, id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = (RelativeLayout)ViewBindings.findChildViewById(root, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rlCustom;
            RelativeLayout rlCustom = (RelativeLayout)ViewBindings.findChildViewById(root, id);
            if (rlCustom == null) {
                break missingId;
            }

            id = R.id.tutorialView;
            TutorialView tutorialView = (TutorialView)ViewBindings.findChildViewById(root, id);
            if (tutorialView == null) {
                break missingId;
            }

            id = R.id.tvCustom;
            TextViewExt tvCustom = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tvMobileData;
            TextViewExt tvMobileData = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvMobileData == null) {
                break missingId;
            }

            id = R.id.tvNetwork;
            TextViewExt tvNetwork = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvNetwork == null) {
                break missingId;
            }

            id = R.id.viewBg;
            ImageView viewBg = (ImageView)ViewBindings.findChildViewById(root, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(root, id);
            if (viewBottom == null) {
                break missingId;
            }

            // These three ids keep their underscored layout names while the fields use camel case.
            // Renaming an id in the layout means changing the matching R.id reference here.
            id = R.id.view_notification_center_permission_title_icon;
            ImageView viewNotificationCenterPermissionTitleIcon = (ImageView)ViewBindings.findChildViewById(root, id);
            if (viewNotificationCenterPermissionTitleIcon == null) {
                break missingId;
            }

            id = R.id.view_notification_center_status_bar;
            LinearLayout viewNotificationCenterStatusBar = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (viewNotificationCenterStatusBar == null) {
                break missingId;
            }

            id = R.id.view_notification_center_tmpView;
            View viewNotificationCenterTmpView = ViewBindings.findChildViewById(root, id);
            if (viewNotificationCenterTmpView == null) {
                break missingId;
            }

            id = R.id.vpCustom;
            ViewPager vpCustom = (ViewPager)ViewBindings.findChildViewById(root, id);
            if (vpCustom == null) {
                break missingId;
            }

            // Every local here is non-null because each failed lookup has already left the block.
            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new NotificationCenterBinding((RelativeLayout) root, tvCustomDialogCancel, tvCustomDialogLayout, tvCustomDialogWallpaper, flCustomPhoto, ivAirPlane, ivBattery, ivBluetooth, ivCamera, ivCustomPhoto, ivFlashlight, ivSignal, ivWifi, llCustomDialog, llPermission, lsExt, pagerIndicator, permissionIvClose, rcView, rlContent, rlCustom, tutorialView, tvCustom, tvMobileData, tvNetwork, viewBg, viewBottom, viewNotificationCenterPermissionTitleIcon, viewNotificationCenterStatusBar, viewNotificationCenterTmpView, vpCustom);
        }
        // getResourceName returns the full package, type and entry name for id, so the message
        // identifies the exact missing view. If id were not a known resource, this call would
        // itself throw Resources.NotFoundException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
