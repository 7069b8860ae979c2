package app.launcher.util;

import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.ServerRule;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.KeptSettings;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;


/**
 * The rate prompt of the hub's "rate and feedback" row: the stars touched, and under five of them
 * the feedback form, whose text goes to the feedback server (here the local one).
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Order matters: index n - 1 is the n-th star, as touchStars and lit read it.
     */
    private static final int[] STARS = {R.id.dialog_rate_star1, R.id.dialog_rate_star2,
            R.id.dialog_rate_star3, R.id.dialog_rate_star4, R.id.dialog_rate_star5};

    @Rule
    public final KeptSettings kept = new KeptSettings();

    /**
     * The local feedback server that the form posts to; the tests read what it received.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void twoStarsAndAFeedbackSendTheFeedbackToTheServer() throws Exception {
        SettingsActivity hub = hub();
        // Two stars is under five, so submitting leads to the feedback form, not the store.
        AlertDialog form = rate(hub, 2);
        ((EditText) form.findViewById(R.id.dialog_rate_feedback_et)).setText("The dock is too small");
        press(form, DialogInterface.BUTTON_POSITIVE);
        assertEquals(hub.getString(R.string.dialog_rate_feedback_toast), ShadowToast.getTextOfLatestToast());

        // The server receives the post on another thread, so the test waits for it.
        List<Map<String, String>> posted = feedback(1);
        assertEquals("The dock is too small", posted.get(0).get("message"));
        // The star count and the app code arrive as strings.
        assertEquals("2", posted.get(0).get("star"));
        assertEquals(hub.getString(R.string.code_app), posted.get(0).get("code"));
    }

    @Test
    public void anEmptyFeedbackSendsNothing() throws Exception {
        SettingsActivity hub = hub();
        AlertDialog form = rate(hub, 3);
        press(form, DialogInterface.BUTTON_POSITIVE);
        assertNull(ShadowToast.getLatestToast());
        // feedback(0) does not wait, because the count is met at once.
        assertTrue(feedback(0).isEmpty());
    }

    @Test
    public void aTapOnTheCentreOfEachStarLightsThatMany() throws Exception {
        SettingsActivity hub = hub();
        // Zero is included: a tap on the row's left end, before the first star, lights none.
        for (int stars = 0; stars <= 5; stars++) {
            AlertDialog prompt = touchStars(hub, stars);
            assertEquals(stars, lit(prompt));
            // Each pass opens a fresh prompt from the hub.
            prompt.dismiss();
        }
    }

    @Test
    public void fiveStarsOpenTheStoreInsteadOfTheForm() throws Exception {
        SettingsActivity hub = hub();
        AlertDialog prompt = touchStars(hub, 5);
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + hub.getPackageName(), shadowOf(hub).getNextStartedActivity().getDataString());
        // The prompt is still the latest dialog, so five stars opened no feedback form.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theButtonsOfThePromptOpenedFromTheHubLeaveItsScheduleAlone() throws Exception {
        SettingsActivity hub = hub();
        // The status is read before the press and compared after it; a prompt opened from the hub
        // must not change it.
        int status = AppSettings.getInstance().getStatusDialogRate();
        press(touchStars(hub, 0), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(status, AppSettings.getInstance().getStatusDialogRate());
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Opens the prompt from the hub, touches the stars and submits; returns the feedback form. */
    static AlertDialog rate(SettingsActivity hub, int stars) {
        press(touchStars(hub, stars), DialogInterface.BUTTON_POSITIVE);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's button; the dialog hands the press to its listener on the looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ProgramStart.idle();
    }

    /**
     * Opens the prompt from the hub's row and taps the centre of the n-th star on the dialog's
     * window (with none, the row's left end).
     */
    static AlertDialog touchStars(SettingsActivity hub, int stars) {
        hub.findViewById(R.id.rlRateFeedback).performClick();
        ProgramStart.idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        View target = prompt.findViewById(stars == 0 ? R.id.dialog_rate_ll_star : STARS[stars - 1]);
        // 0.5, 0.5 is the centre of the star. With no star, x 0 is the left end of the star row.
        HomeScreen.press(target, stars == 0 ? 0 : 0.5f, 0.5f, 0);
        return prompt;
    }

    /** How many stars of the prompt are lit. */
    static int lit(AlertDialog prompt) {
        int lit = 0;
        for (int id : STARS) {
            ImageView star = prompt.findViewById(id);
            // A star counts as lit only when its drawable was made from the selected star
            // resource.
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_selected_48dp) lit++;
        }
        return lit;
    }

    /** The forms the server has received, once there are that many (or after a few seconds). */
    List<Map<String, String>> feedback(int count) throws InterruptedException {
        // Polls at most 50 times, 100 ms apart, which is about 5 seconds. It stops early once
        // count forms have arrived.
        for (int i = 0; i < 50 && local.server().feedback().size() < count; i++) Thread.sleep(100);
        ProgramStart.idle();
        return local.server().feedback();
    }
}
