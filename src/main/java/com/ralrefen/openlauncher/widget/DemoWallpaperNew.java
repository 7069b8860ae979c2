/*
 * Previews a wallpaper in two image views of an inflated binding: lsIcon gets the bitmap passed to
 * setBitmap, while homeIcon shows that bitmap either as-is or blurred. loadImage (through Glide),
 * setColor (a rendered gradient) and direct callers all end in setBitmap, which stores
 * wallpaperBitmap and then calls refreshBitmap to fill homeIcon. Work handed to TaskRunner.execute
 * goes back through post before it touches any view. setWallpaperDBItem takes a separate path,
 * loading saved home and lock images straight into the views without changing wallpaperBitmap.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperNewItem;
import com.bumptech.glide.Glide;

import app.ui.binding.WallpaperDemoBinding;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.TaskRunner;

import blur.BlurHelper;

public class DemoWallpaperNew extends FrameLayout {

    private Bitmap wallpaperBitmap = null;
    private WallpaperDemoBinding binding;

    public DemoWallpaperNew (Context context, AttributeSet attrs) {
        super (context, attrs);
        initView ();
    }

    public DemoWallpaperNew (Context context) {
        super (context);
        initView ();
    }

    private void initView () {
        binding = WallpaperDemoBinding.inflate ((LayoutInflater) getContext ().getSystemService (Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams layoutParams = new LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView (binding.getRoot (), layoutParams);
    }

    private void showBitmap (Bitmap bitmap) {
        binding.homeIcon.setImageBitmap (bitmap);
    }

    private void blurCurrentBitmap () {
        // Passes a quarter of each side with radius 25; a 1080 × 2340 bitmap is handed over with
        // 270 and 585.
        Bitmap bitmap = BlurHelper.blur (getContext (), wallpaperBitmap, 25f, wallpaperBitmap.getWidth () / 4, wallpaperBitmap.getHeight () / 4);
        // The result is shown through post, so the image view is updated from its own message
        // queue rather than from the TaskRunner caller.
        binding.homeIcon.post (() -> showBitmap (bitmap));
    }

    private void applyBlurredBitmap (Bitmap bitmap) {
        // Passes false, so the gradient bitmap reaches homeIcon without blur.
        setBitmap (bitmap, false);
    }

    private void drawGradient (int colour) {
        // Sized short side by long side, giving a portrait full-screen bitmap.
        Bitmap bitmap = Bitmap.createBitmap (Application.getInstance2 ().getRealShortSide (), Application.getInstance2 ().getRealLongSide (), Bitmap.Config.ARGB_8888);
        // Three stops, lightest at the top: for 0xFFFF0000, blendARGB gives 0xFFFF7F7F at the top
        // and 0xFF7F0000 at the bottom, each halved channel being cast down.
        int[] colors = new int[]{
                ColorUtils.blendARGB (colour, Color.WHITE, 0.5f),
                colour,
                ColorUtils.blendARGB (colour, Color.BLACK, 0.5f)
        };
        GradientDrawable gd = new GradientDrawable (GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Canvas canvas = new Canvas (bitmap);
        gd.setBounds (0, 0, canvas.getWidth (), canvas.getHeight ());
        gd.draw (canvas);

        post (() -> applyBlurredBitmap (bitmap));
    }

    public void refreshBitmap (boolean isBlurWallpaper) {
        // Nothing is shown when no bitmap was set or it was recycled, since a recycled bitmap
        // cannot be drawn.
        if (wallpaperBitmap == null || wallpaperBitmap.isRecycled ()) {
            return;
        }
        if (isBlurWallpaper) {
            TaskRunner.execute (this::blurCurrentBitmap);
        } else {
            binding.homeIcon.setImageBitmap (wallpaperBitmap);
        }
    }

    public Bitmap getCurrentBitmap () {
        return wallpaperBitmap;
    }

    public void setBitmap (Bitmap bitmap, boolean isBlurWallpaper) {
        wallpaperBitmap = bitmap;
        binding.lsIcon.setImageBitmap (bitmap);
        refreshBitmap (isBlurWallpaper);
    }

    public void loadImage (String path, boolean isBlurWallpaper) {
        // skipMemoryCache(true) makes each call decode again from the disk cache or the source
        // instead of reusing an in-memory bitmap.
        Glide.with (this)
                .asBitmap ()
                .load (path)
                .diskCacheStrategy (DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache (true)
                .into (new SimpleTarget<Bitmap> () {
                    @Override
                    public void onResourceReady (Bitmap resource, Transition<? super Bitmap> transition) {
                        setBitmap (resource, isBlurWallpaper);
                    }
                });
    }

    public void setColor (int colour) {
        TaskRunner.execute (() -> drawGradient (colour));
    }

    public void setWallpaperDBItem (WallpaperNewItem item) {
        // An id of -1 stands for the empty slot: only the add icon is shown and both images are
        // left unchanged.
        if (item.getId () != -1) {
            Glide.with (this).load (item.getHomePath ())
                    .diskCacheStrategy (DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache (true).into (binding.homeIcon);
            binding.timeLayout.setVisibility (View.VISIBLE);
            binding.addIcon.setVisibility (View.GONE);
            Glide.with (this).load (item.getLsPath ())
                    .diskCacheStrategy (DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache (true).into (binding.lsIcon);
        } else {
            binding.timeLayout.setVisibility (View.GONE);
            binding.addIcon.setVisibility (View.VISIBLE);
        }
    }
}
