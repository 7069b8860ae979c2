/*
 * Gives typed access to a view holding a signal icon and two text views, with no inflating of its
 * own, so the caller supplies an existing view to bind. bind checks the required children in order
 * and throws if one is absent. It stores the root, which doubles as signalLayout and is returned
 * by getRootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class NetworkInfoBinding {
    public final ImageView signalIcon;

    public final LinearLayout signalLayout;

    public final TextViewExt networkTypeText;

    public final TextViewExt operatorText;

    private final LinearLayout rootView;

    /**
     * The parameter names differ from the field names: networkLayout goes to signalLayout,
     * mobileDataText to networkTypeText and networkText to operatorText. The argument order in
     * bind's constructor call therefore decides which view lands in which field.
     */
    private NetworkInfoBinding(LinearLayout rootView, ImageView signalIcon, LinearLayout networkLayout,
            TextViewExt mobileDataText, TextViewExt networkText) {
        this.rootView = rootView;
        this.signalIcon = signalIcon;
        this.signalLayout = networkLayout;
        this.networkTypeText = mobileDataText;
        this.operatorText = networkText;
    }

    @NonNull
    public static NetworkInfoBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // id is reassigned before every lookup, so on a null result the throw reports the ID of
        // the lookup that failed, and no later lookups run.
        id = R.id.ivSignal;
        ImageView signalIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (signalIcon != null) {
            // networkLayout is the root view itself, not a looked-up child, so it is the same
            // object getRootView returns.
            LinearLayout networkLayout = (LinearLayout) view;
            id = R.id.tvMobileData;
            TextViewExt mobileDataText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (mobileDataText != null) {
                id = R.id.tvNetwork;
                TextViewExt networkText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (networkText != null) {
                    // The root must be a LinearLayout. Once signalIcon is found, the earlier cast
                    // to networkLayout throws ClassCastException before any text view is looked
                    // up.
                    return new NetworkInfoBinding((LinearLayout) view, signalIcon, networkLayout, mobileDataText, networkText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
