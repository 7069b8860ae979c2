/*
 * Robolectric tests for how Home follows package broadcasts: an added app gets an icon, an app
 * announced again or replaced gets no second one, and a fully removed app leaves the desktop, its
 * folder, the dock and the launcher's app lists. broadcast builds the system's "package:" intent,
 * sends it and settles; uninstall first removes the package from the shadow package manager, then
 * sends ACTION_PACKAGE_FULLY_REMOVED. Each test starts from HomeScreen.newProcess.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ralrefen.openlauncher.StartTest;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.ui.overlay.AppItemView;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {

    @Before
    public void newProcess() {
        HomeScreen.newProcess();
    }

    @Test
    public void anInstalledAppShowsOnHomeAndARemovedOneLeavesIt() throws Exception {
        HomeScreen.open();
        // The package is installed before its broadcast so the receiver can find its launcher
        // activity.
        HomeScreen.install("com.example.maps", "com.example.maps.MapActivity", "Maps");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", false);
        AppItemView maps = HomeScreen.appView("Maps");
        assertNotNull(maps);
        // The new app is also registered with AppLockManager under its intent.
        assertNotNull(AppLockManager.getInstance().getItemByIntent(maps.getItem().getIntent()));

        uninstall("com.example.maps");
        assertNull(HomeScreen.appView("Maps"));
        // The view kept from before removal still supplies the intent to look up.
        assertNull(AppLockManager.getInstance().getItemByIntent(maps.getItem().getIntent()));
        assertNull(AppManager.getInstance(Home.instance).findApp("com.example.maps"));
    }

    @Test
    public void anAppUpdatedOrAnnouncedAgainGetsNoSecondIcon() throws Exception {
        HomeScreen.open();
        // Mail is announced twice, once as a replacement and once as new; exactly one Mail icon
        // may result.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.mail", true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.mail", false);
        int mails = 0;
        for (AppItemView view : StartTest.appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            if ("Mail".equals(view.getItem().getLabel())) mails++;
        }
        assertEquals(1, mails);
    }

    @Test
    public void aRemovedAppLeavesItsFolderWhoseOtherAppsStay() throws Exception {
        HomeScreen.open();
        Item folder = HomeScreen.folderOf("Mail", "Notes");

        uninstall("com.example.mail");
        // The folder is read back through its view on the first desktop page.
        Item shown = (Item) Home.instance.binding.desktop.getPages().get(0).findViewOf(folder).getTag();
        assertEquals(List.of("Notes"), HomeScreen.labels(shown.getGroupItems()));
        assertNull(AppLockManager.getInstance().getItemByIntent(new Intent().setClassName("com.example.mail", "com.example.mail.MainActivity")));
    }

    @Test
    public void aRemovedAppLeavesNoGapInTheDock() throws Exception {
        // Phone is installed with a dial filter and the browser under the package name
        // com.android.chrome, before Home opens.
        HomeScreen.install("com.example.phone", "com.example.phone.Dialer", "Phone", HomeScreen.dialFilter());
        HomeScreen.install("com.android.chrome", "com.android.chrome.Main", "Browser");
        HomeScreen.open();

        uninstall("com.example.phone");
        CellPage dock = Home.instance.binding.dock.getPages().get(0);
        // After Phone goes, the browser moves to the dock's first cell, both in its layout and in
        // its stored item.
        assertEquals(1, dock.getChildCount());
        Item browser = (Item) dock.getChildAt(0).getTag();
        assertEquals("Browser", browser.getLabel());
        assertEquals(0, ((CellPage.LayoutParams) dock.getChildAt(0).getLayoutParams()).x);
        assertEquals(0, AppLockManager.getInstance().getItemByIntent(browser.getIntent()).getX());
    }

    private static void uninstall(String packageName) {
        // Removed first so that the receiver finds the package gone when the broadcast arrives.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(packageName);
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, packageName, false);
    }

    /**
     * Sends the system's broadcast for a package change and lets the receiver's work finish.
     */
    private static void broadcast(String action, String packageName, boolean replacing) {
        // The data is "package:" followed by the package name, such as "package:com.example.maps".
        Intent intent = new Intent(action, Uri.fromParts("package", packageName, null));
        // EXTRA_REPLACING is added only for a replacement; otherwise the intent has no such extra.
        if (replacing) intent.putExtra(Intent.EXTRA_REPLACING, true);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        HomeScreen.settle();
    }
}
