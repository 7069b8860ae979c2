package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's small helpers: dates and times as text, dp to pixels, search text normalizing, text
 * files, and the intents for links, the store, sharing and a short vibration.
 */
public class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The time in the device's time zone, e.g. format(t, "kk:mm") gives "09:05".
     */
    public static String format(long timeMillis, String pattern) {
        // A new SimpleDateFormat on each call, because one instance is not safe to share between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatTime(long timeMillis, String pattern) {
        return format(timeMillis, pattern);
    }

    /**
     * The time in the given time zone, e.g. a weather location's own.
     */
    public static String format(TimeZone timeZone, long timeMillis, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * A media position as m:ss, or h:mm:ss from an hour on: 75 gives "1:15".
     */
    public static String formatDuration(int seconds) {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "1:02:05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static int dpToPx(Context context, float dp) {
        // The pixel value is truncated: 3 dp at density 1.5 is 4.5 and gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int convertDpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int convertDpToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Strips accents (and maps đ to d) so that "Điện thoại" and "dien thoai" compare alike;
     * lowerCase also lower-cases the text, and trim drops surrounding blanks.
     */
    public static String normalize(String text, boolean lowerCase, boolean trim) {
        // Null gives an empty string rather than an exception.
        if (text == null) {
            return "";
        }
        // NFD splits accented letters into a base letter and combining marks, which the regex then
        // drops. The letter đ has no such split, so it is mapped by hand.
        String result = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd')
                .replace('Đ', 'D');
        if (lowerCase) {
            // Locale.ROOT keeps the lower-casing the same on every device, e.g. "I" never becomes
            // a dotless i.
            result = result.toLowerCase(Locale.ROOT);
        }
        if (trim) {
            result = result.trim();
        }
        return result;
    }

    public static String normalizeText(String text, boolean lowerCase, boolean trim) {
        return normalize(text, lowerCase, trim);
    }

    public static String normalizeSearch(String text, boolean lowerCase, boolean trim) {
        return normalize(text, lowerCase, trim);
    }

    /**
     * Writes the text as UTF-8, making the parent folders first. A failure is only logged.
     */
    public static void writeFile(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder could not be made, opening the
            // file fails and is logged.
            parent.mkdirs();
        }
        // An existing file is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error("writeFile " + file, e);
        }
    }

    /**
     * The file's text, or null when it is missing or can't be read.
     */
    public static String readFile(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length before reading.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // One read may return fewer bytes than asked, so it loops; if the stream ends early,
            // only the bytes read are decoded.
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error("readFile " + file, e);
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static void openUrl(Context context, String url) {
        startView(context, Uri.parse(url));
    }

    /**
     * Opens the package's store page in the store app, or in the browser when there is none.
     */
    public static void openStore(Context context, String packageName) {
        // The market: scheme is handled only by a store app; without one, the same page is opened
        // over https.
        if (!startView(context, Uri.parse("market://details?id=" + packageName))) {
            startView(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    public static void openInPlayStore(Context context, String packageName) {
        openStore(context, packageName);
    }

    /**
     * Offers the text to other apps through the system chooser under chooserTitle.
     */
    public static void shareText(Context context, String text, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26 on; older devices get the plain duration call.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * Returns false when no app handles the uri, so callers can try another.
     */
    private static boolean startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error("no activity for " + uri, e);
            return false;
        }
    }
}
