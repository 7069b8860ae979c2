/*
 * Holds typed references to the activity_settings_ls_wallpaper layout, whose root is a
 * RelativeLayout. Each inflate overload inflates that layout and passes it to bind, which looks up
 * thirteen required children by id and gives them to the private constructor, or throws naming the
 * first missing one. Each field is final and assigned once per binding, so the object stays tied
 * to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperSettingsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextViewExt both;

  /**
   * cancel comes from id dialogTvCancel, and dialog and dialogContent from llDialog and
   * llDialogContent.
   */
  @NonNull
  public final TextViewExt cancel;

  @NonNull
  public final TextViewExt edit;

  /**
   * Filled from id tvHS; ls is filled from tvLS.
   */
  @NonNull
  public final TextViewExt hs;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewExt ls;

  @NonNull
  public final TextViewExt title;

  /**
   * Parameters are positional and ordered differently from the fields, so the call at the end of
   * bind must list arguments in this same order.
   */
  private WallpaperSettingsBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextViewExt cancel, @NonNull LinearLayout back, @NonNull LinearLayout dialog,
      @NonNull LinearLayout dialogContent, @NonNull ProgressBar progress,
      @NonNull RecyclerView list, @NonNull RelativeLayout actionbar, @NonNull TextViewExt both,
      @NonNull TextViewExt edit, @NonNull TextViewExt hs, @NonNull TextViewExt ls,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancel = cancel;
    this.back = back;
    this.dialog = dialog;
    this.dialogContent = dialogContent;
    this.progress = progress;
    this.list = list;
    this.actionbar = actionbar;
    this.both = both;
    this.edit = edit;
    this.hs = hs;
    this.ls = ls;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view given to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static WallpaperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only reads layout parameters from parent; attaching
    // is left to addView, which throws NullPointerException when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.activity_settings_ls_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // id is updated before every lookup and children are tried in alphabetical order of id name,
    // so with both tvEdit and tvTitle missing, the message names tvEdit.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dialogTvCancel;
      TextViewExt cancel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout dialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.llDialogContent;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextViewExt both = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (both == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextViewExt edit = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvHS;
      TextViewExt hs = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.tvLS;
      TextViewExt ls = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast then requires the root to be a
      // RelativeLayout, otherwise ClassCastException.
      return new WallpaperSettingsBinding((RelativeLayout) rootView, banner, cancel, back, dialog,
          dialogContent, progress, list, actionbar, both, edit, hs, ls, title);
    }
    // getResourceName maps the numeric id held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
