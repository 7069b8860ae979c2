/*
 * Binds one daily weather row's view tree to six typed views: an icon image, its container and
 * four texts. bind resolves the ids in order and throws on the first one missing; inflate builds
 * the view tree and then delegates to bind. Only the three-argument inflate exists, so callers
 * always decide the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.activity_weather_daily_item.
 */
public final class ItemWeatherDailyBinding {

  /**
   * bind casts the root to RelativeLayout; another root type throws ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Comes from id ivIcon and sits alongside iconLayout from llIcon; both are required.
   */
  public final ImageView iconImage;

  public final LinearLayout iconLayout;

  public final TextViewExt dateText;

  /**
   * Comes from id tvPop; the other texts come from tvDate, tvStatus and tvTemp.
   */
  public final TextViewExt popText;

  public final TextViewExt statusText;

  public final TextViewExt tempText;

  /**
   * Only bind calls this, so all fields arrive non-null.
   */
  private ItemWeatherDailyBinding(
      RelativeLayout rootView,
      ImageView iconImage,
      LinearLayout iconLayout,
      TextViewExt dateText,
      TextViewExt popText,
      TextViewExt statusText,
      TextViewExt tempText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.dateText = dateText;
    this.popText = popText;
    this.statusText = statusText;
    this.tempText = tempText;
  }

  /**
   * Returns the stored root, the view bind was given.
   */
  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ItemWeatherDailyBinding bind(View rootView) {
    // Remembers the current id so a failed lookup can report it.
    int id;
    // A null lookup breaks out of this block straight to the throw.
    missingId: {
      // Order matters for the report: a row missing both ivIcon and tvTemp names only ivIcon.
      id = R.id.ivIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (iconImage == null) {
          break missingId;
      }

      id = R.id.llIcon;
      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llIcon);
      if (iconLayout == null) {
          break missingId;
      }

      id = R.id.tvDate;
      TextViewExt dateText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (dateText == null) {
          break missingId;
      }

      id = R.id.tvPop;
      TextViewExt popText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvPop);
      if (popText == null) {
          break missingId;
      }

      id = R.id.tvStatus;
      TextViewExt statusText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (statusText == null) {
          break missingId;
      }

      id = R.id.tvTemp;
      TextViewExt tempText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvTemp);
      if (tempText == null) {
          break missingId;
      }

      return new ItemWeatherDailyBinding((RelativeLayout) rootView, iconImage, iconLayout, dateText,
          popText, statusText, tempText);
    }
    // Gives the resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemWeatherDailyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params without attaching,
    // and returns the row's own root.
    View root = inflater.inflate(R.layout.activity_weather_daily_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
