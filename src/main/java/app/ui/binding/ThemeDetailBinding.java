/*
 * Gives typed access to the theme detail screen: a Banner, banner and icon images, back, download
 * and icon layouts, a progress bar, a RecyclerView, and four text views. Both inflate overloads
 * end in the three-argument form, which inflates the layout and passes its root to bind. bind
 * checks twelve children in a fixed order and throws, naming the ID, on the first one missing.
 * getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class ThemeDetailBinding {
    public final Banner banner;

    public final ImageView bannerImage;

    public final ImageView iconImage;

    public final LinearLayout backLayout;

    public final LinearLayout downloadLayout;

    public final LinearLayout iconLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextViewExt descriptionText;

    public final TextViewExt downloadText;

    public final TextViewExt downloadExtText;

    public final TextViewExt nameText;

    /**
     * Private and exposed only through getRoot. Together with the twelve public final fields it is
     * fixed at construction, so one binding always refers to the same view tree.
     */
    private final RelativeLayout rootView;

    private ThemeDetailBinding(RelativeLayout rootView, Banner banner, ImageView bannerImage, ImageView iconImage,
            LinearLayout backLayout, LinearLayout downloadLayout, LinearLayout iconLayout, ProgressBar progressBar,
            RecyclerView recyclerView, TextViewExt descriptionText, TextViewExt downloadText,
            TextViewExt downloadExtText, TextViewExt nameText) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.backLayout = backLayout;
        this.downloadLayout = downloadLayout;
        this.iconLayout = iconLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.descriptionText = descriptionText;
        this.downloadText = downloadText;
        this.downloadExtText = downloadExtText;
        this.nameText = nameText;
    }

    @NonNull
    public static ThemeDetailBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // Twelve nested lookups start here, each guarded by a null check. id always holds the most
        // recent lookup's ID. For example, if llDownload is found but llIcon is not, the message
        // names llIcon and pb, rcView, tvDes, tvDownload, tvDownloadExt and tvName are never
        // looked up.
        id = R.id.banner;
        Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.ivBanner;
            ImageView bannerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bannerImage != null) {
                id = R.id.ivIcon;
                ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.llBack;
                    LinearLayout backLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (backLayout != null) {
                        id = R.id.llDownload;
                        LinearLayout downloadLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (downloadLayout != null) {
                            id = R.id.llIcon;
                            LinearLayout iconLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (iconLayout != null) {
                                id = R.id.pb;
                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.rcView;
                                    // Only the RecyclerView instance is captured here. Configuring
                                    // it is left to the caller.
                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.tvDes;
                                        TextViewExt descriptionText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (descriptionText != null) {
                                            id = R.id.tvDownload;
                                            TextViewExt downloadText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (downloadText != null) {
                                                id = R.id.tvDownloadExt;
                                                TextViewExt downloadExtText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (downloadExtText != null) {
                                                    id = R.id.tvName;
                                                    TextViewExt nameText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (nameText != null) {
                                                        // Reached only when all twelve lookups return views.
                                                        // The cast of view to RelativeLayout throws
                                                        // ClassCastException if the layout root has another
                                                        // type.
                                                        return new ThemeDetailBinding((RelativeLayout) view, banner, bannerImage, iconImage, backLayout, downloadLayout, iconLayout, progressBar, recyclerView, descriptionText, downloadText, downloadExtText, nameText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for any missing view. getResourceName turns the stored ID into its
        // resource name, and throws Resources.NotFoundException if the ID has none.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give a detached root without parent-derived layout parameters,
        // left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. Otherwise it would return parent, and bind would
        // search and cast parent instead of the screen root.
        View view = inflater.inflate(R.layout.activity_theme_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
