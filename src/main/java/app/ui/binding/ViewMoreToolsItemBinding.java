/*
 * Gives typed access to the views of one view_more_tools_item row. inflate creates the layout and
 * hands its root to bind, which looks up each child by id and fails at the first missing one,
 * naming its resource. Several fields are named differently from their ids: ivIcon comes from iv,
 * lineDivider from line0, tvTitle from tv and tvDescription from tvDes. The root must be a
 * RelativeLayout and is kept as both rootLayout and rootContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ViewMoreToolsItemBinding {
    private final RelativeLayout rootLayout;

    public final RoundedImageView ivIcon;

    public final ImageView ivArrow;

    /**
     * Bound from the id line0 and kept as a plain View, so a view of any type is accepted there.
     */
    public final View lineDivider;

    public final LinearLayout llText;

    /**
     * The same object as rootLayout, because bind passes the cast root for both.
     */
    public final RelativeLayout rootContent;

    public final TextViewExt tvTitle;

    public final TextViewExt tvDescription;

    private ViewMoreToolsItemBinding(RelativeLayout rootLayout,
                                     RoundedImageView paramRoundedImageView, ImageView paramImageView, View paramView, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, TextViewExt paramTextViewExt1, TextViewExt paramTextViewExt2) {
        this.rootLayout = rootLayout;
        this.ivIcon = paramRoundedImageView;
        this.ivArrow = paramImageView;
        this.lineDivider = paramView;
        this.llText = paramLinearLayout;
        this.rootContent = paramRelativeLayout;
        this.tvTitle = paramTextViewExt1;
        this.tvDescription = paramTextViewExt2;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static ViewMoreToolsItemBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The row is inflated with attachToRoot false so that bind receives the row root, not the
     * parent. When paramBoolean is true the row is added here, which needs a non-null
     * paramViewGroup.
     */
    public static ViewMoreToolsItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        View view = paramLayoutInflater.inflate(R.layout.view_more_tools_item, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    public static ViewMoreToolsItemBinding bind(View paramView) {
        int id;
        // Lookups are nested, so each runs only after every earlier one has succeeded, and only
        // the first missing id is reported.
        RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(paramView, R.id.iv);
        if (roundedImageView != null) {
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(paramView, R.id.ivArrow);
            if (imageView != null) {
                // No cast is applied to this lookup, so the divider only has to exist under the
                // id.
                View view = ViewBindings.findChildViewById(paramView, R.id.line0);
                if (view != null) {
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.llText);
                    if (linearLayout != null) {
                        // The root cast runs only after iv, ivArrow, line0 and llText are found.
                        // If one of those is missing, it is reported instead of a
                        // ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout)paramView;
                        TextViewExt textViewExt1 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.tv);
                        if (textViewExt1 != null) {
                            TextViewExt textViewExt2 = (TextViewExt)ViewBindings.findChildViewById(paramView, R.id.tvDes);
                            if (textViewExt2 != null)
                                return new ViewMoreToolsItemBinding(relativeLayout, roundedImageView, imageView, view, linearLayout, relativeLayout, textViewExt1, textViewExt2);
                            id = R.id.tvDes;
                        } else {
                            id = R.id.tv;
                        }
                    } else {
                        id = R.id.llText;
                    }
                } else {
                    id = R.id.line0;
                }
            } else {
                id = R.id.ivArrow;
            }
        } else {
            id = R.id.iv;
        }
        // Example: with tvDes absent and everything before it present, id is R.id.tvDes and the
        // NullPointerException message ends with ":id/tvDes".
        String str = paramView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
