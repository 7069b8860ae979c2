/*
 * Shows a saved recording and lets the user play, share or delete it. On Android Q and later, when
 * ScreenCapture still holds the MediaStore URI of the recording, that URI is used; otherwise the
 * file from the "filePath" extra is exposed through the app's FileProvider. Each action then
 * closes the screen.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import app.screencap.ScreenCapture;
import app.ui.binding.FinishRecorderBinding;
import common.Logger;

/**
 * Shown when a recording has been saved: a frame of the video, which plays it when tapped, and
 * buttons to share it, to delete it or to close. The "filePath" extra names the video file.
 */
public class FinishRecorderActivity extends AppCompatActivity {
    private FinishRecorderBinding binding;
    private File file;
    private Uri videoUri;
    /**
     * True when videoUri is the MediaStore entry; delete() then removes that entry as well as the
     * file.
     */
    private boolean inMediaStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FinishRecorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String filePath = getIntent().getStringExtra("filePath");
        if (filePath == null) {
            // Without a path there is nothing to show, so the screen closes before any view or
            // field is set up.
            finish();
            return;
        }
        file = new File(filePath);
        // From Android Q the recording was written through MediaStore, as ScreenCapture did.
        inMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ScreenCapture.videoUri != null;
        if (inMediaStore) {
            videoUri = ScreenCapture.videoUri;
        } else {
            videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        }

        Glide.with(this).load(videoUri).into(binding.ivThumbnail);

        // A tap anywhere outside the content closes the screen; the content area's own listener
        // takes its taps, so they play the video instead.
        binding.getRoot().setOnClickListener(v -> finish());
        binding.searchIvClose.setOnClickListener(v -> finish());
        binding.rlContent.setOnClickListener(v -> play());
        binding.llShare.setOnClickListener(v -> share());
        binding.llDelete.setOnClickListener(v -> delete());
    }

    private void play() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(videoUri, "video/*");
        // The read grant lets the player open the content URI, which it could not read otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app that can play video, nothing starts, but the screen still closes.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        finish();
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
        finish();
    }

    private void delete() {
        try {
            if (inMediaStore) {
                // The MediaStore row is removed first; a file still left on disk is then deleted,
                // and a failed delete is only logged.
                getContentResolver().delete(videoUri, null, null);
            }
            if (file.exists() && !file.delete()) {
                Logger.warn("delete recording " + file);
            }
        } catch (Exception e) {
            Logger.error("delete recording", e);
        }
        finish();
    }
}
