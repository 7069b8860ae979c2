/*
 * Shows every image of a WallpaperApiItem, received as the "data" extra, in a two-column grid and
 * returns the one the user taps. onCreate reads the item, builds the adapter through
 * setupRecyclerView, and then replaces the adapter's image list with the item's images. A tap sets
 * RESULT_OK with the chosen image under "data" and finishes; the back row simply calls
 * onBackPressed.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.model.WallpaperApiItem;

import app.settings.BaseActivity;

import app.ui.binding.WallpaperSeeAllBinding;

import adapter.WallpaperImageAdapter;

import app.launcher.util.AppSettings;

import common.Logger;

public class SettingsWallpaperSeeAll extends BaseActivity {

    private final int requestCode = 122;
    private WallpaperSeeAllBinding binding;
    private WallpaperImageAdapter adapter;

    private WallpaperApiItem wallpaperApiItem;


    private void initBackButton() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new WallpaperImageAdapter(this, new WallpaperImageAdapter.ImageSelectListener() {
            @Override
            public void onImageSelected(WallpaperApiItem.ListImages image) {
                // Reuses the launching intent, so the "data" extra is overwritten with the chosen
                // image.
                setResult(Activity.RESULT_OK, getIntent().putExtra("data", image));
                finish();
            }
        });
        binding.list.setAdapter(adapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        binding.list.setLayoutManager(mLayoutManager);
        binding.list.setHasFixedSize(true);
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        AppSettings.getInstance().isDarkMode();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperSeeAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any failure reading the extra is swallowed and leaves the field null.
        try {
            wallpaperApiItem = (WallpaperApiItem) getIntent().getExtras().get("data");
        } catch (Exception e) {

        }
        Logger.log("wallpaperApiItem " + wallpaperApiItem);

        setupRecyclerView();
        initBackButton();
        // Must run after setupRecyclerView, which creates the adapter. Clearing first makes the
        // list exactly the item's images, and notifyDataSetChanged redraws the grid.
        adapter.getImages().clear();
        adapter.getImages().addAll(wallpaperApiItem.getList_images());
        adapter.notifyDataSetChanged();

    }

}
