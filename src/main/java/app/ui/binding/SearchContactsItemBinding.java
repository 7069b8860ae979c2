/*
 * Gives typed access to one contact row in search results: call and SMS icons, a thumbnail image
 * and thumbnail text, a divider, and name and phone-number text. inflate always takes a parent and
 * passes the inflated row to bind. bind looks up seven children in order and throws on the first
 * one absent. getRoot returns the RelativeLayout row root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SearchContactsItemBinding {
    public final ImageView callIcon;

    public final ImageView smsIcon;

    public final ImageView thumbnailIcon;

    public final View divider;

    public final TextViewExt nameText;

    public final TextViewExt phoneNumberText;

    public final TextViewExt thumbnailText;

    private final RelativeLayout rootView;

    private SearchContactsItemBinding(RelativeLayout rootView, ImageView callIcon, ImageView smsIcon,
            ImageView thumbnailIcon, View divider, TextViewExt nameText, TextViewExt phoneNumberText,
            TextViewExt thumbnailText) {
        this.rootView = rootView;
        this.callIcon = callIcon;
        this.smsIcon = smsIcon;
        this.thumbnailIcon = thumbnailIcon;
        this.divider = divider;
        this.nameText = nameText;
        this.phoneNumberText = phoneNumberText;
        this.thumbnailText = thumbnailText;
    }

    @NonNull
    public static SearchContactsItemBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // The seven lookups are nested, so each one runs only if every earlier one succeeded. id
        // tracks the current lookup so the final throw can name the one that returned null.
        id = R.id.ivCall;
        ImageView callIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (callIcon != null) {
            id = R.id.ivSms;
            ImageView smsIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (smsIcon != null) {
                id = R.id.ivThumbnail;
                ImageView thumbnailIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (thumbnailIcon != null) {
                    id = R.id.line;
                    // The divider is taken as a plain View with no cast, so any view type carrying
                    // this ID is accepted.
                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.tvName;
                        TextViewExt nameText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (nameText != null) {
                            id = R.id.tvPhoneNumber;
                            TextViewExt phoneNumberText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (phoneNumberText != null) {
                                id = R.id.tvThumbnail;
                                TextViewExt thumbnailText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (thumbnailText != null) {
                                    // All seven views are present here. The root must be a
                                    // RelativeLayout, or this cast throws ClassCastException.
                                    return new SearchContactsItemBinding((RelativeLayout) view, callIcon, smsIcon, thumbnailIcon, divider, nameText, phoneNumberText, thumbnailText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout parameters from parent,
        // while the row stays detached unless attachToParent asks for it below.
        View view = inflater.inflate(R.layout.home_search_contacts_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root passed to the constructor, so callers treat it as the row's item
        // view.
        return rootView;
    }
}
