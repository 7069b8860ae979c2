package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ════════════════════════════════════════════════════
 *  CenterExtAccBinding
 * ════════════════════════════════════════════════════
 *
 *  •  Root là LinearLayout chứa hai View (id: left / right)
 */
public final class CenterExtAccBinding {

    /* ---- Views con lấy bằng id trong XML ---- */
    public final View left;
    /**
     * Both views are required; neither field is ever null after bind.
     */
    public final View right;

    /* Root của layout */
    private final LinearLayout rootView;

    /**
     * Only reached from bind after both lookups succeed.
     */
    private CenterExtAccBinding(
            LinearLayout root,
            View leftView,
            View rightView) {

        this.rootView = root;
        this.left     = leftView;
        this.right    = rightView;
    }

    /**
     * The ids of left and right and the layout that inflate uses are all the launcher package's
     * own R.
     */
    public static CenterExtAccBinding bind(@NonNull View root) {
        /* dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
        int missingId = R.id.left;
        lookup: {
            View l = ViewBindings.findChildViewById(root, missingId);
            if (l == null) break lookup;
            missingId = R.id.right;
            View r = ViewBindings.findChildViewById(root, missingId);
            if (r == null) break lookup;
            // The cast happens only after both lookups, so a non-LinearLayout root with both
            // children still throws ClassCastException here.
            return new CenterExtAccBinding((LinearLayout) root, l, r);
        }
        // Reports whichever of left or right was searched last and came back null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CenterExtAccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Dùng khi cần inflate + bind trong Java (giống cú pháp ViewBinding) */
    public static CenterExtAccBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false so bind gets the inflated root, not the parent.
        View root = inflater.inflate(com.launcher.launcher2022.R.layout.view_center_ext_acc, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public LinearLayout getRoot() { return rootView; }
}
