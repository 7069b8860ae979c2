/*
 * Builds a fake icon pack inside Robolectric's package manager and checks how IconPackManager and
 * App icons respond to it. installPack registers the package, an activity answering the themes
 * intent, and a PackResources that ShadowPackageManager returns for that package name. In
 * PackResources, getIdentifier maps the appfilter and mail_round names to two private ids, which
 * getXml and getDrawable then serve. Tests pick the pack in the settings or set its name directly,
 * and they compare icons by identity, so a match proves the drawable came from the pack.
 */
package com.ralrefen.openlauncher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.SettingsOthers;
import com.ralrefen.openlauncher.activity.settings.SettingsScreensTest;
import com.ralrefen.openlauncher.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import app.launcher.util.AppSettings;

/**
 * Icon packs: an installed app that answers an icon-pack intent and ships an appfilter.
 */
@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    private static final String PACK = "org.example.roundicons";
    /**
     * This is the ComponentInfo{package/class} form of the component's string, and the appfilter
     * item carries it so the pack can match Mail.
     */
    private static final String MAIL = "ComponentInfo{com.example.mail/com.example.mail.MainActivity}";

    @Test
    public void aPackChosenInTheSettingsDrawsTheAppsItNames() throws Exception {
        Drawable roundMail = new ColorDrawable(Color.BLUE);
        installPack(roundMail);
        SettingsOthers settings = SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.rlOthers, SettingsOthers.class);

        settings.findViewById(R.id.llIconPack).performClick();
        ListView packs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two entries, with the installed pack second, at position 1.
        assertEquals(2, packs.getAdapter().getCount());
        assertEquals("Round Icons", packs.getAdapter().getItem(1));
        packs.performItemClick(null, 1, 1);
        ProgramStart.idle();
        // The progress bar stays up while the pack loads. Idling at most ten more times bounds the
        // wait, so a bar that never hides cannot hang the test.
        for (int i = 0; i < 10 && settings.findViewById(R.id.pb).getVisibility() == View.VISIBLE; i++) {
            ProgramStart.idle();
        }

        assertEquals(PACK, AppSettings.getInstance().getIconPack());
        assertTrue(IconPackManager.get().customIconPack());
        // assertSame proves Mail's icon is the exact drawable from the pack. Notes is not named in
        // the appfilter, so it keeps another icon.
        assertSame(roundMail, new App("Mail", "com.example.mail", "com.example.mail.MainActivity").getIconDefault());
        assertNotSame(roundMail, new App("Notes", "com.example.notes", "com.example.notes.NotesActivity").getIconDefault());

        // Back on Home the restart is carried out, and Home starts anew with the pack's icons.
        settings.finish();
        // Closing settings and returning Home rebuilds Home, whose Mail icon now also comes from
        // the pack.
        assertTrue(ProgramStart.backToHome());
        assertSame(roundMail, HomeScreen.appView("Mail").getIcon());
    }

    @Test
    public void aPackThatWasRemovedLeavesTheLaunchersOwnLook() {
        // The pack is chosen by name, but it is never installed in this test.
        AppSettings.getInstance().setIconPack(PACK);
        // release(false) drops the current manager, so the get() calls below build one from the
        // stored setting.
        IconPackManager.release(false);
        assertFalse(IconPackManager.get().customIconPack());
        // No pack resources exist, so Mail's component maps to no drawable.
        assertEquals(null, IconPackManager.get().getDrawableFromComponent(MAIL));
    }

    /**
     * Installs the pack: an activity answering "org.adw.launcher.THEMES" and resources whose
     * appfilter gives Mail the drawable "mail_round".
     */
    private static void installPack(Drawable mailIcon) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        packageManager.installPackage(info);
        ComponentName component = new ComponentName(PACK, PACK + ".Main");
        ActivityInfo activity = packageManager.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = "Round Icons";
        packageManager.addIntentFilterForActivity(component, new IntentFilter("org.adw.launcher.THEMES"));
        // The map is keyed by package name, so any lookup of PACK's resources gets PackResources
        // instead of the app's own.
        ShadowPackageManager.resources.put(PACK, new PackResources(RuntimeEnvironment.getApplication().getResources(),
                "<resources><item component=\"" + MAIL + "\" drawable=\"mail_round\"/></resources>", mailIcon));
    }

    /** The pack's resources: its appfilter xml and its one drawable. */
    private static final class PackResources extends Resources {
        /**
         * The two ids exist only inside PackResources: getIdentifier hands them out and the
         * overrides below recognise them.
         */
        private static final int APPFILTER = 0x7f990001;
        private static final int MAIL_ROUND = 0x7f990002;
        private final String appfilter;
        private final Drawable mailIcon;

        PackResources(Resources base, String appfilter, Drawable mailIcon) {
            // Built on the app's own assets, metrics and configuration, so every call not
            // overridden behaves like the app's resources.
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            this.appfilter = appfilter;
            this.mailIcon = mailIcon;
        }

        @Override
        public int getIdentifier(String name, String type, String packageName) {
            // Any other package, or any other name, gets 0, which Resources uses to mean the name
            // was not found.
            if (!PACK.equals(packageName)) return 0;
            if ("xml".equals(type) && "appfilter".equals(name)) return APPFILTER;
            if ("drawable".equals(type) && "mail_round".equals(name)) return MAIL_ROUND;
            return 0;
        }

        @Override
        public XmlResourceParser getXml(int id) {
            // Only the appfilter id is served as XML, and any other id fails the same way
            // Resources does for an unknown id.
            if (id != APPFILTER) throw new NotFoundException(String.valueOf(id));
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(new StringReader(appfilter));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Xml.newPullParser gives a plain XmlPullParser, so a proxy presents it as an
            // XmlResourceParser. Each call is forwarded to the XmlPullParser method with the same
            // name and parameter types. close has no such counterpart and just returns null.
            return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{XmlResourceParser.class},
                    (proxy, method, args) -> "close".equals(method.getName()) ? null
                            : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) {
            if (id == MAIL_ROUND) return mailIcon;
            // Ids other than the mail drawable fall through to the base resources.
            return super.getDrawable(id, theme);
        }
    }
}
