/*
 * Inflates the home screen layout and collects its child views so callers can reach each one
 * through a typed final field instead of repeated id lookups. Callers either use one of the static
 * inflate methods or call bind on a view tree that already exists, and both paths end in bind.
 * bind looks up each id in a fixed order under the root. It stops at the first id that is absent
 * and throws; otherwise it hands every view it found to the private constructor. The resulting
 * object holds nothing but these references, all fixed at construction, and getRoot returns the
 * top view. No method here changes a view's content or state, apart from adding the root to a
 * parent when asked to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.theme.DesktopLine;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.GroupPopupViewNew;
import com.ralrefen.openlauncher.view.HomeRotation;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.view.StatusBar;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.ralrefen.openlauncher.widget.BlurView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.ralrefen.openlauncher.widget.HomeOptimizing;
import com.ralrefen.openlauncher.widget.HomeRequestPermission;
import com.ralrefen.openlauncher.widget.PagerIndicator;
import com.ralrefen.openlauncher.widget.RLExt;
import com.ralrefen.openlauncher.widget.SHApps;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder. Because the constructor is private, an instance only comes from bind, and bind
 * builds one only after every lookup has succeeded. As a result, no public field of a returned
 * holder is ever null.
 */
public final class HomePageHolder {
    /**
     * Top of the inflated tree, cast to RLExt in bind. It is private and exposed only through
     * getRoot. It is the same object as rlDefaultRoot, since both are assigned from rootView.
     */
    private final RLExt root;
    /**
     * Each public field below is final and is set once in the constructor. The views stay owned by
     * the inflated hierarchy; the holder only keeps references to them, so a field points at a
     * live view only as long as that tree is in use.
     */
    public final AppItemViewTiny appItemViewTiny;
    public final AppLibrary appLibrary;
    public final FrameLayout bvHome;
    public final BlurViewColor bvIndicator;
    public final ConstraintLayout clDesktop;
    public final Desktop desktop;
    public final PagerIndicator desktopIndicator;
    public final DesktopLine desktopLine;
    public final ImageView desktopLineLast;
    public final BlurView dockBlurView;
    public final ImageView dockChild;
    public final DockNew dockNew;
    /**
     * The four drag fields are typed as plain View. Binding them therefore only tests that the id
     * is present, and any view class placed under these ids is accepted.
     */
    public final View dragLeft;
    public final View dragLeftDock;
    public final View dragRight;
    public final View dragRightDock;
    public final GroupPopupViewNew groupPopup;
    public final LinearLayout helpLlHomeBar;
    public final ImageView helpSwipeCenterIvCenter;
    public final ImageView helpSwipeCenterIvLeft;
    public final ImageView helpSwipeCenterIvRight;
    public final ConstraintLayout helpSwipeClCenter;
    public final ImageView helpSwipeIvCenter;
    public final TextViewExt helpSwipeTvCenter;
    public final HomeOptimizing homeOptimizing;
    public final HomeRequestPermission homeRequestPermission;
    public final HomeRotation homeRotation;
    public final ImageView ivSettingUp;
    public final ImageView ivWidgetTmp;
    public final LinearLayout llHelpDock;
    public final LinearLayout llSearch;
    public final TemplateView nativeHomeSettingUp;
    public final ProgressBar pbSettingUp;
    public final ImageView requestDefaultIvClose;
    public final TextViewExt requestDefaultTvMsg;
    public final ImageView requestDefaultTvName;
    public final TextViewExt requestDefaultTvOk;
    /**
     * This field is never looked up. bind assigns it from rootView itself, so it and getRoot
     * return the same object.
     */
    public final RLExt rlDefaultRoot;
    public final RelativeLayout rlHelpSwipe;
    public final ImageView rlHelpSwipeTv0;
    public final ImageView rlHelpSwipeTv1;
    public final ImageView rlHelpSwipeTv2;
    public final RelativeLayout rlRequestDefault;
    public final RelativeLayout rlSettingUp;
    public final ImageView searchApplicationsIvExt;
    public final TextViewExt searchApplicationsTvTitle;
    public final LinearLayout searchContactLlPermission;
    public final ImageView searchContactPermissionIvClose;
    public final TextViewExt searchContactTvPermission;
    public final ImageView searchContactsIvExt;
    /**
     * The holder only keeps this reference. Nothing here sets an adapter or a layout manager, so
     * whatever the list shows depends entirely on the code that uses the holder.
     */
    public final RecyclerView searchContactsRcView;
    public final TextViewExt searchContactsTvTitle;
    public final EditTextExt searchEtSearch;
    public final View searchExtLine0;
    public final View searchExtLine1;
    public final ImageView searchExtMapIv;
    public final TextViewExt searchExtMapTv;
    public final RelativeLayout searchExtRlMap;
    public final RelativeLayout searchExtRlStore;
    public final RelativeLayout searchExtRlWeb;
    public final ImageView searchExtStoreIv;
    public final TextViewExt searchExtStoreTv;
    public final ImageView searchExtWebIv;
    public final TextViewExt searchExtWebTv;
    /**
     * The field name here does not follow its id's pattern (the id is search_ivGoogle). The two
     * are tied together only by the lookup in bind and by the argument position in the constructor
     * call.
     */
    public final ImageView searchGoogle;
    public final ImageView searchIvSearch;
    public final LinearLayout searchLlEt;
    public final LinearLayout searchLlExt;
    public final RelativeLayout searchRlApplications;
    public final RelativeLayout searchRlContacts;
    public final TextViewExt searchTvCancel;
    public final TextViewExt searchTvExt;
    public final SHApps shApps;
    public final SlideMenuNew slideMenuNew;
    public final StatusBar statusBar;
    public final NestedScrollView svSearchHome;
    public final ThemeBackground themeBgDock;
    public final TutorialView tutorialView;
    public final TextViewExt tvAddWidget;
    public final TextViewExt tvDoneRungLac;
    public final TextViewExt tvSettingUpContinue;
    public final TextViewExt tvSettingsUp;
    /**
     * Stores each argument in the field of the same name, without any checks. The guarantee that
     * no field is null rests on bind, the only caller. Many parameters share a type, such as
     * ImageView or TextViewExt, so swapping two arguments in bind's call would still compile and
     * would bind the wrong view to a field.
     */
    private HomePageHolder(RLExt rootView,
            AppItemViewTiny appItemViewTiny,
            AppLibrary appLibrary,
            FrameLayout bvHome,
            BlurViewColor bvIndicator,
            ConstraintLayout clDesktop,
            Desktop desktop,
            PagerIndicator desktopIndicator,
            DesktopLine desktopLine,
            ImageView desktopLineLast,
            BlurView dockBlurView,
            ImageView dockChild,
            DockNew dockNew,
            View dragLeft,
            View dragLeftDock,
            View dragRight,
            View dragRightDock,
            GroupPopupViewNew groupPopup,
            LinearLayout helpLlHomeBar,
            ImageView helpSwipeCenterIvCenter,
            ImageView helpSwipeCenterIvLeft,
            ImageView helpSwipeCenterIvRight,
            ConstraintLayout helpSwipeClCenter,
            ImageView helpSwipeIvCenter,
            TextViewExt helpSwipeTvCenter,
            HomeOptimizing homeOptimizing,
            HomeRequestPermission homeRequestPermission,
            HomeRotation homeRotation,
            ImageView ivSettingUp,
            ImageView ivWidgetTmp,
            LinearLayout llHelpDock,
            LinearLayout llSearch,
            TemplateView nativeHomeSettingUp,
            ProgressBar pbSettingUp,
            ImageView requestDefaultIvClose,
            TextViewExt requestDefaultTvMsg,
            ImageView requestDefaultTvName,
            TextViewExt requestDefaultTvOk,
            RLExt rlDefaultRoot,
            RelativeLayout rlHelpSwipe,
            ImageView rlHelpSwipeTv0,
            ImageView rlHelpSwipeTv1,
            ImageView rlHelpSwipeTv2,
            RelativeLayout rlRequestDefault,
            RelativeLayout rlSettingUp,
            ImageView searchApplicationsIvExt,
            TextViewExt searchApplicationsTvTitle,
            LinearLayout searchContactLlPermission,
            ImageView searchContactPermissionIvClose,
            TextViewExt searchContactTvPermission,
            ImageView searchContactsIvExt,
            RecyclerView searchContactsRcView,
            TextViewExt searchContactsTvTitle,
            EditTextExt searchEtSearch,
            View searchExtLine0,
            View searchExtLine1,
            ImageView searchExtMapIv,
            TextViewExt searchExtMapTv,
            RelativeLayout searchExtRlMap,
            RelativeLayout searchExtRlStore,
            RelativeLayout searchExtRlWeb,
            ImageView searchExtStoreIv,
            TextViewExt searchExtStoreTv,
            ImageView searchExtWebIv,
            TextViewExt searchExtWebTv,
            ImageView searchGoogle,
            ImageView searchIvSearch,
            LinearLayout searchLlEt,
            LinearLayout searchLlExt,
            RelativeLayout searchRlApplications,
            RelativeLayout searchRlContacts,
            TextViewExt searchTvCancel,
            TextViewExt searchTvExt,
            SHApps shApps,
            SlideMenuNew slideMenuNew,
            StatusBar statusBar,
            NestedScrollView svSearchHome,
            ThemeBackground themeBgDock,
            TutorialView tutorialView,
            TextViewExt tvAddWidget,
            TextViewExt tvDoneRungLac,
            TextViewExt tvSettingUpContinue,
            TextViewExt tvSettingsUp) {
        // The root parameter is named rootView but is kept in the private field root, which is
        // read only by getRoot.
        this.root = rootView;
        this.appItemViewTiny = appItemViewTiny;
        this.appLibrary = appLibrary;
        this.bvHome = bvHome;
        this.bvIndicator = bvIndicator;
        this.clDesktop = clDesktop;
        this.desktop = desktop;
        this.desktopIndicator = desktopIndicator;
        this.desktopLine = desktopLine;
        this.desktopLineLast = desktopLineLast;
        this.dockBlurView = dockBlurView;
        this.dockChild = dockChild;
        this.dockNew = dockNew;
        this.dragLeft = dragLeft;
        this.dragLeftDock = dragLeftDock;
        this.dragRight = dragRight;
        this.dragRightDock = dragRightDock;
        this.groupPopup = groupPopup;
        this.helpLlHomeBar = helpLlHomeBar;
        this.helpSwipeCenterIvCenter = helpSwipeCenterIvCenter;
        this.helpSwipeCenterIvLeft = helpSwipeCenterIvLeft;
        this.helpSwipeCenterIvRight = helpSwipeCenterIvRight;
        this.helpSwipeClCenter = helpSwipeClCenter;
        this.helpSwipeIvCenter = helpSwipeIvCenter;
        this.helpSwipeTvCenter = helpSwipeTvCenter;
        this.homeOptimizing = homeOptimizing;
        this.homeRequestPermission = homeRequestPermission;
        this.homeRotation = homeRotation;
        this.ivSettingUp = ivSettingUp;
        this.ivWidgetTmp = ivWidgetTmp;
        this.llHelpDock = llHelpDock;
        this.llSearch = llSearch;
        this.nativeHomeSettingUp = nativeHomeSettingUp;
        this.pbSettingUp = pbSettingUp;
        this.requestDefaultIvClose = requestDefaultIvClose;
        this.requestDefaultTvMsg = requestDefaultTvMsg;
        this.requestDefaultTvName = requestDefaultTvName;
        this.requestDefaultTvOk = requestDefaultTvOk;
        this.rlDefaultRoot = rlDefaultRoot;
        this.rlHelpSwipe = rlHelpSwipe;
        this.rlHelpSwipeTv0 = rlHelpSwipeTv0;
        this.rlHelpSwipeTv1 = rlHelpSwipeTv1;
        this.rlHelpSwipeTv2 = rlHelpSwipeTv2;
        this.rlRequestDefault = rlRequestDefault;
        this.rlSettingUp = rlSettingUp;
        this.searchApplicationsIvExt = searchApplicationsIvExt;
        this.searchApplicationsTvTitle = searchApplicationsTvTitle;
        this.searchContactLlPermission = searchContactLlPermission;
        this.searchContactPermissionIvClose = searchContactPermissionIvClose;
        this.searchContactTvPermission = searchContactTvPermission;
        this.searchContactsIvExt = searchContactsIvExt;
        this.searchContactsRcView = searchContactsRcView;
        this.searchContactsTvTitle = searchContactsTvTitle;
        this.searchEtSearch = searchEtSearch;
        this.searchExtLine0 = searchExtLine0;
        this.searchExtLine1 = searchExtLine1;
        this.searchExtMapIv = searchExtMapIv;
        this.searchExtMapTv = searchExtMapTv;
        this.searchExtRlMap = searchExtRlMap;
        this.searchExtRlStore = searchExtRlStore;
        this.searchExtRlWeb = searchExtRlWeb;
        this.searchExtStoreIv = searchExtStoreIv;
        this.searchExtStoreTv = searchExtStoreTv;
        this.searchExtWebIv = searchExtWebIv;
        this.searchExtWebTv = searchExtWebTv;
        this.searchGoogle = searchGoogle;
        this.searchIvSearch = searchIvSearch;
        this.searchLlEt = searchLlEt;
        this.searchLlExt = searchLlExt;
        this.searchRlApplications = searchRlApplications;
        this.searchRlContacts = searchRlContacts;
        this.searchTvCancel = searchTvCancel;
        this.searchTvExt = searchTvExt;
        this.shApps = shApps;
        this.slideMenuNew = slideMenuNew;
        this.statusBar = statusBar;
        this.svSearchHome = svSearchHome;
        this.themeBgDock = themeBgDock;
        this.tutorialView = tutorialView;
        this.tvAddWidget = tvAddWidget;
        this.tvDoneRungLac = tvDoneRungLac;
        this.tvSettingUpContinue = tvSettingUpContinue;
        this.tvSettingsUp = tvSettingsUp;
    }

    /**
     * Returns the view that every field was found under. With the one-argument inflate, this view
     * is not attached to any parent yet, so the caller must add it or set it as content before it
     * can be shown.
     */
    public RLExt getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching. With a null parent, LayoutInflater cannot
     * build layout params for the root, so the root's own layout_ attributes have no effect until
     * the view is added somewhere with new params.
     */
    public static HomePageHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_home and then binds it. When parent is given, inflation uses it so that
     * the root's layout attributes become LayoutParams of parent's type. Attaching is a separate
     * step, so the holder is built the same way whether or not attachToParent is set.
     */
    public static HomePageHolder inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. That makes inflate return the layout's own root
        // rather than parent, and bind needs the layout's root as rootView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The root is added before bind runs, so if a required view is
        // missing, the exception comes after the root has already joined parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching. The lookups search only under the layout's root, so
        // the other children of parent can never satisfy an id.
        return bind(root);
    }

    /**
     * Wraps an existing tree. The root must be an RLExt, and its descendants must include every id
     * below, each with a compatible view type. The lookups run in a fixed order. An absent id
     * throws NullPointerException with its name, while a view of the wrong class throws
     * ClassCastException at its assignment. Calling bind twice on the same tree gives two holders
     * that point at the same views.
     */
    public static HomePageHolder bind(View rootView) {
        // The first child view that cannot be found leaves the block; its id is then reported.
        int id;
        // This is a labelled block: break missingId jumps past the block's closing brace and skips
        // the constructor call. id is declared outside the block, so the value set just before the
        // failed lookup is still readable on the error path below.
        missingId: {
            // Each step writes id first and then does the lookup, so after a break, id always
            // names the view that was missing. For example, if appItemViewTiny is found but
            // appLibrary is absent, id holds R.id.appLibrary at the break, and that resource's
            // name ends up in the exception message.
            id = R.id.appItemViewTiny;
            // findChildViewById checks each direct child of rootView and that child's subtree, in
            // child order, and never rootView itself; it returns null when rootView is not a
            // ViewGroup. The result is a generic value, so assigning it to AppItemViewTiny inserts
            // a cast. A view of an unrelated class under this id therefore throws
            // ClassCastException instead of being reported as missing. If an id occurs more than
            // once, the first match in child order is the one bound.
            AppItemViewTiny appItemViewTiny = ViewBindings.findChildViewById(rootView, id);
            if (appItemViewTiny == null) {
                // Leaves the block at once and skips all later lookups. If several ids are absent,
                // only the first one in this order is reported.
                break missingId;
            }

            // The same pattern of writing id, looking it up and breaking on null repeats for every
            // required view. Moving a block changes only which missing id gets reported first, not
            // whether binding succeeds.
            id = R.id.appLibrary;
            AppLibrary appLibrary = ViewBindings.findChildViewById(rootView, id);
            if (appLibrary == null) {
                break missingId;
            }

            id = R.id.bvHome;
            FrameLayout bvHome = ViewBindings.findChildViewById(rootView, id);
            if (bvHome == null) {
                break missingId;
            }

            id = R.id.bvIndicator;
            BlurViewColor bvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bvIndicator == null) {
                break missingId;
            }

            // clDesktop and, further down, helpSwipeClCenter are both requested as
            // ConstraintLayout. A different layout class under either id fails with a cast error
            // rather than with the missing-view message.
            id = R.id.clDesktop;
            ConstraintLayout clDesktop = ViewBindings.findChildViewById(rootView, id);
            if (clDesktop == null) {
                break missingId;
            }

            id = R.id.desktop;
            Desktop desktop = ViewBindings.findChildViewById(rootView, id);
            if (desktop == null) {
                break missingId;
            }

            id = R.id.desktopIndicator;
            PagerIndicator desktopIndicator = ViewBindings.findChildViewById(rootView, id);
            if (desktopIndicator == null) {
                break missingId;
            }

            id = R.id.desktopLine;
            DesktopLine desktopLine = ViewBindings.findChildViewById(rootView, id);
            if (desktopLine == null) {
                break missingId;
            }

            id = R.id.desktopLineLast;
            ImageView desktopLineLast = ViewBindings.findChildViewById(rootView, id);
            if (desktopLineLast == null) {
                break missingId;
            }

            id = R.id.dockBlurView;
            BlurView dockBlurView = ViewBindings.findChildViewById(rootView, id);
            if (dockBlurView == null) {
                break missingId;
            }

            id = R.id.dockChild;
            ImageView dockChild = ViewBindings.findChildViewById(rootView, id);
            if (dockChild == null) {
                break missingId;
            }

            id = R.id.dockNew;
            DockNew dockNew = ViewBindings.findChildViewById(rootView, id);
            if (dockNew == null) {
                break missingId;
            }

            // Because these lookups ask only for View, they cannot fail with ClassCastException.
            // Only a missing id can make them fail.
            id = R.id.dragLeft;
            View dragLeft = ViewBindings.findChildViewById(rootView, id);
            if (dragLeft == null) {
                break missingId;
            }

            id = R.id.dragLeftDock;
            View dragLeftDock = ViewBindings.findChildViewById(rootView, id);
            if (dragLeftDock == null) {
                break missingId;
            }

            id = R.id.dragRight;
            View dragRight = ViewBindings.findChildViewById(rootView, id);
            if (dragRight == null) {
                break missingId;
            }

            id = R.id.dragRightDock;
            View dragRightDock = ViewBindings.findChildViewById(rootView, id);
            if (dragRightDock == null) {
                break missingId;
            }

            id = R.id.groupPopup;
            GroupPopupViewNew groupPopup = ViewBindings.findChildViewById(rootView, id);
            if (groupPopup == null) {
                break missingId;
            }

            // The help_ ids map to camel-case fields: underscores are dropped and the letter after
            // each one is upper-cased. For example, help_swipe_center_ivCenter becomes
            // helpSwipeCenterIvCenter, and help_llHomeBar becomes helpLlHomeBar.
            id = R.id.help_llHomeBar;
            LinearLayout helpLlHomeBar = ViewBindings.findChildViewById(rootView, id);
            if (helpLlHomeBar == null) {
                break missingId;
            }

            id = R.id.help_swipe_center_ivCenter;
            ImageView helpSwipeCenterIvCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeCenterIvCenter == null) {
                break missingId;
            }

            id = R.id.help_swipe_center_ivLeft;
            ImageView helpSwipeCenterIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeCenterIvLeft == null) {
                break missingId;
            }

            id = R.id.help_swipe_center_ivRight;
            ImageView helpSwipeCenterIvRight = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeCenterIvRight == null) {
                break missingId;
            }

            id = R.id.help_swipe_clCenter;
            ConstraintLayout helpSwipeClCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeClCenter == null) {
                break missingId;
            }

            id = R.id.help_swipe_ivCenter;
            ImageView helpSwipeIvCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeIvCenter == null) {
                break missingId;
            }

            id = R.id.help_swipe_tvCenter;
            TextViewExt helpSwipeTvCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpSwipeTvCenter == null) {
                break missingId;
            }

            id = R.id.homeOptimizing;
            HomeOptimizing homeOptimizing = ViewBindings.findChildViewById(rootView, id);
            if (homeOptimizing == null) {
                break missingId;
            }

            id = R.id.homeRequestPermission;
            HomeRequestPermission homeRequestPermission = ViewBindings.findChildViewById(rootView, id);
            if (homeRequestPermission == null) {
                break missingId;
            }

            id = R.id.homeRotation;
            HomeRotation homeRotation = ViewBindings.findChildViewById(rootView, id);
            if (homeRotation == null) {
                break missingId;
            }

            id = R.id.ivSettingUp;
            ImageView ivSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingUp == null) {
                break missingId;
            }

            id = R.id.ivWidgetTmp;
            ImageView ivWidgetTmp = ViewBindings.findChildViewById(rootView, id);
            if (ivWidgetTmp == null) {
                break missingId;
            }

            id = R.id.llHelpDock;
            LinearLayout llHelpDock = ViewBindings.findChildViewById(rootView, id);
            if (llHelpDock == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.nativeHomeSettingUp;
            TemplateView nativeHomeSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (nativeHomeSettingUp == null) {
                break missingId;
            }

            id = R.id.pbSettingUp;
            ProgressBar pbSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (pbSettingUp == null) {
                break missingId;
            }

            // The request_default_ group is searched under the whole root, not under
            // rlRequestDefault. Moving these views to another container in the layout does not
            // affect binding, as long as their ids remain.
            id = R.id.request_default_ivClose;
            ImageView requestDefaultIvClose = ViewBindings.findChildViewById(rootView, id);
            if (requestDefaultIvClose == null) {
                break missingId;
            }

            id = R.id.request_default_tvMsg;
            TextViewExt requestDefaultTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (requestDefaultTvMsg == null) {
                break missingId;
            }

            // Requested as ImageView, so the view under this id must be an ImageView or a
            // subclass. Any other class placed here throws ClassCastException at this assignment.
            id = R.id.request_default_tvName;
            ImageView requestDefaultTvName = ViewBindings.findChildViewById(rootView, id);
            if (requestDefaultTvName == null) {
                break missingId;
            }

            id = R.id.request_default_tvOk;
            TextViewExt requestDefaultTvOk = ViewBindings.findChildViewById(rootView, id);
            if (requestDefaultTvOk == null) {
                break missingId;
            }

            // rlDefaultRoot is the root itself, taken by a cast and not by a lookup, because
            // findChildViewById never matches rootView. A root that is not an RLExt throws
            // ClassCastException here, in the middle of the sequence. A root missing an earlier id
            // reports that id first; a root missing only later ids fails here first.
            RLExt rlDefaultRoot = (RLExt) rootView;

            // The lookups resume after the cast. id is left unchanged by the cast because this
            // step has no null check and can never be the one reported.
            id = R.id.rlHelpSwipe;
            RelativeLayout rlHelpSwipe = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpSwipe == null) {
                break missingId;
            }

            // The three rlHelpSwipe_tv ids are all requested as ImageView. Their mixed-case ids
            // map to fields in the same way, so rlHelpSwipe_tv0 becomes rlHelpSwipeTv0.
            id = R.id.rlHelpSwipe_tv0;
            ImageView rlHelpSwipeTv0 = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpSwipeTv0 == null) {
                break missingId;
            }

            id = R.id.rlHelpSwipe_tv1;
            ImageView rlHelpSwipeTv1 = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpSwipeTv1 == null) {
                break missingId;
            }

            id = R.id.rlHelpSwipe_tv2;
            ImageView rlHelpSwipeTv2 = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpSwipeTv2 == null) {
                break missingId;
            }

            id = R.id.rlRequestDefault;
            RelativeLayout rlRequestDefault = ViewBindings.findChildViewById(rootView, id);
            if (rlRequestDefault == null) {
                break missingId;
            }

            id = R.id.rlSettingUp;
            RelativeLayout rlSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingUp == null) {
                break missingId;
            }

            // Every search_ view is found from the same root as the rest of the views. None of
            // them is looked up under svSearchHome or llSearch, so how they are nested inside
            // those containers does not matter to binding.
            id = R.id.search_applications_ivExt;
            ImageView searchApplicationsIvExt = ViewBindings.findChildViewById(rootView, id);
            if (searchApplicationsIvExt == null) {
                break missingId;
            }

            id = R.id.search_applications_tvTitle;
            TextViewExt searchApplicationsTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchApplicationsTvTitle == null) {
                break missingId;
            }

            id = R.id.search_contact_llPermission;
            LinearLayout searchContactLlPermission = ViewBindings.findChildViewById(rootView, id);
            if (searchContactLlPermission == null) {
                break missingId;
            }

            id = R.id.search_contact_permission_ivClose;
            ImageView searchContactPermissionIvClose = ViewBindings.findChildViewById(rootView, id);
            if (searchContactPermissionIvClose == null) {
                break missingId;
            }

            id = R.id.search_contact_tvPermission;
            TextViewExt searchContactTvPermission = ViewBindings.findChildViewById(rootView, id);
            if (searchContactTvPermission == null) {
                break missingId;
            }

            id = R.id.search_contacts_ivExt;
            ImageView searchContactsIvExt = ViewBindings.findChildViewById(rootView, id);
            if (searchContactsIvExt == null) {
                break missingId;
            }

            // A RecyclerView is found like any other view. Its items are not searched, since
            // nothing has populated it at this point.
            id = R.id.search_contacts_rcView;
            RecyclerView searchContactsRcView = ViewBindings.findChildViewById(rootView, id);
            if (searchContactsRcView == null) {
                break missingId;
            }

            id = R.id.search_contacts_tvTitle;
            TextViewExt searchContactsTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchContactsTvTitle == null) {
                break missingId;
            }

            // searchEtSearch is requested as EditTextExt, so the layout must use that class, or a
            // subclass, under search_etSearch.
            id = R.id.search_etSearch;
            EditTextExt searchEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (searchEtSearch == null) {
                break missingId;
            }

            // The two search_ext_line views are plain View lookups, so only their presence is
            // checked.
            id = R.id.search_ext_line0;
            View searchExtLine0 = ViewBindings.findChildViewById(rootView, id);
            if (searchExtLine0 == null) {
                break missingId;
            }

            id = R.id.search_ext_line1;
            View searchExtLine1 = ViewBindings.findChildViewById(rootView, id);
            if (searchExtLine1 == null) {
                break missingId;
            }

            // The search_ext_ ids follow the same mapping, with underscores removed and the
            // following letter capitalised: search_ext_map_iv becomes searchExtMapIv, and
            // search_ext_rlMap becomes searchExtRlMap.
            id = R.id.search_ext_map_iv;
            ImageView searchExtMapIv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtMapIv == null) {
                break missingId;
            }

            id = R.id.search_ext_map_tv;
            TextViewExt searchExtMapTv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtMapTv == null) {
                break missingId;
            }

            id = R.id.search_ext_rlMap;
            RelativeLayout searchExtRlMap = ViewBindings.findChildViewById(rootView, id);
            if (searchExtRlMap == null) {
                break missingId;
            }

            id = R.id.search_ext_rlStore;
            RelativeLayout searchExtRlStore = ViewBindings.findChildViewById(rootView, id);
            if (searchExtRlStore == null) {
                break missingId;
            }

            id = R.id.search_ext_rlWeb;
            RelativeLayout searchExtRlWeb = ViewBindings.findChildViewById(rootView, id);
            if (searchExtRlWeb == null) {
                break missingId;
            }

            id = R.id.search_ext_store_iv;
            ImageView searchExtStoreIv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtStoreIv == null) {
                break missingId;
            }

            id = R.id.search_ext_store_tv;
            TextViewExt searchExtStoreTv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtStoreTv == null) {
                break missingId;
            }

            id = R.id.search_ext_web_iv;
            ImageView searchExtWebIv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtWebIv == null) {
                break missingId;
            }

            id = R.id.search_ext_web_tv;
            TextViewExt searchExtWebTv = ViewBindings.findChildViewById(rootView, id);
            if (searchExtWebTv == null) {
                break missingId;
            }

            // The id here is search_ivGoogle, while the field and local variable are named
            // searchGoogle. This line and the constructor argument position are the only links
            // between them, so renaming the field alone leaves binding unchanged.
            id = R.id.search_ivGoogle;
            ImageView searchGoogle = ViewBindings.findChildViewById(rootView, id);
            if (searchGoogle == null) {
                break missingId;
            }

            id = R.id.search_ivSearch;
            ImageView searchIvSearch = ViewBindings.findChildViewById(rootView, id);
            if (searchIvSearch == null) {
                break missingId;
            }

            id = R.id.search_llEt;
            LinearLayout searchLlEt = ViewBindings.findChildViewById(rootView, id);
            if (searchLlEt == null) {
                break missingId;
            }

            id = R.id.search_llExt;
            LinearLayout searchLlExt = ViewBindings.findChildViewById(rootView, id);
            if (searchLlExt == null) {
                break missingId;
            }

            id = R.id.search_rlApplications;
            RelativeLayout searchRlApplications = ViewBindings.findChildViewById(rootView, id);
            if (searchRlApplications == null) {
                break missingId;
            }

            id = R.id.search_rlContacts;
            RelativeLayout searchRlContacts = ViewBindings.findChildViewById(rootView, id);
            if (searchRlContacts == null) {
                break missingId;
            }

            id = R.id.search_tvCancel;
            TextViewExt searchTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchTvCancel == null) {
                break missingId;
            }

            id = R.id.search_tvExt;
            TextViewExt searchTvExt = ViewBindings.findChildViewById(rootView, id);
            if (searchTvExt == null) {
                break missingId;
            }

            // From here to the end, the lookups are for custom view classes and TextViewExt. Each
            // one must already have been created by inflation; this method only finds views and
            // never creates them.
            id = R.id.shApps;
            SHApps shApps = ViewBindings.findChildViewById(rootView, id);
            if (shApps == null) {
                break missingId;
            }

            id = R.id.slideMenuNew;
            SlideMenuNew slideMenuNew = ViewBindings.findChildViewById(rootView, id);
            if (slideMenuNew == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.svSearchHome;
            NestedScrollView svSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (svSearchHome == null) {
                break missingId;
            }

            id = R.id.themeBgDock;
            ThemeBackground themeBgDock = ViewBindings.findChildViewById(rootView, id);
            if (themeBgDock == null) {
                break missingId;
            }

            id = R.id.tutorialView;
            TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialView == null) {
                break missingId;
            }

            id = R.id.tvAddWidget;
            TextViewExt tvAddWidget = ViewBindings.findChildViewById(rootView, id);
            if (tvAddWidget == null) {
                break missingId;
            }

            id = R.id.tvDoneRungLac;
            TextViewExt tvDoneRungLac = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneRungLac == null) {
                break missingId;
            }

            id = R.id.tvSettingUpContinue;
            TextViewExt tvSettingUpContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingUpContinue == null) {
                break missingId;
            }

            // This is the last lookup. If it succeeds, every required id was present with a
            // compatible type, and control falls through to the constructor call.
            id = R.id.tvSettingsUp;
            TextViewExt tvSettingsUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsUp == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The arguments are positional and
            // must follow the constructor's parameter order exactly. The root is passed twice:
            // once as (RLExt) rootView for root and once as rlDefaultRoot.
            return new HomePageHolder((RLExt) rootView, appItemViewTiny, appLibrary, bvHome, bvIndicator, clDesktop, desktop, desktopIndicator, desktopLine, desktopLineLast, dockBlurView, dockChild, dockNew, dragLeft, dragLeftDock, dragRight, dragRightDock, groupPopup, helpLlHomeBar, helpSwipeCenterIvCenter, helpSwipeCenterIvLeft, helpSwipeCenterIvRight, helpSwipeClCenter, helpSwipeIvCenter, helpSwipeTvCenter, homeOptimizing, homeRequestPermission, homeRotation, ivSettingUp, ivWidgetTmp, llHelpDock, llSearch, nativeHomeSettingUp, pbSettingUp, requestDefaultIvClose, requestDefaultTvMsg, requestDefaultTvName, requestDefaultTvOk, rlDefaultRoot, rlHelpSwipe, rlHelpSwipeTv0, rlHelpSwipeTv1, rlHelpSwipeTv2, rlRequestDefault, rlSettingUp, searchApplicationsIvExt, searchApplicationsTvTitle, searchContactLlPermission, searchContactPermissionIvClose, searchContactTvPermission, searchContactsIvExt, searchContactsRcView, searchContactsTvTitle, searchEtSearch, searchExtLine0, searchExtLine1, searchExtMapIv, searchExtMapTv, searchExtRlMap, searchExtRlStore, searchExtRlWeb, searchExtStoreIv, searchExtStoreTv, searchExtWebIv, searchExtWebTv, searchGoogle, searchIvSearch, searchLlEt, searchLlExt, searchRlApplications, searchRlContacts, searchTvCancel, searchTvExt, shApps, slideMenuNew, statusBar, svSearchHome, themeBgDock, tutorialView, tvAddWidget, tvDoneRungLac, tvSettingUpContinue, tvSettingsUp);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name, of the form package:type/entry, so the message names the view instead of showing a
        // bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, so callers need no throws clause.
        // inflate passes it through unchanged, and a caller that catches it gets no holder at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
