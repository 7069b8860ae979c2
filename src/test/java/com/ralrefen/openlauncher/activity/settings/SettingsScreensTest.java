/*
 * Tests each settings screen the way a user reaches it, and holds the helpers the other settings
 * test classes import. hub starts the program to Home and presses the launcher's own icon; open
 * and started then build, with Robolectric, the activity that the last tap started and check its
 * class, so hub, screen and sub-screen can be chained. row and positionOf lay a RecyclerView out
 * at phone size and find rows by the text they show, while pick and pickColour drive the dialog
 * most recently shown. Results are read back from AppSettings, BaseSettings, the app managers and
 * the services the screens started.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.huyanh.base.activity.UpgradePremiumActivity;
import com.huyanh.base.dao.BaseConfig;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.StartTest;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.ralrefen.openlauncher.al.AppLibraryTest;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import app.ui.overlay.AppItemView;
import app.ui.overlay.MoreAppView;
import common.DeviceInfo;
import helper.BaseSettings;
import items.ColorItem;
import util.Definitions;

/**
 * The settings hub as a user reaches it (the launcher's own icon on Home) and each screen it
 * opens: the screen starts from its row in the hub and its main control changes what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * JUnit rule applied around every test; hub calls KeptSettings.keepNow after reaching Home.
     */
    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void theLaunchersOwnIconOnHomeOpensTheHub() throws Exception {
        SettingsActivity hub = hub();
        // The hub must stay open with its desktop row visible.
        assertFalse(hub.isFinishing());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rlDesktop).getVisibility());
    }

    @Test
    public void desktopColumnsPickerSetsTheColumns() throws Exception {
        SettingsDesktop desktop = open(hub(), R.id.rlDesktop, SettingsDesktop.class);
        // 5 or 6, whichever differs from the current number of columns.
        int columns = AppSettings.getInstance().getDesktopColumnsOrRows() == 5 ? 6 : 5;
        desktop.findViewById(R.id.llColumns).performClick();
        pick(columns);
        assertEquals(columns, AppSettings.getInstance().getDesktopColumnsOrRows());
        // A column change queues a restart instead of redrawing Home at once.
        assertTrue(AppSettings.getInstance().isQueueRestart());
        // The summary text ends with a space and the new count.
        assertTrue(((TextView) desktop.findViewById(R.id.tvColumns)).getText().toString().endsWith(" " + columns));

        // Back on Home the restart is carried out, and Home starts anew with that many columns.
        desktop.finish();
        assertTrue(ProgramStart.backToHome());
        // The first page's occupied array is expected to have one entry per column, so its length
        // equals the new column count.
        assertEquals(columns, Home.instance.binding.desktop.getPages().get(0).getOccupied().length);
    }

    @Test
    public void dockSizePickerSetsTheDockSize() throws Exception {
        SettingsDock dock = open(hub(), R.id.rlDock, SettingsDock.class);
        // 3 or 4, whichever differs from the current dock size.
        int size = AppSettings.getInstance().getDockSize() == 3 ? 4 : 3;
        dock.findViewById(R.id.llSize).performClick();
        pick(size);
        assertEquals(size, AppSettings.getInstance().getDockSize());
    }

    @Test
    public void aFontChosenIsTheFontBaseTypefaceGives() throws Exception {
        SettingsFonts fonts = open(hub(), R.id.activity_settings_fonts, SettingsFonts.class);
        // The font in use is listed first; the next one is another.
        row(fonts.findViewById(R.id.rcView), 1).performClick();
        SettingsFontsDetail detail = started(fonts, SettingsFontsDetail.class);
        BaseTypeface.STYLE style = (BaseTypeface.STYLE) detail.getIntent().getSerializableExtra("style");
        // Before Use, the global regular typeface is not this style's.
        assertNotSame(style.getRegular(), BaseTypeface.getRegular());

        // Use stores the style's name, switches BaseTypeface's regular and bold faces to the
        // style's own, and shows a dialog.
        detail.findViewById(R.id.tvUse).performClick();
        assertEquals(style.name(), BaseSettings.getInstance().getCurrentFont());
        assertSame(style.getRegular(), BaseTypeface.getRegular());
        assertSame(style.getBold(), BaseTypeface.getBold());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLanguageChosenBecomesTheLocale() throws Exception {
        SettingsLanguage language = open(hub(), R.id.rlLanguage, SettingsLanguage.class);
        RecyclerView list = language.findViewById(R.id.rcView);
        // The screen then recreates itself twice (its own call and the language event), which a
        // device merges; Robolectric cannot run two recreates of one activity posted together, so
        // the looper is not run after the tap.
        row(list, positionOf(list, "Deutsch")).performClick();
        // The locale has changed at once, before any recreate runs.
        assertEquals("de", DeviceInfo.getInstance().getLocale().getLanguage());
        assertTrue(AppSettings.getInstance().isQueueRestart());
    }

    @Test
    public void darkChosenMakesTheLookDark() throws Exception {
        SettingsDarkMode darkMode = open(hub(), R.id.activity_settings_darkmode, SettingsDarkMode.class);
        darkMode.findViewById(R.id.llDark).performClick();
        // llDark stores mode 1 and makes isDarkMode true; llLight then stores 0 and makes it
        // false.
        assertEquals(1, AppSettings.getInstance().getDarkMode());
        assertTrue(AppSettings.getInstance().isDarkMode());
        darkMode.findViewById(R.id.llLight).performClick();
        assertEquals(0, AppSettings.getInstance().getDarkMode());
        assertFalse(AppSettings.getInstance().isDarkMode());
    }

    @Test
    public void homeBarSwitchTurnsTheBarOnOrOffAndRedrawsIt() throws Exception {
        SettingsHomeBar homeBar = open(hub(), R.id.activity_settings_home_bar, SettingsHomeBar.class);
        // Read first, so the toggle is checked whichever way it started.
        boolean enabled = AppSettings.getInstance().isEnableHomeBar();
        homeBar.findViewById(R.id.swEnable).performClick();
        assertEquals(!enabled, AppSettings.getInstance().isEnableHomeBar());
        // The change reaches the overlay service as a started service carrying
        // ACTION_DRAW_HOME_BAR.
        assertTrue(serviceActions(homeBar).contains("ACTION_DRAW_HOME_BAR"));
    }

    @Test
    public void anAppHiddenLeavesTheRunningHomeAndLibraryAndComesBackWhenShownAgain() throws Exception {
        // Mail starts out shown on Home and in the library.
        SettingsHideApps list = open(hub(), R.id.rlHideApps, SettingsHideApps.class);
        assertNotNull(HomeScreen.appView("Mail"));
        assertTrue(libraryLabels().contains("Mail"));
        try {
            // Marking Mail and applying finishes the choosing screen; Mail leaves getApps but
            // stays in getAllApps, and it leaves the running Home and library without a restart.
            SettingsHideApps select = markInHideApps(list, "Mail");
            assertTrue(select.isFinishing());
            assertFalse(labels(AppManager.getInstance(select).getApps()).contains("Mail"));
            assertTrue(labels(AppManager.getInstance(select).getAllApps()).contains("Mail"));
            assertNull(HomeScreen.appView("Mail"));
            assertFalse(libraryLabels().contains("Mail"));

            // Marking Mail a second time shows it again.
            markInHideApps(list, "Mail");
            assertNotNull(HomeScreen.appView("Mail"));
            assertTrue(libraryLabels().contains("Mail"));
        } finally {
            // Restores Mail even if an assertion failed.
            showAgain("Mail");
        }
    }

    @Test
    public void controlCenterSwitchTurnsTheCenterOnOrOff() throws Exception {
        SettingsControlCenter center = open(hub(), R.id.rlControlCenter, SettingsControlCenter.class);
        boolean enabled = AppSettings.getInstance().isEnableControlCenter();
        center.findViewById(R.id.swEnable).performClick();
        assertEquals(!enabled, AppSettings.getInstance().isEnableControlCenter());
        // The center is redrawn through a started service carrying ACTION_DRAW_CENTER.
        assertTrue(serviceActions(center).contains("ACTION_DRAW_CENTER"));
    }

    @Test
    public void notificationCenterSwitchTurnsTheCenterOnOrOff() throws Exception {
        SettingsNotificationCenter center = open(hub(), R.id.rlNotificationCenter, SettingsNotificationCenter.class);
        boolean enabled = AppSettings.getInstance().isEnableNotificationCenter();
        center.findViewById(R.id.swEnable).performClick();
        assertEquals(!enabled, AppSettings.getInstance().isEnableNotificationCenter());
    }

    @Test
    public void aColourPickedForTheNotificationTitlesIsStoredAndShown() throws Exception {
        SettingsNotificationCenter center = open(hub(), R.id.rlNotificationCenter, SettingsNotificationCenter.class);
        // The picked colour must differ from the stored one, or the check after it would prove
        // nothing.
        int before = AppSettings.getInstance().getNotificationTitleColorOrDefault();
        int picked = pickColour(center.findViewById(R.id.rlTitle));
        assertNotEquals(before, picked);
        assertEquals(picked, AppSettings.getInstance().getNotificationTitleColorOrDefault());
        // The swatch beside the row shows the colour as a GradientDrawable fill.
        GradientDrawable swatch = (GradientDrawable) center.findViewById(R.id.titleColorPanelView).getBackground();
        assertEquals(picked, swatch.getColor().getDefaultColor());
    }

    @Test
    public void anEmailAppChosenBecomesTheDefaultEmailApp() throws Exception {
        SettingsActivity hub = hub();
        // Mail and Notes both take mailto: links.
        answerMailto("com.example.mail", "com.example.mail.MainActivity");
        answerMailto("com.example.notes", "com.example.notes.NotesActivity");
        // With two apps able to take mailto links, the email role has a choice to offer.
        SettingsAppDefault defaults = open(hub, R.id.activity_settings_app_default, SettingsAppDefault.class);
        RecyclerView roles = defaults.findViewById(R.id.rcView);
        // The email role's row is found by its localized string; tapping it shows the rlChoose
        // panel.
        row(roles, positionOf(roles, defaults.getString(R.string.app_default_email))).performClick();
        assertEquals(View.VISIBLE, defaults.findViewById(R.id.rlChoose).getVisibility());

        RecyclerView apps = defaults.findViewById(R.id.rcChoose);
        row(apps, positionOf(apps, "Notes")).performClick();
        // The choice is stored both by AppSettings under 8 and in ItemState.packageNames at 16,
        // and then the panel closes.
        assertEquals("com.example.notes", AppSettings.getInstance().getAppDefault(8));
        assertEquals("com.example.notes", ItemState.packageNames.get(16));
        assertEquals(View.GONE, defaults.findViewById(R.id.rlChoose).getVisibility());
    }

    @Test
    public void aTransitionPickedIsTheDesktopEffect() throws Exception {
        SettingsTransformer transformer = open(hub(), R.id.rlTransformer, SettingsTransformer.class);
        // 3 or 4, whichever differs; the test taps row effect, so a row's position is its effect
        // value.
        int effect = AppSettings.getInstance().getEffectDesktop() == 3 ? 4 : 3;
        row(transformer.findViewById(R.id.rcView), effect).performClick();
        assertEquals(effect, AppSettings.getInstance().getEffectDesktop());
    }

    @Test
    public void othersTimeFormatRowSwitchesTheClockTo24Hours() throws Exception {
        SettingsOthers others = open(hub(), R.id.rlOthers, SettingsOthers.class);
        boolean use24h = AppSettings.getInstance().isUse24hTimeFormat();
        // The row toggles the 24-hour format in either direction.
        others.findViewById(R.id.rlTimeFormat).performClick();
        assertEquals(!use24h, AppSettings.getInstance().isUse24hTimeFormat());
    }

    @Test
    public void thePremiumOfferAnswersUnpaid() throws Exception {
        UpgradePremiumActivity offer = open(hub(), R.id.rlPurchase, UpgradePremiumActivity.class);
        // The first Button in the offer's view tree is pressed; it only shows the
        // premium_not_available toast, and the user stays unpaid with the activity open and
        // RESULT_CANCELED.
        find(offer.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(offer.getString(R.string.premium_not_available), ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isFinishing());
        assertFalse(DeviceInfo.getInstance().isPremium());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(offer).getResultCode());
    }

    @Test
    public void aPromotedAppNotInstalledOpensItsCardAndItsStorePage() throws Exception {
        // The promoted app is added to the base config before the hub is created, so the hub's
        // more-apps area shows it as its first child.
        Application.getInstance2().getBaseConfig().getMore_apps().add(new Gson().fromJson(
                "{\"packagename\":\"org.example.notes\",\"title\":\"Notes\",\"description\":\"Plain notes\"}",
                BaseConfig.more_apps.class));
        SettingsActivity hub = hub();
        ((MoreAppView) ((ViewGroup) hub.findViewById(R.id.llMoreAppsItem)).getChildAt(0)).binding.container.performClick();
        MoreAppActivity card = started(hub, MoreAppActivity.class);
        assertEquals("Notes", ((TextView) card.findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("Plain notes", ((TextView) card.findViewById(R.id.tvDes)).getText().toString());

        card.findViewById(R.id.tvInstall).performClick();
        // Install starts a store link whose data ends with details?id= and the package, then
        // closes the card.
        assertTrue(shadowOf(card).getNextStartedActivity().getDataString().endsWith("details?id=org.example.notes"));
        assertTrue(card.isFinishing());
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Starts the program to Home and taps the launcher's own icon there, which opens the hub. */
    public static SettingsActivity hub() throws Exception {
        // Runs the program start to Home; the loop then keeps the last Home icon whose item's
        // class is SettingsActivity.
        ProgramStart.walk();
        AppItemView own = null;
        for (AppItemView view : StartTest.appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            if (SettingsActivity.class.getName().equals(view.getItem().getClassName())) own = view;
        }
        HomeScreen.press(own, 0);
        // keepNow is called after Home is up and before the hub is built, so what it keeps is the
        // state at that point.
        KeptSettings.keepNow();
        return started(Home.instance, SettingsActivity.class);
    }

    /** Presses the view of the screen and builds the screen it starts, which must be of the type. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Runs the looper after the click, so a start that was posted has happened before started
        // reads it.
        from.findViewById(id).performClick();
        ProgramStart.idle();
        return started(from, type);
    }

    /** Builds, as Android would, the activity that the screen started last. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call for
        // the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as on a device.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ProgramStart.idle();
        return activity;
    }

    /** The view of the list's row at the position, laid out as on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        // Scrolls and then lays out at 1080 by 2000 so the row at the position is bound to a
        // holder; without a layout, findViewHolderForAdapterPosition finds none.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that cannot be bound, e.g. a position beyond the adapter's count, fails here with
        // its position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The position of the first row that shows the text. */
    public static int positionOf(RecyclerView list, String text) {
        ArrayList<String> shown = new ArrayList<>();
        // Lays out each row in turn, so long lists are scrolled through; the failure message lists
        // every text seen along the way.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ArrayList<String> texts = texts(row(list, i), new ArrayList<>());
            if (texts.contains(text)) return i;
            shown.addAll(texts);
        }
        throw new AssertionError("no row shows " + text + ": " + shown);
    }

    /**
     * Adds the text of every TextView in the subtree, depth first, to found and returns that same
     * list; subclasses such as Button and EditText count as TextViews.
     */
    public static ArrayList<String> texts(View view, ArrayList<String> found) {
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Turns the number picker of the dialog on screen to the value and presses OK. */
    static void pick(int value) {
        // Relies on the number dialog being the latest shown; NumberPicker.setValue does not call
        // its change listener, so the value counts only once the dialog reads it on OK.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        picker.setValue(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramStart.idle();
    }

    /**
     * Taps the row, which opens a colour picker, picks a colour on its palette by touch and
     * presses Select; returns the colour picked.
     */
    static int pickColour(View row) {
        // Scrolled to first, as a user does.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        // The row is pressed by touch through HomeScreen.press, after scrolling, instead of
        // performClick.
        HomeScreen.press(row, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Presses 20% across and halfway down the palette; the colour read right after is the one
        // Select is expected to store.
        HomeScreen.press(picker, 0.2f, 0.5f, 0);
        int picked = picker.getColor();
        // OK is also pressed by touch, after the colour has been read.
        HomeScreen.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE), 0);
        return picked;
    }

    static <V extends View> V find(View view, Class<V> type) {
        // Depth first: returns the view itself if it has the type, else the first match among its
        // descendants in child order, or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The actions of the services started so far, e.g. those the overlay service was handed. */
    public static ArrayList<String> serviceActions(Activity activity) {
        // The action of every service the activity started, in order; a service started without an
        // action gives a null entry.
        ArrayList<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(activity).getAllStartedServices()) actions.add(intent.getAction());
        return actions;
    }

    /** From the hidden-apps list, taps the add row, then the app, then Apply; returns the choosing screen. */
    static SettingsHideApps markInHideApps(SettingsHideApps list, String label) {
        RecyclerView hidden = list.findViewById(R.id.rcView);
        // The last row adds apps to the hidden ones.
        row(hidden, hidden.getAdapter().getItemCount() - 1).performClick();
        SettingsHideApps select = started(list, SettingsHideApps.class);
        RecyclerView all = select.findViewById(R.id.rcView);
        // Tapping toggles the app's mark; Apply stores it and finishes the choosing screen.
        row(all, positionOf(all, label)).performClick();
        select.findViewById(R.id.tvApply).performClick();
        ProgramStart.idle();
        return select;
    }

    /** The labels of the apps in the running app library's groups. */
    static ArrayList<String> libraryLabels() {
        ArrayList<String> labels = new ArrayList<>();
        // The labels of all groups together; an app that is in two groups appears twice.
        for (ColorItem group : AppLibraryTest.groups(Home.instance.binding.appLibrary)) labels.addAll(labels(group.getApps()));
        return labels;
    }

    /** Puts a hidden app back on Home, for the tests after this one. */
    static void showAgain(String label) {
        // Every app with the label is set Visible, and the apps are then reloaded so Home and its
        // lists see the change.
        for (App app : AppManager.getInstance(RuntimeEnvironment.getApplication()).getAllApps()) {
            if (label.equals(app.getLabel())) {
                AppLockManager.getInstance().setItemState(Item.newAppItem(app), Definitions.ItemState.Visible);
            }
        }
        AppManager.getInstance(RuntimeEnvironment.getApplication()).reloadApps();
    }

    static ArrayList<String> labels(java.util.List<App> apps) {
        // The apps' labels, in list order.
        ArrayList<String> labels = new ArrayList<>();
        for (App app : apps) labels.add(app.getLabel());
        return labels;
    }

    static void answerMailto(String packageName, String className) throws Exception {
        // Registers with Robolectric's package manager an activity filter for ACTION_SENDTO on the
        // mailto scheme; CATEGORY_DEFAULT is added because implicit activity resolution only
        // matches filters that declare it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName(packageName, className), filter);
    }
}
