/*
 * Panel asking for media or storage permissions, plus notifications on API 33 and up. showIfNeeded
 * picks the outcome: it hides the panel when the don't-ask flag in AppSettings is set, when every
 * permission checked for the running SDK level is granted, or below API 23, and otherwise calls
 * prepareShow. prepareShow makes the view visible at alpha 0 and posts showPanel, which fades the
 * view in while sliding contentLayout up from its own height; hidePanel reverses this in two steps
 * before setting GONE. The agree button hides the panel and asks Home.instance to request the
 * permissions.
 */
package com.ralrefen.openlauncher.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.Home;

import app.ui.binding.PermissionDialogBinding;

import app.launcher.util.AppSettings;

public class HomeRequestPermission extends FrameLayout {

    private PermissionDialogBinding binding;

    public HomeRequestPermission (Context context, AttributeSet attrs) {
        super (context, attrs);
        initView ();
    }

    private void hidePanel () {
        // Skips the animation when already gone, so repeated hides do nothing.
        if (getVisibility () == View.GONE) return;
        // Sliding by contentLayout's own height moves it just out of its resting place; the nested
        // fade starts only after the slide ends.
        binding.contentLayout.animate ().translationY (binding.contentLayout.getHeight ()).setListener (new AnimatorListenerAdapter () {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd (animation);
                // Unqualified animate() resolves to this HomeRequestPermission, so the whole view
                // fades after the content has slid away.
                animate ().alpha (0).setListener (new AnimatorListenerAdapter () {
                    @Override
                    public void onAnimationEnd (Animator animation) {
                        super.onAnimationEnd (animation);
                        setVisibility (View.GONE);
                    }
                }).start ();
            }
        }).start ();
    }

    private void initView () {
        binding = PermissionDialogBinding.inflate ((LayoutInflater) getContext ().getSystemService (Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams layoutParams = new LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView (binding.getRoot (), layoutParams);
        // Tapping the container saves nothing, so the next showIfNeeded can show the panel again.
        binding.container.setOnClickListener (this::onLaterClick);
        binding.cancelText.setOnClickListener (this::onDontAskClick);
        binding.agreeText.setOnClickListener (this::onRequestClick);
    }

    private void onLaterClick (View view) {
        hidePanel ();
    }

    private void onDontAskClick (View view) {
        // This persisted flag is checked first by showIfNeeded, so the panel stays hidden from
        // then on.
        AppSettings.getInstance ().setDenyHomePermission (true);
        hidePanel ();
    }

    private void onRequestClick (View view) {
        hidePanel ();
        // requestPermissions exists on activities only from API 23; below that nothing is
        // requested. Every branch uses request code 1253.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the media read permissions take the place of the storage ones, and
                // the notification permission is added.
                Home.instance.requestPermissions (new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, "android.permission.POST_NOTIFICATIONS"}, 1253);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Home.instance.requestPermissions (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1253);
            } else {
                Home.instance.requestPermissions (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1253);
            }
        }
    }

    private void showPanel () {
        // Starts one content height below its final spot; prepareShow posts this call so the
        // height is read after the newly visible view gets a chance to be laid out.
        binding.contentLayout.setTranslationY (binding.contentLayout.getHeight ());
        // Clearing the listener stops a leftover hide listener from setting GONE at the end of
        // this fade.
        animate ().alpha (1).setListener (null).start ();
        binding.contentLayout.animate ().translationY (0).setListener (null).start ();
    }

    private void prepareShow () {
        if (getVisibility () == View.VISIBLE) return;
        setAlpha (0);
        setVisibility (View.VISIBLE);
        post (this::showPanel);
    }

    public void showIfNeeded () {
        // The don't-ask choice wins over any permission check.
        if (AppSettings.getInstance ().isDenyHomePermission ()) {
            hidePanel ();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // All three must be granted to hide; any one missing shows the panel.
                if (ContextCompat.checkSelfPermission (getContext (), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission (getContext (), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission (getContext (), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    hidePanel ();
                } else {
                    prepareShow ();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission (getContext (), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission (getContext (), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    hidePanel ();
                } else {
                    prepareShow ();
                }
            } else {
                if (ContextCompat.checkSelfPermission (getContext (), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission (getContext (), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    hidePanel ();
                } else {
                    prepareShow ();
                }
            }
        } else {
            hidePanel ();
        }
    }
}
