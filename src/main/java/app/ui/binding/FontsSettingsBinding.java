/*
 * Gives typed access to the views of the fonts settings screen, whose root is a RelativeLayout.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the layout and passes its root to bind. bind resolves eight children by ID in declaration order
 * and fails on the first one missing. The container field is the root itself, so callers reach the
 * root both through getRoot and through container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FontsSettingsBinding {
  private final RelativeLayout rootView;

  public final TextViewExt tvTitle;

  public final View headerLine;

  public final RelativeLayout container;

  public final Banner banner;

  public final ImageView favoriteIcon;

  public final LinearLayout backButton;

  public final RecyclerView list;

  public final RelativeLayout actionBar;

  public final RelativeLayout content;

  private FontsSettingsBinding(RelativeLayout rootView, TextViewExt tvTitle, View headerLine,
      RelativeLayout container, Banner banner, ImageView favoriteIcon, LinearLayout backButton,
      RecyclerView list, RelativeLayout actionBar, RelativeLayout content) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.headerLine = headerLine;
    this.container = container;
    this.banner = banner;
    this.favoriteIcon = favoriteIcon;
    this.backButton = backButton;
    this.list = list;
    this.actionBar = actionBar;
    this.content = content;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent. Passing false keeps
   * addView from being called on null.
   */
  public static FontsSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so a requested attach happens exactly once,
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_settings_fonts, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FontsSettingsBinding bind(View rootView) {
    int id;
    // Lookups run in this fixed order, so when several children are absent, only the first one in
    // the order is reported.
    missingId: {
      id = R.id.activity_settings_fonts_actionbar_tvTitle;
      // findChildViewById is generic, and the result is cast to the declared type. A view with
      // this ID but of another class throws ClassCastException instead of returning null.
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts_headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      // The cast root fills container. A root of another type throws ClassCastException here,
      // after tvTitle and headerLine were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FontsSettingsBinding((RelativeLayout) rootView, tvTitle, headerLine, container,
          banner, favoriteIcon, backButton, list, actionBar, content);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
