/*
 * Wraps the settings layout in one object that holds typed, final references to its views, so
 * callers reach each view through a field instead of repeated ID lookups. Objects are built in one
 * direction: inflate turns the layout resource into a view tree and hands its top view to bind.
 * bind looks up each required child by resource ID, casts it to its declared type and passes every
 * result to the private constructor, which only stores them. A single missing ID makes bind throw
 * before any object exists, so a returned instance never holds a null field. Apart from these
 * references the object keeps no state, and it exposes the top view through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrefen.openlauncher.widget.BannerTheme;
import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final and assigned once, so a reference cannot be repointed after binding. The views themselves
 * stay mutable and belong to whatever hierarchy the top view sits in. Callers should keep one
 * binding per inflated tree; calling bind again on the same tree yields a second object pointing
 * at the very same views.
 */
public final class SettingsBinding {
  /**
   * Top view of the bound tree. It is kept private and handed out by getRoot. bind passes the same
   * object here and to rootLayout, so both fields always name one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind stores whatever view carries this ID without any cast, and only
   * the View API is available through this field.
   */
  @NonNull
  public final View acitivitySettingsHeaderLine;

  /**
   * No field here uses plain TextView; every text view is TextViewExt. bind casts to that type, so
   * a layout that puts a plain TextView under one of these IDs fails with ClassCastException
   * rather than with the missing-view exception.
   */
  @NonNull
  public final TextViewExt actionbarTvTitle;

  /**
   * Many fields come in groups that share a name prefix: a RelativeLayout, an arrow ImageView, an
   * icon ImageView and a TextViewExt. This is the RelativeLayout of the "activitySettingsAl"
   * group, and its three siblings follow. Not every group has all four members, so check the
   * declarations before assuming a layout or arrow field exists for a prefix.
   */
  @NonNull
  public final RelativeLayout activitySettingsAl;

  @NonNull
  public final ImageView activitySettingsAlIvArrow;

  @NonNull
  public final ImageView activitySettingsAlIvIcon;

  @NonNull
  public final TextViewExt activitySettingsAlTv;

  @NonNull
  public final RelativeLayout activitySettingsAppDefault;

  @NonNull
  public final ImageView activitySettingsAppDefaultIvArrow;

  @NonNull
  public final ImageView activitySettingsAppDefaultIvIcon;

  @NonNull
  public final TextViewExt activitySettingsAppDefaultTv;

  /**
   * The AppLock prefix has arrow, icon and text fields but no RelativeLayout field. A
   * RelativeLayout named rlAppLock is bound separately further down, and nothing in this class
   * links the two.
   */
  @NonNull
  public final ImageView activitySettingsAppLockIvArrow;

  @NonNull
  public final ImageView activitySettingsAppLockIvIcon;

  @NonNull
  public final TextViewExt activitySettingsAppLockTv;

  @NonNull
  public final ImageView activitySettingsControlCenterIvArrow;

  @NonNull
  public final ImageView activitySettingsControlCenterIvIcon;

  @NonNull
  public final TextViewExt activitySettingsControlCenterTv;

  @NonNull
  public final RelativeLayout activitySettingsDarkmode;

  @NonNull
  public final ImageView activitySettingsDarkmodeIvArrow;

  @NonNull
  public final ImageView activitySettingsDarkmodeIvIcon;

  @NonNull
  public final TextViewExt activitySettingsDarkmodeTv;

  /**
   * The DefaultSelect prefix has only an icon and a text field; there is no arrow and no layout
   * under that prefix.
   */
  @NonNull
  public final ImageView activitySettingsDefaultSelectIvIcon;

  @NonNull
  public final TextViewExt activitySettingsDefaultSelectTv;

  @NonNull
  public final ImageView activitySettingsDesktopIvArrow;

  @NonNull
  public final ImageView activitySettingsDesktopIvIcon;

  @NonNull
  public final TextViewExt activitySettingsDesktopTv;

  @NonNull
  public final ImageView activitySettingsDockIvArrow;

  @NonNull
  public final ImageView activitySettingsDockIvIcon;

  @NonNull
  public final TextViewExt activitySettingsDockTv;

  /**
   * The FanPage group has a layout, an icon and a text field, but no arrow field.
   */
  @NonNull
  public final RelativeLayout activitySettingsFanPage;

  @NonNull
  public final ImageView activitySettingsFanPageIvIcon;

  @NonNull
  public final TextViewExt activitySettingsFanPageTv;

  @NonNull
  public final ImageView activitySettingsFaqIvIcon;

  @NonNull
  public final TextViewExt activitySettingsFaqTv;

  @NonNull
  public final RelativeLayout activitySettingsFonts;

  @NonNull
  public final ImageView activitySettingsFontsIvArrow;

  @NonNull
  public final ImageView activitySettingsFontsIvIcon;

  @NonNull
  public final TextViewExt activitySettingsFontsTv;

  @NonNull
  public final ImageView activitySettingsHideAppIvArrow;

  @NonNull
  public final ImageView activitySettingsHideAppIvIcon;

  @NonNull
  public final TextViewExt activitySettingsHideAppTv;

  @NonNull
  public final RelativeLayout activitySettingsHomeBar;

  @NonNull
  public final ImageView activitySettingsHomeBarIvArrow;

  @NonNull
  public final ImageView activitySettingsHomeBarIvIcon;

  @NonNull
  public final TextViewExt activitySettingsHomeBarTv;

  @NonNull
  public final ImageView activitySettingsLanguageIvArrow;

  @NonNull
  public final ImageView activitySettingsLanguageIvIcon;

  @NonNull
  public final TextViewExt activitySettingsLanguageTv;

  @NonNull
  public final ImageView activitySettingsLockScreenIvArrow;

  @NonNull
  public final ImageView activitySettingsLockScreenIvIcon;

  @NonNull
  public final TextViewExt activitySettingsLockScreenTv;

  @NonNull
  public final RelativeLayout activitySettingsManagerSubs;

  @NonNull
  public final ImageView activitySettingsManagerSubsIvIcon;

  @NonNull
  public final TextViewExt activitySettingsManagerSubsTv;

  @NonNull
  public final ImageView activitySettingsNewActionbarIvShare;

  @NonNull
  public final ImageView activitySettingsNewIgGamesIvIcon;

  /**
   * Despite the Bt suffix this is a TextViewExt, so callers get text-view methods through it.
   * Click handling works only as far as it does on any View.
   */
  @NonNull
  public final TextViewExt activitySettingsNewRlDefaultBt;

  @NonNull
  public final ImageView activitySettingsNewRlDefaultIvIcon;

  @NonNull
  public final TextViewExt activitySettingsNewRlDefaultTv;

  @NonNull
  public final ImageView activitySettingsNotificationCenterIvArrow;

  @NonNull
  public final ImageView activitySettingsNotificationCenterIvIcon;

  @NonNull
  public final TextViewExt activitySettingsNotificationCenterTv;

  @NonNull
  public final ImageView activitySettingsOtherIvArrow;

  @NonNull
  public final ImageView activitySettingsOtherIvIcon;

  @NonNull
  public final TextViewExt activitySettingsOtherTv;

  @NonNull
  public final RelativeLayout activitySettingsPolicy;

  @NonNull
  public final ImageView activitySettingsPolicyIvIcon;

  @NonNull
  public final TextViewExt activitySettingsPolicyTv;

  @NonNull
  public final ImageView activitySettingsPurchaseIvIcon;

  @NonNull
  public final TextViewExt activitySettingsPurchaseTv;

  @NonNull
  public final ImageView activitySettingsRateFeedBackIvIcon;

  @NonNull
  public final TextViewExt activitySettingsRateFeedBackTv;

  @NonNull
  public final ImageView activitySettingsResetIvIcon;

  @NonNull
  public final TextViewExt activitySettingsResetTv;

  @NonNull
  public final ImageView activitySettingsShareIvIcon;

  @NonNull
  public final TextViewExt activitySettingsShareTv;

  /**
   * The Support group has an icon here but no text field under this prefix. The only text with
   * "Support" in its name is tvSupport near the end of the list, and bind looks the two up
   * separately, so either one can be missing on its own.
   */
  @NonNull
  public final ImageView activitySettingsSupportIvIcon;

  @NonNull
  public final ImageView activitySettingsSystemLockIvArrow;

  @NonNull
  public final ImageView activitySettingsSystemLockIvIcon;

  @NonNull
  public final TextViewExt activitySettingsSystemLockTv;

  @NonNull
  public final RelativeLayout activitySettingsTheme;

  @NonNull
  public final ImageView activitySettingsThemeIvArrow;

  @NonNull
  public final ImageView activitySettingsThemeIvIcon;

  @NonNull
  public final TextViewExt activitySettingsThemeTv;

  @NonNull
  public final ImageView activitySettingsTiktokIvIcon;

  @NonNull
  public final ImageView activitySettingsTouchIvArrow;

  @NonNull
  public final ImageView activitySettingsTouchIvIcon;

  @NonNull
  public final TextViewExt activitySettingsTouchTv;

  @NonNull
  public final ImageView activitySettingsTransformerIvArrow;

  @NonNull
  public final ImageView activitySettingsTransformerIvIcon;

  @NonNull
  public final TextViewExt activitySettingsTransformerTv;

  @NonNull
  public final ImageView activitySettingsWallpaperIvArrow;

  @NonNull
  public final ImageView activitySettingsWallpaperIvIcon;

  @NonNull
  public final TextViewExt activitySettingsWallpaperTv;

  @NonNull
  public final RelativeLayout activitySettingsWeather;

  @NonNull
  public final ImageView activitySettingsWeatherIvArrow;

  @NonNull
  public final ImageView activitySettingsWeatherIvIcon;

  @NonNull
  public final TextViewExt activitySettingsWeatherTv;

  @NonNull
  public final RelativeLayout activitySettingsWeb;

  @NonNull
  public final ImageView activitySettingsWebIvIcon;

  @NonNull
  public final TextViewExt activitySettingsWebTv;

  @NonNull
  public final ImageView activitySettingsYoutubeIvIcon;

  @NonNull
  public final RelativeLayout adsLoadingSplashOpenapp;

  // The root layout itself, exposed as a field of its own.
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Banner comes from an imported library package, not from the platform. bind casts R.id.banner
   * straight to it, so the layout must declare that class, or a subclass, under this ID.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView drawerBannerIvVip;

  @NonNull
  public final TextViewExt drawerBannerTvName;

  /**
   * Found by searching below the top view, so the drawer is a descendant of rootView and not the
   * top view itself; the top view is always a RelativeLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerLlBanner;

  @NonNull
  public final ImageView ivMenu;

  /**
   * The field name differs from the view ID. The constructor receives this view as ivPre, and bind
   * finds it with R.id.ivPre, so searching the layout resources for "prevIcon" finds nothing.
   */
  @NonNull
  public final ImageView prevIcon;

  /**
   * Bound from R.id.lineIgGames and stored untyped as View, like the header line, so no cast can
   * fail for it.
   */
  @NonNull
  public final View igGamesLine;

  /**
   * One of four LinearLayouts bound from the consecutive IDs llBlock0 to llBlock3. Adding another
   * one needs a field, a constructor parameter, an assignment, a lookup in bind and an argument in
   * the constructor call, each in matching position.
   */
  @NonNull
  public final LinearLayout llBlock0;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout llBlock2;

  @NonNull
  public final LinearLayout llBlock3;

  /**
   * Bound from R.id.llIgGames, while its neighbour llIgGamesItem keeps the ID's own name. The two
   * fields are named in different styles even though their IDs follow the same one.
   */
  @NonNull
  public final LinearLayout igGamesLayout;

  @NonNull
  public final LinearLayout llIgGamesItem;

  /**
   * Bound from R.id.llMoreApps. The next field, moreAppsItemLayout, comes from
   * R.id.llMoreAppsItem. The tools pair below maps the same way, from llMoreTools and
   * llMoreToolsItem.
   */
  @NonNull
  public final LinearLayout moreAppsLayout;

  @NonNull
  public final LinearLayout moreAppsItemLayout;

  @NonNull
  public final LinearLayout moreToolsLayout;

  @NonNull
  public final LinearLayout moreToolsItemLayout;

  /**
   * TemplateView comes from an imported library package. Its ID is written
   * nativeTemplateView_medium, with an underscore that the field name drops.
   */
  @NonNull
  public final TemplateView nativeTemplateViewMedium;

  @NonNull
  public final ImageView notificationPermissionIvIcon;

  @NonNull
  public final TextViewExt notificationPermissionTvAgree;

  @NonNull
  public final TextViewExt notificationPermissionTvMess;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlAppLock;

  /**
   * Declared as BannerTheme even though its ID, R.id.rlBannerTheme, starts with rl like the
   * RelativeLayout IDs. An rl prefix on an ID is therefore no reliable guide to the view's type
   * here.
   */
  @NonNull
  public final BannerTheme bannerThemeView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlControlCenter;

  /**
   * Bound from R.id.rlDefault. It is separate from rlSelectDefault and from the
   * activitySettingsNewRlDefault text and icon fields, which bind looks up under their own IDs.
   */
  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final RelativeLayout rlDesktop;

  @NonNull
  public final RelativeLayout rlDock;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlHideApps;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLockScreen;

  @NonNull
  public final RelativeLayout rlNotificationCenter;

  @NonNull
  public final RelativeLayout rlNotificationPermission;

  @NonNull
  public final RelativeLayout rlOthers;

  /**
   * Bound from R.id.rlPurchase. The Purchase icon and text fields above are bound from their own
   * IDs.
   */
  @NonNull
  public final RelativeLayout purchaseLayout;

  @NonNull
  public final RelativeLayout rlRateFeedback;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSelectDefault;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rlSystemLock;

  /**
   * Bound from an rl-prefixed ID under a different field name. The constructor parameter,
   * rlTikTok, keeps the ID's spelling, including its mixed capitals.
   */
  @NonNull
  public final RelativeLayout tiktokLayout;

  @NonNull
  public final RelativeLayout rlTouch;

  @NonNull
  public final RelativeLayout rlTransformer;

  @NonNull
  public final RelativeLayout rlWallpaper;

  @NonNull
  public final RelativeLayout youtubeLayout;

  @NonNull
  public final ScrollView svLeft;

  /**
   * Bound from R.id.tvApply; the constructor renames it on assignment.
   */
  @NonNull
  public final TextViewExt applyText;

  @NonNull
  public final TextViewExt tvSupport;

  private SettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull View acitivitySettingsHeaderLine, @NonNull TextViewExt actionbarTvTitle,
      @NonNull RelativeLayout activitySettingsAl, @NonNull ImageView activitySettingsAlIvArrow,
      @NonNull ImageView activitySettingsAlIvIcon, @NonNull TextViewExt activitySettingsAlTv,
      @NonNull RelativeLayout activitySettingsAppDefault,
      @NonNull ImageView activitySettingsAppDefaultIvArrow,
      @NonNull ImageView activitySettingsAppDefaultIvIcon,
      @NonNull TextViewExt activitySettingsAppDefaultTv,
      @NonNull ImageView activitySettingsAppLockIvArrow,
      @NonNull ImageView activitySettingsAppLockIvIcon, @NonNull TextViewExt activitySettingsAppLockTv,
      @NonNull ImageView activitySettingsControlCenterIvArrow,
      @NonNull ImageView activitySettingsControlCenterIvIcon,
      @NonNull TextViewExt activitySettingsControlCenterTv,
      @NonNull RelativeLayout activitySettingsDarkmode,
      @NonNull ImageView activitySettingsDarkmodeIvArrow,
      @NonNull ImageView activitySettingsDarkmodeIvIcon, @NonNull TextViewExt activitySettingsDarkmodeTv,
      @NonNull ImageView activitySettingsDefaultSelectIvIcon,
      @NonNull TextViewExt activitySettingsDefaultSelectTv,
      @NonNull ImageView activitySettingsDesktopIvArrow,
      @NonNull ImageView activitySettingsDesktopIvIcon, @NonNull TextViewExt activitySettingsDesktopTv,
      @NonNull ImageView activitySettingsDockIvArrow, @NonNull ImageView activitySettingsDockIvIcon,
      @NonNull TextViewExt activitySettingsDockTv, @NonNull RelativeLayout activitySettingsFanPage,
      @NonNull ImageView activitySettingsFanPageIvIcon, @NonNull TextViewExt activitySettingsFanPageTv,
      @NonNull ImageView activitySettingsFaqIvIcon, @NonNull TextViewExt activitySettingsFaqTv,
      @NonNull RelativeLayout activitySettingsFonts, @NonNull ImageView activitySettingsFontsIvArrow,
      @NonNull ImageView activitySettingsFontsIvIcon, @NonNull TextViewExt activitySettingsFontsTv,
      @NonNull ImageView activitySettingsHideAppIvArrow,
      @NonNull ImageView activitySettingsHideAppIvIcon, @NonNull TextViewExt activitySettingsHideAppTv,
      @NonNull RelativeLayout activitySettingsHomeBar, @NonNull ImageView activitySettingsHomeBarIvArrow,
      @NonNull ImageView activitySettingsHomeBarIvIcon, @NonNull TextViewExt activitySettingsHomeBarTv,
      @NonNull ImageView activitySettingsLanguageIvArrow,
      @NonNull ImageView activitySettingsLanguageIvIcon, @NonNull TextViewExt activitySettingsLanguageTv,
      @NonNull ImageView activitySettingsLockScreenIvArrow,
      @NonNull ImageView activitySettingsLockScreenIvIcon,
      @NonNull TextViewExt activitySettingsLockScreenTv,
      @NonNull RelativeLayout activitySettingsManagerSubs,
      @NonNull ImageView activitySettingsManagerSubsIvIcon,
      @NonNull TextViewExt activitySettingsManagerSubsTv,
      @NonNull ImageView activitySettingsNewActionbarIvShare,
      @NonNull ImageView activitySettingsNewIgGamesIvIcon,
      @NonNull TextViewExt activitySettingsNewRlDefaultBt,
      @NonNull ImageView activitySettingsNewRlDefaultIvIcon,
      @NonNull TextViewExt activitySettingsNewRlDefaultTv,
      @NonNull ImageView activitySettingsNotificationCenterIvArrow,
      @NonNull ImageView activitySettingsNotificationCenterIvIcon,
      @NonNull TextViewExt activitySettingsNotificationCenterTv,
      @NonNull ImageView activitySettingsOtherIvArrow,
      @NonNull ImageView activitySettingsOtherIvIcon, @NonNull TextViewExt activitySettingsOtherTv,
      @NonNull RelativeLayout activitySettingsPolicy,
      @NonNull ImageView activitySettingsPolicyIvIcon, @NonNull TextViewExt activitySettingsPolicyTv,
      @NonNull ImageView activitySettingsPurchaseIvIcon, @NonNull TextViewExt activitySettingsPurchaseTv,
      @NonNull ImageView activitySettingsRateFeedBackIvIcon,
      @NonNull TextViewExt activitySettingsRateFeedBackTv,
      @NonNull ImageView activitySettingsResetIvIcon, @NonNull TextViewExt activitySettingsResetTv,
      @NonNull ImageView activitySettingsShareIvIcon, @NonNull TextViewExt activitySettingsShareTv,
      @NonNull ImageView activitySettingsSupportIvIcon,
      @NonNull ImageView activitySettingsSystemLockIvArrow,
      @NonNull ImageView activitySettingsSystemLockIvIcon,
      @NonNull TextViewExt activitySettingsSystemLockTv,
      @NonNull RelativeLayout activitySettingsTheme, @NonNull ImageView activitySettingsThemeIvArrow,
      @NonNull ImageView activitySettingsThemeIvIcon, @NonNull TextViewExt activitySettingsThemeTv,
      @NonNull ImageView activitySettingsTiktokIvIcon, @NonNull ImageView activitySettingsTouchIvArrow,
      @NonNull ImageView activitySettingsTouchIvIcon, @NonNull TextViewExt activitySettingsTouchTv,
      @NonNull ImageView activitySettingsTransformerIvArrow,
      @NonNull ImageView activitySettingsTransformerIvIcon,
      @NonNull TextViewExt activitySettingsTransformerTv,
      @NonNull ImageView activitySettingsWallpaperIvArrow,
      @NonNull ImageView activitySettingsWallpaperIvIcon, @NonNull TextViewExt activitySettingsWallpaperTv,
      @NonNull RelativeLayout activitySettingsWeather,
      @NonNull ImageView activitySettingsWeatherIvArrow,
      @NonNull ImageView activitySettingsWeatherIvIcon, @NonNull TextViewExt activitySettingsWeatherTv,
      @NonNull RelativeLayout activitySettingsWeb, @NonNull ImageView activitySettingsWebIvIcon,
      @NonNull TextViewExt activitySettingsWebTv, @NonNull ImageView activitySettingsYoutubeIvIcon,
      @NonNull RelativeLayout adsLoadingSplashOpenapp, @NonNull RelativeLayout rootLayout,
      @NonNull Banner banner,
      @NonNull ImageView drawerBannerIvVip, @NonNull TextViewExt drawerBannerTvName,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout drawerLlBanner,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPre, @NonNull View lineIgGames,
      @NonNull LinearLayout llBlock0, @NonNull LinearLayout llBlock1, @NonNull LinearLayout llBlock2,
      @NonNull LinearLayout llBlock3, @NonNull LinearLayout llIgGames,
      @NonNull LinearLayout llIgGamesItem, @NonNull LinearLayout llMoreApps,
      @NonNull LinearLayout llMoreAppsItem, @NonNull LinearLayout llMoreTools,
      @NonNull LinearLayout llMoreToolsItem, @NonNull TemplateView nativeTemplateViewMedium,
      @NonNull ImageView notificationPermissionIvIcon,
      @NonNull TextViewExt notificationPermissionTvAgree,
      @NonNull TextViewExt notificationPermissionTvMess, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rlAppLock,
      @NonNull BannerTheme rlBannerTheme, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlControlCenter, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlDesktop, @NonNull RelativeLayout rlDock,
      @NonNull RelativeLayout rlFAQ, @NonNull RelativeLayout rlHideApps,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlLockScreen,
      @NonNull RelativeLayout rlNotificationCenter,
      @NonNull RelativeLayout rlNotificationPermission, @NonNull RelativeLayout rlOthers,
      @NonNull RelativeLayout rlPurchase, @NonNull RelativeLayout rlRateFeedback,
      @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlSelectDefault,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSupport,
      @NonNull RelativeLayout rlSystemLock, @NonNull RelativeLayout rlTikTok,
      @NonNull RelativeLayout rlTouch, @NonNull RelativeLayout rlTransformer,
      @NonNull RelativeLayout rlWallpaper, @NonNull RelativeLayout rlYoutube,
      @NonNull ScrollView svLeft, @NonNull TextViewExt tvApply, @NonNull TextViewExt tvSupport) {
    // rootView and rootLayout arrive as two parameters but hold the same object when called from
    // bind, so code may use either one.
    this.rootView = rootView;
    this.acitivitySettingsHeaderLine = acitivitySettingsHeaderLine;
    this.actionbarTvTitle = actionbarTvTitle;
    this.activitySettingsAl = activitySettingsAl;
    this.activitySettingsAlIvArrow = activitySettingsAlIvArrow;
    this.activitySettingsAlIvIcon = activitySettingsAlIvIcon;
    this.activitySettingsAlTv = activitySettingsAlTv;
    this.activitySettingsAppDefault = activitySettingsAppDefault;
    this.activitySettingsAppDefaultIvArrow = activitySettingsAppDefaultIvArrow;
    this.activitySettingsAppDefaultIvIcon = activitySettingsAppDefaultIvIcon;
    this.activitySettingsAppDefaultTv = activitySettingsAppDefaultTv;
    this.activitySettingsAppLockIvArrow = activitySettingsAppLockIvArrow;
    this.activitySettingsAppLockIvIcon = activitySettingsAppLockIvIcon;
    this.activitySettingsAppLockTv = activitySettingsAppLockTv;
    this.activitySettingsControlCenterIvArrow = activitySettingsControlCenterIvArrow;
    this.activitySettingsControlCenterIvIcon = activitySettingsControlCenterIvIcon;
    this.activitySettingsControlCenterTv = activitySettingsControlCenterTv;
    this.activitySettingsDarkmode = activitySettingsDarkmode;
    this.activitySettingsDarkmodeIvArrow = activitySettingsDarkmodeIvArrow;
    this.activitySettingsDarkmodeIvIcon = activitySettingsDarkmodeIvIcon;
    this.activitySettingsDarkmodeTv = activitySettingsDarkmodeTv;
    this.activitySettingsDefaultSelectIvIcon = activitySettingsDefaultSelectIvIcon;
    this.activitySettingsDefaultSelectTv = activitySettingsDefaultSelectTv;
    this.activitySettingsDesktopIvArrow = activitySettingsDesktopIvArrow;
    this.activitySettingsDesktopIvIcon = activitySettingsDesktopIvIcon;
    this.activitySettingsDesktopTv = activitySettingsDesktopTv;
    this.activitySettingsDockIvArrow = activitySettingsDockIvArrow;
    this.activitySettingsDockIvIcon = activitySettingsDockIvIcon;
    this.activitySettingsDockTv = activitySettingsDockTv;
    this.activitySettingsFanPage = activitySettingsFanPage;
    this.activitySettingsFanPageIvIcon = activitySettingsFanPageIvIcon;
    this.activitySettingsFanPageTv = activitySettingsFanPageTv;
    this.activitySettingsFaqIvIcon = activitySettingsFaqIvIcon;
    this.activitySettingsFaqTv = activitySettingsFaqTv;
    this.activitySettingsFonts = activitySettingsFonts;
    this.activitySettingsFontsIvArrow = activitySettingsFontsIvArrow;
    this.activitySettingsFontsIvIcon = activitySettingsFontsIvIcon;
    this.activitySettingsFontsTv = activitySettingsFontsTv;
    this.activitySettingsHideAppIvArrow = activitySettingsHideAppIvArrow;
    this.activitySettingsHideAppIvIcon = activitySettingsHideAppIvIcon;
    this.activitySettingsHideAppTv = activitySettingsHideAppTv;
    this.activitySettingsHomeBar = activitySettingsHomeBar;
    this.activitySettingsHomeBarIvArrow = activitySettingsHomeBarIvArrow;
    this.activitySettingsHomeBarIvIcon = activitySettingsHomeBarIvIcon;
    this.activitySettingsHomeBarTv = activitySettingsHomeBarTv;
    this.activitySettingsLanguageIvArrow = activitySettingsLanguageIvArrow;
    this.activitySettingsLanguageIvIcon = activitySettingsLanguageIvIcon;
    this.activitySettingsLanguageTv = activitySettingsLanguageTv;
    this.activitySettingsLockScreenIvArrow = activitySettingsLockScreenIvArrow;
    this.activitySettingsLockScreenIvIcon = activitySettingsLockScreenIvIcon;
    this.activitySettingsLockScreenTv = activitySettingsLockScreenTv;
    this.activitySettingsManagerSubs = activitySettingsManagerSubs;
    this.activitySettingsManagerSubsIvIcon = activitySettingsManagerSubsIvIcon;
    this.activitySettingsManagerSubsTv = activitySettingsManagerSubsTv;
    this.activitySettingsNewActionbarIvShare = activitySettingsNewActionbarIvShare;
    this.activitySettingsNewIgGamesIvIcon = activitySettingsNewIgGamesIvIcon;
    this.activitySettingsNewRlDefaultBt = activitySettingsNewRlDefaultBt;
    this.activitySettingsNewRlDefaultIvIcon = activitySettingsNewRlDefaultIvIcon;
    this.activitySettingsNewRlDefaultTv = activitySettingsNewRlDefaultTv;
    this.activitySettingsNotificationCenterIvArrow = activitySettingsNotificationCenterIvArrow;
    this.activitySettingsNotificationCenterIvIcon = activitySettingsNotificationCenterIvIcon;
    this.activitySettingsNotificationCenterTv = activitySettingsNotificationCenterTv;
    this.activitySettingsOtherIvArrow = activitySettingsOtherIvArrow;
    this.activitySettingsOtherIvIcon = activitySettingsOtherIvIcon;
    this.activitySettingsOtherTv = activitySettingsOtherTv;
    this.activitySettingsPolicy = activitySettingsPolicy;
    this.activitySettingsPolicyIvIcon = activitySettingsPolicyIvIcon;
    this.activitySettingsPolicyTv = activitySettingsPolicyTv;
    this.activitySettingsPurchaseIvIcon = activitySettingsPurchaseIvIcon;
    this.activitySettingsPurchaseTv = activitySettingsPurchaseTv;
    this.activitySettingsRateFeedBackIvIcon = activitySettingsRateFeedBackIvIcon;
    this.activitySettingsRateFeedBackTv = activitySettingsRateFeedBackTv;
    this.activitySettingsResetIvIcon = activitySettingsResetIvIcon;
    this.activitySettingsResetTv = activitySettingsResetTv;
    this.activitySettingsShareIvIcon = activitySettingsShareIvIcon;
    this.activitySettingsShareTv = activitySettingsShareTv;
    this.activitySettingsSupportIvIcon = activitySettingsSupportIvIcon;
    this.activitySettingsSystemLockIvArrow = activitySettingsSystemLockIvArrow;
    this.activitySettingsSystemLockIvIcon = activitySettingsSystemLockIvIcon;
    this.activitySettingsSystemLockTv = activitySettingsSystemLockTv;
    this.activitySettingsTheme = activitySettingsTheme;
    this.activitySettingsThemeIvArrow = activitySettingsThemeIvArrow;
    this.activitySettingsThemeIvIcon = activitySettingsThemeIvIcon;
    this.activitySettingsThemeTv = activitySettingsThemeTv;
    this.activitySettingsTiktokIvIcon = activitySettingsTiktokIvIcon;
    this.activitySettingsTouchIvArrow = activitySettingsTouchIvArrow;
    this.activitySettingsTouchIvIcon = activitySettingsTouchIvIcon;
    this.activitySettingsTouchTv = activitySettingsTouchTv;
    this.activitySettingsTransformerIvArrow = activitySettingsTransformerIvArrow;
    this.activitySettingsTransformerIvIcon = activitySettingsTransformerIvIcon;
    this.activitySettingsTransformerTv = activitySettingsTransformerTv;
    this.activitySettingsWallpaperIvArrow = activitySettingsWallpaperIvArrow;
    this.activitySettingsWallpaperIvIcon = activitySettingsWallpaperIvIcon;
    this.activitySettingsWallpaperTv = activitySettingsWallpaperTv;
    this.activitySettingsWeather = activitySettingsWeather;
    this.activitySettingsWeatherIvArrow = activitySettingsWeatherIvArrow;
    this.activitySettingsWeatherIvIcon = activitySettingsWeatherIvIcon;
    this.activitySettingsWeatherTv = activitySettingsWeatherTv;
    this.activitySettingsWeb = activitySettingsWeb;
    this.activitySettingsWebIvIcon = activitySettingsWebIvIcon;
    this.activitySettingsWebTv = activitySettingsWebTv;
    this.activitySettingsYoutubeIvIcon = activitySettingsYoutubeIvIcon;
    this.adsLoadingSplashOpenapp = adsLoadingSplashOpenapp;
    // Receives the RelativeLayout cast of the top view that bind makes. No child lookup stands
    // behind it, unlike almost every other field.
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.drawerBannerIvVip = drawerBannerIvVip;
    this.drawerBannerTvName = drawerBannerTvName;
    this.drawerLayout = drawerLayout;
    this.drawerLlBanner = drawerLlBanner;
    this.ivMenu = ivMenu;
    // Parameter and field names diverge here. The parameter keeps the ID name ivPre, and the field
    // is prevIcon.
    this.prevIcon = ivPre;
    // lineIgGames becomes igGamesLine, reordering the words of the ID.
    this.igGamesLine = lineIgGames;
    this.llBlock0 = llBlock0;
    this.llBlock1 = llBlock1;
    this.llBlock2 = llBlock2;
    this.llBlock3 = llBlock3;
    // llIgGames becomes igGamesLayout. The item layout on the next line keeps its ID name.
    this.igGamesLayout = llIgGames;
    this.llIgGamesItem = llIgGamesItem;
    // Both More Apps layouts and both More Tools layouts drop the ll prefix of their IDs and gain
    // a Layout suffix.
    this.moreAppsLayout = llMoreApps;
    this.moreAppsItemLayout = llMoreAppsItem;
    this.moreToolsLayout = llMoreTools;
    this.moreToolsItemLayout = llMoreToolsItem;
    this.nativeTemplateViewMedium = nativeTemplateViewMedium;
    this.notificationPermissionIvIcon = notificationPermissionIvIcon;
    this.notificationPermissionTvAgree = notificationPermissionTvAgree;
    this.notificationPermissionTvMess = notificationPermissionTvMess;
    this.pb = pb;
    this.rlActionbar = rlActionbar;
    this.rlAppLock = rlAppLock;
    // rlBannerTheme becomes bannerThemeView; the value is a BannerTheme, not a RelativeLayout.
    this.bannerThemeView = rlBannerTheme;
    this.rlContent = rlContent;
    this.rlControlCenter = rlControlCenter;
    // rlDefault becomes defaultLayout; rlSelectDefault on a later line keeps its name.
    this.defaultLayout = rlDefault;
    this.rlDesktop = rlDesktop;
    this.rlDock = rlDock;
    this.rlFAQ = rlFAQ;
    this.rlHideApps = rlHideApps;
    this.rlLanguage = rlLanguage;
    this.rlLockScreen = rlLockScreen;
    this.rlNotificationCenter = rlNotificationCenter;
    this.rlNotificationPermission = rlNotificationPermission;
    this.rlOthers = rlOthers;
    // rlPurchase becomes purchaseLayout.
    this.purchaseLayout = rlPurchase;
    this.rlRateFeedback = rlRateFeedback;
    this.rlReset = rlReset;
    this.rlSelectDefault = rlSelectDefault;
    this.rlShare = rlShare;
    this.rlSupport = rlSupport;
    this.rlSystemLock = rlSystemLock;
    // The two rl-prefixed layouts on this line and on the rlYoutube line are the last renamed
    // RelativeLayouts. Any other rl parameter maps to a field of the same name.
    this.tiktokLayout = rlTikTok;
    this.rlTouch = rlTouch;
    this.rlTransformer = rlTransformer;
    this.rlWallpaper = rlWallpaper;
    this.youtubeLayout = rlYoutube;
    this.svLeft = svLeft;
    // tvApply becomes applyText, the only renamed text field. tvSupport on the next line keeps its
    // ID name.
    this.applyText = tvApply;
    this.tvSupport = tvSupport;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout. Whether it is attached anywhere
   * depends on how the binding was made: inflate with attachToParent true adds it to the parent,
   * while the one-argument inflate leaves it detached. bind uses the view as given, attached or
   * not.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the inflater has
   * no parent to build layout params from, so the root's layout attributes do not become
   * LayoutParams until the view is added to some container.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_settings and binds the result. A non-null parent supplies layout
   * params for the root even when attachToParent is false. Precondition: when attachToParent is
   * true, parent must be non-null, because the view is added to it directly.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false in this call. With true, LayoutInflater.inflate returns the
    // parent rather than the inflated root, and bind would then search from the parent and cast it
    // to RelativeLayout. Passing false keeps root as the layout's own top view while still
    // applying layout params derived from the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching happens by hand, after inflation, so root stays the inflated view whichever way
    // the flag is set.
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs, so no lookup is attempted.
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, the exception leaves root
    // already added to parent, and the caller must remove it if that matters.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate. It searches for each required
   * ID in turn, keeps the typed result in a local, and either returns a new binding holding all of
   * them or throws once the first ID is missing. Nothing is cached, so each call walks the tree
   * again and builds a new object.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it, reached only by a break, can still
    // read the last ID tried.
    int id;
    // A labeled block used for early exit. Any break jumps past the return to the error path
    // below. The success path leaves through the return inside the block and never runs the code
    // after it.
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so the error names only that
      // ID, and later missing IDs stay unreported until it is present. For example, if both
      // R.id.pb and R.id.svLeft are absent, only pb is reported, because its lookup comes first.
      id = R.id.acitivity_settings_header_line;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so a
      // non-group root fails right here and the error names this first ID. Otherwise it searches
      // each direct child's subtree in child order and returns the first match, never rootView
      // itself. With duplicate IDs, the match in the earliest child subtree wins.
      View acitivitySettingsHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (acitivitySettingsHeaderLine == null) {
        break missingId;
      }

      id = R.id.actionbarTvTitle;
      // The cast is not checked by the compiler. A view found under this ID with an unrelated
      // class throws ClassCastException here, which escapes the labeled block and never produces
      // the missing-view message.
      TextViewExt actionbarTvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (actionbarTvTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_al;
      RelativeLayout activitySettingsAl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // Each null check sits right after its lookup, so the later casts and the constructor call
      // see only found views. Without it, a null would reach a @NonNull field and fail later, far
      // from its cause.
      if (activitySettingsAl == null) {
        break missingId;
      }

      id = R.id.activity_settings_al_ivArrow;
      ImageView activitySettingsAlIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAlIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_al_ivIcon;
      ImageView activitySettingsAlIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAlIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_al_tv;
      TextViewExt activitySettingsAlTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAlTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_default;
      RelativeLayout activitySettingsAppDefault = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // A break abandons all locals found so far. Nothing is left half-built, because the binding
      // object is created only after the last check.
      if (activitySettingsAppDefault == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_default_ivArrow;
      ImageView activitySettingsAppDefaultIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppDefaultIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_default_ivIcon;
      ImageView activitySettingsAppDefaultIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppDefaultIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_default_tv;
      TextViewExt activitySettingsAppDefaultTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppDefaultTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_lock_ivArrow;
      ImageView activitySettingsAppLockIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppLockIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_lock_ivIcon;
      ImageView activitySettingsAppLockIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppLockIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_app_lock_tv;
      TextViewExt activitySettingsAppLockTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppLockTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_control_center_ivArrow;
      ImageView activitySettingsControlCenterIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsControlCenterIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_control_center_ivIcon;
      ImageView activitySettingsControlCenterIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsControlCenterIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_control_center_tv;
      TextViewExt activitySettingsControlCenterTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsControlCenterTv == null) {
        break missingId;
      }

      // No view here is optional: even a row that callers might hide must still exist in the
      // layout, because bind treats every ID alike and fails on any absence.
      id = R.id.activity_settings_darkmode;
      RelativeLayout activitySettingsDarkmode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDarkmode == null) {
        break missingId;
      }

      id = R.id.activity_settings_darkmode_ivArrow;
      ImageView activitySettingsDarkmodeIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDarkmodeIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_darkmode_ivIcon;
      ImageView activitySettingsDarkmodeIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDarkmodeIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_darkmode_tv;
      TextViewExt activitySettingsDarkmodeTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDarkmodeTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_default_select_ivIcon;
      ImageView activitySettingsDefaultSelectIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDefaultSelectIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_default_select_tv;
      TextViewExt activitySettingsDefaultSelectTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDefaultSelectTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_ivArrow;
      ImageView activitySettingsDesktopIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_ivIcon;
      ImageView activitySettingsDesktopIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_tv;
      TextViewExt activitySettingsDesktopTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_dock_ivArrow;
      ImageView activitySettingsDockIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDockIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_dock_ivIcon;
      ImageView activitySettingsDockIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDockIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_dock_tv;
      TextViewExt activitySettingsDockTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDockTv == null) {
        break missingId;
      }

      // The ID is written in its exact mixed-case form, fanPage. Renaming the resource means
      // changing this lookup as well as the field, parameter and argument it feeds.
      id = R.id.activity_settings_fanPage;
      RelativeLayout activitySettingsFanPage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFanPage == null) {
        break missingId;
      }

      id = R.id.activity_settings_fanPage_ivIcon;
      ImageView activitySettingsFanPageIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFanPageIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_fanPage_tv;
      TextViewExt activitySettingsFanPageTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFanPageTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_faq_ivIcon;
      ImageView activitySettingsFaqIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFaqIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_faq_tv;
      TextViewExt activitySettingsFaqTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFaqTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts;
      RelativeLayout activitySettingsFonts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFonts == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts_ivArrow;
      ImageView activitySettingsFontsIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFontsIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts_ivIcon;
      ImageView activitySettingsFontsIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFontsIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts_tv;
      TextViewExt activitySettingsFontsTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsFontsTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_hide_app_ivArrow;
      ImageView activitySettingsHideAppIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHideAppIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_hide_app_ivIcon;
      ImageView activitySettingsHideAppIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHideAppIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_hide_app_tv;
      TextViewExt activitySettingsHideAppTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHideAppTv == null) {
        break missingId;
      }

      // Each lookup starts again from rootView's children and walks their subtrees, so the work
      // grows with the tree size times the number of IDs. That cost is paid once per bind call,
      // not per field access.
      id = R.id.activity_settings_home_bar;
      RelativeLayout activitySettingsHomeBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHomeBar == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_ivArrow;
      ImageView activitySettingsHomeBarIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHomeBarIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_ivIcon;
      ImageView activitySettingsHomeBarIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHomeBarIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_tv;
      TextViewExt activitySettingsHomeBarTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHomeBarTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_ivArrow;
      ImageView activitySettingsLanguageIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_ivIcon;
      ImageView activitySettingsLanguageIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_tv;
      TextViewExt activitySettingsLanguageTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_lock_screen_ivArrow;
      ImageView activitySettingsLockScreenIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLockScreenIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_lock_screen_ivIcon;
      ImageView activitySettingsLockScreenIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLockScreenIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_lock_screen_tv;
      TextViewExt activitySettingsLockScreenTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLockScreenTv == null) {
        break missingId;
      }

      // Lookups only read the tree. They change no visibility, listener or state, so views keep
      // what the layout declared until callers change them through the fields.
      id = R.id.activity_settings_manager_subs;
      RelativeLayout activitySettingsManagerSubs = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsManagerSubs == null) {
        break missingId;
      }

      id = R.id.activity_settings_manager_subs_ivIcon;
      ImageView activitySettingsManagerSubsIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsManagerSubsIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_manager_subs_tv;
      TextViewExt activitySettingsManagerSubsTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsManagerSubsTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_new_actionbar_ivShare;
      ImageView activitySettingsNewActionbarIvShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNewActionbarIvShare == null) {
        break missingId;
      }

      id = R.id.activity_settings_new_ig_games_ivIcon;
      ImageView activitySettingsNewIgGamesIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNewIgGamesIvIcon == null) {
        break missingId;
      }

      // The ID ends in _bt, but the cast is to TextViewExt, so the layout element under this ID
      // must be that class or a subclass. A button class outside that hierarchy would fail the
      // cast here.
      id = R.id.activity_settings_new_rlDefault_bt;
      TextViewExt activitySettingsNewRlDefaultBt = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNewRlDefaultBt == null) {
        break missingId;
      }

      id = R.id.activity_settings_new_rlDefault_ivIcon;
      ImageView activitySettingsNewRlDefaultIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNewRlDefaultIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_new_rlDefault_tv;
      TextViewExt activitySettingsNewRlDefaultTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNewRlDefaultTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_ivArrow;
      ImageView activitySettingsNotificationCenterIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNotificationCenterIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_ivIcon;
      ImageView activitySettingsNotificationCenterIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNotificationCenterIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_tv;
      TextViewExt activitySettingsNotificationCenterTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsNotificationCenterTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_other_ivArrow;
      ImageView activitySettingsOtherIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsOtherIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_other_ivIcon;
      ImageView activitySettingsOtherIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsOtherIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_other_tv;
      TextViewExt activitySettingsOtherTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsOtherTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_policy;
      RelativeLayout activitySettingsPolicy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsPolicy == null) {
        break missingId;
      }

      id = R.id.activity_settings_policy_ivIcon;
      ImageView activitySettingsPolicyIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsPolicyIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_policy_tv;
      TextViewExt activitySettingsPolicyTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsPolicyTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_purchase_ivIcon;
      ImageView activitySettingsPurchaseIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsPurchaseIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_purchase_tv;
      TextViewExt activitySettingsPurchaseTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsPurchaseTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_rate_feed_back_ivIcon;
      ImageView activitySettingsRateFeedBackIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsRateFeedBackIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_rate_feed_back_tv;
      TextViewExt activitySettingsRateFeedBackTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsRateFeedBackTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_reset_ivIcon;
      ImageView activitySettingsResetIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsResetIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_reset_tv;
      TextViewExt activitySettingsResetTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsResetTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_share_ivIcon;
      ImageView activitySettingsShareIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsShareIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_share_tv;
      TextViewExt activitySettingsShareTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsShareTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_support_ivIcon;
      ImageView activitySettingsSupportIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsSupportIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_system_lock_ivArrow;
      ImageView activitySettingsSystemLockIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsSystemLockIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_system_lock_ivIcon;
      ImageView activitySettingsSystemLockIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsSystemLockIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_system_lock_tv;
      TextViewExt activitySettingsSystemLockTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsSystemLockTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_theme;
      RelativeLayout activitySettingsTheme = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTheme == null) {
        break missingId;
      }

      id = R.id.activity_settings_theme_ivArrow;
      ImageView activitySettingsThemeIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsThemeIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_theme_ivIcon;
      ImageView activitySettingsThemeIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsThemeIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_theme_tv;
      TextViewExt activitySettingsThemeTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsThemeTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_tiktok_ivIcon;
      ImageView activitySettingsTiktokIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTiktokIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_touch_ivArrow;
      ImageView activitySettingsTouchIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTouchIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_touch_ivIcon;
      ImageView activitySettingsTouchIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTouchIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_touch_tv;
      TextViewExt activitySettingsTouchTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTouchTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_transformer_ivArrow;
      ImageView activitySettingsTransformerIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTransformerIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_transformer_ivIcon;
      ImageView activitySettingsTransformerIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTransformerIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_transformer_tv;
      TextViewExt activitySettingsTransformerTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsTransformerTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_wallpaper_ivArrow;
      ImageView activitySettingsWallpaperIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWallpaperIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_wallpaper_ivIcon;
      ImageView activitySettingsWallpaperIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWallpaperIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_wallpaper_tv;
      TextViewExt activitySettingsWallpaperTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWallpaperTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather;
      RelativeLayout activitySettingsWeather = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeather == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_ivArrow;
      ImageView activitySettingsWeatherIvArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherIvArrow == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_ivIcon;
      ImageView activitySettingsWeatherIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_tv;
      TextViewExt activitySettingsWeatherTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_web;
      RelativeLayout activitySettingsWeb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeb == null) {
        break missingId;
      }

      // This ID has a capital I, web_IvIcon, where its neighbours use ivIcon. Resource names are
      // case-sensitive, so matching it to the others would require changing this line too.
      id = R.id.activity_settings_web_IvIcon;
      ImageView activitySettingsWebIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWebIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_settings_web_tv;
      TextViewExt activitySettingsWebTv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWebTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_youtube_ivIcon;
      ImageView activitySettingsYoutubeIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsYoutubeIvIcon == null) {
        break missingId;
      }

      id = R.id.ads_loading_splash_openapp;
      RelativeLayout adsLoadingSplashOpenapp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsLoadingSplashOpenapp == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because findChildViewById searches only below rootView
      // and would never return the top view. No null check is needed, since rootView is the
      // non-null parameter. A top view that is not a RelativeLayout throws ClassCastException
      // here, after all the earlier lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Every lookup from here on is a child outside the activity_settings-prefixed IDs, but each
      // one is checked exactly like those above.
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.drawer_banner_ivVip;
      ImageView drawerBannerIvVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerBannerIvVip == null) {
        break missingId;
      }

      id = R.id.drawer_banner_tvName;
      TextViewExt drawerBannerTvName = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (drawerBannerTvName == null) {
        break missingId;
      }

      // The drawer is found under rootView like any other child, so the layout must nest it inside
      // the top RelativeLayout. It cannot serve as the top element itself, since this lookup and
      // the RelativeLayout cast would both rule that out.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_llBanner;
      LinearLayout drawerLlBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLlBanner == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // Looked up as ivPre and passed on under that name; only the stored field is called
      // prevIcon.
      id = R.id.ivPre;
      ImageView ivPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      // Not cast, so any view class under lineIgGames is accepted. A miss still breaks out like
      // the typed lookups.
      id = R.id.lineIgGames;
      View lineIgGames = ViewBindings.findChildViewById(rootView, id);
      if (lineIgGames == null) {
        break missingId;
      }

      // The four llBlock lookups share one type and follow each other. In the constructor call
      // they are the arguments most easily put in the wrong order without the compiler noticing.
      id = R.id.llBlock0;
      LinearLayout llBlock0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock0 == null) {
        break missingId;
      }

      id = R.id.llBlock1;
      LinearLayout llBlock1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.llBlock2;
      LinearLayout llBlock2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock2 == null) {
        break missingId;
      }

      id = R.id.llBlock3;
      LinearLayout llBlock3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlock3 == null) {
        break missingId;
      }

      // llIgGames is stored as igGamesLayout. A break here reports the ID name llIgGames, not the
      // field name.
      id = R.id.llIgGames;
      LinearLayout llIgGames = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIgGames == null) {
        break missingId;
      }

      id = R.id.llIgGamesItem;
      LinearLayout llIgGamesItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIgGamesItem == null) {
        break missingId;
      }

      id = R.id.llMoreApps;
      LinearLayout llMoreApps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.llMoreAppsItem;
      LinearLayout llMoreAppsItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreAppsItem == null) {
        break missingId;
      }

      id = R.id.llMoreTools;
      LinearLayout llMoreTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreTools == null) {
        break missingId;
      }

      id = R.id.llMoreToolsItem;
      LinearLayout llMoreToolsItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreToolsItem == null) {
        break missingId;
      }

      // The library TemplateView is cast directly. A layout that uses a different ad view class
      // under this ID fails the cast rather than the missing-view check.
      id = R.id.nativeTemplateView_medium;
      TemplateView nativeTemplateViewMedium = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateViewMedium == null) {
        break missingId;
      }

      id = R.id.notificationPermission_ivIcon;
      ImageView notificationPermissionIvIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionIvIcon == null) {
        break missingId;
      }

      id = R.id.notificationPermission_tvAgree;
      TextViewExt notificationPermissionTvAgree = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionTvAgree == null) {
        break missingId;
      }

      id = R.id.notificationPermission_tvMess;
      TextViewExt notificationPermissionTvMess = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionTvMess == null) {
        break missingId;
      }

      // A view found under R.id.pb must be a ProgressBar or a subclass for this cast to pass.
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

      id = R.id.rlAppLock;
      RelativeLayout rlAppLock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAppLock == null) {
        break missingId;
      }

      // Cast to BannerTheme even though the ID starts with rl. Using a RelativeLayout under
      // R.id.rlBannerTheme would make this cast throw.
      id = R.id.rlBannerTheme;
      BannerTheme rlBannerTheme = (BannerTheme) ViewBindings.findChildViewById(rootView, id);
      if (rlBannerTheme == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlControlCenter;
      RelativeLayout rlControlCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlControlCenter == null) {
        break missingId;
      }

      // rlDefault feeds the defaultLayout field. A miss reports rlDefault.
      id = R.id.rlDefault;
      RelativeLayout rlDefault = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rlDesktop;
      RelativeLayout rlDesktop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDesktop == null) {
        break missingId;
      }

      id = R.id.rlDock;
      RelativeLayout rlDock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDock == null) {
        break missingId;
      }

      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.rlHideApps;
      RelativeLayout rlHideApps = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHideApps == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlLockScreen;
      RelativeLayout rlLockScreen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLockScreen == null) {
        break missingId;
      }

      id = R.id.rlNotificationCenter;
      RelativeLayout rlNotificationCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationCenter == null) {
        break missingId;
      }

      id = R.id.rlNotificationPermission;
      RelativeLayout rlNotificationPermission = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPermission == null) {
        break missingId;
      }

      id = R.id.rlOthers;
      RelativeLayout rlOthers = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOthers == null) {
        break missingId;
      }

      // rlPurchase feeds purchaseLayout. A miss reports rlPurchase.
      id = R.id.rlPurchase;
      RelativeLayout rlPurchase = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }

      id = R.id.rlRateFeedback;
      RelativeLayout rlRateFeedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRateFeedback == null) {
        break missingId;
      }

      id = R.id.rlReset;
      RelativeLayout rlReset = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.rlSelectDefault;
      RelativeLayout rlSelectDefault = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDefault == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlSupport;
      RelativeLayout rlSupport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rlSystemLock;
      RelativeLayout rlSystemLock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSystemLock == null) {
        break missingId;
      }

      id = R.id.rlTikTok;
      RelativeLayout rlTikTok = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTikTok == null) {
        break missingId;
      }

      id = R.id.rlTouch;
      RelativeLayout rlTouch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }

      id = R.id.rlTransformer;
      RelativeLayout rlTransformer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTransformer == null) {
        break missingId;
      }

      id = R.id.rlWallpaper;
      RelativeLayout rlWallpaper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWallpaper == null) {
        break missingId;
      }

      id = R.id.rlYoutube;
      RelativeLayout rlYoutube = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlYoutube == null) {
        break missingId;
      }

      // A view under R.id.svLeft must be a ScrollView or a subclass for this cast to pass.
      id = R.id.svLeft;
      ScrollView svLeft = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextViewExt tvApply = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Last lookup. Only once this check passes are all locals known to be non-null, and control
      // reaches the return.
      id = R.id.tvSupport;
      TextViewExt tvSupport = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because Java matches them
      // by position. The cast of rootView repeats the earlier cast of the same object, so it
      // cannot fail once execution gets here. rootView and rootLayout are passed as the same view.
      return new SettingsBinding((RelativeLayout) rootView, acitivitySettingsHeaderLine,
          actionbarTvTitle, activitySettingsAl, activitySettingsAlIvArrow, activitySettingsAlIvIcon,
          activitySettingsAlTv, activitySettingsAppDefault, activitySettingsAppDefaultIvArrow,
          activitySettingsAppDefaultIvIcon, activitySettingsAppDefaultTv,
          activitySettingsAppLockIvArrow, activitySettingsAppLockIvIcon, activitySettingsAppLockTv,
          activitySettingsControlCenterIvArrow, activitySettingsControlCenterIvIcon,
          activitySettingsControlCenterTv, activitySettingsDarkmode, activitySettingsDarkmodeIvArrow,
          activitySettingsDarkmodeIvIcon, activitySettingsDarkmodeTv,
          activitySettingsDefaultSelectIvIcon, activitySettingsDefaultSelectTv,
          activitySettingsDesktopIvArrow, activitySettingsDesktopIvIcon, activitySettingsDesktopTv,
          activitySettingsDockIvArrow, activitySettingsDockIvIcon, activitySettingsDockTv,
          activitySettingsFanPage, activitySettingsFanPageIvIcon, activitySettingsFanPageTv,
          activitySettingsFaqIvIcon, activitySettingsFaqTv, activitySettingsFonts,
          activitySettingsFontsIvArrow, activitySettingsFontsIvIcon, activitySettingsFontsTv,
          activitySettingsHideAppIvArrow, activitySettingsHideAppIvIcon, activitySettingsHideAppTv,
          activitySettingsHomeBar, activitySettingsHomeBarIvArrow, activitySettingsHomeBarIvIcon,
          activitySettingsHomeBarTv, activitySettingsLanguageIvArrow, activitySettingsLanguageIvIcon,
          activitySettingsLanguageTv, activitySettingsLockScreenIvArrow,
          activitySettingsLockScreenIvIcon, activitySettingsLockScreenTv, activitySettingsManagerSubs,
          activitySettingsManagerSubsIvIcon, activitySettingsManagerSubsTv,
          activitySettingsNewActionbarIvShare, activitySettingsNewIgGamesIvIcon,
          activitySettingsNewRlDefaultBt, activitySettingsNewRlDefaultIvIcon,
          activitySettingsNewRlDefaultTv, activitySettingsNotificationCenterIvArrow,
          activitySettingsNotificationCenterIvIcon, activitySettingsNotificationCenterTv,
          activitySettingsOtherIvArrow, activitySettingsOtherIvIcon, activitySettingsOtherTv,
          activitySettingsPolicy, activitySettingsPolicyIvIcon, activitySettingsPolicyTv,
          activitySettingsPurchaseIvIcon, activitySettingsPurchaseTv,
          activitySettingsRateFeedBackIvIcon, activitySettingsRateFeedBackTv,
          activitySettingsResetIvIcon, activitySettingsResetTv, activitySettingsShareIvIcon,
          activitySettingsShareTv, activitySettingsSupportIvIcon, activitySettingsSystemLockIvArrow,
          activitySettingsSystemLockIvIcon, activitySettingsSystemLockTv, activitySettingsTheme,
          activitySettingsThemeIvArrow, activitySettingsThemeIvIcon, activitySettingsThemeTv,
          activitySettingsTiktokIvIcon, activitySettingsTouchIvArrow, activitySettingsTouchIvIcon,
          activitySettingsTouchTv, activitySettingsTransformerIvArrow,
          activitySettingsTransformerIvIcon, activitySettingsTransformerTv,
          activitySettingsWallpaperIvArrow, activitySettingsWallpaperIvIcon, activitySettingsWallpaperTv,
          activitySettingsWeather, activitySettingsWeatherIvArrow, activitySettingsWeatherIvIcon,
          activitySettingsWeatherTv, activitySettingsWeb, activitySettingsWebIvIcon, activitySettingsWebTv,
          activitySettingsYoutubeIvIcon, adsLoadingSplashOpenapp, rootLayout, banner, drawerBannerIvVip,
          drawerBannerTvName, drawerLayout, drawerLlBanner, ivMenu, ivPre, lineIgGames, llBlock0,
          llBlock1, llBlock2, llBlock3, llIgGames, llIgGamesItem, llMoreApps, llMoreAppsItem,
          llMoreTools, llMoreToolsItem, nativeTemplateViewMedium, notificationPermissionIvIcon,
          notificationPermissionTvAgree, notificationPermissionTvMess, pb, rlActionbar, rlAppLock,
          rlBannerTheme, rlContent, rlControlCenter, rlDefault, rlDesktop, rlDock, rlFAQ, rlHideApps,
          rlLanguage, rlLockScreen, rlNotificationCenter, rlNotificationPermission, rlOthers,
          rlPurchase, rlRateFeedback, rlReset, rlSelectDefault, rlShare, rlSupport, rlSystemLock,
          rlTikTok, rlTouch, rlTransformer, rlWallpaper, rlYoutube, svLeft, tvApply, tvSupport);
    }
    // Reached only through a break out of the labeled block, so id still holds the last ID that
    // was looked up, which is the first one ViewBindings failed to find; that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view. Resources.getResourceName
    // gives the full package:type/entry form, so a missing R.id.pb yields a message ending in
    // ":id/pb", after the application package name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
