/*
 * Settings screen for the weather refresh interval and temperature unit, both stored in
 * AppSettings. onCreate fills the two labels from the saved values and then wires the rows. Each
 * row opens a list dialog, and a tap on an entry saves the setting and updates its label. Changing
 * the unit also marks the result RESULT_OK and sets the force-update flag.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.SettingsWeatherBinding;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;

public class SettingsWeather extends BaseActivity {

    private SettingsWeatherBinding binding;

    private void setupClickListeners() {
        this.binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsWeather.this.onBackPressed();
            }
        });
        this.binding.llDelayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = AppActions.createDialogBuilder(SettingsWeather.this);
                builder.setTitle(SettingsWeather.this.getString(R.string.settings_weather_delay_time));
                // Six entries, "30 " to "180 " followed by the localized minutes word. Their order
                // matters because the tapped index is turned into minutes below.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, R.layout.select_dialog_item);
                String minutes = SettingsWeather.this.getString(R.string.minutes);
                StringBuilder sb = new StringBuilder();
                sb.append("30 ");
                sb.append(minutes);
                arrayAdapter.add(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("60 ");
                sb2.append(minutes);
                arrayAdapter.add(sb2.toString());
                StringBuilder sb3 = new StringBuilder();
                sb3.append("90 ");
                sb3.append(minutes);
                arrayAdapter.add(sb3.toString());
                StringBuilder sb4 = new StringBuilder();
                sb4.append("120 ");
                sb4.append(minutes);
                arrayAdapter.add(sb4.toString());
                StringBuilder sb5 = new StringBuilder();
                sb5.append("150 ");
                sb5.append(minutes);
                arrayAdapter.add(sb5.toString());
                StringBuilder sb6 = new StringBuilder();
                sb6.append("180 ");
                sb6.append(minutes);
                arrayAdapter.add(sb6.toString());
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Index to minutes: (i + 1) * 30, so 0 gives 30 and 5 gives 180. The label
                        // then re-reads the stored value.
                        AppSettings.getInstance().setWeatherDelayTime((i + 1) * 30);
                        SettingsWeather.this.binding.tvDelayTimeMsg.setText((AppSettings.getInstance().getWeatherDelayTime()) + " " + SettingsWeather.this.getString(R.string.minutes));
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
        this.binding.llUnits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = AppActions.createDialogBuilder(SettingsWeather.this);
                builder.setTitle(SettingsWeather.this.getString(R.string.settings_weather_units));
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsWeather.this, R.layout.select_dialog_item);
                // The list order C, F, K is the stored unit code 0, 1, 2 that the handler saves
                // and updateLabels decodes.
                arrayAdapter.add(SettingsWeather.this.getString(R.string.settings_weather_units_c));
                arrayAdapter.add(SettingsWeather.this.getString(R.string.settings_weather_units_f));
                arrayAdapter.add(SettingsWeather.this.getString(R.string.settings_weather_units_k));
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tapping the unit already set does nothing: no result, no forced update.
                        if (AppSettings.getInstance().getWeatherUnits() != i) {
                            // RESULT_OK tells the caller that the units changed.
                            SettingsWeather.this.setResult(RESULT_OK);
                            // Raising the force-update flag alongside the new unit marks weather
                            // data for refresh.
                            AppSettings.getInstance().setWeatherForceUpdate(true);
                            AppSettings.getInstance().setWeatherUnits(i);
                            int weatherUnits = AppSettings.getInstance().getWeatherUnits();
                            // Same mapping as updateLabels: 0 is Celsius, 1 is Fahrenheit, and any
                            // other code shows Kelvin.
                            if (weatherUnits == 0) {
                                SettingsWeather.this.binding.unitsMessage.setText(SettingsWeather.this.getString(R.string.settings_weather_units_c));
                            } else if (weatherUnits != 1) {
                                SettingsWeather.this.binding.unitsMessage.setText(SettingsWeather.this.getString(R.string.settings_weather_units_k));
                            } else {
                                SettingsWeather.this.binding.unitsMessage.setText(SettingsWeather.this.getString(R.string.settings_weather_units_f));
                            }
                        }
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
    }

    /**
     * Fills both labels from stored settings. The interval is shown as e.g. "60 minutes", and a
     * unit code other than 0 or 1 is shown as Kelvin.
     */
    private void updateLabels() {
        this.binding.tvDelayTimeMsg.setText(AppSettings.getInstance().getWeatherDelayTime()+" " + getString(R.string.minutes));
        int weatherUnits = AppSettings.getInstance().getWeatherUnits();
        if (weatherUnits == 0) {
            this.binding.unitsMessage.setText(getString(R.string.settings_weather_units_c));
        } else if (weatherUnits != 1) {
            this.binding.unitsMessage.setText(getString(R.string.settings_weather_units_k));
        } else {
            this.binding.unitsMessage.setText(getString(R.string.settings_weather_units_f));
        }
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Only dark mode recolors the two cards to the action bar color; in light mode they keep
        // their layout color.
        if (AppSettings.getInstance().isDarkMode()) {
            ((CardView) findViewById(R.id.cardView0)).setCardBackgroundColor(getActionBarColor());
            ((CardView) findViewById(R.id.cardView1)).setCardBackgroundColor(getActionBarColor());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SettingsWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Labels are filled before listeners are attached, so the screen opens showing the saved
        // values.
        updateLabels();
        setupClickListeners();
    }
}
