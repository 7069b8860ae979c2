/*
 * Font list screen that shows every BaseTypeface style in a RecyclerView, with the font now in use
 * moved to the top. A star button narrows the list to favorite fonts. fontList is the list handed
 * to FontStyleAdapter; each rebuild clears and refills it in place and then calls
 * notifyDataSetChanged. Tapping a font opens SettingsFontsDetail for a result, and any return
 * rebuilds the list, so a font chosen there moves to the top.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.FontsSettingsBinding;

import adapter.FontStyleAdapter;
import adapter.OnFontClickListener;

import java.util.ArrayList;

import helper.BaseSettings;

public class SettingsFonts extends BaseActivity {
    private FontsSettingsBinding binding;
    private FontStyleAdapter fontAdapter;
    /**
     * A raw list holding BaseTypeface.STYLE values. It is cleared and refilled in place rather
     * than reassigned, and the adapter is told through notifyDataSetChanged.
     */
    private ArrayList fontList;
    private boolean showFavoritesOnly;
    public SettingsFonts() {
        fontList = new ArrayList<>();
        showFavoritesOnly = false;
    }
    private void setupListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorites filtering keeps BaseTypeface order. Unlike initFontList and
                // onActivityResult, it does not move the current font to the top.
                showFavoritesOnly = !showFavoritesOnly;
                if (showFavoritesOnly) {
                    binding.favoriteIcon.setImageResource(R.drawable.settings_fonts_ic_star_fill);
                    fontList.clear();
                    for (BaseTypeface.STYLE style : BaseTypeface.getAlls()) {
                        if (BaseSettings.getInstance().isFavoriteFont(style.name())) {
                            fontList.add(style);
                        }
                    }
                    fontAdapter.notifyDataSetChanged();
                } else {
                    binding.favoriteIcon.setImageResource(R.drawable.settings_fonts_ic_star_border);
                    fontList.clear();
                    fontList.addAll(BaseTypeface.getAlls());
                    fontAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initFontList() {
        fontList.addAll(BaseTypeface.getAlls());
        // the font in use is moved to the top of the list
        BaseTypeface.STYLE tmpStyle = BaseTypeface.STYLE.Roboto;
        for (int i = 0; i < fontList.size(); i++) {
            if (BaseSettings.getInstance().getCurrentFont().equals(((BaseTypeface.STYLE) fontList.get(i)).name())) {
                tmpStyle = (BaseTypeface.STYLE) fontList.get(i);
                break;
            }
        }
        // Removing and then adding at index 0 moves the match to the top. For example, [A, B, C]
        // with current font C becomes [C, A, B]. With no match, tmpStyle is still Roboto, so
        // Roboto takes the top spot.
        fontList.remove(tmpStyle);
        fontList.add(0, tmpStyle);

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        fontAdapter = new FontStyleAdapter(this, fontList, new OnFontClickListener() {
            @Override
            public void onFontClick(BaseTypeface.STYLE style) {
                Intent intent = new Intent(SettingsFonts.this, SettingsFontsDetail.class);
                // The style enum travels as an intent extra under the key style, which
                // SettingsFontsDetail reads back.
                intent.putExtra("style",style);
                // onActivityResult checks neither the request code nor the result code, so any
                // return from the detail screen triggers a rebuild.
                startActivityForResult(intent, 1234);
            }
        });
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(fontAdapter);

        onFontListReady();
    }

    private void onFontListReady() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fontAdapter is null until initFontList runs; in that case no rebuild is attempted.
        if (fontAdapter != null) {
            if (showFavoritesOnly) {
                fontList.clear();
                for (BaseTypeface.STYLE style : BaseTypeface.getAlls()) {
                    if (BaseSettings.getInstance().isFavoriteFont(style.name())) {
                        fontList.add(style);
                    }
                }
            } else {
                fontList.clear();
                fontList.addAll(BaseTypeface.getAlls());
            }

            // Same move-to-top step as in initFontList. In favorites mode, a current font that is
            // not a favorite is not found, so Roboto is inserted at the top.
            BaseTypeface.STYLE tmpStyle = BaseTypeface.STYLE.Roboto;
            for (int i = 0; i < fontList.size(); i++) {
                if (BaseSettings.getInstance().getCurrentFont().equals(((BaseTypeface.STYLE) fontList.get(i)).name())) {
                    tmpStyle = (BaseTypeface.STYLE) fontList.get(i);
                    break;
                }
            }
            fontList.remove(tmpStyle);
            fontList.add(0, tmpStyle);

            fontAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FontsSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFontList();
        setupListeners();
    }
}
