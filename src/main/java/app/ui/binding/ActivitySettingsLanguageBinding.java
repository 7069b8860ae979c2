/*
 * Binds the language settings screen's view tree to ten typed child views: a banner container, a
 * divider, a back control, a native ad template, a list, two layouts and three texts. bind
 * resolves each id in a fixed order and throws as soon as one is missing, naming that id. The
 * inflate overloads build the view tree from its layout resource, optionally add it to a parent,
 * and then pass the root to bind. Every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.activity_settings_language.
 */
public final class ActivitySettingsLanguageBinding {

  /**
   * Must be a RelativeLayout; bind casts the incoming root and throws ClassCastException
   * otherwise.
   */
  private final RelativeLayout rootView;

  /**
   * Comes from id flBanner and is a plain FrameLayout, unlike the other screens, which bind a
   * Banner view directly.
   */
  public final FrameLayout bannerContainer;

  /**
   * Comes from id line0 and is kept as a plain View, so its lookup needs no cast and accepts any
   * view type.
   */
  public final View divider;

  public final LinearLayout backLayout;

  /**
   * Comes from id nativeTemplateView_medium; the cast in bind fails if that id belongs to a view
   * that is not a TemplateView.
   */
  public final TemplateView nativeAdView;

  public final RecyclerView recyclerView;

  public final RelativeLayout actionbarLayout;

  public final RelativeLayout contentLayout;

  /**
   * A plain TextView, unlike the TextViewExt fields below, so code using it cannot rely on the
   * extended type.
   */
  public final TextView continueText;

  public final TextViewExt messageText;

  public final TextViewExt titleText;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private ActivitySettingsLanguageBinding(
      RelativeLayout rootView,
      FrameLayout bannerContainer,
      View divider,
      LinearLayout backLayout,
      TemplateView nativeAdView,
      RecyclerView recyclerView,
      RelativeLayout actionbarLayout,
      RelativeLayout contentLayout,
      TextView continueText,
      TextViewExt messageText,
      TextViewExt titleText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.divider = divider;
    this.backLayout = backLayout;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.actionbarLayout = actionbarLayout;
    this.contentLayout = contentLayout;
    this.continueText = continueText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Returns the stored root, the same object bind received.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsLanguageBinding bind(View rootView) {
    // Tracks the id in progress so the failure path can report it after leaving the block.
    int id;
    // Any failed check breaks here to the code after the block, skipping the constructor call.
    missingId: {
      id = R.id.flBanner;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flBanner);
      if (bannerContainer == null) {
          break missingId;
      }

      id = R.id.line0;
      // No cast is needed because the field's declared type is View.
      View divider = ViewBindings.findChildViewById(rootView, R.id.line0);
      if (divider == null) {
          break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
          break missingId;
      }

      // A wrong type under this id throws ClassCastException here, not the missing-view exception.
      id = R.id.nativeTemplateView_medium;
      TemplateView nativeAdView = (TemplateView) ViewBindings.findChildViewById(rootView, R.id.nativeTemplateView_medium);
      if (nativeAdView == null) {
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

      id = R.id.tvContinue;
      TextView continueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContinue);
      if (continueText == null) {
          break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt messageText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
      if (messageText == null) {
          break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
          break missingId;
      }

      return new ActivitySettingsLanguageBinding((RelativeLayout) rootView, bannerContainer, divider,
          backLayout, nativeAdView, recyclerView, actionbarLayout, contentLayout, continueText,
          messageText, titleText);
    }
    // Resolves the last id tried into package:id/entry; e.g. a missing tvContinue gives a name
    // ending id/tvContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySettingsLanguageBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the view handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
