/*
 * Binds one home_search_applications_item row. inflate builds the row, and bind fetches the
 * AppItemViewTiny, the rlIcon layout and the tvLabel text under a RelativeLayout root. Either all
 * three children are found and a binding with non-null fields is returned, or a
 * NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ════════════════════════════════════════════════════
 *  SearchAppItemBinding
 * ════════════════════════════════════════════════════
 *
 *  Root  : RelativeLayout
 *  Views : appItemViewTiny (AppItemViewTiny)
 *          rlIcon          (RelativeLayout)
 *          tvLabel         (TextViewExt)
 */
public final class SearchAppItemBinding {

    /* Views con */
    private final RelativeLayout  rootView;         // <!-- root -->
    public final AppItemViewTiny appItemView;      // <!-- @+id/appItemViewTiny -->
    public final RelativeLayout  iconLayout;       // <!-- @+id/rlIcon -->
    public final TextViewExt labelText;      // <!-- @+id/tvLabel -->

    /* ctor private – giống pattern ViewBinding */
    private SearchAppItemBinding(
            RelativeLayout  root,
            AppItemViewTiny appItem,
            RelativeLayout  icon,
            TextViewExt label) {

        this.rootView     = root;
        this.appItemView  = appItem;
        this.iconLayout   = icon;
        this.labelText    = label;
    }

    /* ---------- static helpers ---------- */

    public static SearchAppItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchAppItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false keeps the row itself as the return value; when a parent is given, the
        // row's layout attributes are still resolved against it.
        View root = inflater.inflate(
                R.layout.home_search_applications_item, parent, false);

        // Adding by hand needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SearchAppItemBinding bind(@NonNull View v) {
        /* dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
        int missingId = R.id.appItemViewTiny;
        // Lookup order is appItemViewTiny, rlIcon, tvLabel; missingId is advanced before each
        // lookup, so a break leaves it at the failing id.
        lookup: {
            AppItemViewTiny item  = (AppItemViewTiny) ViewBindings.findChildViewById(v, missingId);
            if (item == null) break lookup;
            missingId = R.id.rlIcon;
            RelativeLayout iconRl = (RelativeLayout) ViewBindings.findChildViewById(v, missingId);
            if (iconRl == null) break lookup;
            missingId = R.id.tvLabel;
            TextViewExt    label  = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (label == null) break lookup;

            // The root is cast only after all three children are found, so a wrong root type shows
            // up as ClassCastException only when every id is present.
            return new SearchAppItemBinding(
                    (RelativeLayout) v,
                    item,
                    iconRl,
                    label
            );
        }
        // Resolves the failing numeric id to its resource name for the exception message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public RelativeLayout getRoot() { return rootView; }
}
