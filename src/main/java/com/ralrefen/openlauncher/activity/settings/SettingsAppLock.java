/*
 * Activity that lists installed apps with lock toggles and lets the user filter them by label,
 * save the choice and reset the app lock password. Each onResume shows the loading overlay and
 * runs loadApps through TaskRunner. loadApps builds AppLockItem rows and posts applyItems to the
 * UI thread. allItems holds the full list, while displayedItems feeds the adapter and holds either
 * all rows or the latest search result. Saving is delegated to SaveClickListener, which reads
 * allItems and binding directly.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppLockItem;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.AppLockSettingsBinding;

import adapter.AppLockAdapter;
import adapter.OnUpdateListener;

import java.util.ArrayList;
import java.util.Iterator;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppSettings;
import app.launcher.util.FingerprintChecker;
import app.launcher.util.ItemState;
import app.launcher.util.SpacingItemDecoration2;

import common.StringUtil;
import common.Logger;
import common.TaskRunner;

public class SettingsAppLock extends BaseActivity {

    private AppLockAdapter adapter;
    /**
     * Package-visible so SaveClickListener can toggle the loading overlay.
     */
    AppLockSettingsBinding binding;

    /**
     * Full list from the last load, read by search filtering and by SaveClickListener; only
     * applyItems replaces its contents.
     */
    ArrayList<AppLockItem> allItems = new ArrayList<>();

    /**
     * Passed to the adapter at creation, so the code refills it in place with clear and addAll and
     * then calls notifyDataSetChanged.
     */
    private ArrayList<AppLockItem> displayedItems = new ArrayList<>();

    /**
     * Most recent filter task. A new query cancels it, and a cancelled AsyncTask skips
     * onPostExecute, so a stale result cannot overwrite a newer one.
     */
    private SearchTask searchTask = null;

    /**
     * Uses adapter, so it must run after setupRecyclerView.
     */
    private void setupListeners() {
        // Setting even an empty handler makes the overlay clickable, so it consumes taps while it
        // is visible.
        binding.loading.setOnClickListener(SettingsAppLock::onEmptyClick);
        findViewById(R.id.llBack).setOnClickListener(this::onBackClick);

        adapter.setListener(new OnUpdateListener() {
            @Override
            public void onUpdate() {
                // Recounts locked rows whenever the adapter reports an update.
                updateLockCount();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon acts as a toggle. With the hint message showing, it opens the
                // search field; otherwise it closes search and clears the text, which restores the
                // full list through afterTextChanged.
                if (binding.message.getVisibility() == View.VISIBLE) {
                    binding.message.setVisibility(View.GONE);
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    AppActions.showKeyboard(SettingsAppLock.this, binding.searchInput);
                    return;
                }
                binding.message.setVisibility(View.VISIBLE);
                binding.searchLayout.setVisibility(View.GONE);
                binding.searchInput.setText("");
                AppActions.hideKeyboard(SettingsAppLock.this, binding.searchInput);
            }
        });
        binding.ivCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.message.setVisibility(View.VISIBLE);
                binding.searchLayout.setVisibility(View.GONE);
                binding.searchInput.setText("");
                AppActions.hideKeyboard(SettingsAppLock.this, binding.searchInput);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // An empty query shows all rows at once without starting a task.
                if (binding.searchInput.getText().toString().isEmpty()) {
                    displayedItems.clear();
                    displayedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (searchTask != null) {
                    if (!searchTask.isCancelled()) {
                        searchTask.cancel(true);
                    }
                    searchTask = null;
                }
                // The query is normalized with the same flags as each label in SearchTask.filter,
                // so the contains test compares like with like.
                searchTask = new SearchTask();
                searchTask.execute(new String[]{StringUtil.normalize(binding.searchInput.getText().toString(), true, true)});
            }
        });

        // The lock count label doubles as the save button.
        binding.lockLabel.setOnClickListener(new SaveClickListener(SettingsAppLock.this));

        binding.resetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without fingerprint support, permission and an enrolled finger, this goes
                // straight to the password screen.
                if (!FingerprintChecker.isSupported() || !FingerprintChecker.hasPermission(SettingsAppLock.this) || !FingerprintChecker.hasEnrolledFingerprints(SettingsAppLock.this)) {
                    Toast.makeText(SettingsAppLock.this, getString(R.string.app_lock_reset_pass), Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                    startActivity(it);
                    return;
                }
                AlertDialog.Builder builder = AppActions.createAlertBuilder(SettingsAppLock.this);

                builder.setTitle(getString(R.string.app_lock_request_fingerprint));
                builder.setMessage(getString(R.string.app_lock_request_fingerprint_msg));
                builder.setIcon(R.drawable.ic_fingerprint_black_48dp);
                // Cancel turns fingerprint unlock off (0) and OK turns it on (1). Both then open
                // the password screen, and unlike the save flow this activity stays open.
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AppSettings.getInstance().setAppLockFingerprint(0);

                        Toast.makeText(SettingsAppLock.this, getString(R.string.app_lock_reset_pass), Toast.LENGTH_SHORT).show();
                        Intent it = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                        startActivity(it);
                    }
                });
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AppSettings.getInstance().setAppLockFingerprint(1);

                        Toast.makeText(SettingsAppLock.this, getString(R.string.app_lock_reset_pass), Toast.LENGTH_SHORT).show();
                        Intent it = new Intent(SettingsAppLock.this, SettingsAppLockPass.class);
                        startActivity(it);
                    }
                });
                // Cancelable here, unlike the save dialog, so dismissing it leaves the fingerprint
                // setting unchanged.
                builder.setCancelable(true);
                builder.create().show();
            }
        });
    }

    private static void onEmptyClick(View view) {
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void setupRecyclerView() {
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new SpacingItemDecoration2(this));
        // The adapter is bound to displayedItems rather than allItems, so search can narrow what
        // is shown without losing the full list.
        adapter = new AppLockAdapter(this, displayedItems);
        binding.list.setAdapter(adapter);

        // Reset is offered only when a lock style other than -1 and a password are already stored.
        // This is checked once, from onCreate.
        if (AppSettings.getInstance().getStyleAppLock() != -1 && !TextUtils.isEmpty(AppSettings.getInstance().getPassAppLock())) {
            binding.resetPass.setVisibility(View.VISIBLE);

        } else {
            binding.resetPass.setVisibility(View.GONE);
        }
    }

    private void showHintText() {
        // Posted from loadApps only when locks already exist; otherwise the message is not changed
        // here.
        if (binding != null) {
            binding.message.setText(getString(R.string.app_lock_tv1_blah));
        }
    }

    private void applyItems(ArrayList<AppLockItem> items) {
        // allItems is replaced first, so displayedItems and the lock count both derive from the
        // new list. Any search text is not reapplied, so the full list is shown.
        allItems.clear();
        allItems.addAll(items);
        displayedItems.clear();
        displayedItems.addAll(allItems);
        adapter.notifyDataSetChanged();
        binding.loading.setVisibility(View.GONE);
        updateLockCount();
    }


    /**
     * Tải ứng dụng
     */
    private void loadApps() {
        // View work is posted with runOnUiThread, so this method only builds the list.
        ArrayList<AppLockItem> items = new ArrayList<>();
        String subTile = "";
        // With saved locks, each app keeps its stored state and locked apps are inserted at index
        // 0 so they lead the list. Front insertion reverses their order: installed A (locked), B,
        // C (locked) becomes C, A, B.
        if (AppLockManager.getInstance().getLockCount() != 0) {
            for (App app : AppManager.getInstance(SettingsAppLock.this).getInstalledApps()) {
                // The subtitle is chosen by the app's position in ItemState.packageNames. indexOf
                // gives -1 for unlisted packages, which falls to the default empty subtitle.
                switch (ItemState.packageNames.indexOf(app.getPackageName())) {
                    case 2:
                    case 22:
                    case 57:
                        subTile = getString(R.string.app_lock_messenger);
                        break;
                    case 17:
                    case 42:
                        subTile = getString(R.string.app_lock_mail);
                        break;
                    case 3:
                        subTile = getString(R.string.app_lock_browser_youtube);
                        break;
                    case 5:
                        subTile = getString(R.string.app_lock_contact);
                        break;
                    case 10:
                        subTile = getString(R.string.app_lock_store);
                        break;
                    case 12:
                    case 13:
                        subTile = getString(R.string.app_lock_file_gallery);
                        break;
                    case 16:
                    case 41:
                        subTile = getString(R.string.app_lock_browser_youtube);
                        break;
                    case 47:
                    case 48:
                    case 62:
                    case 63:
                        subTile = getString(R.string.app_lock_messenger);
                        break;
                    default:
                        subTile = "";
                        break;
                }
                if (AppLockManager.getInstance().isLocked(app.getPackageName(), app.getClassName())) {
                    items.add(0, new AppLockItem(true, app, subTile));
                } else {
                    items.add(new AppLockItem(false, app, subTile));
                }
            }
            runOnUiThread(this::showHintText);
        } else {
            // With no locks yet, apps whose position matches one of these cases are pre-checked
            // and moved to the front. Every other app is added unchecked with no subtitle,
            // including positions 3, 10, 16 and 41, which the first branch labels.
            for (App app2 : AppManager.getInstance(this).getInstalledApps()) {
                switch (ItemState.packageNames.indexOf(app2.getPackageName())) {
                    case 2:
                    case 22:
                    case 57:
                        subTile = getString(R.string.app_lock_messenger);
                        items.add(0, new AppLockItem(true, app2, subTile));
                        // continue skips the unchecked add at the end of the loop body.
                        continue;
                    case 5:
                        subTile = getString(R.string.app_lock_contact);
                        items.add(0, new AppLockItem(true, app2, subTile));
                        continue;
                    case 12:
                    case 13:
                        subTile = getString(R.string.app_lock_file_gallery);
                        items.add(0, new AppLockItem(true, app2, subTile));
                        continue;
                    case 17:
                    case 42:
                        subTile = getString(R.string.app_lock_mail);
                        items.add(0, new AppLockItem(true, app2, subTile));
                        continue;
                    case 47:
                    case 48:
                    case 62:
                    case 63:
                        subTile = getString(R.string.app_lock_messenger);
                        items.add(0, new AppLockItem(true, app2, subTile));
                        continue;
                }
                items.add(new AppLockItem(false, app2, ""));
            }
        }
        // items is posted only after the loop ends, so applyItems receives the finished list.
        runOnUiThread(() -> applyItems(items));
    }

    /**
     * Cập nhật số lượng khóa
     */
    private void updateLockCount() {
        try {
            // Counts checked rows in allItems, not displayedItems, so the number ignores the
            // search filter.
            int lock = 0;
            Iterator it = allItems.iterator();
            while (it.hasNext()) {
                if (((AppLockItem) it.next()).isStatus()) {
                    lock++;
                }
            }
            // The string's xxxxxx placeholder is replaced with the count; for example, 3 locked
            // rows turn xxxxxx into 3.
            binding.lockLabel.setText(getString(R.string.app_lock_bt_lock).replace("xxxxxx", String.valueOf(lock)));
        } catch (Exception e) {
            // On failure, the error is logged and the label keeps its previous text.
            Logger.error("update Data", e);
        }
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // In dark mode the list background follows the theme color.
        if (AppSettings.getInstance().isDarkMode()) {
            binding.list.setBackgroundColor(getThemeColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppLockSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without custom icons, the root background and navigation bar get a fixed color.
        if (!Application.getInstance2().hasCustomIcons()) {
            binding.rlRoot.setBackgroundColor(Color.parseColor("#DDDDDD"));
            getWindow().setNavigationBarColor(Color.parseColor("#DDDDDD"));
        }
        // setupListeners uses adapter, so setupRecyclerView must run first.
        setupRecyclerView();
        setupListeners();
    }

    @Override
    protected void onPause() {
        try {
            // Errors from hiding the keyboard are ignored so that super.onPause still runs.
            AppActions.hideKeyboard(this, binding.searchInput);
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the password screen shows current lock
        // states. The overlay is hidden again in applyItems.
        binding.loading.setVisibility(View.VISIBLE);
        TaskRunner.execute(this::loadApps);
    }

    /**
     * Filters allItems by normalized label in doInBackground, then replaces displayedItems in
     * onPostExecute on the UI thread.
     */
    class SearchTask extends AsyncTask<String, Void, ArrayList<AppLockItem>> {
        SearchTask() {
        }

        protected ArrayList<AppLockItem> filter(String... strings) {
            ArrayList<AppLockItem> tmp = new ArrayList<>();
            for (AppLockItem item : allItems) {
                // A substring match: a query normalized to "cam" keeps every row whose normalized
                // label contains "cam".
                if (StringUtil.normalize(item.getApp().getLabel(), true, true).contains(strings[0])) {
                    tmp.add(item);
                }
            }
            return tmp;
        }

        protected void showResults(ArrayList<AppLockItem> arrayList) {
            super.onPostExecute(arrayList);
            displayedItems.clear();
            displayedItems.addAll(arrayList);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected ArrayList<AppLockItem> doInBackground(String[] objs) {
            return filter(objs);
        }

        @Override
        protected void onPostExecute(ArrayList<AppLockItem> s) {
            showResults(s);
        }
    }

}
