/*
 * Binds the activity_theme_gift layout, whose root is a LinearLayout, unlike the RelativeLayout
 * roots of the other bindings here. inflate inflates it, optionally attaches it to a parent, and
 * passes the root to bind. bind looks up seven children by id in a fixed order and calls the
 * private constructor only once all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id that found no view, so a built binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class ThemeGiftBinding {
  /**
   * Cast from the inflated root in bind; a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two parallel entries, apps and tools, each made of a card and an inner item layout; all four
   * views must exist.
   */
  @NonNull
  public final CardView moreAppsCard;

  @NonNull
  public final CardView moreToolsCard;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout moreAppsItem;

  @NonNull
  public final LinearLayout moreToolsItem;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextViewExt titleText;

  private ThemeGiftBinding(@NonNull LinearLayout rootView, @NonNull CardView moreAppsCard,
      @NonNull CardView moreToolsCard, @NonNull ImageView backButton,
      @NonNull LinearLayout moreAppsItem, @NonNull LinearLayout moreToolsItem,
      @NonNull RelativeLayout actionBar, @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.moreAppsCard = moreAppsCard;
    this.moreToolsCard = moreToolsCard;
    this.backButton = backButton;
    this.moreAppsItem = moreAppsItem;
    this.moreToolsItem = moreToolsItem;
    this.actionBar = actionBar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; when attachToParent is true the
    // root is added to parent before binding.
    View root = inflater.inflate(R.layout.activity_theme_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvMoreApps;
      CardView moreAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsCard == null) {
        break missingId;
      }

      id = R.id.cvMoreTools;
      CardView moreToolsCard = ViewBindings.findChildViewById(rootView, id);
      if (moreToolsCard == null) {
        break missingId;
      }

      // Uses the same ivBack id as the search screen binding; the lookup is limited to this root,
      // so the two layouts do not clash.
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llMoreAppsItem;
      LinearLayout moreAppsItem = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsItem == null) {
        break missingId;
      }

      id = R.id.llMoreToolsItem;
      LinearLayout moreToolsItem = ViewBindings.findChildViewById(rootView, id);
      if (moreToolsItem == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the two CardViews and the two
      // LinearLayouts sit side by side, so a swap would compile but cross the apps and tools
      // views.
      return new ThemeGiftBinding((LinearLayout) rootView, moreAppsCard, moreToolsCard, backButton,
          moreAppsItem, moreToolsItem, actionBar, titleText);
    }
    // Example: if llMoreToolsItem is the first missing view, id holds R.id.llMoreToolsItem here,
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
