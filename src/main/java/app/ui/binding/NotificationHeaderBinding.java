/*
 * Wraps a notification header layout whose root is itself an NHeader, exposing it through getRoot
 * and the header field. bind accepts any non-null root and casts it, so both fields refer to the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.widget.NHeader;
import com.launcher.launcher2022.R;

public final class NotificationHeaderBinding {
    private final NHeader rootView;

    public final NHeader header;

    private NotificationHeaderBinding(NHeader paramNHeader1, NHeader paramNHeader2) {
        this.rootView = paramNHeader1;
        this.header = paramNHeader2;
    }

    public NHeader getRoot() {
        return this.rootView;
    }

    /**
     * Layout params come from paramViewGroup without attaching. The view is then added by hand
     * when paramBoolean is true.
     */
    public static NotificationHeaderBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.notification_item_header, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    public static NotificationHeaderBinding bind(View paramView) {
        if (paramView != null) {
            NHeader nHeader1 = (NHeader)paramView;
            return new NotificationHeaderBinding(nHeader1, nHeader1);
        }
        throw new NullPointerException("rootView");
    }
}
