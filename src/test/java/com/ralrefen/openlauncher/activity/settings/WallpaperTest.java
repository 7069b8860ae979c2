/*
 * Exercises the wallpaper screens against the local server and the shadow WallpaperManager. It
 * covers the category list with See All, gallery photos for Home and the lock screen, the emoji
 * editor, a failed list with a retry, and the built-in preview grid. Screens are built with
 * Robolectric, replies from pickers and child screens are fed back through receiveResult, and each
 * asynchronous step is awaited with ProgramStart.waitFor on a view's visibility or on a bitmap set
 * in WallpaperManager. photo writes a 300 x 600 PNG, which is why several tests expect a wallpaper
 * 600 pixels high.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.ServerRule;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.ralrefen.openlauncher.widget.DemoWallpaperNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import adapter.WallpaperAdapter;
import app.launcher.util.AppSettings;

/**
 * Wallpapers: the Home wallpaper screen with the local server's list, a photo from the
 * gallery, the lock-screen wallpapers and the built-in ones.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * A fresh server per test; aFailedWallpaperListOffersToTryAgain stops it and restarts it on
     * the same port.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void aServerWallpaperChosenFromSeeAllIsSetOnHomeAndLockScreen() throws Exception {
        SettingsWallpaper screen = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.addNew_rcView);
        // The categories load asynchronously: once loaded there must be 5 of them, and the
        // try-again panel must stay hidden.
        ProgramStart.waitFor(() -> categories.getAdapter().getItemCount() > 0);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.llTryAgain).getVisibility());

        // tvAddNew must show the flAddNew panel; the first category row then holds 8 images.
        screen.findViewById(R.id.tvAddNew).performClick();
        ProgramStart.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flAddNew).getVisibility());
        RecyclerView images = categories.getChildAt(0).findViewById(R.id.rcViewChild);
        assertEquals(8, images.getAdapter().getItemCount());

        categories.getChildAt(0).findViewById(R.id.tvSeeAll).performClick();
        // See All is started for a result, and its request is kept so the chosen picture can be
        // passed back to the screen.
        ShadowActivity.IntentForResult seeAll = shadowOf(screen).getNextStartedActivityForResult();
        SettingsWallpaperSeeAll all = Robolectric.buildActivity(SettingsWallpaperSeeAll.class, seeAll.intent).setup().get();
        RecyclerView grid = all.findViewById(R.id.rcView);
        ProgramStart.idle();
        assertEquals(8, grid.getAdapter().getItemCount());
        // Clicking the third picture must finish the choice with RESULT_OK.
        grid.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());

        // The See All result goes back to the wallpaper screen, which loads the picture into the
        // preview and shows flSet.
        shadowOf(screen).receiveResult(seeAll.intent, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        DemoWallpaperNew preview = screen.findViewById(R.id.set_demoWallpaperNew);
        ProgramStart.waitFor(() -> preview.getCurrentBitmap() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flSet).getVisibility());
        assertNotNull(preview.getCurrentBitmap());

        // A picture starts blurred for the home screen; blurring needs RenderScript, which
        // Robolectric lacks, so the user turns it off.
        CheckBox blur = screen.findViewById(R.id.set_cbBlur);
        assertTrue(blur.isChecked());
        blur.performClick();
        screen.findViewById(R.id.set_tvSetAs).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        // The wait covers both the system bitmap and the loading overlay going away, so the saved
        // files and the lock bitmap are checked only after saving ends.
        ProgramStart.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                && screen.findViewById(R.id.flLoading).getVisibility() == View.GONE);
        // The item is rebuilt from the current wallpaper id to get the home and lock-screen file
        // paths it uses.
        WallpaperNewItem saved = new WallpaperNewItem(AppSettings.getInstance().getNewWallpaperCurrentId());
        assertTrue(new File(saved.getHomePath()).exists());
        assertTrue(new File(saved.getLsPath()).exists());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        // The saved wallpapers list it before the page that adds one.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aPhotoPickedFromTheGalleryBecomesTheWallpaper() throws Exception {
        SettingsWallpaper screen = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
        screen.findViewById(R.id.tvAddNew).performClick();
        ProgramStart.idle();
        screen.findViewById(R.id.addNew_llPhotos).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);

        // The picker's reply carries the photo's file Uri as its data.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo(screen)));
        DemoWallpaperNew preview = screen.findViewById(R.id.set_demoWallpaperNew);
        ProgramStart.waitFor(() -> preview.getCurrentBitmap() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flSet).getVisibility());
        // Blur is unticked before Set As, as in the test above.
        screen.findViewById(R.id.set_cbBlur).performClick();
        screen.findViewById(R.id.set_tvSetAs).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        ProgramStart.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // 600 is the height of the bitmap that photo writes.
        assertEquals(600, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker lists only the emojis that the fonts draw
    public void anEmojiPickedForANewWallpaperIsKept() throws Exception {
        SettingsWallpaper screen = SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.rlWallpaper, SettingsWallpaper.class);
        screen.findViewById(R.id.tvAddNew).performClick();
        ProgramStart.idle();
        // A press with time 0 on the emoji entry starts the preview screen for a result.
        HomeScreen.press(screen.findViewById(R.id.addNew_llEmoji), 0);
        ShadowActivity.IntentForResult editor = shadowOf(screen).getNextStartedActivityForResult();
        SettingsWallpaperPreview preview = Robolectric.buildActivity(SettingsWallpaperPreview.class, editor.intent).setup().get();
        // The wait ends once an EmojiView can be found inside the emoji picker.
        ProgramStart.waitFor(() -> SettingsScreensTest.find(preview.findViewById(R.id.emoji_picker), EmojiView.class) != null);

        EmojiView emoji = SettingsScreensTest.find(preview.findViewById(R.id.emoji_picker), EmojiView.class);
        HomeScreen.press(emoji, 0);
        assertEquals(emoji.getEmoji().toString(), ((TextView) preview.findViewById(R.id.tvEmoji)).getText().toString());
        // After the first pick the counter must read "1/6".
        assertEquals("1/6", ((TextView) preview.findViewById(R.id.tvEmojiCount)).getText().toString());
    }

    @Test
    public void closingThePickerOpensNoPreview() {
        SettingsWallpaper screen = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
        screen.findViewById(R.id.tvAddNew).performClick();
        ProgramStart.idle();
        screen.findViewById(R.id.addNew_llPhotos).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // A cancelled picker must leave flSet hidden and the add-new panel still visible.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        ProgramStart.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.flSet).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flAddNew).getVisibility());
    }

    @Test
    public void aFailedWallpaperListOffersToTryAgain() throws Exception {
        // The port is read before stopping, so start(port) brings the server back at the address
        // the screen took when it opened.
        int port = local.server().port();
        local.server().stop();
        SettingsWallpaper screen = Robolectric.buildActivity(SettingsWallpaper.class).setup().get();
        // A failed list must show both btTryAgain and tvNoData.
        ProgramStart.waitFor(() -> screen.findViewById(R.id.btTryAgain).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoData).getVisibility());

        // The server is back at the address the screen took when it opened.
        local.start(port);
        screen.findViewById(R.id.btTryAgain).performClick();
        RecyclerView categories = screen.findViewById(R.id.addNew_rcView);
        ProgramStart.waitFor(() -> categories.getAdapter().getItemCount() > 0);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.llTryAgain).getVisibility());
    }

    @Test
    public void aPhotoPickedForTheLockScreenIsSavedAndSet() throws Exception {
        SettingsLockScreen lockScreen = Robolectric.buildActivity(SettingsLockScreen.class).setup().get();
        lockScreen.findViewById(R.id.tvChangeWallpaper).performClick();
        // The lock-screen wallpaper screen is built from the intent tvChangeWallpaper started, and
        // is kept as a controller so its lifecycle can be driven.
        ActivityController<SettingsLSWallpaper> controller = Robolectric.buildActivity(SettingsLSWallpaper.class,
                shadowOf(lockScreen).getNextStartedActivity()).setup();
        SettingsLSWallpaper screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rcView);
        int before = list.getAdapter().getItemCount();
        // before is the row count before adding; the last row opens the picker.
        list.getChildAt(before - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker covers the screen, which stays to take the photo.
        controller.pause().stop();
        assertFalse(screen.isFinishing());

        // restart, then the result, then resume: the order in which a covered activity gets a
        // result back.
        controller.restart();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo(screen)));
        controller.resume();
        ProgramStart.waitFor(() -> screen.findViewById(R.id.llDialog).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The count grows by one and the new item sits at before - 1, so the row that was clicked
        // stays last; for example, with 4 rows the new item takes index 3 and the picker row moves
        // to 4.
        WallpaperDBItem added = ((WallpaperAdapter) list.getAdapter()).getItems().get(before - 1);
        assertEquals(1, added.getStatus());
        // The photo must be saved as 0.jpg under wallpaper/<id> in the files directory.
        assertTrue(new File(screen.getFilesDir() + "/wallpaper/" + added.getId() + "/0.jpg").exists());

        // tvLS sets only the lock-screen wallpaper, so the wait and the check are on FLAG_LOCK.
        screen.findViewById(R.id.tvLS).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        ProgramStart.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(600, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void aBuiltInWallpaperIsPreviewedAndSetOnBothScreens() {
        WallpaperActivityPreview grid = Robolectric.buildActivity(WallpaperActivityPreview.class).setup().get();
        RecyclerView wallpapersList = grid.findViewById(R.id.rcView);
        ProgramStart.idle();
        // Clicking the first grid item starts the same activity with the extra position 0, and a
        // second instance is built from that intent as the preview.
        wallpapersList.getChildAt(0).performClick();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(0, opened.getIntExtra("position", -1));

        WallpaperActivityPreview preview = Robolectric.buildActivity(WallpaperActivityPreview.class, opened).setup().get();
        // tvApply opens the choice dialog, and tvBoth sets the system and lock wallpapers and then
        // finishes the preview.
        preview.findViewById(R.id.tvApply).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.llDialog).getVisibility());
        preview.findViewById(R.id.tvBoth).performClick();
        ProgramStart.waitFor(preview::isFinishing);
        WallpaperManager wallpapers = WallpaperManager.getInstance(preview);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /** A 300 x 600 photo in the device's pictures, as the picker returns it. */
    static Uri photo(Context context) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        // A solid fill is enough; only the size matters to the tests, and PNG ignores the quality
        // value of 100.
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns a file Uri into the cache directory, which tests pass back as the picker's data.
        return Uri.fromFile(file);
    }
}
