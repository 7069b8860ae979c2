package dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;

import app.ui.overlay.OnLabelChangedListener;

/**
 * Rename dialog for a Home item, such as a folder or a widget, started with the item's label.
 */
public abstract class LabelDialog {

    /**
     * The listener gets the new label only when it is neither empty nor the same as the old one;
     * storing it is left to the listener.
     */
    public static void show(Item item, Activity activity, OnLabelChangedListener listener) {
        // Uses the app's own OK and cancel strings.
        new InputDialog.Builder(activity)
                .title(activity.getString(R.string.dialog_edit_icon_name))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .input(null, item.getLabel(), (dialog, input) -> {
                    // TextUtils.equals compares characters, so a label typed back unchanged is not
                    // reported. Text made only of spaces still passes.
                    if (!TextUtils.isEmpty(input) && !TextUtils.equals(item.getLabel(), input)) {
                        listener.onLabelChanged(input.toString());
                    }
                }).show();
    }
}
