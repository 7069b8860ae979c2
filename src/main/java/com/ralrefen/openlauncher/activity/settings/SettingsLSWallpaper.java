/*
 * Manages stored lock-screen wallpaper entries in a two-column grid fed by WallpaperAdapter, where
 * the database marks one entry active with status 1; a tap selects an entry, a long press deletes
 * one, and the add action opens the system photo picker. Picked images are written as JPEGs by a
 * TaskRunner background task into a per-entry folder under the app files directory, and a new
 * active row is inserted. A single picked image also slides up a preview panel that can set it as
 * the system lock, home or both wallpaper. The picking flag spans each picker launch and its
 * result, so onStop does not finish the activity while the picker is on top.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.WallpaperSettingsBinding;

import adapter.WallpaperAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.launcher.util.AppActions;
import util.LockScreenWallpaper;

import common.Logger;
import common.TaskRunner;

public class SettingsLSWallpaper extends BaseActivity {

    private WallpaperAdapter adapter;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /**
     * Set to true right before every picker launch and cleared in onMediaSelected; onStop finishes
     * the activity whenever it is false.
     */
    private boolean picking;

    private WallpaperSettingsBinding binding;


    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
    }

    @Override
    public boolean shouldRecreateOnThemeChange() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The dialog counts as open only once its fade-in has reached alpha 1; then it fades out
        // and the content slides down by its own height. A back press while the dialog is mid-fade
        // and still VISIBLE does nothing, so the activity is only left once the dialog is GONE.
        if (binding.dialog.getAlpha() == 1) {
            binding.dialog
                    .animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Hiding the dialog only after the fade ends is what lets the next
                            // back press reach super.onBackPressed.
                            binding.dialog.setVisibility(View.GONE);
                        }
                    })
                    .start();
            binding.dialogContent.animate().translationY(binding.dialogContent.getHeight()).start();
        } else {
            if (binding.dialog.getVisibility() == View.GONE)
                super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WallpaperSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(this, 2);
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(layoutManager);

        adapter = new WallpaperAdapter(this);
        binding.list.setAdapter(adapter);
        // The adapter reports add, tap and long press here; each handler writes to the database
        // first and then redraws the grid.
        adapter.setListener(new WallpaperAdapter.WallpaperActionListener() {
            @Override
            public void onAddClick() {
                picking = true;
                // The result arrives in onMediaSelected as a list, because the launcher is
                // registered with the multiple-selection contract.
                pickMediaLauncher.launch(
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );
            }

            @Override
            public void onItemClick(WallpaperDBItem dbItem) {
                // Every item at status 1 is reset in memory and in the database before the clicked
                // item is marked, so the clicked item ends up the only active one among the
                // adapter's items.
                for (WallpaperDBItem item : adapter.getItems()) {
                    if (item.getStatus() == 1) {
                        item.setStatus(0);
                        Application.getInstance2().getDatabase().updateWallpaperStatus(item, 0);
                    }
                }
                dbItem.setStatus(1);
                Application.getInstance2().getDatabase().updateWallpaperStatus(dbItem, 1);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(WallpaperDBItem dbItem) {
                Application.getInstance2().getDatabase().deleteWallpaper(dbItem);

                //mark the first to use
                if (dbItem.getStatus() == 1) {
                    // If the deleted entry was the active one, the first row now returned by
                    // getWallpapers() is promoted so that some entry stays active; the adapter is
                    // then reloaded from the database.
                    WallpaperDBItem firstItem = (WallpaperDBItem) Application.getInstance2().getDatabase().getWallpapers().get(0);
                    Application.getInstance2().getDatabase().updateWallpaperStatus(firstItem, 1);
                }
                adapter.loadWallpapers();
                adapter.notifyDataSetChanged();
            }
        });

        setupListeners();

        // Registration happens in onCreate, before the activity is started, as the Activity Result
        // API requires; the listener lambdas above read the field only when they are clicked,
        // after this line has run. The limit lets up to 20 images be picked at once.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(20), this::onMediaSelected);

        try {
            // With no extras getExtras() returns null and the exception is swallowed, so the
            // screen opens normally; "openPick" opens the picker at once, and "toast" defaults to
            // true to show the hint.
            if (getIntent().getExtras().getBoolean("openPick", false)) {
                picking = true;
                pickMediaLauncher.launch(
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );

                if (getIntent().getExtras().getBoolean("toast", true))
                    Toast.makeText(this, R.string.ls_customize_pick_image, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Same handling as in onCreate, for when an existing instance receives a new intent.
            if (intent.getExtras().getBoolean("openPick", false)) {
                picking = true;
                pickMediaLauncher.launch(
                        new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );
                if (intent.getExtras().getBoolean("toast", true))
                    Toast.makeText(this, R.string.ls_customize_pick_image, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    private void setupListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.edit.setOnClickListener(this::toggleEditMode);
    }

    private void toggleEditMode(View v) {
        // Flips the adapter's edit flag, redraws every cell, and relabels the button between Edit
        // and Done.
        adapter.inEditMode = !adapter.inEditMode;
        adapter.notifyDataSetChanged();
        binding.edit.setText(adapter.inEditMode ? R.string.done : R.string.edit);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Posted so the panel's height has been measured; the panel starts pushed down by its full
        // height and hidden, which is the off-screen start showPreviewPanel slides up from.
        binding.dialogContent.post(this::resetPanelPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop other than one caused by the image picker ends the activity, so it is never
        // resumed from the back stack.
        if (!picking) finish();
    }


    /**
     * Receives the picker result on the main thread; an empty list means nothing was chosen, and
     * only the flag is reset.
     */
    private void onMediaSelected(List<Uri> uris) {
        picking = false;
        if (!uris.isEmpty()) {
            binding.progress.setVisibility(View.VISIBLE);
            TaskRunner.execute(() -> saveWallpaperImages(uris));
            Logger.debug("Number of items selected: " + uris.size());
        } else {
            Logger.debug("No media selected");
        }
    }


    /**
     * Runs on a background thread. More than one image makes a shuffle entry, so three images give
     * SHUFFLE with files 0.jpg, 1.jpg and 2.jpg in the entry's folder, while one image gives
     * SINGLE.
     */
    private void saveWallpaperImages(List<Uri> uris) {
        WallpaperDBItem dbItem = new WallpaperDBItem();
        dbItem.setStatus(1);
        if (uris.size() > 1) dbItem.setLsWallpaperStyle(LockScreenWallpaper.Style.SHUFFLE);
        else dbItem.setLsWallpaperStyle(LockScreenWallpaper.Style.SINGLE);

        //unmark other active item
        for (WallpaperDBItem item : adapter.getItems()) {
            // Only the database rows are reset here; the in-memory statuses are refreshed by
            // loadWallpapers further down.
            if (item.getStatus() == 1) {
                Application.getInstance2().getDatabase().updateWallpaperStatus(item, 0);
            }
        }
        Application.getInstance2().getDatabase().insertWallpaper(dbItem);
        // The folder is named from dbItem.getId(), which is read after insertWallpaper has run.
        String folderPath = getFilesDir() + "/wallpaper/" + dbItem.getId() + "/";

        // Deleting and then recreating the folder keeps files left over from an earlier entry with
        // the same id out of this entry.
        AppActions.deleteFile(new File(folderPath));
        new File(folderPath).mkdirs();

        for (int i = 0; i < uris.size(); i++) {
            try {
                Uri uri = uris.get(i);
                // submit().get() blocks until Glide has decoded the full bitmap, which is why this
                // runs off the main thread.
                Bitmap bitmap = (Bitmap) Glide.with(this).asBitmap().load(uri).submit().get();

                FileOutputStream out = new FileOutputStream(folderPath + i + ".jpg");
                // Quality 100 is the maximum JPEG quality. A failing image is logged and skipped
                // while the loop goes on, so its index file is simply absent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                // The preview panel is offered only when exactly one image was picked.
                if (i == 0 && uris.size() == 1) {
                    runOnUiThread(() -> showPreview(bitmap));
                }
            } catch (Exception e) {
                Logger.error("save ls wallpaper " + e.getMessage());
            }
        }
        // Reloading happens here on the background thread; the grid is redrawn in onSaveSuccess on
        // the UI thread.
        adapter.loadWallpapers();

        runOnUiThread(this::onSaveSuccess);
    }

    private void showPreview(Bitmap bitmap) {
        showPreviewPanel(bitmap);
    }

    private void onSaveSuccess() {
        Toast.makeText(this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();

        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Runs on the UI thread after setWallpaperImage finishes and hides the spinner that
     * applyWallpaper showed.
     */
    private void onWallpaperSet() {
        try {
            Toast.makeText(this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
            binding.progress.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    private void resetPanelPosition() {
        binding.dialogContent.setTranslationY(binding.dialogContent.getHeight());
        binding.dialog.setVisibility(View.GONE);
    }

    private void showPreviewPanel(Bitmap bitmap) {
        binding.dialog.setVisibility(View.VISIBLE);
        // Clearing the listener matters because the view's animator keeps the previous fade-out
        // listener, which would otherwise set the dialog GONE at the end of this fade-in.
        binding.dialog.animate().alpha(1).setListener(null).start();
        binding.dialogContent.animate().translationY(0).start();

        // The listeners are set again on each show so that they capture the current bitmap; each
        // button closes the panel first, then applies the bitmap with type 0 for lock, 1 for home
        // and 2 for both.
        binding.dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.ls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                applyWallpaper(bitmap, 0);
            }
        });

        binding.hs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                applyWallpaper(bitmap, 1);
            }
        });

        binding.both.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                applyWallpaper(bitmap, 2);
            }
        });
    }

    /**
     * Shows the spinner, then moves the blocking WallpaperManager calls to a background task.
     */
    private void applyWallpaper(Bitmap bitmap, int type) {
        binding.progress.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> setWallpaperImage(type, bitmap));
    }

    private void setWallpaperImage(int type, Bitmap bitmap) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(this);
            // The flag overload exists only from API 24 (N); below it the single wallpaper is set
            // whatever the type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap);
            } else {
                if (type == 0) {
                    // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                    // backed up.
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } else if (type == 1) {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                }
            }
        } catch (Exception e) {
            Logger.error("setWallpaper " + e.getMessage());
        }
        runOnUiThread(this::onWallpaperSet);
    }
}
