/*
 * Runs a two-sheet picker for adding a home-screen widget. After the list sheet slides up, a
 * background pass over the installed widget providers does two things: it fills the weather,
 * battery and photo items from this package's own provider classes, and it builds one group per
 * other package in allItems, which the RecyclerView then shows. Tapping a group opens the preview
 * sheet, a ViewPager over that group's provider infos, and the apply button hands the current
 * page's info to Home.instance.placeWidget. Both sheets share the animating flag and touchStartY,
 * and can be dragged down or tapped outside to close. Search text filters allItems on an
 * AsyncTask.
 */
package com.ralrefen.openlauncher.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WidgetChooseItem;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ui.binding.WidgetChooseBinding2;

import adapter.WidgetChooseAdapter;
import adapter.WidgetChooseListener;
import adapter.AppWidgetPagerAdapter;

import app.core.BaseApplication;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ActionEvent;
import util.ItemRepository;
import util.ItemDefinitions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.ads.LogTags;
import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;
import common.TaskRunner;

public class WidgetChoose extends BaseActivity {
    private WidgetChooseBinding2 binding;
    /**
     * Holds only groups for other packages' providers, one WidgetChooseItem per package, filled by
     * loadProviders on a background thread. The three built-in items never enter it; they are
     * reached through the adapter's onFirstAction, onSecondAction and onThirdAction callbacks
     * instead.
     */
    private ArrayList allItems = new ArrayList();
    private WidgetChooseAdapter adapter;
    /**
     * True from each showWidgetList call until the pager first reports a selected page, so the
     * swipe counter is incremented at most once per preview shown.
     */
    private boolean firstPage = true;

    /**
     * Shared by both sheets: set when a slide animation starts and cleared in its onAnimationEnd,
     * while both touch listeners ignore events as long as it is true.
     */
    private boolean animating = false;
    /**
     * Raw screen Y of the last ACTION_DOWN on either sheet; drag offsets are measured from it, not
     * from the sheet's current translation.
     */
    private float touchStartY;
    /**
     * The search currently running, replaced on every non-empty text change.
     */
    private SearchTask searchTask = null;

    /**
     * Created in onCreate; their provider lists are filled by loadProviders or, if still empty
     * when tapped, by the matching action callback.
     */
    private WidgetChooseItem weatherItem;
    private WidgetChooseItem batteryItem;
    private WidgetChooseItem photoItem;

    /**
     * Returns early while binding is unset, because the system UI visibility listener and onResume
     * also call this.
     */
    private void applyFullScreen() {
        if (binding == null) {
            return;
        }
        Home.fullScreen(getWindow().getDecorView());
    }

    private void onOverlayClick(View v) {
        animateListPanel(false);
    }

    private void onPreviewOverlayClick(View v) {
        animatePreviewPanel(false);
    }

    private void onSearchClick(View v) {
        AppActions.showKeyboard(this, binding.etSearch);
    }

    private void onClearSearchClick(View v) {
        AppActions.hideKeyboard(this, binding.etSearch);
        binding.etSearch.setText("");
    }

    private void onClearTextClick(View v) {
        binding.etSearch.setText("");
    }

    private void onPreviewCloseClick(View v) {
        animatePreviewPanel(false);
    }

    /**
     * Runs through post, so rlApplyContent already has its laid-out height: it is placed one full
     * height below its resting spot, made visible, and slid up to 0. The swipe hint toast appears
     * only while canSwipeToMoreWidgets returns true.
     */
    private void showPreviewPanel() {
        binding.rlApplyContent.setTranslationY(binding.rlApplyContent.getHeight());
        binding.rlApplyAll.setAlpha(1f);
        animatePreviewPanel(true);

        if (AppSettings.getInstance().canSwipeToMoreWidgets()) {
            Toast.makeText(this, R.string.widget_swipe, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The group whose pages the preview shows; the apply button reads the current page's info from
     * its list.
     */
    private WidgetChooseItem selectedItem;

    /**
     * Does nothing for a null item or one with no provider infos, which also covers a built-in
     * item whose lazy fill found nothing. A new pager adapter is built on every call, so the pages
     * always match the chosen item.
     */
    private void showWidgetList(WidgetChooseItem item) {
        if (item == null || item.getList() == null || item.getList().size() == 0) {
            return;
        }
        firstPage = true;
        selectedItem = item;
        // The first provider info supplies the header icon, loaded at density 320.
        AppWidgetProviderInfo info = item.getList().get(0);
        try {
            binding.applyIvIcon.setImageDrawable(info.loadIcon(this, 320));
        } catch (Exception e) {
            Logger.error("showListWidget", e);
        }
        binding.tvApplyLabel.setText(item.getLabel());

        AppWidgetPagerAdapter pagerAdapter = new AppWidgetPagerAdapter(getSupportFragmentManager());
        pagerAdapter.getWidgets().clear();
        pagerAdapter.getWidgets().addAll(item.getList());
        binding.vpApply.setAdapter(pagerAdapter);
        // With clipping off, 62dp of padding on each side leaves room for the neighbouring pages
        // to show at the edges, separated by a 52dp page margin.
        binding.vpApply.setClipToPadding(false);
        binding.vpApply.setPadding(DateFormatter.dpToPx(this, 62), 0,
                DateFormatter.dpToPx(this, 62), 0);
        binding.vpApply.setPageMargin(DateFormatter.dpToPx(this, 52));
        binding.vpApply.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (firstPage) {
                    firstPage = false;
                    AppSettings.getInstance().incrementSwipeToMoreWidgets();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.pagerIndicator.setViewPager(binding.vpApply);
        // Alpha 0 keeps the panel hidden in the frame between becoming visible and being moved
        // off-screen by showPreviewPanel, which sets alpha back to 1.
        binding.rlApplyAll.setAlpha(0f);
        binding.rlApplyAll.setVisibility(View.VISIBLE);
        AppActions.hideKeyboard(this, binding.etSearch);
        // Clearing the text fires afterTextChanged, which puts the full unfiltered list back into
        // the adapter behind the preview.
        binding.etSearch.setText("");
        binding.rlApplyContent.post(() -> showPreviewPanel());
    }

    /**
     * Slides the list sheet to 0 (shown) or down by its full height (hidden). Hiding always ends
     * the activity with finish once the slide completes. Used by the outside tap, back press and
     * drag release.
     */
    private void animateListPanel(final boolean show) {
        animating = true;
        binding.rlContent.animate()
                .translationY(show ? 0 : binding.rlContent.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        if (!show) {
                            finish();
                        }
                    }
                })
                .start();
    }

    /**
     * Slides the preview sheet like animateListPanel, but hiding only sets rlApplyAll to GONE. At
     * the same time the list sheet behind it scales to 0.96 while the preview shows and back to 1
     * when it hides.
     */
    private void animatePreviewPanel(final boolean show) {
        animating = true;
        binding.rlApplyContent.animate()
                .translationY(show ? 0 : binding.rlApplyContent.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        if (!show) {
                            binding.rlApplyAll.setVisibility(View.GONE);
                        }
                    }
                }).start();
        if (show) {
            // setListener(null) matters because rlContent's animate() keeps the listener from its
            // last slide. Without it, that listener would fire again when this scale ends, either
            // loading providers again or finishing the activity.
            binding.rlContent.animate().scaleX(0.96f).scaleY(0.96f)
                    .setListener(null)
                    .start();
        } else {
            binding.rlContent.animate().scaleX(1f).scaleY(1f)
                    .setListener(null)
                    .start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the open preview first, then the list sheet, which finishes the activity;
        // super runs only if no binding exists.
        if (binding != null && binding.rlApplyAll.getVisibility() == View.VISIBLE) {
            animatePreviewPanel(false);
        } else if (binding != null) {
            animateListPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The dark theme has to be set before the binding inflates the layout, or the views would
        // be built with the default theme.
        if (AppSettings.getInstance().isDarkMode()) {
            setTheme(R.style.Transparent_Dark);
        }
        binding = WidgetChooseBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());

        weatherItem = new WidgetChooseItem(getString(R.string.widget_choose_title_weather));
        batteryItem = new WidgetChooseItem(getString(R.string.widget_choose_title_battery));
        photoItem = new WidgetChooseItem(getString(R.string.widget_choose_title_photo));

        adapter = new WidgetChooseAdapter(this);
        // Each tap is routed through LogTags.showPopupAd, so its action runs only when that call
        // completes the callback.
        adapter.setListener(new WidgetChooseListener() {
            @Override
            public void onWidgetChosen(WidgetChooseItem item) {
                LogTags.showPopupAd(WidgetChoose.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        showWidgetList(item);
                    }
                });
            }

            @Override
            public void onFirstAction() {
                LogTags.showPopupAd(WidgetChoose.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            if (weatherItem.getProvider() == null || weatherItem.getList().size() == 0) {
                                weatherItem.getList().clear();
                                // The fill below runs only when the item has no provider or an
                                // empty list, for example when it is tapped before loadProviders
                                // has finished. Clearing first keeps infos from being added twice,
                                // and showWidgetList runs even after an exception, returning early
                                // if the list is still empty.
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(BaseApplication.getInstance()).getInstalledProviders();
                                for (AppWidgetProviderInfo info : list) {
                                    if (info.provider != null && info.provider.getPackageName().equals(getPackageName())
                                            && (info.provider.getClassName().equals(Weather11Provider.class.getName())
                                            || info.provider.getClassName().equals(Weather21Provider.class.getName())
                                            || info.provider.getClassName().equals(Weather22Provider.class.getName())
                                    )) {
                                        weatherItem.setProvider(info.provider);
                                        weatherItem.getList().add(info);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickWeather", e);
                        }
                        showWidgetList(weatherItem);
                    }
                });
            }

            @Override
            public void onSecondAction() {
                LogTags.showPopupAd(WidgetChoose.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            if (batteryItem.getProvider() == null || batteryItem.getList().size() == 0) {
                                batteryItem.getList().clear();
                                // Same lazy fill as the weather callback, matching the three
                                // battery provider classes of this package.
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(BaseApplication.getInstance()).getInstalledProviders();
                                for (AppWidgetProviderInfo info : list) {
                                    if (info.provider != null && info.provider.getPackageName().equals(getPackageName())
                                            && (info.provider.getClassName().equals(Battery11Provider.class.getName())
                                            || info.provider.getClassName().equals(Battery21Provider.class.getName())
                                            || info.provider.getClassName().equals(Battery22Provider.class.getName())
                                    )) {
                                        batteryItem.setProvider(info.provider);
                                        batteryItem.getList().add(info);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickBattery", e);
                        }
                        showWidgetList(batteryItem);
                    }
                });
            }

            @Override
            public void onThirdAction() {
                LogTags.showPopupAd(WidgetChoose.this, new LogTags.DismissCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            if (photoItem.getProvider() == null || photoItem.getList().size() == 0) {
                                photoItem.getList().clear();
                                // Same lazy fill as the weather callback, matching the three photo
                                // provider classes of this package.
                                List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(BaseApplication.getInstance()).getInstalledProviders();
                                for (AppWidgetProviderInfo info : list) {
                                    if (info.provider != null && info.provider.getPackageName().equals(getPackageName())
                                            && (info.provider.getClassName().equals(Photo11Provider.class.getName())
                                            || info.provider.getClassName().equals(Photo21Provider.class.getName())
                                            || info.provider.getClassName().equals(Photo22Provider.class.getName())
                                    )) {
                                        photoItem.setProvider(info.provider);
                                        photoItem.getList().add(info);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("clickPhoto", e);
                        }
                        showWidgetList(photoItem);
                    }
                });
            }
        });

        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        // Safe only because item changes go through notifyDataSetChanged rather than by resizing
        // the RecyclerView itself.
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(adapter);
        // Bottom padding of the navigation bar's height keeps the sheets' content above the system
        // navigation bar in full-screen mode.
        binding.rlContent.setPadding(0, 0, 0, DeviceInfo.getInstance().getNavigationBarHeight());
        binding.rlApplyContent.setPadding(0, 0, 0, DeviceInfo.getInstance().getNavigationBarHeight());

        if (AppSettings.getInstance().isDarkMode()) {
            binding.rlContent.setBackgroundResource(R.drawable.widget_choose_bg_dark);
            binding.rlApplyContent.setBackgroundResource(R.drawable.widget_choose_bg_dark);
            binding.rlSearch.setBackgroundResource(R.drawable.widget_header_search_dark);
            ImageView ivSearch = findViewById(R.id.ivSearch);
            ivSearch.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColorHint));
            binding.ivSearchClose.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColorHint));
            binding.applyIvClose.setColorFilter(ContextCompat.getColor(this, R.color.Dark_TextColor));
        }
        try {
            // Registers only once. onMessageEvent recreates the activity on a dark-mode change,
            // which reruns onCreate with the new theme, and onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Logger.error("register eventBus", e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; any action other than action_change_darkmode is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        switch (event.getAction()) {
            case "action_change_darkmode":
                recreate();
                break;
        }
    }

    /**
     * Filters allItems off the main thread and publishes the matches on the main thread. A match
     * is any item whose search name contains the normalized filter as a substring: a filter "cl"
     * keeps an item whose search name contains "clock" and drops one without "cl". No match yields
     * an empty list.
     */
    class SearchTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return searchItems((String[]) params);
        }

        protected ArrayList searchItems(String... filters) {
            // Only the first parameter is used; afterTextChanged always passes exactly one
            // normalized string.
            String filter = filters[0];
            ArrayList list = new ArrayList();
            for (int k = 0; k < allItems.size(); k++) {
                WidgetChooseItem item = (WidgetChooseItem) allItems.get(k);
                if (item.getSearchName().contains(filter)) {
                    list.add(item);
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object result) {
            publishResults((ArrayList) result);
        }

        protected void publishResults(ArrayList result) {
            super.onPostExecute(result);
            if (adapter == null) {
                return;
            }
            adapter.getItems().clear();
            adapter.getItems().addAll(result);
            // Matches are shown with the adapter's no-header mode on, while the full list in
            // populateList and afterTextChanged switches it off again.
            adapter.setNoHeader(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Re-applies full-screen flags whenever the system UI visibility changes, for example when
        // the bars are brought back by a swipe; any failure there is ignored.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        try {
                            applyFullScreen();
                        } catch (Exception e) {
                        }
                    }
                });

        // On tablets, the sheet's container is narrowed to the fixed widget_choose_width dimension
        // instead of its layout width.
        if (getResources().getBoolean(R.bool.isTablet)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding
                    .rlContentTmp.getLayoutParams();
            int width = getResources().getDimensionPixelSize(R.dimen.widget_choose_width);
            params.width = width;
        }
        // Posted so rlContent has its height: the sheet starts one height down and slides to 0.
        // Providers are loaded only once that slide ends, on a TaskRunner background thread, and
        // the progress bar stays visible until populateList runs.
        binding.rlContent.post(new Runnable() {
            @Override
            public void run() {
                binding.rlContent.setTranslationY(binding.rlContent.getHeight());
                binding.rlContent.setAlpha(1f);
                animating = true;
                binding.rlContent.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                    // Runs on the UI thread through runOnUiThread, once loading has finished or
                    // failed.
                    private void populateList() {
                        adapter.getItems().clear();
                        adapter.getItems().addAll(allItems);
                        adapter.setNoHeader(false);
                        adapter.notifyDataSetChanged();
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    // Own widgets go to the built-in items, other providers are grouped by package
                    private void loadProviders() {
                        try {
                            List<AppWidgetProviderInfo> list = AppWidgetManager.getInstance(Application.getInstance2().getApplicationContext()).getInstalledProviders();
                            for (AppWidgetProviderInfo info : list) {
                                if (info.provider == null) {
                                    continue;
                                }
                                // A provider from this package joins at most one built-in item by
                                // its class name, and one from this package that matches none of
                                // the nine classes is skipped.
                                if (info.provider.getPackageName().equals(getPackageName())) {

                                    if (info.provider.getClassName().equals(Weather11Provider.class.getName())
                                            || info.provider.getClassName().equals(Weather21Provider.class.getName())
                                            || info.provider.getClassName().equals(Weather22Provider.class.getName())
                                    ) {
                                        weatherItem.setProvider(info.provider);
                                        weatherItem.getList().add(info);
                                    }

                                    if (info.provider.getClassName().equals(Battery11Provider.class.getName())
                                            || info.provider.getClassName().equals(Battery21Provider.class.getName())
                                            || info.provider.getClassName().equals(Battery22Provider.class.getName())
                                    ) {
                                        batteryItem.setProvider(info.provider);
                                        batteryItem.getList().add(info);
                                    }

                                    if (info.provider.getClassName().equals(Photo11Provider.class.getName())
                                            || info.provider.getClassName().equals(Photo21Provider.class.getName())
                                            || info.provider.getClassName().equals(Photo22Provider.class.getName())
                                    ) {
                                        photoItem.setProvider(info.provider);
                                        photoItem.getList().add(info);
                                    }
                                } else {
                                    if (info.provider.getClassName().equals("com.android.calendar.widget.month.MonthWidgetProvider")
                                            || info.provider.getClassName().equals("com.android.calendar.widget.countdown.CountdownWidgetProvider")
                                    ) {
                                        // calendar widgets are not offered
                                    } else {
                                        // The first provider of a package creates its group, and
                                        // later ones from the same package are appended to it. For
                                        // example, three providers from one package give a single
                                        // item whose list holds three infos.
                                        boolean added = false;
                                        for (int k = 0; k < allItems.size(); k++) {
                                            WidgetChooseItem item = (WidgetChooseItem) allItems.get(k);
                                            if (item.getProvider().getPackageName().equals(info.provider.getPackageName())) {
                                                item.getList().add(info);
                                                added = true;
                                                break;
                                            }
                                        }
                                        // A package for which findByPackage returns null still
                                        // gets a group; only one whose launcher item state is Gone
                                        // is skipped, and the check repeats for each of its
                                        // providers.
                                        if (!added) {
                                            App app = AppManager.getInstance(WidgetChoose.this).findByPackage(info.provider.getPackageName());
                                            if (app != null && ItemRepository.getInstance().getStateFor(Item.toIntent(app)) == ItemDefinitions.ItemState.Gone.ordinal()) {
                                                // the app is hidden in the launcher
                                            } else {
                                                allItems.add(new WidgetChooseItem(info));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("widgetChoose rlContent", e);
                        }
                        // Runs even after an exception, so the list shows whatever groups were
                        // gathered before the failure.
                        runOnUiThread(() -> populateList());
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        TaskRunner.runInBackground(() -> loadProviders());
                    }
                }).start();
            }
        });
        applyFullScreen();

        // A tap on the root area outside the sheets closes the picker the same way the back press
        // does.
        binding.rootView.setOnClickListener(v -> onOverlayClick(v));

        binding.rlApplyAll.setOnClickListener(v -> onPreviewOverlayClick(v));

        // While no animation runs, the sheet follows the finger downward only, since upward drags
        // clamp to 0. On release or cancel it closes past half its height and otherwise snaps
        // back: with height 1000, a 600px drag closes it (600 > 500) and a 400px drag slides it
        // back to 0.
        binding.rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animating) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (binding.rlContent.getTranslationY() > binding.rlContent.getHeight() / 2f) {
                            animateListPanel(false);
                        } else {
                            animateListPanel(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getRawY();
                        float transY = (y - touchStartY);
                        if (transY < 0) {
                            transY = 0;
                        }
                        binding.rlContent.setTranslationY(transY);
                        break;
                }
                return true;
            }
        });

        // Same drag rule as the list sheet, but closing only hides the preview and returns to the
        // list.
        binding.rlApplyContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animating) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (binding.rlApplyContent.getTranslationY() > binding.rlApplyContent.getHeight() / 2f) {
                            animatePreviewPanel(false);
                        } else {
                            animatePreviewPanel(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getRawY();
                        float transY = (y - touchStartY);
                        if (transY < 0) {
                            transY = 0;
                        }
                        binding.rlApplyContent.setTranslationY(transY);
                        break;
                }
                return true;
            }
        });

        binding.rlSearch.setOnClickListener(v -> onSearchClick(v));

        binding.tvSearchCancel.setOnClickListener(v -> onClearSearchClick(v));

        binding.ivSearchClose.setOnClickListener(v -> onClearTextClick(v));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores every group with the header. Any other text cancels the
                // running search and starts a new one with the normalized text.
                if (binding.etSearch.getText().toString().isEmpty()) {
                    adapter.getItems().clear();
                    adapter.getItems().addAll(allItems);
                    adapter.setNoHeader(false);
                    adapter.notifyDataSetChanged();
                } else {
                    if (searchTask != null) {
                        if (!searchTask.isCancelled()) {
                            // A cancelled AsyncTask does not run onPostExecute, so an older,
                            // slower search cannot overwrite the results of a newer one.
                            searchTask.cancel(true);
                        }
                        searchTask = null;
                    }
                    searchTask = new SearchTask();
                    searchTask.execute(new String[]{DateFormatter.normalizeSearch(binding.etSearch.getText().toString(),
                            true, true)});
                }
            }
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon and cancel text are shown only while the search field has focus.
                if (hasFocus) {
                    binding.ivSearchClose.setVisibility(View.VISIBLE);
                    binding.tvSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchClose.setVisibility(View.GONE);
                    binding.tvSearchCancel.setVisibility(View.GONE);
                }
            }
        });

        // Places the info on the pager's current page; the second argument is true when the dock's
        // translationX is exactly 0. Any exception, such as no selected item, is logged, and the
        // activity finishes either way.
        binding.llApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Home.instance.placeWidget(
                            selectedItem.getList().get(binding.vpApply.getCurrentItem()),
                            Home.instance.binding.dock.getTranslationX() == 0.0f);
                } catch (Exception e) {
                    Logger.error("set widget", e);
                }
                finish();
            }
        });

        binding.applyIvClose.setOnClickListener(v -> onPreviewCloseClick(v));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen flags are re-applied each time the activity returns to the foreground.
        applyFullScreen();
    }
}
