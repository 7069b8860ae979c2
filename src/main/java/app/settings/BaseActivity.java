/*
 * Settings screens built on this class choose a light or dark theme from AppSettings before the
 * activity is created, and in dark mode they tint the action bar and tagged leaf views. The class
 * registers with the default EventBus in onCreate and unregisters in onDestroy, recreating the
 * screen when a language or dark-mode action arrives. Pause, resume and destroy are passed on to
 * the lifecycle delegate when one exists. Opening another screen and going back use mirrored slide
 * animations.
 */
package app.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;

import app.launcher.util.ActionEvent;
import app.launcher.util.AppSettings;

import core.CoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;

import common.Logger;

public abstract class BaseActivity extends CoreActivity {
    // Recursively collects the leaf views tagged as needing a dark mode filter
    private ArrayList collectTaggedViews(ViewGroup viewGroup) {
        ArrayList views = new ArrayList();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    // A ViewGroup child is only searched, never tested against the tag itself, so
                    // a tagged layout container is never collected.
                    views.addAll(collectTaggedViews((ViewGroup) childAt));
                } else if (childAt.getTag() != null && childAt.getTag().equals(getString(R.string.settings_darkmode_tag_need_filter))) {
                    views.add(childAt);
                }
            }
        }
        return views;
    }

    @Override
    public void applyThemeColors() {
        if (AppSettings.getInstance().isDarkMode()) {
            try {
                // If the layout has no rlActionbar view, the failure is swallowed so the tagged
                // views below are still tinted.
                findViewById(R.id.rlActionbar).setBackgroundColor(getActionBarColor());
            } catch (Exception ignored) {
            }
            Iterator it = getTaggedViews().iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                // Image views get a colour filter in the text colour, and every other tagged view
                // gets the white10 background instead.
                if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(getTextColor());
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.white10));
                }
            }
        }
    }

    public int getBackgroundColor() {
        if (AppSettings.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_Background);
        }
        return ContextCompat.getColor(this, R.color.Light_Background);
    }

    public int getActionBarColor() {
        if (AppSettings.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_BackgroundSec);
        }
        return ContextCompat.getColor(this, R.color.Light_BackgroundSec);
    }

    public ArrayList getTaggedViews() {
        // The search starts at the view with id all, so a layout without it yields an empty list
        // and no tinting.
        return collectTaggedViews((ViewGroup) findViewById(R.id.all));
    }

    public void applyTheme() {
        int systemUiVisibility;
        if (AppSettings.getInstance().isDarkMode()) {
            setTheme(R.style.SettingsTheme_Dark);
        } else {
            setTheme(R.style.SettingsTheme);
            // Dark mode leaves the system UI flags as they are, and only the light theme sets
            // them.
            if (Build.VERSION.SDK_INT >= 23) {
                // Light status bar, plus light navigation bar where supported
                systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility() | 8192;
                if (Build.VERSION.SDK_INT >= 26) {
                    systemUiVisibility |= 16;
                }
                // The new flags are OR-ed onto the decor view's current ones, so flags that are
                // already set are kept.
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
    }

    /**
     * Subclasses can return false to stay open, rather than being recreated, when a language or
     * dark-mode event arrives.
     */
    public boolean shouldRecreateOnThemeChange() {
        return true;
    }

    public int getTextColor() {
        if (AppSettings.getInstance().isDarkMode()) {
            return ContextCompat.getColor(this, R.color.Dark_TextColor);
        }
        return ContextCompat.getColor(this, R.color.Light_TextColor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setTheme must run before super.onCreate and before any layout is inflated, or the chosen
        // theme is not applied.
        applyTheme();
        super.onCreate(bundle);
        try {
            // The isRegistered check avoids EventBus rejecting a second registration of the same
            // subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Logger.error("register eventBus", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.getLifecycleDelegate() != null) {
            this.getLifecycleDelegate().destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivery on the main thread lets recreate run on the UI thread no matter which thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent actionEvent) {
        String s = actionEvent.getAction();
        switch (s) {
            // Recreating runs onCreate again, so applyTheme and the resources are reloaded with
            // the new setting.
            case "action_change_language":
                if (shouldRecreateOnThemeChange()) {
                    recreate();
                    return;
                }
                return;
            case "action_change_darkmode":
                if (shouldRecreateOnThemeChange()) {
                    recreate();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.getLifecycleDelegate() != null) {
            this.getLifecycleDelegate().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.getLifecycleDelegate() != null) {
            this.getLifecycleDelegate().resume();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // These enter animations are the mirror of the ones in onBackPressed, so going forward
        // slides the opposite way to going back.
        overridePendingTransition(R.anim.popup_in_right, R.anim.popup_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.popup_in_right, R.anim.popup_out_left);
    }
}
