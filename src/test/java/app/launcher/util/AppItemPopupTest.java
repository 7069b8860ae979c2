/*
 * Tests each row of the popup that a long press on a Home app opens (remove, edit, app info, share
 * and uninstall), and checks that Home takes taps and swipes again once the popup is gone. Before
 * every test a fresh process opens Home with the sample apps the tests name. HomeScreen's helpers
 * long-press an app by its label, press a popup row by its text and settle the looper. Results are
 * read from the views Home shows, from AppLockManager's stored items and from the intents Home
 * starts. The private helpers rename and pressInDialog work the dialogs that the Edit and
 * Uninstall rows open.
 */
package app.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import util.Definitions;

@RunWith(RobolectricTestRunner.class)
public class AppItemPopupTest {

    @Before
    public void openHome() throws Exception {
        // Each test starts from a new process, so no launcher state carries over from an earlier
        // test.
        HomeScreen.newProcess();
        HomeScreen.open();
    }

    @Test
    public void removeFromHomeScreenTakesTheAppOffHomeButLeavesItInstalled() {
        Item mail = HomeScreen.appView("Mail").getItem();
        HomeScreen.longPress("Mail");
        assertTrue(AppItemPopup.popupWindow.isShowing());

        HomeScreen.pressRow("Remove from Home Screen");
        // Pressing a row closes the popup and clears its static reference.
        assertNull(AppItemPopup.popupWindow);
        assertNull(HomeScreen.appView("Mail"));
        // Removal is stored as the Delete state for the app's intent, which is why Mail stays off
        // Home after the reload.
        assertEquals(Definitions.ItemState.Delete.ordinal(), AppLockManager.getInstance().getStateFor(mail.getIntent()));
        Home.instance.reloadHome();
        assertNull(HomeScreen.appView("Mail"));
        // The app is still in the app list, so it is still installed.
        assertNotNull(AppManager.getInstance(Home.instance).findApp("com.example.mail"));
    }

    @Test
    public void onceThePopupClosesATapOpensAnotherAppAndASwipeOpensTheTodayPage() {
        HomeScreen.longPress("Mail");
        // As a tap outside the popup does.
        AppItemPopup.popupWindow.dismiss();
        HomeScreen.settle();

        // Home takes a tap again once the popup has closed.
        HomeScreen.press(HomeScreen.appView("Notes"), 0);
        assertEquals("com.example.notes.NotesActivity", shadowOf(Home.instance).getNextStartedActivity().getComponent().getClassName());
        HomeScreen.touch(20, 200, 0, 200);
        // After the swipe, Home is in state 1, the Today page.
        assertEquals(1, Home.instance.state);
    }

    @Test
    public void renameGivesTheAppANewLabelOnHomeAndInTheStoreButAnEmptyNameChangesNothing() {
        // An empty name is ignored, and Mail is still shown.
        rename("Mail", "");
        assertNotNull(HomeScreen.appView("Mail"));

        rename("Mail", "Post");
        assertNull(HomeScreen.appView("Mail"));
        Item post = HomeScreen.appView("Post").getItem();
        // The new label is also stored on AppLockManager's item for the same intent.
        assertEquals("Post", AppLockManager.getInstance().getItemByIntent(post.getIntent()).getLabel());
    }

    @Test
    public void anAppRenamedInAFolderStaysInTheFolder() {
        Item folder = HomeScreen.folderOf("Mail", "Notes");
        // Opens the folder so that the popup used below acts on an app inside it.
        Home.instance.binding.desktop.getPages().get(0).findViewOf(folder).performClick();
        HomeScreen.settle();

        rename("Notes", "Memo");
        // The folder view is hidden before Home reloads, so the folder is read again from the
        // desktop.
        Home.instance.binding.folderView.hide();
        Home.instance.reloadHome();
        Item shown = (Item) Home.instance.binding.desktop.getPages().get(0).findViewOf(folder).getTag();
        // The renamed app keeps its place in the folder, after Mail.
        assertEquals(List.of("Mail", "Memo"), HomeScreen.labels(shown.getGroupItems()));
    }

    @Test
    public void appInfoOpensTheSystemScreenOfTheAppWhereTheDeviceHasOne() {
        HomeScreen.longPress("Mail");
        HomeScreen.pressRow("App info");
        assertNull(AppItemPopup.popupWindow);
        // No activity on the device answers the details action, so nothing starts, yet the popup
        // still closes.
        assertNull(shadowOf(Home.instance).getNextStartedActivity());

        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        // Registers a settings activity that answers the details action for package URIs in the
        // default category.
        pm.addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        pm.addIntentFilterForActivity(details, filter);
        HomeScreen.longPress("Mail");
        HomeScreen.pressRow("App info");
        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.mail", started.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkOfTheApp() {
        HomeScreen.longPress("Notes");
        HomeScreen.pressRow("Share");
        Intent chooser = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the Play Store link built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void uninstallAsksThenOpensTheSystemUninstallButRefusesASystemApp() throws Exception {
        HomeScreen.longPress("Mail");
        HomeScreen.pressRow("Uninstall app");
        // Confirming in the app's own dialog starts the system's uninstall for the package.
        pressInDialog(R.id.tvDelete);
        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.mail", started.getDataString());

        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Marking Camera as a system app makes the launcher refuse: no intent starts, a toast is
        // shown and the app stays on Home.
        pm.getInternalMutablePackageInfo("com.example.camera").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        HomeScreen.longPress("Camera");
        HomeScreen.pressRow("Uninstall app");
        pressInDialog(R.id.tvDelete);
        assertNull(shadowOf(Home.instance).getNextStartedActivity());
        assertEquals(Home.instance.getString(R.string.do_not_uninstall_launcher_app), ShadowToast.getTextOfLatestToast());
        assertNotNull(HomeScreen.appView("Camera"));
    }

    /**
     * Renames through the Edit row: types the name into the alert's field and confirms.
     */
    private static void rename(String label, String newLabel) {
        HomeScreen.longPress(label);
        HomeScreen.pressRow("Edit");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(newLabel);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.settle();
    }

    private static void pressInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        HomeScreen.settle();
        // The dialog must be closed once the press has settled.
        assertTrue(List.of(false).contains(dialog.isShowing()));
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
