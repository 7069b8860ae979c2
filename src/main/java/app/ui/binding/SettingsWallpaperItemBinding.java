/*
 * Binds R.layout.activity_settings_wallpaper_item, a LinearLayout-rooted layout holding a
 * RecyclerView and two text views. inflate creates the tree and passes it to bind. bind searches
 * three IDs in order and throws a NullPointerException naming the first absent one instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsWallpaperItemBinding {
    private final LinearLayout rootView;

    /**
     * bind only locates this RecyclerView and configures nothing on it.
     */
    public final RecyclerView rcViewChild;

    public final TextViewExt tvName;

    public final TextViewExt tvSeeAll;

    private SettingsWallpaperItemBinding(LinearLayout rootView, RecyclerView rcViewChild,
            TextViewExt tvName, TextViewExt tvSeeAll) {
        this.rootView = rootView;
        this.rcViewChild = rcViewChild;
        this.tvName = tvName;
        this.tvSeeAll = tvSeeAll;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added here, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_wallpaper_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsWallpaperItemBinding bind(View rootView) {
        int id;
        // id tracks the current lookup. With rcViewChild present but tvName missing, the block
        // exits with id equal to R.id.tvName, and tvSeeAll is never looked up.
        missingId: {
            id = R.id.rcViewChild;
            RecyclerView rcViewChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcViewChild != null) {
                id = R.id.tvName;
                TextViewExt tvName = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tvSeeAll;
                    TextViewExt tvSeeAll = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                    if (tvSeeAll != null) {
                        return new SettingsWallpaperItemBinding((LinearLayout) rootView, rcViewChild, tvName, tvSeeAll);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
