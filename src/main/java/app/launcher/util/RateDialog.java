/*
 * Shows a five-star rating dialog in which the touch position sets a shared star count. Five stars
 * go to the store page; fewer go to a feedback form that posts to a server. Unless forced, showing
 * is gated by a remote enable flag, a saved status and the time of the last prompt, and the
 * buttons advance that status. The static fields carry state between showRateDialog, the touch
 * listener and the feedback sender.
 */
package app.launcher.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;

import java.io.IOException;

import app.call.FormBody;
import app.call.HttpRequest;
import app.call.HttpResponse;
import app.call.ServerHost;
import app.core.BaseApplication;
import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;
import common.TaskRunner;

public abstract class RateDialog {

    /**
     * When false, setRatingShown ignores its argument and shownThisSession stays unchanged.
     */
    public static boolean rateEnabled;
    /**
     * Star width and half-margin in pixels. They are read from resources on each showRateDialog
     * call and used by the touch listener's thresholds.
     */
    private static float starSize;
    private static float starMargin;
    /**
     * With status 0, a true value skips the one-hour wait.
     */
    private static boolean shownThisSession;
    /**
     * Stars picked by the last touch. Reset to 0 each time the dialog opens and read again when
     * feedback is sent.
     */
    private static int selectedStars;

    static void showFeedbackDialog(final Activity activity) {
        buildFeedbackDialog(activity);
    }

    private static void buildFeedbackDialog(final Activity activity) {
        AlertDialog.Builder builder = AppActions.createDialogBuilder(activity);
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate_feedback, null);
        builder.setView(view);

        final androidx.appcompat.widget.AppCompatEditText feedbackInput = view.findViewById(R.id.dialog_rate_feedback_et);

        // Cancel only closes the dialog.
        builder.setNegativeButton(activity.getString(R.string.dialog_rate_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(activity.getString(R.string.dialog_rate_button_submit), new DialogInterface.OnClickListener() {
            private void sendFeedback(final androidx.appcompat.widget.AppCompatEditText input, final Activity activity) {
                FormBody.Builder formBody;
                HttpRequest request;
                HttpResponse response;
                String string = "";
                try {
                    // Posts a form with device maker and model, SDK level, the feedback text, an
                    // app code string and the star count. An IOException is dropped, and the
                    // response body is logged only on success.
                    formBody = new FormBody.Builder()
                        .setType(FormBody.FORM_TYPE)
                        .add("phone_name", Build.MANUFACTURER + " - " + Build.MODEL)
                        .add("os_version", Build.VERSION.SDK_INT + "")
                        .add("message", input.getText().toString())
                        .add("code", activity.getString(R.string.code_app))
                        .add("star", selectedStars + "");
                    request = new HttpRequest.Builder()
                        .url(ServerHost.of("https://api.example") + "/android/apps/feedback.php")
                        .body(formBody.build())
                        .build();
                    // execute() is a blocking call here; onClick runs it through
                    // TaskRunner.execute.
                    response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        string = response.body().string();
                        Logger.info("result feedback: " + string);
                    }
                } catch (IOException e) {
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank feedback sends nothing. Otherwise the thank-you toast shows at once,
                // without waiting for the request result.
                if (!feedbackInput.getText().toString().isEmpty()) {
                    TaskRunner.execute(() -> sendFeedback(feedbackInput, activity));
                    Toast.makeText(activity, activity.getString(R.string.dialog_rate_feedback_toast), Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void setRatingShown(boolean _shownThisSession) {
        if (!rateEnabled) {
            return;
        }
        shownThisSession = _shownThisSession;
    }

    /**
     * Show the rate dialog if the criteria is satisfied
     *
     * @param activity activity
     */
    public static void showRateDialog(final Activity activity, final boolean force) {
        try {
            starSize = activity.getResources().getDimension(R.dimen.dialog_rate_ic_star);
            starMargin = activity.getResources().getDimension(R.dimen.dialog_rate_ic_star_margin_half);
            // force skips every gate below, leaves the stored prompt time alone, and makes the
            // buttons leave the status unchanged.
            if (!force) {
                if (!BaseApplication.getInstance().isRatingPopupEnabled()) {
                    Logger.debug("dialog rate return: " + "firebaseRemoteConfig rating_popup false");
                    return;
                }
                // Status 0 waits one hour between prompts (no wait if already shown this session),
                // 1 waits 12 hours and 2 waits 24 hours. Any other value, such as the 4 set by
                // Never or Submit, never shows.
                int status = AppSettings.getInstance().getStatusDialogRate();
                if (status == 0) {
                    if (!shownThisSession) {
                        // Example: a last prompt 30 minutes ago gives 1,800,000 ms, which is under
                        // the 3,600,000 ms limit, so the dialog is skipped.
                        if (System.currentTimeMillis() - DeviceInfo.getInstance().getLastRatePromptTime() < 1 * 60 * 60 * 1000) {
                            return;
                        }
                    }
                } else if (status == 1) {
                    if (System.currentTimeMillis() - DeviceInfo.getInstance().getLastRatePromptTime() < 1 * 12 * 60 * 60 * 1000) {
                        return;
                    }
                } else if (status == 2) {
                    if (System.currentTimeMillis() - DeviceInfo.getInstance().getLastRatePromptTime() < 1 * 24 * 60 * 60 * 1000) {
                        return;
                    }
                } else // Do not show rate dialog when the user choose "Never"
                {
                    return;
                }
            }
            selectedStars = 0;

            if (!force) {
                // Recorded before the dialog is built, so the next wait counts from this showing.
                DeviceInfo.getInstance().setLastRatePromptTime(System.currentTimeMillis());
            }
            AlertDialog.Builder builder = AppActions.createDialogBuilder(activity);
            final View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
            builder.setView(view);

            final ImageView star1 = view.findViewById(R.id.dialog_rate_star1);
            final ImageView star2 = view.findViewById(R.id.dialog_rate_star2);
            final ImageView star3 = view.findViewById(R.id.dialog_rate_star3);
            final ImageView star4 = view.findViewById(R.id.dialog_rate_star4);
            final ImageView star5 = view.findViewById(R.id.dialog_rate_star5);

            builder.setNegativeButton(activity.getString(R.string.dialog_rate_button_never), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!force) {
                        // 4 falls into the never-show branch above.
                        AppSettings.getInstance().setStatusDialogRate(4);
                    }
                }
            });
            builder.setNeutralButton(activity.getString(R.string.dialog_rate_button_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!force) {
                        // Later moves the status through the AppSettings counter, which changes
                        // which wait applies next time.
                        AppSettings.getInstance().incrementStatusDialogRate();
                    }
                }
            });
            builder.setPositiveButton(activity.getString(R.string.dialog_rate_button_submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!force) {
                        AppSettings.getInstance().setStatusDialogRate(4);
                    }
                    // Only a full five stars opens the store listing. 0 to 4 stars, including no
                    // touch at all, lead to the feedback form.
                    if (selectedStars >= 5) {
                        DateFormatter.openStore(activity, activity.getPackageName());
                    } else {
                        showFeedbackDialog(activity);
                    }
                }
            });
            // The dialog is not cancelable, so it closes only through one of its three buttons.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();

            final LinearLayout linearLayout = view.findViewById(R.id.dialog_rate_ll_star);
            // Touches on the star row map to a star count from the x position alone. Returning
            // true consumes the down event, so move events keep updating the selection while
            // dragging.
            linearLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float xPos = event.getX();
                    star1.setImageResource(R.drawable.ic_star_unselected_48dp);
                    star2.setImageResource(R.drawable.ic_star_unselected_48dp);
                    star3.setImageResource(R.drawable.ic_star_unselected_48dp);
                    star4.setImageResource(R.drawable.ic_star_unselected_48dp);
                    star5.setImageResource(R.drawable.ic_star_unselected_48dp);
                    // All stars are reset first, so each event paints the selection from scratch.
                    selectedStars = 0;

                    // Star k is reached once x passes k-1 full stars with their two half margins,
                    // plus a quarter star. Example: starSize 48 and starMargin 4 give thresholds
                    // 12, 68, 124, 180 and 236; x = 130 selects 3 stars, and x below 12 selects
                    // none.
                    if (xPos >= starSize * 4 + 2 * starMargin * 4 + starSize / 4) {
                        star1.setImageResource(R.drawable.ic_star_selected_48dp);
                        star2.setImageResource(R.drawable.ic_star_selected_48dp);
                        star3.setImageResource(R.drawable.ic_star_selected_48dp);
                        star4.setImageResource(R.drawable.ic_star_selected_48dp);
                        star5.setImageResource(R.drawable.ic_star_selected_48dp);
                        selectedStars = 5;
                    } else if (xPos >= starSize * 3 + 2 * starMargin * 3 + starSize / 4) {
                        star1.setImageResource(R.drawable.ic_star_selected_48dp);
                        star2.setImageResource(R.drawable.ic_star_selected_48dp);
                        star3.setImageResource(R.drawable.ic_star_selected_48dp);
                        star4.setImageResource(R.drawable.ic_star_selected_48dp);
                        selectedStars = 4;
                    } else if (xPos >= starSize * 2 + 2 * starMargin * 2 + starSize / 4) {
                        star1.setImageResource(R.drawable.ic_star_selected_48dp);
                        star2.setImageResource(R.drawable.ic_star_selected_48dp);
                        star3.setImageResource(R.drawable.ic_star_selected_48dp);
                        selectedStars = 3;
                    } else if (xPos >= starSize + 2 * starMargin + starSize / 4) {
                        star1.setImageResource(R.drawable.ic_star_selected_48dp);
                        star2.setImageResource(R.drawable.ic_star_selected_48dp);
                        selectedStars = 2;
                    } else if (xPos >= starSize / 4) {
                        star1.setImageResource(R.drawable.ic_star_selected_48dp);
                        selectedStars = 1;
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            // Any exception while building or showing is logged, and the dialog is skipped.
            Logger.error("dialog rate", e);
        }
    }
}
