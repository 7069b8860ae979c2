/*
 * Wraps an already inflated view tree that holds a clear option and an options entry, each with a
 * ThemeBackground and a TextViewExt, and exposes them as final fields. There is no inflate method,
 * so callers inflate the layout themselves and pass its root, which must be a LinearLayout, to
 * bind. bind looks up four ids in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Lớp View Binding cho layout chứa 2 option "Clear" và "Options"
- Bind các view ra object Java
 */
public final class ThemeOptionsBinding {
    private final LinearLayout root;

    public final TextViewExt optionsView;
    public final TextViewExt deleteView;
    public final ThemeBackground optionsBackground;
    public final ThemeBackground deleteBackground;

    /**
     * The clear-side views are stored under delete names: clearBackground becomes deleteBackground
     * and clearText becomes deleteView, so R.id.themeBgClear and R.id.tvClear end up in those
     * fields.
     */
    private ThemeOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ThemeBackground clearBackground,
            @NonNull ThemeBackground optionsBackground,
            @NonNull TextViewExt clearText,
            @NonNull TextViewExt optionsText) {
        this.root = rootView;
        this.deleteBackground = clearBackground;
        this.optionsBackground = optionsBackground;
        this.deleteView = clearText;
        this.optionsView = optionsText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThemeOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.themeBgClear;
        ThemeBackground imageView = (ThemeBackground) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = R.id.themeBgOptions;
        ThemeBackground imageView2 = (ThemeBackground) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            break missingId;
        }

        id = R.id.tvClear;
        TextViewExt textView = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = R.id.tvOptions;
        TextViewExt textView2 = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            break missingId;
        }

        // Arguments are positional in the order themeBgClear, themeBgOptions, tvClear, tvOptions,
        // matching the constructor; swapping two views of the same type would still compile.
        return new ThemeOptionsBinding((LinearLayout) rootView, imageView, imageView2, textView, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
