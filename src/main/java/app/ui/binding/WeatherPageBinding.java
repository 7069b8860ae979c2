/*
 * Binds a screen whose FrameLayout root holds twenty-nine required child views: three ImageViews,
 * a TemplateView, a ProgressBar, two RecyclerViews, eight RelativeLayout sections and fourteen
 * text views. inflate builds the layout and passes the root to bind, which looks up each child in
 * a fixed order and gives up at the first one that is absent. On success, every field points to a
 * view in the inflated tree, so callers update the screen through these fields. On failure, a
 * NullPointerException reports the missing id by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherPageBinding {
	/**
	 * Typed as FrameLayout because bind casts the root to that type when it builds the instance.
	 */
	private final FrameLayout rootView;

	public final ImageView feelsLikeIcon;
	public final ImageView humIcon;
	public final TemplateView nativeTemplateView;
	public final ProgressBar progressBar;
	public final ImageView pressIcon;
	/**
	 * The two lists are only bound here; this class sets no adapter or layout manager on them, so
	 * a caller must attach those before either list shows anything.
	 */
	public final RecyclerView dailyRecycler;
	public final RecyclerView hourlyRecycler;
	public final RelativeLayout airLayout;
	public final RelativeLayout feelsLikeLayout;
	public final RelativeLayout humLayout;
	public final RelativeLayout pressLayout;
	public final RelativeLayout rainLayout;
	public final RelativeLayout sunLayout;
	public final RelativeLayout visibilityLayout;
	public final RelativeLayout windLayout;
	public final TextViewExt airText;
	public final TextViewExt airMsgText;
	public final TextViewExt feelsLikeText;
	public final TextViewExt humText;
	public final TextViewExt locationText;
	public final TextViewExt maxMinText;
	public final TextViewExt pressText;
	public final TextViewExt rainText;
	public final TextViewExt statusText;
	public final TextViewExt sunriseText;
	public final TextViewExt sunsetText;
	public final TextViewExt tempText;
	public final TextViewExt visibilityText;
	public final TextViewExt windText;

	/**
	 * Private, so instances come only from bind, which passes a non-null view for every child
	 * argument.
	 */
	private WeatherPageBinding(
			FrameLayout rootView,
			ImageView feelsLikeIcon,
			ImageView humIcon,
			TemplateView nativeTemplateView,
			ProgressBar progressBar,
			ImageView pressIcon,
			RecyclerView dailyRecycler,
			RecyclerView hourlyRecycler,
			RelativeLayout airLayout,
			RelativeLayout feelsLikeLayout,
			RelativeLayout humLayout,
			RelativeLayout pressLayout,
			RelativeLayout rainLayout,
			RelativeLayout sunLayout,
			RelativeLayout visibilityLayout,
			RelativeLayout windLayout,
			TextViewExt airText,
			TextViewExt airMsgText,
			TextViewExt feelsLikeText,
			TextViewExt humText,
			TextViewExt locationText,
			TextViewExt maxMinText,
			TextViewExt pressText,
			TextViewExt rainText,
			TextViewExt statusText,
			TextViewExt sunriseText,
			TextViewExt sunsetText,
			TextViewExt tempText,
			TextViewExt visibilityText,
			TextViewExt windText) {
		this.rootView = rootView;
		this.feelsLikeIcon = feelsLikeIcon;
		this.humIcon = humIcon;
		this.nativeTemplateView = nativeTemplateView;
		this.progressBar = progressBar;
		this.pressIcon = pressIcon;
		this.dailyRecycler = dailyRecycler;
		this.hourlyRecycler = hourlyRecycler;
		this.airLayout = airLayout;
		this.feelsLikeLayout = feelsLikeLayout;
		this.humLayout = humLayout;
		this.pressLayout = pressLayout;
		this.rainLayout = rainLayout;
		this.sunLayout = sunLayout;
		this.visibilityLayout = visibilityLayout;
		this.windLayout = windLayout;
		this.airText = airText;
		this.airMsgText = airMsgText;
		this.feelsLikeText = feelsLikeText;
		this.humText = humText;
		this.locationText = locationText;
		this.maxMinText = maxMinText;
		this.pressText = pressText;
		this.rainText = rainText;
		this.statusText = statusText;
		this.sunriseText = sunriseText;
		this.sunsetText = sunsetText;
		this.tempText = tempText;
		this.visibilityText = visibilityText;
		this.windText = windText;
	}

	/**
	 * Returns the FrameLayout that was passed to bind, the top of the inflated tree. When inflate
	 * was called without attaching, the caller adds this root to a parent or window.
	 */
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * The layout is always inflated with attachToRoot false, and parent, when given, only provides
	 * layout parameters for the root. If attachToParent is true, the root is then added with
	 * addView, which needs a non-null parent. With false, the caller must attach the returned
	 * root.
	 */
	public static WeatherPageBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		final View view = inflater.inflate(R.layout.activity_weather_page, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Each of the twenty-nine lookups first writes its id into id, searches the tree, and nests
	 * the next lookup inside a null check, so control reaches the constructor only when every view
	 * was found. The first null stops the chain with id still naming that view. For example, if
	 * the first twenty-four views resolve but tvSunrise does not, id is R.id.tvSunrise and
	 * tvSunset, tvTemp, tvVisibility and tvWind are never searched.
	 */
	public static WeatherPageBinding bind(View view) {
		int id;
		missingId: {
			// This order decides which id is reported when several views are missing. Reordering
			// the lookups changes the message but not whether bind fails.
			id = R.id.feelsLike_ivIcon;
			// Every lookup casts its result to the field's type. A view with the right id but the
			// wrong class throws ClassCastException here instead of the missing-id message; a null
			// result passes the cast and is caught by the check.
			ImageView feelsLikeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.feelsLike_ivIcon);
			if (feelsLikeIcon != null) {
				id = R.id.hum_ivIcon;
				ImageView humIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.hum_ivIcon);
				if (humIcon != null) {
					id = R.id.nativeTemplateView_medium;
					TemplateView nativeTemplateView = (TemplateView) ViewBindings.findChildViewById(view, R.id.nativeTemplateView_medium);
					if (nativeTemplateView != null) {
						id = R.id.pb;
						ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
						if (progressBar != null) {
							id = R.id.press_ivIcon;
							ImageView pressIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.press_ivIcon);
							if (pressIcon != null) {
								id = R.id.rcDaily;
								RecyclerView dailyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcDaily);
								if (dailyRecycler != null) {
									id = R.id.rcHourly;
									RecyclerView hourlyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcHourly);
									if (hourlyRecycler != null) {
										id = R.id.rlAir;
										RelativeLayout airLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAir);
										if (airLayout != null) {
											id = R.id.rlFeelsLike;
											RelativeLayout feelsLikeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFeelsLike);
											if (feelsLikeLayout != null) {
												id = R.id.rlHum;
												RelativeLayout humLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHum);
												if (humLayout != null) {
													id = R.id.rlPress;
													RelativeLayout pressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlPress);
													if (pressLayout != null) {
														id = R.id.rlRain;
														RelativeLayout rainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlRain);
														if (rainLayout != null) {
															id = R.id.rlSun;
															RelativeLayout sunLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSun);
															if (sunLayout != null) {
																id = R.id.rlVisibility;
																RelativeLayout visibilityLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlVisibility);
																if (visibilityLayout != null) {
																	id = R.id.rlWind;
																	RelativeLayout windLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlWind);
																	if (windLayout != null) {
																		// The remaining fourteen lookups are text views, and
																		// all are required. A layout variant that drops any
																		// one of them, such as tvAirMsg, makes bind throw
																		// instead of leaving that field null.
																		id = R.id.tvAir;
																		TextViewExt airText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvAir);
																		if (airText != null) {
																			id = R.id.tvAirMsg;
																			TextViewExt airMsgText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvAirMsg);
																			if (airMsgText != null) {
																				id = R.id.tvFeelsLike;
																				TextViewExt feelsLikeText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvFeelsLike);
																				if (feelsLikeText != null) {
																					id = R.id.tvHum;
																					TextViewExt humText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvHum);
																					if (humText != null) {
																						id = R.id.tvLocation;
																						TextViewExt locationText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvLocation);
																						if (locationText != null) {
																							id = R.id.tvMaxMin;
																							TextViewExt maxMinText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvMaxMin);
																							if (maxMinText != null) {
																								id = R.id.tvPress;
																								TextViewExt pressText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvPress);
																								if (pressText != null) {
																									id = R.id.tvRain;
																									TextViewExt rainText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvRain);
																									if (rainText != null) {
																										id = R.id.tvStatus;
																										TextViewExt statusText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvStatus);
																										if (statusText != null) {
																											id = R.id.tvSunrise;
																											TextViewExt sunriseText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvSunrise);
																											if (sunriseText != null) {
																												id = R.id.tvSunset;
																												TextViewExt sunsetText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvSunset);
																												if (sunsetText != null) {
																													id = R.id.tvTemp;
																													TextViewExt tempText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvTemp);
																													if (tempText != null) {
																														id = R.id.tvVisibility;
																														TextViewExt visibilityText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvVisibility);
																														if (visibilityText != null) {
																															id = R.id.tvWind;
																															TextViewExt windText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvWind);
																															if (windText != null) {
																																// The root is cast to FrameLayout only here, after
																																// all lookups, so a root of another type passes
																																// every search and then fails with
																																// ClassCastException. The arguments follow the
																																// constructor's parameter order.
																																return new WeatherPageBinding((FrameLayout) view, feelsLikeIcon, humIcon, nativeTemplateView, progressBar, pressIcon, dailyRecycler, hourlyRecycler, airLayout, feelsLikeLayout, humLayout, pressLayout, rainLayout, sunLayout, visibilityLayout, windLayout, airText, airMsgText, feelsLikeText, humText, locationText, maxMinText, pressText, rainText, statusText, sunriseText, sunsetText, tempText, visibilityText, windText);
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
							}
						}
					}
				}
			}
			// Reached only when some lookup returned null, because a full match returns from
			// inside the nested block.
			break missingId;
		}
		// getResourceName gives the package:type/entry form of id, so the message shows the
		// readable name rather than the raw number.
		final String missingId = view.getResources().getResourceName(id);
		// Thrown as NullPointerException, so a caller that wants to handle a missing view must
		// catch that type; this path returns nothing.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
