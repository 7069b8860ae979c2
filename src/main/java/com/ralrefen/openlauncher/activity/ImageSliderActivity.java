package com.ralrefen.openlauncher.activity;

import android.os.Bundle;

import app.settings.BaseActivity;

import app.ui.binding.ImageSliderBinding;

import adapter.ImagePagerAdapter;

/**
 * Full-screen viewer of a theme's preview images. ThemeDetailActivity passes the image URLs as
 * the "list" extra and the tapped one as "position"; they are swiped through one per page.
 */
public class ImageSliderActivity extends BaseActivity {
    private ImageSliderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] imageUrls = getIntent().getStringArrayExtra("list");
        // A missing "list" extra shows an empty pager, so the adapter is never handed null.
        if (imageUrls == null) {
            imageUrls = new String[0];
        }
        binding.viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        // false jumps straight to the tapped image with no scroll. A missing "position" opens the
        // first image.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        binding.backLayout.setOnClickListener(v -> onBackPressed());
    }
}
