/*
 * Exercises the theme store screens against a local server started by ServerRule: category tabs
 * and their theme lists, theme and widget details, the image slider, applying and removing a
 * theme, and the error state when the server is down. Each screen is built with Robolectric from
 * the intent the screen before it started, read back through shadowOf(...).getNextStartedActivity.
 * Each screen waits for its progress bar to hide, through ProgramStart.waitFor, before anything is
 * checked. Installing a theme is imitated by adding a package to the shadow package manager.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.ServerRule;
import com.ralrefen.openlauncher.activity.settings.SettingsScreensTest;
import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;
import com.ralrefen.openlauncher.theme.IconPackManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.picker.ThemeItemFragment;
import app.launcher.util.AppSettings;

/**
 * Themes, against the local server's theme store.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void homeOpensTheStoreAndAThemeIsAppliedFromItsDetail() throws Exception {
        ProgramStart.walk();
        WeatherTest.appOnHome("Themes").performClick();
        // The Themes icon on Home starts the store, and that started intent is used to open it.
        ThemeActivity store = openStore(shadowOf(Home.instance).getNextStartedActivity());

        ViewPager pager = store.findViewById(R.id.viewPager);
        // Page titles in tab order, as read from the pager's adapter.
        assertEquals(List.of("Popular", "Dark", "Nature", "Minimal", "Colorful"), titles(pager));
        RecyclerView popular = pager.findViewById(R.id.rcView);
        assertEquals(5, popular.getAdapter().getItemCount());
        assertEquals("Midnight Glass", ((TextView) popular.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        popular.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(store).getNextStartedActivity();
        ActivityController<ThemeDetailActivity> detailController = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup();
        ThemeDetailActivity detail = detailController.get();
        ProgramStart.waitFor(() -> detail.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals("Midnight Glass", text(detail, R.id.tvName));
        // The theme's package is not installed yet, so the detail offers a download.
        assertEquals(detail.getString(R.string.theme_download), text(detail, R.id.tvDownload));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rcView)).getAdapter().getItemCount());

        // Once the theme app is installed, the detail offers to apply it.
        install("org.localstore.theme.midnightglass", "Midnight Glass");
        // A pause and resume makes the detail check the installed packages again, which turns the
        // button into apply.
        detailController.pause().resume();
        assertEquals(detail.getString(R.string.theme_apply), text(detail, R.id.tvDownload));
        detail.findViewById(R.id.llDownload).performClick();
        Intent applyIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("org.localstore.theme.midnightglass", applyIntent.getStringExtra("packageName"));

        ApplyThemeActivity apply = Robolectric.buildActivity(ApplyThemeActivity.class, applyIntent).setup().get();
        apply.findViewById(R.id.tvOk).performClick();
        ProgramStart.waitFor(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // Applying makes the theme's package the icon pack and switches the manager to a custom
        // pack.
        assertEquals("org.localstore.theme.midnightglass", AppSettings.getInstance().getIconPack());
        assertTrue(IconPackManager.get().customIconPack());
    }

    @Test
    public void aTapOnAnotherCategoryShowsItsThemes() throws Exception {
        ProgramStart.walk();
        HomeScreen.press(WeatherTest.appOnHome("Themes"), 0);
        ThemeActivity store = openStore(shadowOf(Home.instance).getNextStartedActivity());
        ViewPager pager = store.findViewById(R.id.viewPager);
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        // The tab layout's first child is its strip of tabs; child 1 is the second tab, Dark.
        HomeScreen.press(((ViewGroup) tabs.getChildAt(0)).getChildAt(1), 0);

        assertEquals(1, pager.getCurrentItem());
        // For a page that was already created, instantiateItem hands back the existing fragment,
        // so its list can be read.
        Fragment dark = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView themes = dark.getView().findViewById(R.id.rcView);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so all three themes must fit on screen.
        for (int i = 0; i < themes.getChildCount(); i++) {
            names.add(((TextView) themes.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertEquals(List.of("Midnight Glass", "Graphite", "Deep Space"), names);
    }

    @Test
    public void theWidgetsAppOpensTheStoreOnItsWidgetTab() throws Exception {
        WidgetsThemeActivity widgets = Robolectric.buildActivity(WidgetsThemeActivity.class).setup().get();
        Intent opened = shadowOf(widgets).getNextStartedActivity();
        // The widgets app only forwards to the store and finishes itself.
        assertTrue(widgets.isFinishing());
        ThemeActivity store = openStore(opened);
        assertEquals(List.of("Clock", "Weather", "Battery", "Photo"), titles(store.findViewById(R.id.viewPager)));

        store.findViewById(R.id.llTheme).performClick();
        // llTheme switches the store back to its five theme categories.
        assertEquals(5, ((ViewPager) store.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void eachWidgetStyleOpensADetailWithItsLookFromEveryCategoryThatListsIt() throws Exception {
        ProgramStart.walk();
        HomeScreen.press(WeatherTest.appOnHome("Themes"), 0);
        ThemeActivity store = openStore(shadowOf(Home.instance).getNextStartedActivity());
        // llWidget switches the store to its widget categories; the second tab is Weather.
        HomeScreen.press(store.findViewById(R.id.llWidget), 0);
        TabLayout tabs = store.findViewById(R.id.tabLayout);
        HomeScreen.press(((ViewGroup) tabs.getChildAt(0)).getChildAt(1), 0);
        // A frame drawn once the pager's scroll has had its time ends it, as on a device.
        HomeScreen.drawFrame(store);
        ViewPager pager = store.findViewById(R.id.viewPager);
        Fragment weather = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView styles = weather.getView().findViewById(R.id.rcView);

        // The Weather tab lists Glass, Paper, Wood and Night Sky; the last two are not in the
        // first category (Clock).
        List<Integer> looks = new ArrayList<>();
        WidgetDetailActivity detail = null;
        for (int i = 0; i < styles.getAdapter().getItemCount(); i++) {
            // Scrolling first gives the position a bound view holder;
            // findViewHolderForAdapterPosition returns null for positions with none.
            styles.scrollToPosition(i);
            HomeScreen.press(styles.findViewHolderForAdapterPosition(i).itemView, 0);
            detail = Robolectric.buildActivity(WidgetDetailActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
            HomeScreen.settle();
            looks.add(((RecyclerView) detail.findViewById(R.id.rcView)).getChildCount());
        }
        // Glass and Paper show three looks and Wood and Night Sky two, so each detail gathers the
        // looks from every category that lists that style.
        assertEquals(List.of(3, 3, 2, 2), looks);

        // detail is the last one opened, Night Sky, whose download opens the market page for its
        // package.
        HomeScreen.press(detail.findViewById(R.id.llDownload), 0);
        assertEquals("market://details?id=org.localstore.widget.nightsky",
                shadowOf(detail).getNextStartedActivity().getDataString());
        HomeScreen.press(detail.findViewById(R.id.llBack), 0);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theThemeChoicesAddThemePageOpensTheStore() {
        SelectThemeActivityV3 choice = Robolectric.buildActivity(SelectThemeActivityV3.class).setup().get();
        ((ViewPager) choice.findViewById(R.id.vp)).setCurrentItem(2, false);
        ProgramStart.idle();
        for (Fragment page : choice.getSupportFragmentManager().getFragments()) {
            // The pager also keeps neighbouring pages, so only the fragment whose item id is 2 is
            // clicked.
            if (((ThemeItemFragment) page).getItem().getIdInt() == 2) {
                page.getView().findViewById(R.id.ivPreview).performClick();
            }
        }
        assertEquals(ThemeActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedStoreRequestOffersToTryAgain() throws Exception {
        // Stopped before the store opens, so its first request fails.
        local.server().stop();
        ThemeActivity store = openStore(null);
        assertEquals(View.VISIBLE, store.findViewById(R.id.tvError).getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.btTryAgain).getVisibility());
        assertEquals(0, ((ViewPager) store.findViewById(R.id.viewPager)).getAdapter().getCount());

        // Restarted so that the retry can succeed.
        local.start(0);
        store.findViewById(R.id.btTryAgain).performClick();
        ProgramStart.waitFor(() -> store.findViewById(R.id.btTryAgain).getVisibility() == View.GONE
                && store.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals(View.GONE, store.findViewById(R.id.tvError).getVisibility());
        assertEquals(5, ((ViewPager) store.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aDetailOpenedWithoutAThemeCloses() {
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class).setup().get();
        // Without an id extra the detail has no theme to load and finishes at once.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aThumbnailOpensTheSliderAtThatImage() {
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("id", 8)).setup().get();
        ProgramStart.waitFor(() -> detail.findViewById(R.id.pb).getVisibility() == View.GONE);
        // The third thumbnail, index 2, so the slider should open on page 2 of its 3 images.
        SettingsScreensTest.row(detail.findViewById(R.id.rcView), 2).performClick();
        ProgramStart.idle();

        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = slider.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        slider.findViewById(R.id.llBack).performClick();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void theThemeInUseIsRemovedFromItsDetail() throws Exception {
        install("org.localstore.theme.aurora", "Aurora");
        // The installed theme is also the one in use, so its detail offers removal.
        AppSettings.getInstance().setIconPack("org.localstore.theme.aurora");
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent().putExtra("id", 8)).setup().get();
        ProgramStart.waitFor(() -> detail.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.theme_uninstall), text(detail, R.id.tvDownload));

        detail.findViewById(R.id.llDownload).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ProgramStart.idle();
        ProgramStart.waitFor(() -> detail.findViewById(R.id.pb).getVisibility() == View.GONE);
        // After removal the icon pack falls back to the launcher's own package, and the button
        // offers apply again.
        assertEquals(detail.getPackageName(), AppSettings.getInstance().getIconPack());
        assertEquals(detail.getString(R.string.theme_apply), text(detail, R.id.tvDownload));
    }

    // ---- helpers ----

    /** Starts the store and waits while it looks for an ad (none loads) and loads its lists. */
    static ThemeActivity openStore(Intent intent) {
        // The store's one-time tutorial pulses until tapped, which Robolectric's looper would run
        // without end: it was seen on an earlier visit.
        AppSettings.getInstance().clearTutorial("tutorial_id_theme_widget");
        ThemeActivity store = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        // Waits until both the progress bar and the ad splash are hidden.
        ProgramStart.waitFor(() -> store.findViewById(R.id.pb).getVisibility() == View.GONE
                && store.findViewById(R.id.ads_loading_splash_openapp).getVisibility() == View.GONE);
        // Runs what is still queued, so the lists are bound before the test reads them.
        ProgramStart.idle();
        return store;
    }

    static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // String.valueOf turns a missing title into "null" instead of throwing.
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Installs an app package, as the store's download would. */
    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Only the package manager learns of the package; nothing is downloaded.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
