/*
 * Shows one theme by id. onCreate reads the "id" extra and closes if none was read.
 * startLoadingDetail then fetches the detail JSON on a background task into the shared theme
 * field, and bindDetail fills the banner, icon, texts and thumbnail strip on the UI thread. The
 * download button has three states, set in bindDetail and onResume and acted on in onApplyClick. A
 * theme that is not installed opens the store, an installed one that is not the active icon pack
 * opens ApplyThemeActivity, and the active one offers a dialog whose OK runs ApplyThemeListener.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ThemeDetailBinding;

import adapter.WallpaperUrlAdapter;

import com.bumptech.glide.request.RequestOptions;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.launcher.util.EdgeSpacingItemDecoration;

import app.call.HttpRequest;
import app.call.HttpResponse;
import app.call.ServerHost;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

import app.core.BaseApplication;

public class ThemeDetailActivity extends BaseActivity {
    /**
     * Null until fetchDetail parses a successful response; the thumbnail slider callback reads its
     * thumbnail list through this field.
     */
    ThemeCategory.ThemeDetail theme;
    ThemeDetailBinding binding;

    /**
     * -1 means no id was read, and onCreate finishes the activity in that case.
     */
    private int themeId = -1;

    private void bindDetail() {
        // The result is posted from a background fetch, so the activity may already be destroyed,
        // and Glide rejects a destroyed activity.
        if (isDestroyed()) return;

        try {
            binding.progressBar.setVisibility(View.GONE);
            // When the fetch failed, theme is null and only the spinner is hidden.
            if (theme != null) {
                Glide.with(this)
                        .load(theme.getBanner())
                        .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                        .into(binding.bannerImage);

                Glide.with(this)
                        .load(theme.getIcon())
                        .into(binding.iconImage);

                binding.nameText.setText(theme.getName());
                binding.descriptionText.setText(theme.getDesc());
                // Example: package installed and equal to the stored icon pack gives the uninstall
                // label; installed with another pack active gives apply; not installed gives
                // download plus the extra text.
                if (DateFormatter.isAppInstalled(this, theme.getPackageName())) {
                    if (AppSettings.getInstance().getIconPack().equals(theme.getPackageName()))
                        binding.downloadText.setText(R.string.theme_uninstall);
                    else
                        binding.downloadText.setText(R.string.theme_apply);

                    binding.downloadExtText.setVisibility(View.GONE);
                } else {
                    binding.downloadText.setText(R.string.theme_download);
                    binding.downloadExtText.setVisibility(View.VISIBLE);
                }
                WallpaperUrlAdapter thumbnailAdapter = new WallpaperUrlAdapter(this, new ThumbnailClickListener(this));
                thumbnailAdapter.items.addAll(theme.getList_thumb());
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(this));
                binding.recyclerView.setAdapter(thumbnailAdapter);
            }
        } catch (Exception e) {
            Logger.exception("load detail theme", e);
        }
    }

    private void fetchDetail() {
        try {
            String url = ServerHost.of("https://sdk.themestore.example") + "/android/apps/detail_launcher_themes.php?id=" + themeId;
            Logger.d("url theme detail: " + url);
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .build();

            HttpResponse response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String jsonStr = response.body().string();
                // The whole body is one ThemeDetail object; on an error or a non-success status
                // theme keeps its previous value.
                theme = new Gson().fromJson(jsonStr, ThemeCategory.ThemeDetail.class);
            }
        } catch (Exception e) {
        }
        // Posted even when the request failed, so the spinner is always hidden.
        runOnUiThread(() -> bindDetail());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onApplyClick(View view) {
        if (theme != null) {
            if (DateFormatter.isAppInstalled(this, theme.getPackageName())) {
                // This branch only asks for confirmation; the work runs in ApplyThemeListener
                // after OK.
                if (AppSettings.getInstance().getIconPack().equals(theme.getPackageName())) {
                    AlertDialog.Builder builder = AppActions.createDialogBuilder(this);
                    builder.setTitle(getString(R.string.theme_uninstall_dialog_title));
                    builder.setMessage(getString(R.string.theme_uninstall_dialog_msg));
                    builder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));
                    builder.setPositiveButton(R.string.ok, new ApplyThemeListener(this));
                    builder.create().show();
                } else {
                    Intent intent = new Intent(this, ApplyThemeActivity.class);
                    intent.putExtra("packageName", theme.getPackageName());
                    intent.putExtra("label", theme.getName());
                    intent.putExtra("settings", true);
                    startActivity(intent);
                }
            } else {
                binding.downloadText.setText(R.string.theme_download);
                binding.downloadExtText.setVisibility(View.VISIBLE);
                DateFormatter.openStore(this, theme.getPackageName());
            }
        }
    }

    private void startLoadingDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        TaskRunner.execute(() -> fetchDetail());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // A null extras bundle throws here and leaves themeId at -1.
            themeId = getIntent().getExtras().getInt("id");
        } catch (Exception e) {
        }
        if (themeId == -1) {
            finish();
            return;
        }

        binding.backLayout.setOnClickListener(this::onBackClick);
        binding.downloadLayout.setOnClickListener(this::onApplyClick);

        startLoadingDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so the label follows installs or icon pack changes made
        // while this screen was in the background.
        if (theme != null) {
            if (DateFormatter.isAppInstalled(this, theme.getPackageName())) {
                if (AppSettings.getInstance().getIconPack().equals(theme.getPackageName()))
                    binding.downloadText.setText(R.string.theme_uninstall);
                else
                    binding.downloadText.setText(R.string.theme_apply);

                binding.downloadExtText.setVisibility(View.GONE);
            } else {
                binding.downloadText.setText(R.string.theme_download);
                binding.downloadExtText.setVisibility(View.VISIBLE);
            }
        }
    }
}
