/*
 * Binds the settings screen's view tree to seven typed fields: a banner, a back control, a list,
 * two relative layouts and two texts. bind checks the ids one after another and throws on the
 * first one missing, naming its resource. The inflate overloads build the view tree from its
 * layout resource without attaching it, attach it themselves if asked, and then call bind on the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.activity_settings_al.
 */
public final class ActivitySettingsAlBinding {

  /**
   * Cast to RelativeLayout in bind; any other root type throws ClassCastException there.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once from a successful lookup and is never null on a
   * constructed binding.
   */
  public final Banner banner;

  public final LinearLayout backLayout;

  /**
   * Taken from id rcView; the binding only exposes it and sets no adapter or layout manager.
   */
  public final RecyclerView recyclerView;

  public final RelativeLayout actionbarLayout;

  public final RelativeLayout contentLayout;

  public final TextViewExt messageText;

  public final TextViewExt saveText;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private ActivitySettingsAlBinding(
      RelativeLayout rootView,
      Banner banner,
      LinearLayout backLayout,
      RecyclerView recyclerView,
      RelativeLayout actionbarLayout,
      RelativeLayout contentLayout,
      TextViewExt messageText,
      TextViewExt saveText) {
    this.rootView = rootView;
    this.banner = banner;
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
    this.actionbarLayout = actionbarLayout;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.saveText = saveText;
  }

  /**
   * Returns the stored root object directly.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsAlBinding bind(View rootView) {
    // Updated before each lookup, so when a check fails it still holds the id that was not found.
    int id;
    // A null lookup breaks to the end of this block, where the exception is built from id.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
          break missingId;
      }

      // Lookups run in this order, so the exception reports the earliest missing id: with llBack
      // and tvSave both absent, only llBack is named.
      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
          break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcView);
      if (recyclerView == null) {
          break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlActionbar);
      if (actionbarLayout == null) {
          break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlContent);
      if (contentLayout == null) {
          break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt messageText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
      if (messageText == null) {
          break missingId;
      }

      id = R.id.tvSave;
      TextViewExt saveText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvSave);
      if (saveText == null) {
          break missingId;
      }

      return new ActivitySettingsAlBinding((RelativeLayout) rootView, banner, backLayout,
          recyclerView, actionbarLayout, contentLayout, messageText, saveText);
    }
    // Yields the full resource name, package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySettingsAlBinding inflate(LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsAlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_settings_al, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; a null parent with true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
