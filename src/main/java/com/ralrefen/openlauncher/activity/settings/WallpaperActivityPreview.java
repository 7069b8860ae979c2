/*
 * One activity holds two layouts, chosen in onCreate by whether the intent has a position extra.
 * In the preview, position indexes WallpaperResources.wallpapers. Apply reveals a choice panel
 * inside the layout, and a choice hides the panel, shows the progress bar and passes setWallpaper
 * to TaskRunner.execute. setWallpaper sets the system wallpapers and the launcher's own copies,
 * then posts the outcome through runOnUiThread to onWallpaperSet, which closes the screen on
 * success.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.WallpaperActivityBinding;
import app.ui.binding.WallpaperPreviewBinding;

import adapter.WallpaperPreviewAdapter;

import app.core.BaseApplication;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;

import common.Logger;
import common.TaskRunner;
import util.WallpaperResources;

/**
 * The wallpapers that come with the launcher (WallpaperResources.wallpapers). With the "position"
 * extra, which WallpaperPreviewAdapter gives when one is tapped, it shows that wallpaper full size;
 * Apply asks where to set it (Home screen, lock screen or both) and sets it. Without the extra it
 * shows them all in a grid, with the button of the promoted wallpaper app.
 */
public class WallpaperActivityPreview extends BaseActivity {
    /**
     * Only one binding is inflated per instance, by setupPreview or by setupGrid; the other stays
     * null.
     */
    private WallpaperPreviewBinding previewBinding;
    private WallpaperActivityBinding gridBinding;

    /**
     * Read from the intent only in preview mode; it stays 0 in the grid.
     */
    private int position = 0;

    // ---------------------------------------------------------------- grid

    private void setupGrid() {
        gridBinding = WallpaperActivityBinding.inflate(getLayoutInflater());
        setContentView(gridBinding.getRoot());
        gridBinding.llBack.setOnClickListener(v -> onBackPressed());
        gridBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        gridBinding.recyclerView.setAdapter(new WallpaperPreviewAdapter(this));
        // If any getter in the config chain throws, a null part included, the button is hidden
        // instead of shown.
        try {
            gridBinding.getFreeText.setText(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getButton_name());
            gridBinding.getFreeText.setVisibility(View.VISIBLE);
            gridBinding.getFreeText.setOnClickListener(this::openWallpaperApp);
        } catch (Exception e) {
            gridBinding.getFreeText.setVisibility(View.GONE);
        }
    }

    /**
     * The promoted wallpaper app opens when installed; otherwise its page in MoreAppActivity.
     */
    private void openWallpaperApp(View view) {
        App app = AppManager.getInstance(this).findApp(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getPackagename());
        if (app != null) {
            AppActions.openApp(this, app);
            return;
        }
        // MoreAppActivity gets the wallpaper config object as the more_app extra.
        Intent intent = new Intent(this, MoreAppActivity.class);
        intent.putExtra("more_app", BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper());
        startActivity(intent);
    }

    // ---------------------------------------------------------------- preview

    private void setupPreview() {
        previewBinding = WallpaperPreviewBinding.inflate(getLayoutInflater());
        setContentView(previewBinding.getRoot());
        // Glide loads the resource into the full size image.
        Glide.with(this).load(WallpaperResources.wallpapers[position]).into(previewBinding.previewImage);
        // The choice panel and the progress bar start hidden; only Apply and a set in progress
        // show them.
        previewBinding.dialogContainer.setVisibility(View.GONE);
        previewBinding.progressBar.setVisibility(View.GONE);

        previewBinding.cancelText.setOnClickListener(v -> finish());
        previewBinding.applyText.setOnClickListener(v -> previewBinding.dialogContainer.setVisibility(View.VISIBLE));
        previewBinding.dialogCancel.setOnClickListener(v -> previewBinding.dialogContainer.setVisibility(View.GONE));
        // A tap beside the choices closes them without a change.
        previewBinding.dialogContainer.setOnClickListener(v -> previewBinding.dialogContainer.setVisibility(View.GONE));
        previewBinding.lockText.setOnClickListener(v -> applyWallpaper(0));
        previewBinding.homeText.setOnClickListener(v -> applyWallpaper(1));
        previewBinding.bothText.setOnClickListener(v -> applyWallpaper(2));
    }

    /**
     * type 0 sets the lock screen, 1 the Home screen, 2 both.
     */
    private void applyWallpaper(int type) {
        // The panel closes, and the progress bar stays up until onWallpaperSet runs.
        previewBinding.dialogContainer.setVisibility(View.GONE);
        previewBinding.progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> setWallpaper(type));
    }

    /**
     * Before API 24 setBitmap takes no flags, so the one wallpaper is set whatever the type.
     */
    private void setWallpaper(int type) {
        boolean done = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WallpaperResources.wallpapers[position]);
            WallpaperManager manager = WallpaperManager.getInstance(this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap);
            } else {
                // Type 1 fails this test and type 0 fails the next. So lock only sets FLAG_LOCK,
                // home only sets FLAG_SYSTEM, and both passes both tests and calls setBitmap
                // twice.
                if (type != 1) {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                }
                if (type != 0) {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            }
            // The same two tests pick which of the launcher's own wallpapers are updated.
            if (type != 1) {
                AppActions.setLockWallpaper(this, bitmap);
            }
            if (type != 0) {
                AppActions.setHomeWallpaper(this, bitmap);
            }
            // Reached only when every step above finishes; any exception leaves done false and is
            // logged with the position.
            done = true;
        } catch (Exception e) {
            Logger.error("set wallpaper " + position, e);
        }
        // done is reassigned, so the lambda needs this effectively final copy.
        final boolean success = done;
        runOnUiThread(() -> onWallpaperSet(success));
    }

    private void onWallpaperSet(boolean success) {
        previewBinding.progressBar.setVisibility(View.GONE);
        // On failure the progress bar hides, and the preview stays open with no message.
        if (success) {
            Toast.makeText(this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the choice panel first; previewBinding is null in grid mode, hence the
        // check.
        if (previewBinding != null && previewBinding.dialogContainer.getVisibility() == View.VISIBLE) {
            previewBinding.dialogContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
            setupPreview();
        } else {
            setupGrid();
        }
    }
}
