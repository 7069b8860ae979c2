package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.huyanh.base.dao.BaseConfig;

import app.settings.BaseActivity;

import app.ui.binding.DialogMoreAppBinding;

import common.DateFormatter;

/**
 * The card of one promoted app or game, over the screen that opened it. A promoted app comes as
 * the "more_app" extra (from the settings lists, the theme screen and the wallpaper grid): its
 * icon, name and description, and the install button that opens its store page. A game comes as
 * "ig_game" and shows its icon and name. The close button, or a tap beside the card, closes it.
 */
public class MoreAppActivity extends BaseActivity {
    private DialogMoreAppBinding binding;

    private BaseConfig.more_apps moreApp;

    /**
     * Fills the card from moreApp. An empty icon leaves the layout's own image, and an empty
     * button name keeps the layout's install label.
     */
    private void showMoreApp() {
        binding.tvLabel.setText(moreApp.getTitle());
        binding.tvDes.setText(moreApp.getDescription());
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Glide.with(this).load(moreApp.getIcon()).into(binding.ivIcon);
        }
        if (!TextUtils.isEmpty(moreApp.getButton_name())) {
            binding.tvInstall.setText(moreApp.getButton_name());
        }
        // Both buttons lead to the same store page.
        binding.tvInstall.setOnClickListener(this::openStore);
        binding.tvDownload.setOnClickListener(this::openStore);
    }

    /**
     * A game shows only its title and icon. Its description and both store buttons are hidden.
     */
    private void showGame(BaseConfig.ig_games game) {
        binding.tvLabel.setText(game.getTitle());
        if (!TextUtils.isEmpty(game.getIcon())) {
            Glide.with(this).load(game.getIcon()).into(binding.ivIcon);
        }
        // A game has no store page.
        binding.tvDes.setVisibility(View.GONE);
        binding.tvInstall.setVisibility(View.GONE);
        binding.tvDownload.setVisibility(View.GONE);
    }

    /**
     * Reached only from the buttons that showMoreApp wires, so moreApp is always set here. The
     * card closes after the store is opened.
     */
    private void openStore(View view) {
        DateFormatter.openStore(this, moreApp.getPackagename());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card's layout holds a SimpleDraweeView, which needs Fresco set up first: with Java
        // memory and transcoding, as nothing else in the app loads Fresco's native code.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext(), ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true)
                    .build(), null, false);
        }
        binding = DialogMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The entries carry no picture besides their icon.
        binding.flThumbnail.setVisibility(View.GONE);
        binding.searchIvClose.setOnClickListener(v -> finish());
        binding.rlAll.setOnClickListener(v -> finish());
        // Taps on the card itself stay on it.
        binding.rlContent.setOnClickListener(v -> {
        });

        // "more_app" is checked first, so an intent carrying both extras shows the app. With
        // neither extra, or with one of another type, the card closes before showing anything.
        Object extra = getIntent().getSerializableExtra("more_app");
        if (extra instanceof BaseConfig.more_apps) {
            moreApp = (BaseConfig.more_apps) extra;
            showMoreApp();
            return;
        }
        extra = getIntent().getSerializableExtra("ig_game");
        if (extra instanceof BaseConfig.ig_games) {
            showGame((BaseConfig.ig_games) extra);
            return;
        }
        finish();
    }
}
