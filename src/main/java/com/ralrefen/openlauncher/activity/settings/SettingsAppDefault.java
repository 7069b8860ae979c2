package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppDefaultItem;

import app.settings.BaseActivity;

import app.ui.binding.AppDefaultSettingsBinding;

import adapter.AppAdapter;
import adapter.AppClickListener;
import adapter.AppDefaultAdapter;
import adapter.HiddenAppStore;

import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;

import java.util.ArrayList;

/**
 * Default apps: the app that the launcher's own shortcuts open for each role (browser, calendar,
 * camera, clock, gallery, file manager, voice recorder, email, phone, contacts). Each row shows the
 * role and the app in use; tapping it opens the list of the installed apps that can fill the role,
 * and the app picked is stored with AppSettings.setAppDefault, which ItemState.refreshDefaultApps
 * reads for Home and the control center.
 */
public class SettingsAppDefault extends BaseActivity {
    private AppDefaultSettingsBinding binding;

    /**
     * The roles that some installed app can fill, and for each the apps that can. The adapters
     * keep these instances.
     */
    private final ArrayList<AppDefaultItem> items = new ArrayList<>();
    /**
     * The role number of each row in items, at the same index. Roles with no app are skipped, so a
     * row's position is not its role: if role 1 is skipped, row 0 is role 2.
     */
    private final ArrayList<Integer> itemSlots = new ArrayList<>();
    /**
     * The candidates of the role whose list is open. chooseAdapter keeps this instance.
     */
    private final ArrayList<App> chooseApps = new ArrayList<>();

    private AppDefaultAdapter adapter;
    private AppAdapter chooseAdapter;

    /**
     * The role whose list is open; -1 while it is closed.
     */
    private int chooseSlot = -1;

    /**
     * The index in ItemState.packageNames that refreshDefaultApps fills for each role, by the
     * role's number (1 to 10).
     */
    private static final int[] PACKAGE_INDEX = {-1, 3, 6, 7, 8, 12, 13, 15, 16, 1, 5};

    /**
     * The intent each role is opened with, the same ones that ItemState.refreshDefaultApps
     * resolves.
     */
    private static Intent roleIntent(int slot) {
        switch (slot) {
            case 1:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
            case 2:
                Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
                calendarIntent.setType("vnd.android.cursor.item/event");
                return calendarIntent;
            case 3:
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            case 4:
                return new Intent(AlarmClock.ACTION_SET_ALARM);
            case 5:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
            case 6:
                Intent fileManagerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileManagerIntent.setType("file/*");
                return fileManagerIntent;
            case 7:
                return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            case 8:
                return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            case 9:
                return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15555550100", null));
            // Role 10, contacts, and any number outside 1 to 9.
            default:
                return new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
        }
    }

    /**
     * The launcher's apps that can handle the role's intent, one per package.
     */
    private ArrayList<App> candidates(int slot) {
        // Lists each package once, even when several of its activities match. A package that
        // AppManager does not find is left out.
        ArrayList<App> apps = new ArrayList<>();
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(roleIntent(slot), 0)) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packages.contains(packageName)) continue;
            App app = AppManager.getInstance(this).findApp(packageName);
            if (app != null) {
                packages.add(packageName);
                apps.add(app);
            }
        }
        return apps;
    }

    private void loadItems() {
        // Refreshed first so that packageNames holds the current choices compared below.
        ItemState.refreshDefaultApps(this);
        items.clear();
        itemSlots.clear();
        // Roles run 1 to 10, the range of roleIntent and PACKAGE_INDEX.
        for (int slot = 1; slot <= 10; slot++) {
            ArrayList<App> apps = candidates(slot);
            if (apps.isEmpty()) continue;
            // The app in use, or the first that can fill the role when the one in use is gone.
            App current = apps.get(0);
            int index = PACKAGE_INDEX[slot];
            // If packageNames is too short to hold this role, the first candidate is shown.
            if (index < ItemState.packageNames.size()) {
                for (App app : apps) {
                    if (app.getPackageName().equals(ItemState.packageNames.get(index))) {
                        current = app;
                        break;
                    }
                }
            }
            items.add(new AppDefaultItem(slot, current));
            itemSlots.add(slot);
        }
        adapter.notifyDataSetChanged();
        // The empty message shows only when no role has any app.
        binding.tvNull.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openChoose(int position) {
        // Maps the tapped row to its role through itemSlots.
        chooseSlot = itemSlots.get(position);
        chooseApps.clear();
        chooseApps.addAll(candidates(chooseSlot));
        chooseAdapter.notifyDataSetChanged();
        binding.tvRlChooseTitle.setText(items.get(position).getName(this));
        binding.rlChoose.setVisibility(View.VISIBLE);
    }

    private void closeChoose() {
        chooseSlot = -1;
        binding.rlChoose.setVisibility(View.GONE);
    }

    private void onAppChosen(int position) {
        // Stored by role number, since chooseSlot is set while the list is open. Reloading
        // afterwards shows the new app on its row.
        AppSettings.getInstance().setAppDefault(chooseSlot, chooseApps.get(position).getPackageName());
        closeChoose();
        loadItems();
    }

    private void setupViews() {
        adapter = new AppDefaultAdapter(this, items);
        adapter.setListener(new HiddenAppStore() {
            @Override
            public void onItemClick(int position) {
                openChoose(position);
            }
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(adapter);

        chooseAdapter = new AppAdapter(this, chooseApps);
        chooseAdapter.setListener(new AppClickListener() {
            @Override
            public void onAppClick(int position) {
                onAppChosen(position);
            }
        });
        binding.rcChoose.setLayoutManager(new LinearLayoutManager(this));
        binding.rcChoose.setAdapter(chooseAdapter);

        binding.llBack.setOnClickListener(v -> onBackPressed());
        // A tap beside the list closes it without a change.
        binding.rlChoose.setOnClickListener(v -> closeChoose());
        binding.rlChoose.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open list and only then leaves the screen.
        if (binding.rlChoose.getVisibility() == View.VISIBLE) {
            closeChoose();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        if (AppSettings.getInstance().isDarkMode()) {
            binding.rcView.setBackgroundColor(getCardColor());
            binding.rcChoose.setBackgroundColor(getCardColor());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDefaultSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Apps may have been installed or removed while away.
        loadItems();
    }
}
