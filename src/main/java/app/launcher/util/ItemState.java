/*
 * Builds process-wide lists of the installed package that handles each common phone role, and
 * holds the page transition choices. refreshDefaultApps clears and rebuilds the lists on each
 * call. It combines user defaults from AppSettings with PackageManager intent queries and falls
 * back to empty strings. The position in packageNames encodes the role, so every section must add
 * exactly one entry and the sections must keep their order. activityNames receives entries only
 * from the dial and contacts sections.
 */
package app.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import common.DateFormatter;
import common.Logger;

public abstract class ItemState {

    public enum HomeItemState {
        InFolder,
        Visible,
        Gone,
        Delete
    }

    public enum PageType {
        Dock,
        Desktop,
        SlideMenu,
        Folder
    }

    /**
     * refreshDefaultApps fills this with 17 entries in a fixed order: own package, dial, SMS,
     * browser, settings, contacts, calendar, camera, alarm, map, store, calculator, gallery, file
     * manager, music, voice recorder, email. In most sections a role with no handler gets an empty
     * string.
     */
    public static ArrayList<String> packageNames = new ArrayList<>();
    /**
     * After a refresh this holds two entries: the dial activity name at index 0 and the contacts
     * activity name at index 1, each empty when no match is found.
     */
    public static ArrayList<String> activityNames = new ArrayList<>();
    /**
     * Pairs a display label with each page transition implementation, with Default first.
     */
    public static transition.TransitionEntry[] items = {
            new transition.TransitionEntry("Default", new transition.DefaultTransition()),
            new transition.TransitionEntry("Accordion", new transition.AccordionTransition()),
            new transition.TransitionEntry("Alpha", new transition.AlphaTransition()),
            new transition.TransitionEntry("Cube", new transition.CubeTransition()),
            new transition.TransitionEntry("Depth", new transition.DepthTransition()),
            new transition.TransitionEntry("Flip", new transition.FlipTransition()),
            new transition.TransitionEntry("In Right Down", new transition.InRightDownTransition()),
            new transition.TransitionEntry("In Right Up", new transition.InRightUpTransition()),
            new transition.TransitionEntry("Rotate", new transition.RotateTransition()),
            new transition.TransitionEntry("Zoom Center", new transition.ZoomCenterTransition()),
            new transition.TransitionEntry("Zoom Fade", new transition.ZoomFadeTransition()),
            new transition.TransitionEntry("Zoom Page", new transition.ZoomPageTransition()),
            new transition.TransitionEntry("Zoom Stack", new transition.ZoomStackTransition())
    };

    /**
     * Synchronized on the class, so two refreshes cannot interleave their clears and adds.
     */
    public static synchronized void refreshDefaultApps(Context context) {
        packageNames.clear();
        activityNames.clear();

        PackageManager pm = context.getPackageManager();
        // Index 0 is always this launcher's own package, and the size checks below depend on that.
        packageNames.add(context.getPackageName());

        //dial
        List<ResolveInfo> resolveInfoList;
        // The dial query uses a tel: URI so that only dialer activities resolve. Later sections
        // reuse the list it returns through clear and addAll.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15555550100", null));
        resolveInfoList = pm.queryIntentActivities(intent, 0);

        // A user-chosen dialer (default slot 9) is used only if it is set, installed and also
        // resolves the dial intent. Its activity name is recorded too.
        if (!AppSettings.getInstance().getAppDefault(9).isEmpty() && DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(9))) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo.packageName.equals(AppSettings.getInstance().getAppDefault(9))) {
                    packageNames.add(resolveInfo.activityInfo.packageName);
                    activityNames.add(resolveInfo.activityInfo.name);
                    break;
                }
            }
            // A size still at 1 means the chosen dialer had no matching activity, so blank entries
            // keep index 1 and activityNames index 0 reserved.
            if (packageNames.size() == 1) {
                packageNames.add("");
                activityNames.add("");
            }
        } else {
            // Otherwise the first resolved activity wins. With no dialer at all, both lists get a
            // blank.
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
                activityNames.add(resolveInfoList.get(0).activityInfo.name);
            } else {
                packageNames.add("");
                activityNames.add("");
            }
        }

        //sms
        packageNames.add(getDefaultSmsApp(context));

        //browser
        if (AppSettings.getInstance().getAppDefault(1).isEmpty() || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(1))) {
            // A fixed browser package is used when slot 1 is unset or not installed. Only an unset
            // slot is written back to AppSettings; a saved but uninstalled choice stays saved and
            // is replaced only in this list.
            packageNames.add("com.android.chrome");
            if (AppSettings.getInstance().getAppDefault(1).isEmpty()) {
                AppSettings.getInstance().setAppDefault(1, "com.android.chrome");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(1));

        //settings app
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        resolveInfoList.clear();
        resolveInfoList.addAll(pm.queryIntentActivities(settingsIntent, 0));
        if (resolveInfoList.size() > 0) {
            // The settings role has no user slot, so the first activity that handles
            // ACTION_SETTINGS is used.
            packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
        } else {
            packageNames.add("");
        }

        //contact
        Intent contactIntent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
        resolveInfoList.clear();
        resolveInfoList.addAll(pm.queryIntentActivities(contactIntent, 0));

        // Contacts follows the dial pattern, using slot 10 and the contacts content URI.
        if (!AppSettings.getInstance().getAppDefault(10).isEmpty() && DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(10))) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo.packageName.equals(AppSettings.getInstance().getAppDefault(10))) {
                    packageNames.add(resolveInfo.activityInfo.packageName);
                    activityNames.add(resolveInfo.activityInfo.name);
                    break;
                }
            }
            // Size 5 means own, dial, SMS, browser and settings are present but no contacts entry
            // was added. Blanks are inserted to keep index 5 and activityNames index 1 aligned.
            if (packageNames.size() == 5) {
                packageNames.add("");
                activityNames.add("");
            }
        } else {
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
                activityNames.add(resolveInfoList.get(0).activityInfo.name);
            } else {
                packageNames.add("");
                activityNames.add("");
            }
        }

        //calendar
        if (AppSettings.getInstance().getAppDefault(2).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(2))) {
            // Calendar (slot 2) resolution uses an event-editing intent with the item/event MIME
            // type. The title and description extras do not affect which activities match.
            Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
            calendarIntent.setType("vnd.android.cursor.item/event");
            calendarIntent.putExtra(CalendarContract.Events.TITLE, "Some title");
            calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, "Some description");
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(calendarIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(2));

        //camera
        if (AppSettings.getInstance().getAppDefault(3).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(3))) {
            // Camera (slot 3), alarm (slot 4), gallery, file manager, recorder and email share one
            // shape: a saved, installed choice wins, otherwise the first query result, otherwise a
            // blank.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(cameraIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(3));

        //alarm
        if (AppSettings.getInstance().getAppDefault(4).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(4))) {
            Intent clockIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(clockIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(4));

        //map
        packageNames.add("com.google.android.apps.maps");
        //store
        packageNames.add("com.android.vending");
        //app calculate
        Intent calculatorIntent = new Intent();
        // Calculator has no user slot; it is found through ACTION_MAIN with the calculator app
        // category.
        calculatorIntent.setAction(Intent.ACTION_MAIN);
        calculatorIntent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
        resolveInfoList.clear();
        resolveInfoList.addAll(pm.queryIntentActivities(calculatorIntent, 0));
        if (resolveInfoList.size() > 0) {
            packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
        } else {
            packageNames.add("");
        }

        //gallery
        if (AppSettings.getInstance().getAppDefault(5).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(5))) {
            // Gallery (slot 5) probes with a view intent on the internal images media URI.
            Intent galleryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(galleryIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(5));

        //file manager
        if (AppSettings.getInstance().getAppDefault(6).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(6))) {
            Intent fileManagerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileManagerIntent.setType("file/*");
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(fileManagerIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(6));

        //music player
        Intent intent2 = new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
        // Music has no user slot. Matching depends on the play-from-search action, not on the
        // media-focus extra.
        intent2.putExtra(MediaStore.EXTRA_MEDIA_FOCUS, "vnd.android.cursor.item/*");
        resolveInfoList.clear();
        resolveInfoList.addAll(pm.queryIntentActivities(intent2, 0));

        if (resolveInfoList.size() > 0) {
            // If the package of the first match contains the excluded package string, a blank is
            // stored instead of a music player.
            if(resolveInfoList.get(0).activityInfo.packageName.contains("com.google.android.youtube")) {
                packageNames.add("");
            } else {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            }
        } else {
            packageNames.add("");
        }
        //voice record
        if (AppSettings.getInstance().getAppDefault(7).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(7))) {
            // Voice recorder uses slot 7 and the sound recording action.
            Intent soundRecorderIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(soundRecorderIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(7));

        //email
        if (AppSettings.getInstance().getAppDefault(8).isEmpty()
                || !DateFormatter.isPackageInstalled(context, AppSettings.getInstance().getAppDefault(8))) {
            // Email uses slot 8. Only the mailto: data drives matching; the extras play no part in
            // resolution.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
            emailIntent.putExtra(Intent.EXTRA_EMAIL, "user@mail.example");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");
            resolveInfoList.clear();
            resolveInfoList.addAll(pm.queryIntentActivities(emailIntent, 0));
            if (resolveInfoList.size() > 0) {
                packageNames.add(resolveInfoList.get(0).activityInfo.packageName);
            } else {
                packageNames.add("");
            }
        } else
            packageNames.add(AppSettings.getInstance().getAppDefault(8));
    }

    /**
     * Returns the platform's default SMS package, or an empty string if the lookup throws. The
     * result is stored at index 2 as returned.
     */
    public static String getDefaultSmsApp(Context context) {
        try {
            return Telephony.Sms.getDefaultSmsPackage(context);
        } catch (Exception e) {
            Logger.error("get default packageName sms: " + e.getMessage());
            return "";
        }
    }
}
