/*
 * Binds the widget detail layout, a RelativeLayout root holding a back control, a download control
 * and a RecyclerView, to typed final fields. Each inflate overload inflates
 * R.layout.activity_widget_detail and passes the root to bind. bind finds the three ids beneath
 * the root in order and either builds the object or throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

/**
 * Lớp View Binding cho activity_widget_detail.xml
 * - Inflate layout và bind các view trong layout
 */
public final class WidgetDetailBinding {
    private final RelativeLayout root;

    public final LinearLayout backLayout;
    public final LinearLayout downloadLayout;
    public final RecyclerView recyclerView;

    private WidgetDetailBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout backLayout,
            @NonNull LinearLayout downloadLayout,
            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.backLayout = backLayout;
        this.downloadLayout = downloadLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so it returns the layout root that bind needs. parent
     * supplies layout parameters and, when attachToParent is true, receives the root through
     * addView, so it must then be non-null.
     */
    @NonNull
    public static WidgetDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_widget_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDetailBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block and reaches the exception with id still set to the lookup that
        // failed; for example, a missing R.id.rcView is reported only after llBack and llDownload
        // were found.
        missingId: {
        id = R.id.llBack;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            break missingId;
        }

        id = R.id.llDownload;
        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 == null) {
            break missingId;
        }

        id = R.id.rcView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        return new WidgetDetailBinding((RelativeLayout) rootView, linearLayout, linearLayout2, recyclerView);
        }

        String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
