/*
 * Settings screen for building, previewing and applying custom wallpapers. A pager lists saved
 * wallpapers from the database, keeping only those whose folder under files/wallpaperNew exists,
 * and always ends with an "add" placeholder whose id is -1. Below it, a list shows categories
 * fetched as JSON from a remote endpoint. New wallpapers come from the photo picker, a color or
 * emoji preview activity, or an online image, and every route ends in openPreview, which fills a
 * bottom preview panel. Saving writes ls.jpg and home.jpg on a background thread, hides the panel,
 * selects the item in the pager and applies it through WallpaperManager.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperApiItem;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import app.ads.LogTags;
import app.call.HttpRequest;
import app.call.HttpResponse;
import app.call.ServerHost;
import app.core.BaseApplication;
import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.settings.BaseActivity;
import app.ui.binding.SettingsWallpaperBinding;

import adapter.WallpaperApiAdapter;
import adapter.WallpaperCategoryAdapter;
import adapter.WallpaperPagerAdapter;

import blur.BlurHelper;

import ui.ViewHelper;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class SettingsWallpaper extends BaseActivity {
    /**
     * Package-private so PreviewSlideInListener and SheetShowAnimListener can reach the panels
     * they animate.
     */
    SettingsWallpaperBinding binding;
    /**
     * Holds the saved WallpaperNewItem entries followed by one placeholder with id -1; page
     * selection and addNewWallpaper rely on that placeholder staying last.
     */
    private WallpaperPagerAdapter newWallpaperAdapter;
    private WallpaperCategoryAdapter apiAdapter;
    /**
     * Endpoint that returns a JSON array; Gson parses each element into a WallpaperApiItem.
     */
    private final String apiUrl = ServerHost.of("https://sdk.wallpapers.example") + "/android/apps/launcher_wallpapers.php";

    /**
     * Request codes that onActivityResult uses to tell the color preview, the emoji preview and
     * the see-all category list apart.
     */
    private final int REQUEST_COLOR = 123;
    private final int REQUEST_EMOJI = 124;
    private final int REQUEST_SEE_ALL = 125;
    /**
     * Photo picker launcher. It is registered in onCreate because the Activity Result API requires
     * registration before the activity is started, and its result is passed to onImagePicked.
     */
    ActivityResultLauncher pickImageLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Creates the root folder that holds saved wallpapers and the temporary emoji image before
        // anything reads or writes there.
        new File(getFilesDir().getPath() + "/wallpaperNew/").mkdirs();

        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            onImagePicked(uri);
        });

        // Both adapters must exist before the listeners refer to them and before the background
        // loads post their results.
        setupViews();
        setupListeners();

        // The database query and the folder checks run off the main thread, and the results come
        // back through runOnUiThread.
        TaskRunner.execute(() -> loadLocalWallpapers());
        // The first load shows no retry spinner and has no delay.
        loadOnlineWallpapers(false);
    }


    /**
     * Runs on the UI thread. It appends the loaded items to the adapter and moves the pager to the
     * current wallpaper without animation; currentId is -1 when no kept item matches the stored
     * id.
     */
    private void showLocalWallpapers(ArrayList itemList, int currentId) {
        newWallpaperAdapter.getItems().addAll(itemList);
        newWallpaperAdapter.notifyDataSetChanged();

        binding.viewPager.setCurrentItem(currentId, false);
        // A size of 1 means only the add placeholder is present, so nothing can be current yet.
        if (newWallpaperAdapter.getItems().size() == 1) { // only add new
            binding.tvCurrent.setText(R.string.new_wallpaper_new);
        } else {
            binding.tvCurrent.setText(R.string.new_wallpaper_current);
        }
    }

    /**
     * Runs on a background thread. It keeps only database items whose folder exists and records
     * where the stored current id falls among them. For example, if the second kept item matches,
     * currentId is 1. It then appends the placeholder.
     */
    private void loadLocalWallpapers() {
        ArrayList itemList = new ArrayList();
        int currentId = -1;
        for (WallpaperNewItem it : Application.getInstance2().getDatabase().getNewWallpapers()) {
            if (new File(getFilesDir().getPath() + "/wallpaperNew/" + it.getId() + "/").exists()) {
                itemList.add(it);
                if (AppSettings.getInstance().getNewWallpaperCurrentId() == it.getId()) {
                    // The index is taken within itemList, not the database list, so entries
                    // skipped for a missing folder don't shift it.
                    currentId = itemList.size() - 1;
                }
            }
        }
        // The placeholder with id -1 goes last; the page listener and addNewWallpaper treat the
        // last position as "add".
        itemList.add(new WallpaperNewItem(-1));
        final int finalCurrentId = currentId;
        runOnUiThread(() -> showLocalWallpapers(itemList, finalCurrentId));
    }

    private void setupViews() {
        newWallpaperAdapter = new WallpaperPagerAdapter(this);
        binding.viewPager.setAdapter(newWallpaperAdapter);
        binding.pagerIndicator.setViewPager(binding.viewPager);
        binding.viewPager.setClipToPadding(false);
        // With clipToPadding off, the side padding lets neighbouring pages show at the edges.
        // These values are raw pixels, not dp.
        binding.viewPager.setPadding(120, 0, 120, 0);
        binding.viewPager.setPageMargin(90);

        apiAdapter = new WallpaperCategoryAdapter(this);
        binding.addNewRcView.setHasFixedSize(true);
        binding.addNewRcView.setLayoutManager(new LinearLayoutManager(this));
        binding.addNewRcView.setAdapter(apiAdapter);
    }

    /**
     * Wires every tap and drag on the screen. Most actions first pass through LogTags.showPopupAd
     * and run in the callback handed to it.
     */
    private void setupListeners() {
        // Retry shows the spinner and waits one second before fetching again.
        binding.btTryAgain.setOnClickListener(v -> {
            loadOnlineWallpapers(true);
        });

        binding.llBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The loading overlay consumes taps so nothing underneath can be pressed while a wallpaper
        // is being applied.
        binding.flLoading.setOnClickListener(v -> {
            // block click
        });

        binding.tvAddNew.setOnClickListener(v -> {
            LogTags.showPopupAd(SettingsWallpaper.this, () -> {
                setSheetShown(true, false);
            });
        });

        // Lets the user drag the sheet's header downward to dismiss the sheet.
        binding.addNewRlActionbar.setOnTouchListener(new View.OnTouchListener() {
            private float dragStartY = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used so the drag distance doesn't depend on
                        // where the header itself has moved.
                        dragStartY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getRawY() - dragStartY;
                        // Only downward drags move the sheet; moving above the start point keeps
                        // it at rest.
                        if (dy > 0) {
                            binding.llAddNew.setTranslationY(dy);
                        } else {
                            binding.llAddNew.setTranslationY(0);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float translationY = binding.llAddNew.getTranslationY();
                        // Released past a third of its height, the sheet closes, otherwise it
                        // springs back. For example, on a 600 px sheet the threshold is 200 px;
                        // because of integer division a 601 px sheet also uses 200.
                        if (translationY >= binding.llAddNew.getHeight() / 3) {
                            // now is true, so the sheet closes even though its translation isn't
                            // zero.
                            setSheetShown(false, true);
                        } else {
                            // view.animate() reuses one animator per view, so the listener is
                            // cleared to stop an earlier end listener from firing here.
                            binding.llAddNew.animate().translationY(0).setListener(null).start();
                        }
                        return true;
                }
                return true;
            }
        });

        // Tapping the backdrop closes the sheet, while the sheet itself consumes taps so they
        // don't reach the backdrop.
        binding.flAddNew.setOnClickListener(v -> setSheetShown(false, false));
        binding.llAddNew.setOnClickListener(v -> {/*block click*/});
        binding.addNewIvClose.setOnClickListener(v -> setSheetShown(false, false));
        binding.addNewLlPhotos.setOnClickListener(v -> {
            LogTags.showPopupAd(SettingsWallpaper.this, () -> {
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                pickImageLauncher.launch(request);
            });
        });

        binding.addNewLlColor.setOnClickListener(v -> {
            LogTags.showPopupAd(SettingsWallpaper.this, () -> {
                // Style 0 opens the color variant, and the chosen color comes back under
                // REQUEST_COLOR.
                Intent it = new Intent(this, SettingsWallpaperPreview.class);
                it.putExtra("style", 0);
                startActivityForResult(it, REQUEST_COLOR);
            });
        });
        binding.addNewLlEmoji.setOnClickListener(v -> {
            LogTags.showPopupAd(SettingsWallpaper.this, () -> {
                Intent it = new Intent(this, SettingsWallpaperPreview.class);
                // Style 1 opens the emoji variant; on return, its image is looked for at
                // wallpaperNew/emoji_tmp.jpg.
                it.putExtra("style", 1);
                startActivityForResult(it, REQUEST_EMOJI);
            });
        });

        // Same rule as the add sheet: the backdrop closes the preview panel, and the panel itself
        // consumes taps.
        binding.flSet.setOnClickListener(v -> hidePreviewPanel(null));
        binding.llSet.setOnClickListener(v -> {// block click
        });

        binding.setCbBlur.setOnClickListener(v -> {
            // Redraws the preview with or without blur as the box is toggled.
            binding.setDemoWallpaperNew.refreshBitmap(binding.setCbBlur.isChecked());
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The last page is the add placeholder, which has no label background and no click
                // action.
                if (position == newWallpaperAdapter.getItems().size() - 1) {// Add
                    ViewHelper.runWhenReady(binding.tvCurrent, () -> {
                        binding.tvCurrent.setText(R.string.new_wallpaper_new);
                        binding.tvCurrent.setBackground(null);
                    });
                    binding.tvCurrent.setOnClickListener(v -> {/*block do nothing*/});
                } else if (AppSettings.getInstance().getNewWallpaperCurrentId() == ((WallpaperNewItem) newWallpaperAdapter.getItems().get(position)).getId()) {
                    ViewHelper.runWhenReady(binding.tvCurrent, () -> {
                        binding.tvCurrent.setText(R.string.new_wallpaper_current);
                        binding.tvCurrent.setBackground(null);
                    });
                    binding.tvCurrent.setOnClickListener(v -> {/*block do nothing*/});
                } else {
                    ViewHelper.runWhenReady(binding.tvCurrent, () -> {
                        binding.tvCurrent.setText(R.string.new_wallpaper_set_as_current);
                        binding.tvCurrent.setBackgroundResource(R.drawable.new_wallpaper_bg_bt_set_as_current);
                    });
                    binding.tvCurrent.setOnClickListener(v -> {
                        selectWallpaperItem((WallpaperNewItem) newWallpaperAdapter.getItems().get(position));
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a page opens the add sheet for the placeholder (id -1) and opens the preview in
        // edit mode for a saved item.
        newWallpaperAdapter.setListener(it -> LogTags.showPopupAd(SettingsWallpaper.this, new LogTags.DismissCallback() {
            @Override
            public void onComplete() {
                if (it.getId() == -1) {
                    setSheetShown(true, false);
                } else {
                    openPreview(it, null, 0);
                }
            }
        }));


        apiAdapter.setListener(new WallpaperApiAdapter.WallpaperSelectListener() {
            @Override
            public void onImageSelected(WallpaperApiItem.ListImages imageSelected) {
                // An online image opens the preview with its large image reference and no stored
                // item, so blur starts checked.
                LogTags.showPopupAd(SettingsWallpaper.this, () -> openPreview(null, imageSelected.getLarge(), 0));
            }

            @Override
            public void onWallpaperSelected(WallpaperApiItem wallpaperSelected) {
                LogTags.showPopupAd(SettingsWallpaper.this, () -> {
                    Intent it = new Intent(SettingsWallpaper.this, SettingsWallpaperSeeAll.class);
                    // Passes the whole category along; the image picked there comes back under
                    // REQUEST_SEE_ALL.
                    it.putExtra("data", wallpaperSelected);
                    startActivityForResult(it, REQUEST_SEE_ALL);
                });
            }
        });
    }


    /**
     * Fetches the category list on a background thread and always posts a result, empty on
     * failure, so the UI can switch to the no-data state.
     */
    private void loadOnlineWallpapers(boolean hasDelay) {
        // hasDelay marks a retry: it shows the spinner and hides the no-data text and the retry
        // button until the result arrives.
        if (hasDelay) {
            binding.llTryAgain.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            binding.btTryAgain.setVisibility(View.GONE);
            binding.pb.setVisibility(View.VISIBLE);
        }
        TaskRunner.execute(() -> {
            ArrayList apiItems = new ArrayList();
            if (hasDelay) {
                try {
                    // On a retry the spinner stays up at least one second before the request is
                    // sent.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
            try {
                HttpRequest request = new HttpRequest.Builder()
                        .url(apiUrl)
                        .build();
                HttpResponse response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();
                // A non-success status leaves the list empty, which later shows the no-data state.
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    Gson gson = new Gson();
                    // JSONArray.getString turns each element back into JSON text, which Gson then
                    // parses on its own.
                    JSONArray arr = new JSONArray(content);
                    for (int i = 0; i < arr.length(); i++) {
                        apiItems.add(gson.fromJson(arr.getString(i), WallpaperApiItem.class));
                    }
                }
            } catch (Exception e) {
                // Items parsed before the failure stay in apiItems and are still shown.
                Logger.w("wallpaper api " + e.getMessage());
            }
            runOnUiThread(() -> showOnlineWallpapers(apiItems));
        });

    }

    /**
     * Appends to the adapter's existing categories. An empty result shows the no-data text and
     * retry button and hides the spinner.
     */
    private void showOnlineWallpapers(ArrayList apiItems) {
        if (apiItems.size() > 0) {
            apiAdapter.getCategories().addAll(apiItems);
            apiAdapter.notifyDataSetChanged();
            binding.llTryAgain.setVisibility(View.GONE);
        } else {
            binding.llTryAgain.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.btTryAgain.setVisibility(View.VISIBLE);
            binding.pb.setVisibility(View.GONE);
        }
    }

    /**
     * A null URI means the picker was closed without a choice; otherwise the URI string goes to
     * the preview as its image reference.
     */
    private void onImagePicked(Uri result) {
        if (result != null) {
            Logger.d("Selected URI: " + result);
            openPreview(null, result.toString(), 0);
        } else {
            Logger.d("No media selected");
        }
    }

    /**
     * Back first closes the preview panel, then the add sheet, and only leaves the screen when
     * neither was showing.
     */
    @Override
    public void onBackPressed() {
        if (hidePreviewPanel(null)) {
            return;
        }
        if (setSheetShown(false, false)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode swaps drawables and colors; otherwise the layout's defaults stay.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.llContent.setBackgroundResource(R.drawable.settings_new_bg_block_dark);
            binding.llAddNew.setBackgroundResource(R.drawable.new_wallpaper_bg_add_dark);
            binding.addNewIvClose.setImageResource(R.drawable.ic_close_white_48dp);
            binding.llSet.setBackgroundResource(R.drawable.new_wallpaper_bg_set_dark);
            binding.setCbBlur.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows or hides the add sheet and returns whether it acted. Showing works only from GONE
     * unless now is set: the backdrop starts transparent and the slide is posted. Hiding slides
     * the sheet down by its height, then fades the backdrop and sets it GONE.
     */
    final boolean setSheetShown(boolean show, boolean now) {
        if (show) {
            if (binding.flAddNew.getVisibility() == View.GONE || now) {
                binding.flAddNew.setAlpha(0f);
                binding.flAddNew.setVisibility(View.VISIBLE);
                // Posted so the sheet has been laid out and getHeight returns its real height once
                // the backdrop is visible.
                binding.llAddNew.post(() -> showSheetAnimated());
                return true;
            }
        } else if (binding.flAddNew.getVisibility() == View.VISIBLE) {
            // A sheet that is dragged or mid-animation (translation not zero) is left alone unless
            // now is set, but the call still returns true, so back stays on the screen.
            if (binding.llAddNew.getTranslationY() == 0 || now) {
                binding.llAddNew.animate().translationY(binding.llAddNew.getHeight()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.flAddNew.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.flAddNew.setVisibility(View.GONE);
                            }
                        }).start();
                    }
                }).start();

            }
            return true;
        }
        // Reached when a show is asked for while the sheet is already visible without now, or a
        // hide is asked for while it is GONE.
        return false;
    }

    /**
     * Parks the sheet one full height below its resting place and fades the backdrop in;
     * SheetShowAnimListener then slides the sheet up.
     */
    private void showSheetAnimated() {
        binding.llAddNew.setTranslationY(binding.llAddNew.getHeight());
        binding.flAddNew.animate().alpha(1f).setListener(new SheetShowAnimListener(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult   " + requestCode + "   " + resultCode);
        if (requestCode == REQUEST_COLOR) {
            if (resultCode == RESULT_OK && data != null) {
                // If the color extra is missing, the preview uses black.
                openPreview(null, null, data.getIntExtra("color", Color.BLACK));
            }
        } else if (requestCode == REQUEST_EMOJI) {
            // The emoji result is detected by the temporary file existing, not by the returned
            // intent.
            if (resultCode == RESULT_OK && new File(getFilesDir().getPath() + "/wallpaperNew/emoji_tmp.jpg").exists()) {
                openPreview(null, getFilesDir().getPath() + "/wallpaperNew/emoji_tmp.jpg", 0);
            }
        } else if (requestCode == REQUEST_SEE_ALL) {
            if (resultCode == RESULT_OK && data != null) {
                // The see-all screen returns the chosen image as a Serializable extra under
                // "data".
                WallpaperApiItem.ListImages imageSelected = (WallpaperApiItem.ListImages) data.getSerializableExtra("data");
                LogTags.showPopupAd(SettingsWallpaper.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        openPreview(null, imageSelected.getLarge(), 0);
                    }
                });
            }
        }
    }

    /**
     * Opens the preview panel only when it is hidden and returns false otherwise, so a request
     * while it is showing is dropped. With an item it is edit mode, with set and delete buttons.
     * Without one, a non-empty path loads that image with blur preset on; otherwise it shows the
     * plain color with blur off. For example, a color result arrives with item and path null, so
     * blur is unchecked and setColor is used.
     */
    private boolean openPreview(WallpaperNewItem item, String imgPath, int color) {
        if (binding.flSet.getVisibility() == View.GONE) {
            binding.flSet.setAlpha(0f);
            binding.flSet.setVisibility(View.VISIBLE);
            if (item != null) {
                binding.setCbBlur.setChecked(item.isBlur());
            } else {
                if (!TextUtils.isEmpty(imgPath)) {
                    binding.setCbBlur.setChecked(true);
                } else {
                    binding.setCbBlur.setChecked(false);
                }
            }
            if (item != null) {
                binding.setDemoWallpaperNew.loadImage(item.getLsPath(), binding.setCbBlur.isChecked());
                binding.setTvCancel.setText(R.string.delete);
                binding.setTvCancel.setTextColor(Color.RED);
                binding.setTvSetAs.setOnClickListener(v -> {
                    onEditItemClick(item, v);
                });
                binding.setTvCancel.setOnClickListener(v -> {
                    onDeleteItemClick(item, v);
                });
            } else {
                if (!TextUtils.isEmpty(imgPath)) {
                    binding.setDemoWallpaperNew.loadImage(imgPath, binding.setCbBlur.isChecked());
                } else {
                    binding.setDemoWallpaperNew.setColor(color);
                }
                binding.setTvCancel.setText(R.string.cancel);
                binding.setTvCancel.setTextColor(Color.WHITE);
                binding.setTvSetAs.setOnClickListener(v -> {
                    onSaveNewClick(v);
                });
                binding.setTvCancel.setOnClickListener(v -> {
                    onCancelEditClick(v);
                });
            }
            // Posted so llSet has its measured height before it is moved off screen.
            binding.llSet.post(() -> {
                showPreviewPanelAnimated();
            });

            return true;
        }
        return false;
    }

    /**
     * Pushes the panel below its resting place by its height plus the value DateFormatter.toPx
     * gives for 24, fades the backdrop in, then PreviewSlideInListener slides the panel up.
     */
    private void showPreviewPanelAnimated() {
        binding.llSet.setTranslationY(binding.llSet.getHeight() + DateFormatter.toPx(SettingsWallpaper.this, 24));
        binding.flSet.animate().alpha(1f).setListener(new PreviewSlideInListener(SettingsWallpaper.this)).start();
    }

    private void deleteTempEmoji() {
        new File(getFilesDir().getPath() + "/wallpaperNew/emoji_tmp.jpg").delete();
    }

    /**
     * Each call queues deletion of the temporary emoji image, even when the panel is already
     * hidden. A panel at rest slides down, then the backdrop fades, is set GONE and
     * completeCallback runs. A visible panel that isn't at rest is not animated and the callback
     * is not run, yet the method still returns true.
     */
    private boolean hidePreviewPanel(Runnable completeCallback) {
        TaskRunner.execute(() -> deleteTempEmoji());
        if (binding.flSet.getVisibility() == View.VISIBLE) {
            if (binding.llSet.getTranslationY() == 0) {
                binding.llSet.animate().translationY(binding.llSet.getHeight() + DateFormatter.toPx(SettingsWallpaper.this, 24)).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.flSet.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.flSet.setVisibility(View.GONE);
                                if (completeCallback != null) {
                                    completeCallback.run();
                                }
                            }
                        }).start();
                    }
                }).start();
            }
            return true;
        }
        return false;
    }

    private void onCancelEditClick(View v) {
        hidePreviewPanel(null);
    }

    private void onSaveNewClick(View v) {
        saveCurrentEdit(null);
    }

    /**
     * Removes the item from the database and the pager list right away, deletes its folder in the
     * background, then closes the panel.
     */
    private void onDeleteItemClick(WallpaperNewItem item, View v) {
        Application.getInstance2().getDatabase().deleteNewWallpaper(item);
        newWallpaperAdapter.getItems().remove(item);
        newWallpaperAdapter.notifyDataSetChanged();
        TaskRunner.execute(() -> deleteWallpaperFiles(item));
        hidePreviewPanel(null);
    }

    private void deleteWallpaperFiles(WallpaperNewItem item) {
        File f = new File(getFilesDir().getPath() + "/wallpaperNew/" + item.getId() + "/");
        AppActions.deleteFile(f);
    }

    private void onEditItemClick(WallpaperNewItem item, View v) {
        saveCurrentEdit(item);
    }

    /**
     * Does nothing while the preview has no usable bitmap, that is, when it is null or recycled.
     */
    private void saveCurrentEdit(WallpaperNewItem editItem) {
        if (binding.setDemoWallpaperNew.getCurrentBitmap() == null || binding.setDemoWallpaperNew.getCurrentBitmap().isRecycled()) {
            return;
        }
        TaskRunner.execute(() -> saveWallpaperFiles(editItem));
    }

    /**
     * Runs on a background thread. When editing, the database is written only if the blur choice
     * changed; a new item is inserted first. ls.jpg always gets the full bitmap. home.jpg gets a
     * blurred copy when blur is checked, and the same bitmap otherwise.
     */
    private void saveWallpaperFiles(WallpaperNewItem editItem) {
        try {
            if (editItem != null) {
                if (editItem.isBlur() != binding.setCbBlur.isChecked()) {
                    editItem.setBlur(binding.setCbBlur.isChecked());
                    Application.getInstance2().getDatabase().updateNewWallpaper(editItem);
                }
            } else {
                editItem = new WallpaperNewItem(1, binding.setCbBlur.isChecked());
                Application.getInstance2().getDatabase().insertNewWallpaper(editItem);
            }


            // The folder name comes from editItem.getId() read after the insert or update above.
            AppActions.saveBitmap(binding.setDemoWallpaperNew.getCurrentBitmap(), getFilesDir().getPath() + "/wallpaperNew/" + editItem.getId() + "/", "ls.jpg");
            if (binding.setCbBlur.isChecked()) {
                // BlurHelper.blur receives 25 and a quarter of the width and height, for example
                // 270 and 480 for a 1080x1920 bitmap.
                AppActions.saveBitmap(BlurHelper.blur(this, binding.setDemoWallpaperNew.getCurrentBitmap(), 25, binding.setDemoWallpaperNew.getCurrentBitmap().getWidth() / 4, binding.setDemoWallpaperNew.getCurrentBitmap().getHeight() / 4), getFilesDir().getPath() + "/wallpaperNew/" + editItem.getId() + "/", "home.jpg");
            } else {
                AppActions.saveBitmap(binding.setDemoWallpaperNew.getCurrentBitmap(), getFilesDir().getPath() + "/wallpaperNew/" + editItem.getId() + "/", "home.jpg");
            }

            WallpaperNewItem finalEditItem = editItem;
            // View work has to return to the UI thread before the panel is hidden.
            runOnUiThread(() -> hidePreviewThenApply(finalEditItem));
        } catch (Exception e) {
        }
    }

    /**
     * The wallpaper is applied only from the callback that runs once the preview panel has
     * finished hiding.
     */
    private void hidePreviewThenApply(WallpaperNewItem editItem) {
        hidePreviewPanel(() -> applySavedWallpaper(editItem));
    }

    private void applySavedWallpaper(WallpaperNewItem editItem) {
        // now is true so the add sheet closes even if it isn't at rest; addNewWallpaper runs one
        // second later.
        setSheetShown(false, true);
        binding.flAddNew.postDelayed(() -> addNewWallpaper(editItem), 1000);
    }

    /**
     * Stores the id as current, then places the item in the pager. A new item goes just before the
     * placeholder: with [A, B, add], a new C is inserted at index 2, giving [A, B, C, add], and
     * index becomes size minus 2, which is 2. An item already in the list keeps its index.
     */
    private void addNewWallpaper(WallpaperNewItem editItem) {
        AppSettings.getInstance().setNewWallpaperCurrentId(editItem.getId());
        int index = newWallpaperAdapter.getItems().indexOf(editItem);
        if (index < 0) {
            newWallpaperAdapter.getItems().add(newWallpaperAdapter.getItems().size() - 1, editItem);
            index = newWallpaperAdapter.getItems().size() - 2;
        }
        newWallpaperAdapter.notifyDataSetChanged();
        newWallpaperAdapter.onPageSelected(index);
        binding.viewPager.setCurrentItem(index, false);
        selectWallpaperItem(editItem);
    }

    private void selectWallpaperItem(WallpaperNewItem item) {
        // The placeholder has no files to apply.
        if (item.getId() == -1) {// Add New
            return;
        }
        binding.flLoading.setVisibility(View.VISIBLE);
        // The overlay blocks taps while the wallpaper is applied off the main thread.
        TaskRunner.execute(() -> applySystemWallpaper(item));
    }

    /**
     * Saves the id first, so the stored current id changes even if applying fails. It decodes the
     * home and lock images from the item's paths, skipping any that decode to null, and hands them
     * to the AppActions helpers. After a one second pause it sets them through WallpaperManager.
     */
    private void applySystemWallpaper(WallpaperNewItem item) {
        AppSettings.getInstance().setNewWallpaperCurrentId(item.getId());
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Bitmap homeBitmap = BitmapFactory.decodeFile(item.getHomePath());
            Bitmap lockBitmap = BitmapFactory.decodeFile(item.getLsPath());
            if (homeBitmap != null) AppActions.setHomeWallpaper(this, homeBitmap);
            if (lockBitmap != null) AppActions.setLockWallpaper(this, lockBitmap);

            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            // The flagged setBitmap overload exists from API 24, so only there can the home and
            // lock screens be set separately; older versions set only the home image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (homeBitmap != null) {
                    wallpaperManager.setBitmap(homeBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                }
                if (lockBitmap != null) {
                    wallpaperManager.setBitmap(lockBitmap, null, true, WallpaperManager.FLAG_LOCK);
                }
            } else {
                if (homeBitmap != null) {
                    wallpaperManager.setBitmap(homeBitmap);
                }
            }
            // The success toast appears only when nothing above threw.
            runOnUiThread(() -> showSetSuccessToast());
        } catch (Exception e) {
            Logger.e("set wallpaper", e);
        }
        // The loading overlay is hidden whether or not applying succeeded.
        runOnUiThread(() -> hideWallpaperProgress());
    }

    private void showSetSuccessToast() {
        Toast.makeText(SettingsWallpaper.this, R.string.wall_paper_select_successful, Toast.LENGTH_SHORT).show();
    }

    private void hideWallpaperProgress() {
        binding.flLoading.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Calls LogTags.loadPopupAd on every resume, ahead of the showPopupAd calls that gate
        // actions on this screen.
        LogTags.loadPopupAd(this);
    }
}
