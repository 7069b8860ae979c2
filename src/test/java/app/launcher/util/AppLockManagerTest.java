/*
 * Checks that the item store hands back, after a simulated restart, what was saved before it: a
 * desktop app with its page and cell, a dock app, a folder with its children in order, and the
 * state of an item marked deleted. Items are saved through one instance, HomeScreen.newProcess()
 * is called, and a new getInstance() result is queried. The two helpers build APP items keyed by
 * their intent and turn item lists into label lists for comparison.
 */
package app.launcher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import util.Definitions;

@RunWith(RobolectricTestRunner.class)
public class AppLockManagerTest {

    /**
     * Each test starts from the state newProcess leaves, which is the same call used mid-test to
     * stand for a restart.
     */
    @Before
    public void newProcess() {
        HomeScreen.newProcess();
    }

    @Test
    public void theStoreGivesBackPlacesLabelsFoldersAndStatesAfterARestart() {
        AppLockManager store = AppLockManager.getInstance();
        // Page 1, x 2, y 3 are all different, so a swap of any two of them would fail the check of
        // Post's place below.
        store.saveItem(app("Post", "com.example.mail", Definitions.ItemPosition.Desktop, 1, 2, 3));
        store.saveItem(app("Phone", "com.example.phone", Definitions.ItemPosition.Dock, 0, 1, 0));
        // No label is set on the folder, so the expected label is read back from the object itself
        // rather than written as a literal.
        Item folder = Item.newGroupItem();
        folder.setItemPosition(Definitions.ItemPosition.Desktop);
        folder.setX(0);
        folder.setY(0);
        for (String name : new String[]{"Notes", "Camera"}) {
            Item child = app(name, "com.example." + name.toLowerCase(), Definitions.ItemPosition.Folder, 0, 0, 0);
            // Children carry both the Folder position and the InFolder state.
            child.setState(Definitions.ItemState.InFolder.ordinal());
            folder.addChildItem(child);
        }
        store.saveItem(folder);
        Item removed = app("Maps", "com.example.maps", Definitions.ItemPosition.Desktop, 0, 1, 0);
        store.saveItem(removed);
        // Maps is saved and only then marked Delete, so the desktop count of two below covers just
        // the folder and Post, and Maps is checked through its state alone.
        store.setItemState(removed, Definitions.ItemState.Delete);

        HomeScreen.newProcess();
        store = AppLockManager.getInstance();
        // false asks for desktop groups and true for dock groups, as the checks on Phone show; the
        // folder's group is expected first and Post's second.
        List<ArrayList<Item>> desktop = store.getItemGroups(false);
        assertEquals(2, desktop.size());
        assertEquals(List.of(folder.getLabel()), labels(desktop.get(0)));
        assertEquals(List.of("Notes", "Camera"), labels(desktop.get(0).get(0).getGroupItems()));
        Item post = desktop.get(1).get(0);
        assertEquals(List.of("Post", 1, 2, 3), List.of(post.getLabel(), post.getPage(), post.getX(), post.getY()));
        assertEquals(List.of("Phone"), labels(store.getItemGroups(true).get(0)));
        assertEquals(Definitions.ItemState.Delete.ordinal(), store.getStateFor(removed.getIntent()));
        // Every caller is handed the one stored item.
        assertSame(post, store.getItemByIntent(post.getIntent()));
    }

    /**
     * The intent names packageName + ".Main", for example com.example.mail and
     * com.example.mail.Main; it is the key that getStateFor and getItemByIntent look items up by.
     */
    private static Item app(String label, String packageName, Definitions.ItemPosition position, int page, int x, int y) {
        Item item = new Item();
        item.type = Item.Type.APP;
        item.setLabel(label);
        item.setIntent(new Intent(Intent.ACTION_MAIN).setClassName(packageName, packageName + ".Main"));
        item.setItemPosition(position);
        item.setPage(page);
        item.setX(x);
        item.setY(y);
        return item;
    }

    private static List<String> labels(List<Item> items) {
        List<String> labels = new ArrayList<>();
        for (Item item : items) labels.add(item.getLabel());
        return labels;
    }
}
