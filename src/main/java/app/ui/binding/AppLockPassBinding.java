/*
 * Wraps one inflated lock-screen layout in an object that holds typed, public view references. The
 * inflate overloads build the view tree from R.layout.activity_settings_app_lock_pass and hand its
 * root to bind. bind looks up ten child views in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it failed to find. The constructor is
 * private, so bind is the only way to get an instance, and every field of an existing binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppLockPassBinding {
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    private final FrameLayout rootView;

    public final RelativeLayout actionbarLayout;

    public final ImageView back;

    public final AppCompatButton btDone;

    public final AppCompatButton btReset;

    public final ImageView ivChange;

    public final KeyBoardPIN keyBoardPIN;

    public final PatternLockView patternLockView;

    public final TextViewExt tvChange;

    public final TextViewExt tvChange4digit;

    public final TextViewExt tvMsg;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so each
     * field is set once and never holds null.
     */
    private AppLockPassBinding(FrameLayout rootView, RelativeLayout actionbarLayout,
            ImageView back, AppCompatButton btDone, AppCompatButton btReset, ImageView ivChange,
            KeyBoardPIN keyBoardPIN, PatternLockView patternLockView, TextViewExt tvChange,
            TextViewExt tvChange4digit, TextViewExt tvMsg) {
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.back = back;
        this.btDone = btDone;
        this.btReset = btReset;
        this.ivChange = ivChange;
        this.keyBoardPIN = keyBoardPIN;
        this.patternLockView = patternLockView;
        this.tvChange = tvChange;
        this.tvChange4digit = tvChange4digit;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static AppLockPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLockPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take the root's layout params
        // from the parent without adding it; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_settings_app_lock_pass, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLockPassBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Each step stores the id first and then looks it up, and a null result breaks out of the
        // block. For example, if only btReset is absent, the actionbar, back and btDone lookups
        // succeed, id is R.id.btReset at the break, and the exception names that resource.
        missingId: {
            id = R.id.activity_settings_app_lock_pass_actionbar;
            RelativeLayout actionbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout == null) {
                break missingId;
            }
            id = R.id.activity_settings_app_lock_pass_ivBack;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.btDone;
            AppCompatButton btDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btDone == null) {
                break missingId;
            }
            id = R.id.btReset;
            AppCompatButton btReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btReset == null) {
                break missingId;
            }
            id = R.id.ivChange;
            ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }
            id = R.id.keyBoardPIN;
            KeyBoardPIN keyBoardPIN = (KeyBoardPIN) ViewBindings.findChildViewById(rootView, id);
            if (keyBoardPIN == null) {
                break missingId;
            }
            id = R.id.patternLockView;
            PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
            if (patternLockView == null) {
                break missingId;
            }
            id = R.id.tvChange;
            TextViewExt tvChange = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }
            id = R.id.tvChange4digit;
            TextViewExt tvChange4digit = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvChange4digit == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            TextViewExt tvMsg = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }
            // The cast to FrameLayout throws ClassCastException if the layout's root is another
            // type, and it runs only after all lookups have passed.
            return new AppLockPassBinding((FrameLayout) rootView, actionbarLayout, back, btDone, btReset, ivChange, keyBoardPIN, patternLockView, tvChange, tvChange4digit, tvMsg);
        }
        // Reached only through a break; the stored id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
