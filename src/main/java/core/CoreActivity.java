package core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import common.DeviceInfo;

/**
 * The root of the app's screens. It shows them in the locale chosen in the language settings,
 * keeps the activity for inner classes and callbacks, and once the content is in place
 * (onPostCreate) calls applyThemeColors, where subclasses recolor their views for the current
 * mode. The colour getters are the subclass's base colours under the names its screens use.
 */
public abstract class CoreActivity extends AppCompatActivity {

    /**
     * Something that follows the screen's pause, resume and destroy, such as an ad view.
     */
    public interface LifecycleDelegate {
        void pause();

        void resume();

        void destroy();
    }

    protected Activity activity;
    /**
     * Stays null unless a subclass sets it, so callers of getLifecycleDelegate must allow for
     * null.
     */
    protected LifecycleDelegate lifecycleDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        // Set here, before any resource is read, so every string the activity loads comes in the
        // chosen language.
        Locale locale = DeviceInfo.getInstance().getLocale();
        // A copy, so the base context's own configuration is left as it is.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so code that runs during it already finds the activity.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After super.onPostCreate, so the views set up in onCreate exist when they are recolored.
        applyThemeColors();
    }

    public LifecycleDelegate getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    /**
     * Recolors the views for the current mode; called once the content view is set.
     */
    public void applyThemeColors() {
    }

    public abstract int getBackgroundColor();

    public abstract int getActionBarColor();

    public abstract int getTextColor();

    /**
     * The derived colours default to a base colour. Override one to make it differ.
     */
    public int getCardColor() {
        return getActionBarColor();
    }

    public int getCardBackgroundColor() {
        return getActionBarColor();
    }

    public int getThemeColor() {
        return getActionBarColor();
    }

    public int getPanelColor() {
        return getBackgroundColor();
    }

    public int getIconColor() {
        return getTextColor();
    }
}
