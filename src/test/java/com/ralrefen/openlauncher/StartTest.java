/*
 * Runs the program's start end to end under Robolectric and checks both the screens it passes and
 * what Home shows. ProgramStart.walk returns the activities a start went through, and names turns
 * them into simple class names so a whole run can be compared with one expected list. appViews
 * gathers the icons from Home's window so their labels can be checked. Both tests reach the
 * running Home through Home.instance once the walk is over.
 */
package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.overlay.AppItemView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughOnboardingToHomeWithTheInstalledApps() throws Exception {
        List<String> screens = names(ProgramStart.walk());
        // The theme chosen queues a restart, which Home carries out: the process starts anew on
        // Home.
        assertEquals(List.of("SplashActivity", "OnboardingActivity", "SettingsLanguage",
                "PermissionActivity", "Home", "SelectThemeActivityV3", "Home", "Home"), screens);

        List<String> labels = new ArrayList<>();
        for (AppItemView view : appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            labels.add(view.getItem().getLabel());
        }
        // Each row of ProgramStart.APPS is checked by its third entry, which must be among the
        // labels on Home; the message lists every label found.
        for (String[] app : ProgramStart.APPS) {
            assertTrue(app[2] + " on Home: " + labels, labels.contains(app[2]));
        }

        // A later start goes from the splash to Home.
        assertEquals(List.of("SplashActivity", "PermissionActivity", "Home"), names(ProgramStart.walk()));
    }

    @Test
    public void tappingAnAppOnHomeStartsIt() throws Exception {
        ProgramStart.walk();
        AppItemView mail = null;
        for (AppItemView view : appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            // If several icons carry the label, the last one found wins.
            if ("Mail".equals(view.getItem().getLabel())) mail = view;
        }
        // With no icon labelled Mail, mail stays null and this line ends the test with a
        // NullPointerException.
        mail.performClick();
        // Nothing is really started: the shadow keeps the intent Home asked for, and only its
        // component's class name is compared.
        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals("com.example.mail.MainActivity", started.getComponent().getClassName());
    }

    public static List<String> names(List<Activity> activities) {
        List<String> names = new ArrayList<>();
        for (Activity activity : activities) names.add(activity.getClass().getSimpleName());
        return names;
    }

    /**
     * Depth first, one shared list: an icon that has an item is added and not searched into. Any
     * other view, an icon without an item included, is searched only if it is a ViewGroup. The
     * same list is filled and returned, so callers pass a fresh one.
     */
    public static List<AppItemView> appViews(View view, List<AppItemView> found) {
        if (view instanceof AppItemView && ((AppItemView) view).getItem() != null) {
            found.add((AppItemView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) appViews(group.getChildAt(i), found);
        }
        return found;
    }
}
