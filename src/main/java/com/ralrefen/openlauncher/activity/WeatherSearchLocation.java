/*
 * Lets the user search for a place by name. Pressing the keyboard's search key sends the typed
 * text to WeatherService.searchLocations and lists the results. Picking a result returns it under
 * "data" with RESULT_OK. Back or a tap on the outer area returns RESULT_CANCELED. The search and
 * selection callbacks all share one adapter, whose results list is replaced on each reply.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.SearchLocation;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import adapter.SearchLocationAdapter;
import adapter.SearchLocationListener;

import app.ui.binding.SearchLocationBinding;

import app.screencap.WeatherService;

import app.launcher.util.AppActions;

import java.util.ArrayList;

public class WeatherSearchLocation extends BaseActivity {
    private SearchLocationBinding binding;
    private SearchLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A tap on the surrounding area cancels the search just like back. The keyboard is hidden
        // first, so it does not stay open over the previous screen.
        findViewById(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        // The keyboard opens right away so the user can type without tapping the field.
        AppActions.showKeyboard(this, binding.searchInput);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setHasFixedSize(true);
        adapter = new SearchLocationAdapter(this);

        adapter.setListener(new SearchLocationListener() {
            @Override
            public void onLocationSelected(SearchLocation location) {
                AppActions.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
                Intent intent = new Intent();
                intent.putExtra("data", location);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onTouched() {
                // Touching the results list hides the keyboard so more results are visible.
                AppActions.hideKeyboard(WeatherSearchLocation.this, binding.searchInput);
            }
        });
        binding.resultList.setAdapter(adapter);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only spaces are encoded. For example, "New York" becomes "New%20York", while
                    // other characters pass through unchanged.
                    String query = binding.searchInput.getText().toString().replaceAll(" ", "%20");
                    // Empty input returns false, leaving the action unconsumed. Spaces alone are
                    // not empty, because "  " becomes "%20%20" and is still searched.
                    if (query.isEmpty()) return false;

                    // Shows the spinner and hides any earlier empty message while the request
                    // runs.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.emptyText.setVisibility(View.GONE);

                    // Both callbacks switch to the UI thread with runOnUiThread before touching
                    // views, whatever thread they arrive on.
                    WeatherService.searchLocations(query, new WeatherService.SearchCallback() {
                        @Override
                        public void onResult(final ArrayList<SearchLocation> results) {
                            runOnUiThread(() -> showResults(results));
                        }

                        @Override
                        public void onFailure(String message) {
                            runOnUiThread(() -> showEmptyState());
                        }

                        // Replaces the previous results. An empty list leaves the screen blank
                        // with the empty text still hidden, since only onFailure shows that text.
                        private void showResults(ArrayList<SearchLocation> results) {
                            binding.progressBar.setVisibility(View.GONE);
                            adapter.results.clear();
                            adapter.results.addAll(results);
                            adapter.notifyDataSetChanged();
                        }

                        // On failure, old results are cleared and the empty text is shown, so
                        // stale places cannot be picked.
                        private void showEmptyState() {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.emptyText.setVisibility(View.VISIBLE);
                            adapter.results.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Returning true consumes the search action, so the keyboard does not run its
                    // own default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
