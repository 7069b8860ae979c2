package dialog;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title, one line of text input and OK and cancel buttons. OK hands the text to
 * the callback; cancel closes the dialog and nothing else. Built with {@link Builder}.
 */
public class InputDialog {
    private final AlertDialog dialog;
    private final EditText inputView;

    private InputDialog(Builder builder) {
        Context context = builder.context;
        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Together with the text input type, this keeps Enter from adding lines.
        inputView.setSingleLine(true);
        inputView.setHint(builder.hint);
        inputView.setText(builder.prefill);
        // The whole text is selected, so typing replaces it.
        inputView.selectAll();

        // 20 dp in pixels. At density 2.75 this gives 55 px.
        int margin = Math.round(20 * context.getResources().getDisplayMetrics().density);
        // The field sits in a FrameLayout so that its side margins take effect.
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        container.addView(inputView, params);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(container)
                .setPositiveButton(builder.positiveText, (dialogInterface, which) -> {
                    if (builder.callback != null) {
                        // getText returns the field's Editable, not a String. Call toString to
                        // keep the text.
                        builder.callback.onInput(this, inputView.getText());
                    }
                });
        // 0 is the "not set" value, so no cancel button is added.
        if (builder.negativeText != 0) {
            dialogBuilder.setNegativeButton(builder.negativeText, (dialogInterface, which) -> dialogInterface.dismiss());
        }
        // Only created here; Builder.show shows it.
        dialog = dialogBuilder.create();
    }

    /**
     * Receives the text when OK is pressed, as typed: it may be empty or unchanged.
     */
    public interface InputCallback {
        void onInput(InputDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * Defaults to the platform's OK text.
         */
        private int positiveText = android.R.string.ok;
        private int negativeText;
        private CharSequence hint;
        private CharSequence prefill;
        private InputCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = textRes;
            return this;
        }

        /**
         * Without it the dialog has no cancel button and is closed by back or a tap outside.
         */
        public Builder negativeText(int textRes) {
            this.negativeText = textRes;
            return this;
        }

        /**
         * hint shows while the field is empty, prefill is the text the field starts with; either
         * may be null.
         */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.callback = callback;
            return this;
        }

        public InputDialog show() {
            // Builds views, so it must be called on the main thread.
            InputDialog inputDialog = new InputDialog(this);
            inputDialog.dialog.show();
            return inputDialog;
        }
    }
}
