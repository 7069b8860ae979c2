/*
 * Runs the theme store screen with three bottom tabs (themes, widgets, wallpapers), the first two
 * sharing one ViewPager and TabLayout. onCreate shows an open-app ad overlay unless the device is
 * ad-free, builds both pager adapters and the wallpaper grid. onPostCreate then starts a
 * background fetch that fills themeList and widgetList from two server endpoints and posts
 * refreshLayout to the UI thread. refreshLayout shows an error and retry button unless both lists
 * are non-empty, and picks the tab from the "widgets" intent extra. Tapping a theme or widget
 * shows a popup ad before its detail screen opens.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.ThemeActivityBinding;

import adapter.WidgetPagerAdapter;
import adapter.WallpaperAdapter;
import adapter.ThemeCategoryPagerAdapter;
import adapter.WidgetListener;

import java.util.ArrayList;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import app.call.HttpRequest;
import app.call.HttpResponse;
import app.call.ServerHost;

import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;
import common.TaskRunner;

import app.core.BaseApplication;
import app.ads.LogTags;
import app.ads.NativeAdHelper;

public class ThemeActivity extends BaseActivity {
    private ThemeActivityBinding binding;

    private ThemeCategoryPagerAdapter themeAdapter;
    /**
     * Raw list of ThemeCategory objects, written by fetchData on a background thread and copied
     * into themeAdapter by showTab on the UI thread.
     */
    private ArrayList themeList = new ArrayList();
    private WidgetPagerAdapter widgetAdapter;
    /**
     * Raw list of WidgetCategory objects filled the same way; the widget listener in onCreate also
     * scans it to build the detail screen's extras.
     */
    private ArrayList widgetList = new ArrayList();

    /**
     * 0 means themes, 1 widgets, and any other value wallpapers, matching the branches of showTab.
     */
    private int currentTab;

    /**
     * Runs on the UI thread after each fetch; the error views appear when either list is empty, so
     * a failed widget request alone still shows the retry button.
     */
    private void refreshLayout() {
        binding.progressBar.setVisibility(View.GONE);
        if (themeList.size() != 0 && widgetList.size() != 0) {
            binding.tryAgainButton.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);

            // Check tutorial
            if (AppSettings.getInstance().consumeTutorial("tutorial_id_theme_widget")) {
                Drawable icon = getResources().getDrawable(R.drawable.theme_ic_widget);
                // The tutorial icon is 20 dp on each side, for example 60 x 60 px at a density of
                // 3.
                int[] size = {DateFormatter.dpToPx(this, 20), DateFormatter.dpToPx(this, 20)};
                int[] pos = new int[2];
                // The ad loading layout's top on screen is used as the status bar height, and
                // subtracting it turns the icon's screen y into a y inside that layout. Example:
                // layout top at 72 px and icon at 1800 px give pos[1] = 1728.
                binding.adsLoadingLayout.getLocationOnScreen(pos);
                int statusBarHeight = pos[1];
                binding.widgetTabIcon.getLocationOnScreen(pos);
                pos[1] -= statusBarHeight; // widget icon position relative to the top of that layout
                binding.tutorialView.showTutorial(icon, getString(R.string.help_tutorial_theme_widget), "tutorial_id_theme_widget", size, pos, new TutorialCallback( this));
            }

        } else {
            binding.tryAgainButton.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.VISIBLE);
        }

        // A true "widgets" extra selects the widget tab, false or missing selects themes; the
        // showTab(0) after the try is reached only if reading the extra throws.
        try {
            if (getIntent().getBooleanExtra("widgets", false)) {
                showTab(1);
                return;
            } else {
                showTab(0);
                return;
            }
        } catch (Exception e) {
        }
        showTab(0);
    }

    /**
     * Runs on a TaskRunner thread; the retry button passes wait true for a one-second pause, the
     * first load passes false. Each list is cleared and refilled in its own try block, so one
     * failed request leaves the other list intact, and a parse error keeps the entries added
     * before it.
     */
    private void fetchData(boolean wait) {
        if (wait) {
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
        try {
            themeList.clear();
            String url = ServerHost.of("https://sdk.themestore.example") + "/android/apps/launcher_themes.php";
            Logger.d("url theme: " + url);
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .build();

            HttpResponse response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();
            // A non-success status leaves the list empty, which refreshLayout shows as an error.
            if (response.isSuccessful()) {
                String jsonStr = response.body().string();
                // The theme endpoint returns a JSON array; each element's "category" field is
                // itself a JSON string that Gson turns into a ThemeCategory.
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    ThemeCategory themeCategory = new Gson().fromJson(object.getString("category"), ThemeCategory.class);
                    themeList.add(themeCategory);
                }
            }
        } catch (Exception e) {
            Logger.e("theme api " + e.getMessage());
        }

        try {
            widgetList.clear();
            String url = ServerHost.of("https://sdk.themestore.example") + "/android/apps/launcher_themes_plus.php?os=2&type=3";
            Logger.d("url widget: " + url);
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .build();

            HttpResponse response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String jsonStr = response.body().string();
                JSONObject object = new JSONObject(jsonStr);
                // Unlike the theme endpoint this one returns an object, whose "list_all_widgets"
                // array holds elements with a "category" JSON string for each WidgetCategory.
                JSONArray jsonArray = object.getJSONArray("list_all_widgets");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    WidgetCategory widgetCategory = new Gson().fromJson(o.getString("category"), WidgetCategory.class);
                    widgetList.add(widgetCategory);
                }
            }
        } catch (Exception e) {
            Logger.e("widget api " + e.getMessage());
        }
        // Posted even after failures, so the spinner is hidden and the error state shown.
        runOnUiThread(() -> refreshLayout());
    }

    /**
     * Retry goes through the delayed path of fetchData.
     */
    private void onRefreshClick(View view) {
        startLoading(true);
    }

    private void onThemeTabClick(View view) {
        showTab(0);
    }

    private void onWidgetTabClick(View view) {
        showTab(1);
    }

    private void onWallpaperTabClick(View view) {
        showTab(2);
    }

    private void onWallpaperButtonClick(View view) {
        // The config's wallpaper referer entry names a package: if AppManager finds that app it is
        // opened, otherwise MoreAppActivity receives the whole entry as "more_app". This handler
        // is only attached when that entry is non-null.
        App app = AppManager.getInstance(this).findApp(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getPackagename());
        if (app != null) {
            AppActions.openApp(this, app);
            return;
        }

        Intent intent = new Intent(this, MoreAppActivity.class);
        intent.putExtra("more_app", BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper());
        startActivity(intent);
    }

    /**
     * Hides the error views and shows the spinner before the background fetch starts, so a
     * previous error does not stay on screen during loading.
     */
    private void startLoading(boolean wait) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tryAgainButton.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        TaskRunner.execute(() -> fetchData(wait));
    }

    /**
     * Any exception inside is swallowed, leaving the tab bar as far as it got.
     */
    private void showTab(int tab) {
        try {
            currentTab = tab;
            if (tab == 0) {
                // show tab theme
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme_select);
                binding.themeTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget);
                binding.widgetTabText.setTextColor(Color.parseColor("#666666"));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper);
                binding.wallpaperTabText.setTextColor(Color.parseColor("#666666"));

                // The adapter's list is replaced with the fetched data and the adapter is set on
                // the pager again, so each switch rebuilds the pages from themeList.
                themeAdapter.categories.clear();
                themeAdapter.categories.addAll(themeList);
                themeAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(themeAdapter);

                // setupWithViewPager rebuilds the tab strip from the adapter just set on the
                // pager.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.wallpaperContainer.setVisibility(View.GONE);

            } else if (tab == 1) {
                // show tab widget
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme);
                binding.themeTabText.setTextColor(Color.parseColor("#666666"));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget_select);
                binding.widgetTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper);
                binding.wallpaperTabText.setTextColor(Color.parseColor("#666666"));

                // Same rebuild as the theme tab, fed from widgetList.
                widgetAdapter.items.clear();
                widgetAdapter.items.addAll(widgetList);
                widgetAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(widgetAdapter);

                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.wallpaperContainer.setVisibility(View.GONE);

            } else {
                // show tab wallpaper
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme);
                binding.themeTabText.setTextColor(Color.parseColor("#666666"));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget);
                binding.widgetTabText.setTextColor(Color.parseColor("#666666"));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper_select);
                binding.wallpaperTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                // The wallpaper tab has no pager pages; it hides the pager and tab strip and shows
                // the grid built in onCreate.
                binding.tabLayout.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
                binding.wallpaperContainer.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes the splash overlay visible, asks LogTags to load an open ad, and polls up to 100 times
     * for it.
     */
    private void showSplashAd() {
        binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.VISIBLE);
        LogTags.loadOpenAd(activity);
        waitForAd(100);
    }

    /**
     * The overlay is hidden before refreshAdapters runs because refreshAdapters only acts when
     * that overlay is GONE.
     */
    private void goToMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.GONE);
                refreshAdapters();
            }
        });

    }

    /**
     * Polls on a new thread every 100 ms, so max 100 gives up after about 10 s. When the ad loads,
     * polling stops and goToMain runs after the ad is dismissed.
     */
    private void waitForAd(final int max) {
        new Thread() {
            public void run() {
                // poll every 100 ms until the ad is loaded or max tries have passed
                int i;
                for (i = 0; i < max; i++) {
                    try {
                        Thread.sleep(100L);
                    } catch (Exception e) {
                    }
                    if (LogTags.isOpenAdLoaded()) {
                        LogTags.showOpenAd(activity, new LogTags.DismissCallback() {
                            @Override
                            public void onComplete() {
                                goToMain();
                            }
                        });
                        break;
                    }
                }
                // i equals max only when the loop ran out without the break, so this path means no
                // ad arrived in time and the screen is opened at once.
                if (i >= max) {
                    Log.e(LogTags.TAG, "nextMainActivity    i >= 100");
                    try {
                        goToMain();
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        // Light mode uses a fixed status bar color; dark mode instead colors the tab strip with
        // the theme color.
        if (!AppSettings.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.tabLayout.setBackgroundColor(getThemeColor());
        }
    }

    /**
     * Does nothing while the splash overlay is visible; otherwise themeAdapter refreshes its
     * fragments and widgetAdapter releases its fragments, with any exception swallowed.
     */
    public void refreshAdapters() {
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).getVisibility() == View.GONE) {
                            themeAdapter.refreshFragments();
                            widgetAdapter.releaseFragments();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Ad-free devices skip the overlay and call goToMain directly.
        if (DeviceInfo.getInstance().isAdFree()) {
            goToMain();
        } else {
            showSplashAd();
        }

        // Theme pages report a theme id; a popup ad is shown and ThemeDetailActivity opens with
        // that "id" once the ad is dismissed.
        themeAdapter = new ThemeCategoryPagerAdapter(getSupportFragmentManager());
        themeAdapter.setListener(new WidgetListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onPageSelected(final int id) {
                LogTags.showPopupAd(ThemeActivity.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                });
            }
        });

        // Widget pages report an id; after the popup ad, WidgetDetailActivity gets the link and
        // pictures gathered from widgetList below.
        widgetAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
        widgetAdapter.setListener(new WidgetListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onPageSelected(final int id) {
                LogTags.showPopupAd(ThemeActivity.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(ThemeActivity.this, WidgetDetailActivity.class);
                        String link_dl = "";
                        int count = 0;
                        // Collects data from every category that contains the clicked id. The
                        // first non-empty link is kept, and the matching items' pictures are put as
                        // bg0, bg1, ... in the order that they are found.
                        for (int i = 0; i < widgetList.size(); i++) {
                            ArrayList<WidgetCategory.WidgetItem> list_widgets = ((WidgetCategory) widgetList.get(i)).getList_widgets();
                            for (WidgetCategory.WidgetItem item : list_widgets) {
                                if (item.getId_theme() == id) {
                                    if (TextUtils.isEmpty(link_dl)) {
                                        link_dl = item.getLink_dl();
                                    }
                                    intent.putExtra("bg" + count++, item.getBg());
                                }
                            }
                        }

                        // "link" stays empty when no widget item has the clicked id, and then no
                        // bg extras are added either.
                        intent.putExtra("link", link_dl);
                        startActivity(intent);
                    }
                });
            }
        });

        // Wallpaper
        WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(this, 2);
        // Wallpapers are shown in a two-column grid.
        binding.wallpaperRecyclerView.setHasFixedSize(true);
        binding.wallpaperRecyclerView.setLayoutManager(mLayoutManager);

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
        binding.wallpaperRecyclerView.setAdapter(wallpaperAdapter);

        binding.tryAgainButton.setOnClickListener(this::onRefreshClick);

        binding.themeLayout.setOnClickListener(this::onThemeTabClick);
        binding.widgetLayout.setOnClickListener(this::onWidgetTabClick);
        binding.wallpaperLayout.setOnClickListener(this::onWallpaperTabClick);

        // The free wallpaper button appears only when the config has a wallpaper referer entry,
        // and shows that entry's button name.
        if (BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper() != null) {
            binding.getFreeWallpaperText.setVisibility(View.VISIBLE);
            binding.getFreeWallpaperText.setText(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getButton_name());
            binding.getFreeWallpaperText.setOnClickListener(this::onWallpaperButtonClick);
        } else {
            binding.getFreeWallpaperText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the native ads NativeAdHelper holds under the keys "4" and "5" before the
        // activity is torn down.
        NativeAdHelper.destroy("4");
        NativeAdHelper.destroy("5");
        super.onDestroy();
    }

    /**
     * Same tab choice as refreshLayout, for an intent delivered to an already running instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (intent.getBooleanExtra("widgets", false)) {
                showTab(1);
                return;
            } else {
                showTab(0);
                return;
            }
        } catch (Exception e) {
        }
        showTab(0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // First load, without the one-second delay; it runs after onCreate has built the adapters
        // that refreshLayout and showTab use.
        startLoading(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A popup ad is loaded on every resume, ready for the ad shown before a detail screen
        // opens.
        LogTags.loadPopupAd(activity);
    }
}
