/*
 * Builds and drives the launcher's slide-in search panel. When idle it shows recent apps and
 * starred contacts; while the user types it shows live results, and it offers web, store and map
 * shortcuts for the typed text. initViews inflates the binding and wires every listener once;
 * until then binding is null and most public methods return early. Lists are gathered on a
 * TaskRunner worker and posted back to the UI thread, and SearchTextWatcher fills the same
 * adapters. dispatchTouchEvent sees every touch first, to run a pull-down gesture, a horizontal
 * dismiss swipe and a delayed long press.
 */
package com.ralrefen.openlauncher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.ralrefen.openlauncher.widget.SMChild;
import com.launcher.launcher2022.R;

import app.ui.binding.ViewSlideMenuNewBinding;

import adapter.FavoriteContactAdapter;
import adapter.OnFavoriteActionListener;
import adapter.AppResultAdapter;
import adapter.OnAppActionListener;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import app.ui.overlay.PositionListener;

import app.ads.NativeAdHelper;

import app.screencap.ScreenConstants;

import common.Logger;
import common.TaskRunner;

public class SlideMenuNew extends FrameLayout {
    /**
     * Null until initViews runs; the public methods that can be called earlier check it first.
     */
    public ViewSlideMenuNewBinding binding;
    /**
     * Makes initViews do its work only once per view.
     */
    public boolean initialized = false;

    /**
     * Posted on each ACTION_DOWN with twice the long-press timeout, and removed once the finger
     * moves more than TOUCH_SLOP_SLIDE or lifts, so it fires only for a long, still press. It acts
     * only while the search results are hidden, putting Home into edit mode if needed before
     * calling its long-press handling.
     */
    private Runnable showHomeRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.contentScrollView.getVisibility() == GONE) {
                Home homeInstance = Home.instance;
                if (homeInstance != null && !homeInstance.editMode) {
                    homeInstance.toggleEditMode();
                }
                if (Home.instance != null) {
                    Home.instance.onLongPress();
                }
            }
        }
    };

    /**
     * Raw screen position and wall-clock time of the last ACTION_DOWN. When the gesture ends,
     * downTime is overwritten with the gesture's elapsed milliseconds.
     */
    private float downRawX;
    private float downRawY;
    private long downTime;
    /**
     * Raw movement in pixels along one axis before a swipe counts as horizontal or vertical.
     */
    private static final int SWIPE_START_THRESHOLD = 36;
    private static final int STATE_NONE = 0;
    private static final int STATE_HORIZONTAL = 1;
    private static final int STATE_VERTICAL = 2;

    /**
     * Direction of the current swipe, decided once per gesture and reset on ACTION_DOWN and at
     * gesture end.
     */
    private int swipeState = STATE_NONE;
    /**
     * Start point of the pull-down gesture on the main scroll view; -1 means it is not being
     * tracked.
     */
    private float scrollStartX = -1f;
    private float scrollStartY = -1f;
    /**
     * Pull-down axis state: -1 not tracking, 0 started but undecided, 1 horizontal, 2 vertical.
     * Only state 2 moves the scroll view.
     */
    private int scrollAxis = -1;
    /**
     * Vertical pull in pixels before the scroll view starts to follow the finger; it is also the
     * axis-decision distance.
     */
    private static final float SCROLL_DOWN_THRESHOLD = 36f;
    /**
     * Translation in pixels at which the pulled scroll view's alpha reaches zero.
     */
    private static final float SCROLL_DOWN_MAX = 180f;
    /**
     * Movement in pixels that cancels the pending long press; it is also the tap tolerance for the
     * results area.
     */
    private static final float TOUCH_SLOP_SLIDE = 50f;

    /**
     * Shared with SearchTextWatcher, which writes search results into these adapters.
     */
    AppResultAdapter appAdapter;
    FavoriteContactAdapter contactAdapter;

    public SlideMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the panel to its idle state: it starts loading recents, hides the extra search row
     * and sets the applications icon to match the adapter's expanded state. It reads binding
     * without a check, so it must follow initViews.
     */
    final void updateSearchToggle() {
        refreshRecent();
        binding.extLayout.setVisibility(View.GONE);

        if (appAdapter != null) {
            if (appAdapter.expanded)
                binding.applicationsIcon.setImageResource(R.drawable.home_search_ic_show_less);
            else {
                binding.applicationsIcon.setImageResource(R.drawable.home_search_ic_show_more);
            }
        }
    }

    /**
     * Does nothing before initViews; the loading itself runs off the UI thread.
     */
    private void getRecent() {
        if (binding == null) return;
        TaskRunner.execute("smn getRecent", this::loadRecentItems);
    }

    private void setCollapsed(boolean isCollapsed) {
    }

    /**
     * Uses the column spacing as side padding for both scrollable areas. It adds the side paddings
     * kept by Application to the margins of the native ad layout and of the action bar, keeping
     * the action bar's top and bottom margins as they were.
     */
    private void applyLayoutMargins() {
        binding.contentScrollView.setPadding(AppSettings.getInstance().getColumnSpacing(), 0, AppSettings.getInstance().getColumnSpacing(), 0);
        binding.smChild.setPadding(AppSettings.getInstance().getColumnSpacing(), 0, AppSettings.getInstance().getColumnSpacing(), 0);
        setCollapsed(true);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Application.getInstance2().paddingLeft + AppSettings.getInstance().getColumnSpacing();
        lp.rightMargin = Application.getInstance2().paddingRight + AppSettings.getInstance().getColumnSpacing();
        NativeAdHelper.setLayoutParams(getContext(), lp);

        RelativeLayout.LayoutParams lpActionbar = (RelativeLayout.LayoutParams) binding.actionbarLayout.getLayoutParams();
        lpActionbar.setMargins(Application.getInstance2().paddingLeft + AppSettings.getInstance().getColumnSpacing(), lpActionbar.topMargin,
                Application.getInstance2().paddingRight + AppSettings.getInstance().getColumnSpacing(), lpActionbar.bottomMargin);
        binding.actionbarLayout.setLayoutParams(lpActionbar);

        binding.smChild.updateLayout();
    }

    /**
     * Idle counterpart of SearchTextWatcher.publishResults: it applies the same visibility rules,
     * but with the suggestion and favourite titles, refresh(true), and no completion hint.
     */
    private void showSearchResults(ArrayList<App> list, ArrayList<ContactItem> contactList) {
        if (appAdapter == null || binding == null) return;
        appAdapter.getList().clear();
        appAdapter.getList().addAll(list);
        appAdapter.refresh(true);

        if (appAdapter.getList().size() == 0) {
            binding.applicationsTitleLayout.setVisibility(View.GONE);
            binding.applicationsList.setVisibility(View.GONE);
        } else {
            binding.applicationsTitleLayout.setVisibility(View.VISIBLE);
            binding.applicationsList.setVisibility(View.VISIBLE);
            binding.applicationsTitleText.setText(getContext().getString(R.string.home_search_applications_suggest));
            // More than four apps shows the applications expand icon.
            if (appAdapter.getList().size() > 4) {
                binding.applicationsIcon.setVisibility(View.VISIBLE);
            } else {
                binding.applicationsIcon.setVisibility(View.GONE);
            }
        }

        if (contactAdapter == null || binding == null) return;
        contactAdapter.getList().clear();
        contactAdapter.getList().addAll(contactList);
        contactAdapter.notifyDataSetChanged();

        if (contactAdapter.getList().size() == 0) {
            binding.contactsTitleLayout.setVisibility(View.GONE);
        } else {
            binding.contactsTitleLayout.setVisibility(View.VISIBLE);
            binding.contactsTitleText.setText(getContext().getString(R.string.home_search_contacts_favorite));
            if (contactAdapter.getList().size() > 3) {
                binding.contactsIcon.setVisibility(View.VISIBLE);
            } else {
                binding.contactsIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on a worker. It starts with the recent apps from the database, then adds installed apps
     * not already listed until there are eight. The recent list itself is not trimmed, so with
     * eight or more recents no installed apps are added. A failure is logged and keeps whatever
     * was added before it.
     */
    private void loadRecentItems() {
        ArrayList<App> filteredApps = new ArrayList<>();
        try {
            List<App> trendingApps = Application.getInstance2().getDatabase().getRecentApps(System.currentTimeMillis(), null);
            filteredApps.addAll(trendingApps);
            List<App> allInstalledApps = AppManager.getInstance(getContext()).getApps();
            for (App app : allInstalledApps) {
                if (filteredApps.size() >= 8) break;
                if (!filteredApps.contains(app)) {
                    filteredApps.add(app);
                }
            }
        } catch (Exception e) {
            Logger.error("getRecent app", e);
        }

        ArrayList<ContactItem> contacts = new ArrayList<>();
        try {
            ContentResolver cr = getContext().getContentResolver();
            // Only starred contacts are read, which is why the section title calls them
            // favourites.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.STARRED + "=?", new String[]{"1"}, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        int hasPhone = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Contacts without a phone number are skipped. Each non-empty number
                        // becomes its own entry, up to six entries in all.
                        if (hasPhone > 0) {
                            Cursor phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (phoneCur != null) {
                                if (phoneCur.moveToFirst()) {
                                    do {
                                        String phone = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        if (!TextUtils.isEmpty(phone)) {
                                            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                                            Uri photoUri = Uri.withAppendedPath(uri,ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                                            contacts.add(new ContactItem(name, phone, uri, photoUri));
                                            // Leaves only the phone loop; the check after the
                                            // phone block ends the contact loop.
                                            if (contacts.size() >= 6) break;
                                        }
                                    } while (phoneCur.moveToNext());
                                }
                                phoneCur.close();
                            }
                        }
                        if (contacts.size() >= 6) break;
                    } while (cur.moveToNext());
                }
                cur.close();
            }
        } catch (Exception ignored) {
        }

        // Both lists go to showSearchResults on the UI thread.
        post(() -> showSearchResults(filteredApps, contacts));
    }

    /**
     * Setting this as a click listener makes the layout clickable, so taps on its empty area are
     * consumed by it.
     */
    private static void noOpClick(View view) {
    }

    private void openKeyboard(View view) {
        AppActions.showKeyboard(getContext(), binding.searchInput);
    }

    /**
     * Used as the edit button's click handler. When Home is present and not in edit mode, it asks
     * Home to enter edit mode and shows the add tutorial if toggleEditMode returns false. The main
     * list then jumps to its top.
     */
    private void scrollToTop(View view) {
        Home homeInstance = Home.instance;
        if (homeInstance != null && !homeInstance.editMode) {
            if (!homeInstance.toggleEditMode()) {
                Home.instance.showTutorial("tutorial_id_sm_add");
            }
        }
        binding.scrollView.fullScroll(View.FOCUS_UP);
    }

    public void refreshRecent() {
        getRecent();
    }

    /**
     * Sees every touch before the children do and always passes it on to super, so the children
     * keep working. The first switch handles the pull-down gesture on the main scroll view; the
     * second handles the horizontal swipe, the long-press timer and the final settle.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                if (binding.scrollView.getVisibility() == VISIBLE) {
                    // Tracking starts only while the list is scrolled to its top; once the list
                    // scrolls, tracking is dropped so that normal scrolling wins.
                    if (binding.scrollView.getScrollY() == 0) {
                        if (scrollAxis == -1) {
                            scrollStartX = ev.getRawX();
                            scrollStartY = ev.getRawY();
                            scrollAxis = 0;
                        }
                    } else {
                        scrollStartX = -1;
                        scrollStartY = -1;
                        scrollAxis = -1;
                    }
                    if (scrollAxis != -1) {
                        float dx = ev.getRawX() - scrollStartX;
                        float dy = ev.getRawY() - scrollStartY;
                        // The axis is decided once, by whichever of dx or dy first reaches 36
                        // pixels, with dx checked first.
                        if (scrollAxis == 0) {
                            if (Math.abs(dx) >= SCROLL_DOWN_THRESHOLD) {
                                scrollAxis = 1;
                            } else if (Math.abs(dy) >= SCROLL_DOWN_THRESHOLD) {
                                scrollAxis = 2;
                            }
                        }
                        if (scrollAxis == 2) {
                            // Pulling back above the threshold restores normal scrolling, position
                            // and alpha.
                            if (dy < SCROLL_DOWN_THRESHOLD) {
                                binding.scrollView.setScrollingEnabled(true);
                                binding.scrollView.setTranslationY(0f);
                                binding.scrollView.setAlpha(1f);
                            } else {
                                binding.scrollView.setScrollingEnabled(false);
                                // Past the threshold the list follows at 40 percent of the pull
                                // and fades. For example, dy 136 gives translation 40 and alpha 1
                                // - 40/180, about 0.78. Alpha reaches zero at translation 180,
                                // which is dy 486; at that point the keyboard opens and the list
                                // snaps back.
                                float rawTransY = (dy - SCROLL_DOWN_THRESHOLD) * 0.4f;
                                binding.scrollView.setTranslationY(rawTransY);
                                float alphaPercent = 1f - rawTransY / SCROLL_DOWN_MAX;
                                binding.scrollView.setAlpha(alphaPercent);
                                if (binding.scrollView.getAlpha() <= 0f) {
                                    AppActions.showKeyboard(getContext(), binding.searchInput);
                                    binding.scrollView.setAlpha(1f);
                                    binding.scrollView.setTranslationY(0f);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Whatever the pull state, the list animates back and scrolling is re-enabled at
                // gesture end.
                binding.scrollView.animate().translationY(0f).alpha(1f).setListener(null).start();
                scrollStartX = -1;
                scrollStartY = -1;
                scrollAxis = -1;
                binding.scrollView.setScrollingEnabled(true);
                break;
            }
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downTime = System.currentTimeMillis();
                // The long press fires after twice the system timeout unless a large move or the
                // end of the gesture removes it first.
                postDelayed(showHomeRunnable, (long) ViewConfiguration.getLongPressTimeout() * 2);
                // ready stays true from the press until the finger moves past TOUCH_SLOP_SLIDE or
                // the gesture ends.
                Application.getInstance2().ready = true;
                swipeState = STATE_NONE;
                break;
                
            case MotionEvent.ACTION_MOVE:
                float dx_move = ev.getRawX() - downRawX;
                float dy_move = ev.getRawY() - downRawY;

                // Uses the same first-axis-wins rule as the pull-down, but measures from the press
                // position and resets on each ACTION_DOWN.
                if (swipeState == STATE_NONE) {
                    if (Math.abs(dx_move) >= SWIPE_START_THRESHOLD) {
                        swipeState = STATE_HORIZONTAL;
                    } else if (Math.abs(dy_move) >= SWIPE_START_THRESHOLD) {
                        swipeState = STATE_VERTICAL;
                    }
                }
                
                // A horizontal swipe moves the panel by the raw x offset and blocks list
                // scrolling, so the two do not compete.
                if (swipeState == STATE_HORIZONTAL) {
                    ScreenConstants.moveSlideMenu(this, dx_move);
                    binding.scrollView.setScrollingEnabled(false);
                } else if (binding.scrollView.getVisibility() == VISIBLE) {
                    binding.scrollView.setScrollingEnabled(true);
                }
                
                if (Math.abs(dx_move) > TOUCH_SLOP_SLIDE || Math.abs(dy_move) > TOUCH_SLOP_SLIDE) {
                    removeCallbacks(showHomeRunnable);
                    Application.getInstance2().ready = false;
                }
                break;
                
            case MotionEvent.ACTION_UP:
                float dx_up = ev.getRawX() - downRawX;
                float dy_up = ev.getRawY() - downRawY;
                
                // Exactly one of these is true; a tie counts as vertical.
                boolean horizontalDominant = Math.abs(dx_up) > Math.abs(dy_up);
                boolean verticalDominant = Math.abs(dx_up) <= Math.abs(dy_up);
                
                // A move of 100 pixels or more on the dominant axis counts as a swipe. For
                // example, dx 30 and dy 120 is vertical and a swipe, while dx 60 and dy 40 is not.
                boolean isSwipeGesture = (horizontalDominant && Math.abs(dx_up) >= 100f) ||
                                         (verticalDominant && Math.abs(dy_up) >= 100f);
                
                // A tap that is not a swipe and lasts under 100 ms leaves Home's edit mode.
                if (!isSwipeGesture) {
                    long timeDiff = System.currentTimeMillis() - downTime;
                    if (timeDiff < 100) {
                        Home homeInstance = Home.instance;
                        if (homeInstance != null && homeInstance.editMode) {
                            homeInstance.toggleEditMode();
                        }
                    }
                }

            // ACTION_UP has no break, so it also runs this settle step.
            case MotionEvent.ACTION_CANCEL:
                boolean fastSwipe = false;
                // From here downTime holds the elapsed milliseconds used by the velocity check.
                downTime = System.currentTimeMillis() - downTime;
                if (swipeState == STATE_HORIZONTAL) {
                    // Leftward speed above 1 pixel per millisecond counts as a fast swipe; for
                    // example, 300 pixels left in 200 ms gives 1.5.
                    if ((downRawX - ev.getRawX()) / downTime > 1) {
                        fastSwipe = true;
                    }
                }
                if (Home.instance != null) {
                    // At or right of its rest position, the panel is shown. When moved left, it is
                    // hidden only if it travelled 30 percent of its width or was flung. With width
                    // 1000, translation -250 gives 0.25 and the panel is shown; -400 or a fast
                    // swipe hides it.
                    if (getTranslationX() >= 0) {
                        Home.instance.showSlideMenu(false);
                    } else {
                        if (Math.abs(getTranslationX()) / getWidth() < 0.3f && !fastSwipe) {
                            Home.instance.showSlideMenu(false);
                        } else {
                            Home.instance.hideSlideMenu(true);
                        }
                    }
                }
                // Every gesture end cancels the long press and resets the swipe state.
                removeCallbacks(showHomeRunnable);
                Application.getInstance2().ready = false;
                swipeState = STATE_NONE;
                binding.scrollView.setScrollingEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns null before initViews.
     */
    public SMChild getSmChild() {
        if (binding == null) return null;
        return binding.smChild;
    }

    /**
     * Switches the edit button's text colour and background, and the action bar background,
     * between dark and light; does nothing before initViews.
     */
    public void updateTheme() {
        if (binding == null) return;
        if (AppSettings.getInstance().isDarkMode()) {
            binding.editText.setTextColor(Color.WHITE);
            binding.editText.setBackgroundResource(R.drawable.rung_lac_bg_bt_done_dark_edit);
            binding.actionbarLayout.setBackgroundResource(R.drawable.bg_smn_actionbar_dark);
        } else {
            binding.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.black50));
            binding.editText.setBackgroundResource(R.drawable.rung_lac_bg_bt_done);
            binding.actionbarLayout.setBackgroundResource(R.drawable.bg_smn_actionbar);
        }
    }

    /**
     * Clearing the text fires SearchTextWatcher's empty branch, which reloads recents and restores
     * the hint.
     */
    public void clearSearch() {
        if (binding == null) return;
        AppActions.hideKeyboard(getContext(), binding.searchInput);
        binding.searchInput.setText("");
        binding.bannerTheme.reset();
    }

    /**
     * Later calls return at once. This must run before any method that touches binding without a
     * null check, such as updateSearchToggle.
     */
    public void initViews() {
        if (initialized) return;
        initialized = true;
        // The root is inflated without a parent and added below with explicit layout params.
        binding = ViewSlideMenuNewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Tablets get a fixed-width panel centred horizontally; phones fill the whole frame.
        if (getResources().getBoolean(R.bool.isTablet)) {
            params = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.sm_width), LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        addView(binding.getRoot(), params);

        if (!AppSettings.getInstance().isGoneSmBanner()) {
            binding.bannerTheme.setVisibility(VISIBLE);
        } else {
            binding.bannerTheme.setVisibility(GONE);
        }


        binding.slideMenuLayout.setOnClickListener(SlideMenuNew::noOpClick);
        binding.tmpLayout.setOnClickListener(SlideMenuNew.this::openKeyboard);
        // Works as a toggle: while the field has focus it closes the keyboard and clears the text,
        // otherwise it opens the keyboard.
        binding.searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchInput.isFocused()) {
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                    binding.searchInput.setText("");
                } else {
                    AppActions.showKeyboard(getContext(), binding.searchInput);
                }
            }
        });
        binding.googleIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no app handles web search, it falls back to opening the search site's home
                // page in any browser; if neither resolves, the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (getContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    getContext().startActivity(intent);
                } else {
                    Uri uri = Uri.parse("https://www.google.com/");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (getContext().getPackageManager().resolveActivity(webIntent, 0) != null) {
                        getContext().startActivity(webIntent);
                    }
                }
            }
        });
        // Focus switches between the two modes: while the field is focused the results show and
        // the main list hides, and the reverse happens when it loses focus.
        binding.searchInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setCollapsed(false);
                    binding.searchIcon.setImageResource(R.drawable.ic_close_white_48dp);
                    // The results start 100 pixels up and transparent, then animate in after the
                    // next layout through post.
                    binding.contentScrollView.setTranslationY(-100f);
                    binding.contentScrollView.setAlpha(0f);
                    binding.contentScrollView.setVisibility(VISIBLE);
                    binding.contentScrollView.post(this::showContent);

                    binding.searchLayout.setVisibility(View.VISIBLE);

                    // The main list fades out and is then set GONE with its alpha reset to 1,
                    // ready for the next time it is shown.
                    binding.scrollView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.scrollView.setVisibility(GONE);
                            binding.scrollView.setAlpha(1f);
                        }
                    }).start();
                    binding.tmpLayout.setVisibility(View.GONE);
                } else {
                    setCollapsed(true);
                    binding.searchIcon.setImageResource(R.drawable.ic_search_white_48dp);
                    // The results slide up and fade, then are hidden and reset to full alpha and
                    // zero offset for next time.
                    binding.contentScrollView.animate().alpha(0f).translationY(-100f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.contentScrollView.setVisibility(GONE);
                            binding.contentScrollView.setTranslationY(0f);
                            binding.contentScrollView.setAlpha(1f);
                        }
                    }).start();
                    binding.searchLayout.setVisibility(View.GONE);

                    // The main list is made visible while transparent and faded in after layout.
                    binding.scrollView.setAlpha(0f);
                    binding.scrollView.setVisibility(VISIBLE);
                    binding.scrollView.post(this::showScrollView);
                    binding.tmpLayout.setVisibility(View.VISIBLE);
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                    Home homeInstance = Home.instance;
                    if (homeInstance != null) {
                        homeInstance.onSlideMenuInteraction();
                    }
                }
            }

            private void showContent() {
                binding.contentScrollView.animate().alpha(1f).translationY(0f).setListener(null).start();
            }

            private void showScrollView() {
                binding.scrollView.animate().alpha(1f).setListener(null).start();
            }
        });
        binding.actionbarCenterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.showKeyboard(getContext(), binding.searchInput);
            }
        });
        // Tapping the completion hint opens the first result and records it as recent, with the
        // same tag as the keyboard action below. With no results get(0) throws, and the catch
        // leaves nothing opened.
        binding.searchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActions.hideKeyboard(getContext(), binding.searchInput);
                try {
                    AppActions.openApp(getContext(), appAdapter.getList().get(0));
                    Application.getInstance2().getDatabase().insertRecentApp(appAdapter.getList().get(0).getPackageName(), "2");
                } catch (Exception ignored) {
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                    try {
                        AppActions.openApp(getContext(), appAdapter.getList().get(0));
                        Application.getInstance2().getDatabase().insertRecentApp(appAdapter.getList().get(0).getPackageName(), "2");
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                return false;
            }
        });
        // The watcher fills the adapters created further down; its publishResults returns early
        // while they are still null.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(SlideMenuNew.this));
        binding.smChild.setSmChildListener(new PositionListener() {
            @Override
            public void onPositionChanged(float x, float y) {
                // pos is the touch y minus the scroll offset. The list scrolls 30 pixels toward an
                // edge when pos is in its top or bottom fifth; with height 1000, pos 150 scrolls
                // up and pos 850 scrolls down.
                int pos = (int) y - binding.scrollView.getScrollY();
                if (pos < binding.scrollView.getHeight() * 0.2f) {
                    binding.scrollView.smoothScrollBy(0, -30);
                } else if (pos > binding.scrollView.getHeight() * 0.8f) {
                    binding.scrollView.smoothScrollBy(0, 30);
                }
            }
        });

        binding.applicationsTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appAdapter != null) {
                    // toggleExpanded returns the new state, and that state picks the icon.
                    if (appAdapter.toggleExpanded())
                        binding.applicationsIcon.setImageResource(R.drawable.home_search_ic_show_less);
                    else binding.applicationsIcon.setImageResource(R.drawable.home_search_ic_show_more);
                }
            }
        });
        // Apps are laid out four per row.
        binding.applicationsList.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 4));
        binding.applicationsList.setHasFixedSize(true);
        appAdapter = new AppResultAdapter(getContext());
        appAdapter.setListener(new OnAppActionListener() {
            @Override
            public void onAppClicked() {
                AppActions.hideKeyboard(getContext(), binding.searchInput);
            }
        });
        binding.applicationsList.setAdapter(appAdapter);

        binding.contactsTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactAdapter != null) {
                    if (contactAdapter.toggleExpanded())
                        binding.contactsIcon.setImageResource(R.drawable.home_search_ic_show_less);
                    else binding.contactsIcon.setImageResource(R.drawable.home_search_ic_show_more);
                }
            }
        });
        binding.contactsList.setHasFixedSize(true);
        binding.contactsList.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new FavoriteContactAdapter(getContext());
        // A contact tap closes the keyboard, dismisses Home's popups and reports the interaction.
        contactAdapter.setListener(new OnFavoriteActionListener() {
            @Override
            public void onContactClicked() {
                AppActions.hideKeyboard(getContext(), binding.searchInput);
                Home homeInstance = Home.instance;
                if (homeInstance != null) {
                    homeInstance.dismissPopups();
                    Home.instance.onSlideMenuInteraction();
                }
            }
        });
        binding.contactsList.setAdapter(contactAdapter);

        // A custom icon pack supplies the browser, store and maps icons where it has them, each
        // falling back to its ic_ios_* resource. Without a pack, custom icons select the ic_ios_*
        // set, and otherwise the Android-style set is used.
        if (IconPackManager.get().customIconPack()) {
            Drawable d;
            if ((d = IconPackManager.get().getDrawableFromComponent("BROWSER")) != null)
                binding.webIcon.setImageDrawable(d);
            else binding.webIcon.setImageResource(R.drawable.ic_ios_web);
            if ((d = IconPackManager.get().getDrawableFromComponent("ComponentInfo{com.android.vending/com.android.vending.AssetBrowserActivity}")) != null)
                binding.storeIcon.setImageDrawable(d);
            else binding.storeIcon.setImageResource(R.drawable.ic_ios_store);
            if ((d = IconPackManager.get().getDrawableFromComponent("ComponentInfo{com.google.android.apps.maps/com.google.android.maps.MapsActivity}")) != null)
                binding.mapIcon.setImageDrawable(d);
            else binding.mapIcon.setImageResource(R.drawable.ic_ios_maps);
        } else if (Application.getInstance2().hasCustomIcons()) {
            binding.webIcon.setImageResource(R.drawable.ic_ios_web);
            binding.storeIcon.setImageResource(R.drawable.ic_ios_store);
            binding.mapIcon.setImageResource(R.drawable.ic_ios_maps);
        } else {
            binding.webIcon.setImageResource(R.drawable.ic_google_search);
            binding.storeIcon.setImageResource(R.drawable.ic_android_store);
            binding.mapIcon.setImageResource(R.drawable.ic_android_maps);
        }

        binding.webLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three shortcuts ignore an empty field and start nothing when no activity
                // resolves the intent.
                if (binding.searchInput.getText().toString().isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, binding.searchInput.getText().toString());
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
        binding.storeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchInput.getText().toString().isEmpty()) return;
                // The query is URI-encoded so that spaces and symbols survive in the store search
                // link.
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=" + Uri.encode(binding.searchInput.getText().toString())));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
        binding.mapLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchInput.getText().toString().isEmpty()) return;
                // The geo URI with 0,0 and a q parameter asks for a place search, and the intent
                // is limited to the maps package.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(binding.searchInput.getText().toString()));

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(mapIntent);
                }
            }
        });
        // Records where a touch went down, so the matching up can be judged a tap within
        // TOUCH_SLOP_SLIDE. Returning false leaves scrolling to the view itself.
        binding.contentScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = x;
                    touchDownY = y;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(x - touchDownX) < TOUCH_SLOP_SLIDE && Math.abs(y - touchDownY) < TOUCH_SLOP_SLIDE
                        && binding.searchInput.isFocused()) {
                    // a tap on the results area closes the search
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                    binding.searchInput.setText("");
                }
                // Any touch on the results, not only a tap, dismisses Home's popups and reports
                // interaction.
                Home homeInstance = Home.instance;
                if (homeInstance != null) {
                    homeInstance.dismissPopups();
                    Home.instance.onSlideMenuInteraction();
                }
                return false;
            }
        });
        // Both lists report touches to Home in the same way without consuming them.
        binding.applicationsList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Home homeInstance = Home.instance;
                if (homeInstance != null) {
                    homeInstance.dismissPopups();
                    Home.instance.onSlideMenuInteraction();
                }
                return false;
            }
        });
        binding.contactsList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Home homeInstance = Home.instance;
                if (homeInstance != null) {
                    homeInstance.dismissPopups();
                    Home.instance.onSlideMenuInteraction();
                }
                return false;
            }
        });
        binding.editText.setOnClickListener(SlideMenuNew.this::scrollToTop);

        // Ends with the idle lists loading and the theme colours and margins applied.
        updateSearchToggle();
        updateTheme();
        applyLayoutMargins();
    }

    /**
     * Down position for the results-area tap check, in that view's local coordinates.
     */
    private int touchDownX, touchDownY;

    /**
     * Lets callers cancel a pending long press from outside the touch flow.
     */
    public void cancelShowHome() {
        if (showHomeRunnable != null) removeCallbacks(showHomeRunnable);
    }

    /**
     * Refreshes the banner; any exception, including one from a null binding before initViews, is
     * swallowed.
     */
    public void releaseSearch() {
        try {
            binding.bannerTheme.update();
        } catch (Exception ignored) {

        }
    }

    /**
     * Loads an ad into the shared native view. On success that view is detached from any previous
     * parent, since a view can have only one, and inserted at index 1 of the content layout unless
     * it is already there. On failure it is removed if present.
     */
    public void loadNativeAd() {
        if (binding != null) {
            NativeAdHelper.loadNative(getContext(), NativeAdHelper.getNativeView(getContext()), "22", true, new NativeAdHelper.NativeCallback() {
                @Override
                public void onFailed() {
                    if (binding.contentLayout.findViewById(R.id.layout_native_sm) != null)
                        binding.contentLayout.removeView(NativeAdHelper.getNativeView(getContext()));
                }

                @Override
                public void onSuccess() {
                    if (binding.contentLayout.findViewById(R.id.layout_native_sm) == null) {
                        View view = NativeAdHelper.getNativeView(getContext());
                        if (view.getParent() != null)
                            ((ViewGroup) view.getParent()).removeView(view);
                        binding.contentLayout.addView(view, 1);
                    }
                }
            });
        }
    }
}
