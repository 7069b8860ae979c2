/*
 * Binds the view tree of R.layout.view_sh_apps: eight app item views, item0 to item7, and two
 * LinearLayout containers. inflate creates the tree, and bind finds each child in a fixed order.
 * It builds the binding when all ten are present and otherwise throws for the first one missing.
 * The root must be a LinearLayout, which the cast in bind checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.widget.SHAppsItem;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ShAppsViewBinding {
    private final LinearLayout rootView;

    /**
     * The eight item fields map index for index onto R.id.item0 through R.id.item7.
     */
    public final SHAppsItem appItem0;

    public final SHAppsItem appItem1;

    public final SHAppsItem appItem2;

    public final SHAppsItem appItem3;

    public final SHAppsItem appItem4;

    public final SHAppsItem appItem5;

    public final SHAppsItem appItem6;

    public final SHAppsItem appItem7;

    /**
     * This field keeps its id's name, while the second container is exposed as
     * contentLayoutSecond.
     */
    public final LinearLayout llContent0;

    /**
     * Bound from R.id.llContent1.
     */
    public final LinearLayout contentLayoutSecond;

    /**
     * All eight item parameters share one type, so only the argument order in bind keeps each
     * appItemN matched to R.id.itemN.
     */
    private ShAppsViewBinding(LinearLayout rootView, SHAppsItem item0, SHAppsItem item1,
            SHAppsItem item2, SHAppsItem item3, SHAppsItem item4, SHAppsItem item5,
            SHAppsItem item6, SHAppsItem item7, LinearLayout llContent0, LinearLayout llContent1) {
        this.rootView = rootView;
        this.appItem0 = item0;
        this.appItem1 = item1;
        this.appItem2 = item2;
        this.appItem3 = item3;
        this.appItem4 = item4;
        this.appItem5 = item5;
        this.appItem6 = item6;
        this.appItem7 = item7;
        this.llContent0 = llContent0;
        this.contentLayoutSecond = llContent1;
    }

    @NonNull
    public static ShAppsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShAppsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.view_sh_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShAppsViewBinding bind(View rootView) {
        // After a break, this still holds the id that was not found.
        int id;
        // The items are checked before the containers. If item3 is missing, the exception names
        // R.id.item3 even when a container is also missing.
        missingId: {
            id = R.id.item0;
            SHAppsItem item0 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item0 == null) {
                break missingId;
            }
            id = R.id.item1;
            SHAppsItem item1 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            id = R.id.item2;
            SHAppsItem item2 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            id = R.id.item3;
            SHAppsItem item3 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            id = R.id.item4;
            SHAppsItem item4 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }
            id = R.id.item5;
            SHAppsItem item5 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }
            id = R.id.item6;
            SHAppsItem item6 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }
            id = R.id.item7;
            SHAppsItem item7 = (SHAppsItem) ViewBindings.findChildViewById(rootView, id);
            if (item7 == null) {
                break missingId;
            }
            id = R.id.llContent0;
            LinearLayout llContent0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent0 == null) {
                break missingId;
            }
            id = R.id.llContent1;
            LinearLayout llContent1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent1 == null) {
                break missingId;
            }
            return new ShAppsViewBinding((LinearLayout) rootView, item0, item1, item2, item3, item4, item5, item6, item7, llContent0, llContent1);
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
