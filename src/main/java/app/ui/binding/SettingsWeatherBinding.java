/*
 * Binds the activity_settings_weather layout, a RelativeLayout root whose fourteen bound children
 * include an ad Banner, two CardViews, a ScrollView and several LinearLayout and TextViewExt
 * views. inflate builds the layout and calls bind, which looks up the fourteen children in a fixed
 * order and returns a binding only when all are present. The failing lookup's id is turned into a
 * resource name and thrown in a NullPointerException, so one missing view stops the whole layout
 * from binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsWeatherBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt activitySettingsWeatherDelayTimeTv;

  @NonNull
  public final TextViewExt activitySettingsWeatherUnitsTv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDelayTime;

  @NonNull
  public final LinearLayout llUnits;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final TextViewExt tvDelayTimeMsg;

  @NonNull
  public final TextViewExt tvTitle;

  @NonNull
  public final TextViewExt unitsMessage;

  private SettingsWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt activitySettingsWeatherDelayTimeTv,
      @NonNull TextViewExt activitySettingsWeatherUnitsTv, @NonNull Banner banner,
      @NonNull CardView cardView0, @NonNull CardView cardView1, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDelayTime, @NonNull LinearLayout llUnits,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rlContent,
      @NonNull ScrollView svAll, @NonNull TextViewExt tvDelayTimeMsg, @NonNull TextViewExt tvTitle,
      @NonNull TextViewExt tvUnitsMsg) {
    this.rootView = rootView;
    this.activitySettingsWeatherDelayTimeTv = activitySettingsWeatherDelayTimeTv;
    this.activitySettingsWeatherUnitsTv = activitySettingsWeatherUnitsTv;
    this.banner = banner;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.llBack = llBack;
    this.llDelayTime = llDelayTime;
    this.llUnits = llUnits;
    this.rlActionbar = rlActionbar;
    this.rlContent = rlContent;
    this.svAll = svAll;
    this.tvDelayTimeMsg = tvDelayTimeMsg;
    this.tvTitle = tvTitle;
    // Only this assignment renames its parameter, so a search for tvUnitsMsg finds the lookup and
    // the parameter but not the field.
    this.unitsMessage = tvUnitsMsg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_weather, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the flag only
    // has an effect with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWeatherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_settings_weather_delay_time_tv;
      TextViewExt activitySettingsWeatherDelayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherDelayTimeTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_units_tv;
      TextViewExt activitySettingsWeatherUnitsTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsWeatherUnitsTv == null) {
        break missingId;
      }

      // The lookup searches only below this layout's root, so a view with the banner id elsewhere
      // on screen is not picked up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDelayTime;
      LinearLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.svAll;
      ScrollView svAll = ViewBindings.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeMsg;
      TextViewExt tvDelayTimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitsMsg;
      TextViewExt tvUnitsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsMsg == null) {
        break missingId;
      }

      // Arguments follow constructor order, which here matches lookup order; many share a type, so
      // a swapped pair such as tvTitle and tvUnitsMsg would compile and bind the wrong views.
      return new SettingsWeatherBinding((RelativeLayout) rootView,
          activitySettingsWeatherDelayTimeTv, activitySettingsWeatherUnitsTv, banner, cardView0,
          cardView1, llBack, llDelayTime, llUnits, rlActionbar, rlContent, svAll, tvDelayTimeMsg,
          tvTitle, tvUnitsMsg);
    }
    // Example: if only svAll is absent, ten lookups succeed, the eleventh breaks, and id still
    // holds R.id.svAll, so the message names svAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
