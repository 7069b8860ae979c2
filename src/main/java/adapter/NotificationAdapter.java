/*
 * Feeds a RecyclerView that shows a header row followed by status-bar notifications. Adapter
 * position 0 is always the header, and every later position p maps to items[p - 1]. The static
 * helpers sort raw StatusBarNotification arrays newest first and turn them into SbnExtNew entries,
 * either grouped per package or split into recent singles and older per-package groups behind a
 * TITLE_OLD marker. View holders change the shared items list in place for open, expand, collapse,
 * delete and clear-older actions, cancel notifications through NotificationServiceCustom.myService
 * when it exists, and then send the matching notify call. Header time, date and media state are
 * pushed in through the post and set methods once the header has been bound.
 */
package adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;
import app.launcher.util.AppSettings;
import app.launcher.util.LauncherHelper;
import app.ui.binding.NotificationGroupBinding;
import app.ui.binding.NotificationGroupTitleBinding;
import app.ui.binding.NotificationHeaderBinding;
import app.ui.binding.NotificationItemBinding;
import app.ui.binding.NotificationTitleBinding;
import app.ui.overlay.OnIndexChangedListener;

import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.NHeader;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import common.DateFormatter;
import common.Logger;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Holds SbnExtNew entries in display order; index i is shown at adapter position i + 1 because
     * the header takes position 0. Callers may replace it, and the clear-older action also swaps
     * in a new list.
     */
    public ArrayList items = new ArrayList();
    public static long animDuration = 120L;
    /**
     * Used for color lookups when binding section titles and theming the group title rows.
     */
    private Context context;
    /**
     * Passed to the header's media update; it is still null at the first header bind if
     * setListener has not been called yet.
     */
    private OnIndexChangedListener listener;
    /**
     * Used only to turn a package name into an app label for TITLE_GROUP rows.
     */
    private PackageManager packageManager;
    private NotificationActionListener actionListener;
    /**
     * When true and no custom icon pack is active, section titles get white or dark text depending
     * on wallpaper darkness; the flag is also forwarded to the header for its own styling.
     */
    private boolean useThemeColors = false;
    /**
     * Captured from the header holder on bind and null until then, so the post and set methods
     * below do nothing before the first bind.
     */
    private NHeader header = null;

    public NotificationAdapter(Context context, NotificationActionListener actionListener, boolean useThemeColors) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.actionListener = actionListener;
        this.useThemeColors = useThemeColors;
    }

    /**
     * Groups notifications into one SbnExtNew per package, ordered by each package's newest post.
     * The array argument is sorted in place, so the caller sees it reordered. Only entries for
     * which LauncherHelper.notificationType returns 0 are kept. The first notification seen for a
     * package, which after sorting is its newest, creates the entry, and later ones are appended
     * with addSbn. Lookup is a linear scan over the existing groups, so cost grows with packages
     * times notifications.
     */
    public static ArrayList groupByPackage(StatusBarNotification[] list) {
        ArrayList<SbnExtNew> _tmp = new ArrayList<>();
        //Sort theo giờ mới > cũ
        Arrays.sort(list, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                return -1 * Long.compare(o1.getPostTime(), o2.getPostTime());
            }
        });
        for (StatusBarNotification o : list) {
            if (LauncherHelper.notificationType(BaseApplication.getInstance(), o) == 0) {
                boolean isExist = false;
                for (SbnExtNew i : _tmp) {
                    if (i.getPackageName().equals(o.getPackageName())) {
                        i.addSbn(o);
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    _tmp.add(new SbnExtNew(o));
                }
            }
        }
        return _tmp;
    }

    /**
     * Builds recent items followed by older groups. Notifications posted within the last 15
     * minutes each get their own entry, and older ones are grouped per package as in
     * groupByPackage. The result is [recent singles newest first, TITLE_OLD marker, old groups],
     * and the marker is added only when at least one old group exists. The input array is sorted
     * in place, and notificationType must return 0 for an entry to appear at all.
     */
    public static ArrayList groupRecentAndOld(StatusBarNotification[] list) {
        ArrayList<SbnExtNew> _tmp = new ArrayList<>();
        //Sort theo giờ mới > cũ
        Arrays.sort(list, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                return -1 * Long.compare(o1.getPostTime(), o2.getPostTime());
            }
        });
        ArrayList _recent = new ArrayList();
        for (StatusBarNotification o : list) {
            if (LauncherHelper.notificationType(BaseApplication.getInstance(), o) == 0) {
                // Age is measured against the clock on each pass. Example: a notification posted
                // 10 minutes ago gives delta 600000 ms, under 15 * 60 * 1000 = 900000, so it lands
                // in _recent as its own entry; one posted 20 minutes ago (1200000 ms) is grouped
                // with the older ones from its package.
                long delta = System.currentTimeMillis() - o.getPostTime();
                if (delta > 15 * 60 * 1000) {
                    boolean isExist = false;
                    for (SbnExtNew i : _tmp) {
                        if (i.getPackageName().equals(o.getPackageName())) {
                            i.addSbn(o);
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        _tmp.add(new SbnExtNew(o));
                    }
                } else {
                    _recent.add(new SbnExtNew(o));
                }

            }
        }
        // The marker goes at the end of _recent so that, after the addAll at index 0 below, it
        // sits exactly between the recent block and the old groups; the clear-all row depends on
        // that boundary.
        if (_tmp.size() > 0) {
            _recent.add(new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_OLD));
        }
        // Inserting at index 0 keeps the old groups in their newest-first order while placing all
        // recent entries and the marker ahead of them.
        _tmp.addAll(0, _recent);
        return _tmp;
    }

    /**
     * Reached only through postHeaderState, so it runs from the header view's message queue; the
     * header must already be bound.
     */
    private void applyHeaderState(boolean playing) {
        header.updateMediaAsync(playing, listener);
    }

    /**
     * Reached only through postHeaderRefresh, so the header's progress refresh runs on the header
     * view's queue.
     */
    private void refreshHeader() {
        header.refreshProgress();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header row, so an empty list still shows the header.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header; every other row uses its entry type's ordinal, which
        // onCreateViewHolder maps back to a layout.
        if (position == 0) return -1;
        else return ((SbnExtNew) items.get(position - 1)).getType().ordinal();
    }

    /**
     * Deletes the whole entry behind the holder, cancelling each notification it contains when the
     * service instance exists. It then drops a trailing TITLE_OLD marker that no longer has any
     * old group after it. Positions are shifted by one for the header. A holder with no position
     * yields -2 here, and the resulting index error is caught and logged.
     */
    public void removeItem(RecyclerView.ViewHolder holder) {
        try {
            int position = holder.getBindingAdapterPosition() - 1;
            for (StatusBarNotification sbn : ((SbnExtNew) items.get(position)).getList()) {
                if (NotificationServiceCustom.myService != null) NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
            }
            items.remove(position);
            try {
                if (items.size() > 0) {
                    // Only the last entry is checked. If it is the TITLE_OLD marker, the removed
                    // entry was the last old group, so the marker goes too. Example: [n1,
                    // TITLE_OLD, gA] minus gA leaves [n1, TITLE_OLD], which becomes [n1].
                    SbnExtNew minSbn = (SbnExtNew) items.get(items.size() - 1);
                    if (minSbn.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD)
                        items.remove(minSbn);
                }
            } catch (Exception e) {
                Logger.error("onSwipe Notification Adapter 0", e);
            }
            // A full refresh is used because one or two rows may have been removed.
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.error("onSwipe Notification Adapter", e);
        }
    }

    /**
     * Must be set before the header binds for the first media update to receive it.
     */
    public void setListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Posts to the header view so the media update runs on its UI queue even when called from
     * another thread; ignored until the header has been bound.
     */
    public void postHeaderState(boolean playing) {
        if (header != null) header.post(() -> this.applyHeaderState(playing));
    }

    public void postHeaderRefresh() {
        if (header != null) header.post(() -> this.refreshHeader());
    }

    /**
     * Applied directly rather than posted, so it belongs on the main thread. Before the header is
     * bound the values are dropped, and the next bind reloads time and date from AppSettings
     * instead.
     */
    public void setHeaderText(String timeText, String dateText) {
        if (header != null) header.setTimeAndDate(timeText, dateText);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof HeaderViewHolder) {
                // Every header bind refreshes the stored reference, so the post and set methods
                // target the holder last bound at position 0.
                header = ((HeaderViewHolder) holder).binding.header;
                header.initView(useThemeColors);
                String time = AppSettings.getInstance().getClockTime();
                String date = AppSettings.getInstance().getDateSummary();
                header.setTimeAndDate(time, date);
                // Media state is queried only when the notification service instance exists;
                // otherwise the header keeps whatever media state it already shows.
                if (NotificationServiceCustom.myService != null)
                    header.updateMediaAsync(NotificationServiceCustom.myService.checkMpController(), listener);
                header.setLockIcon(useThemeColors);

            } else if (holder instanceof NotificationViewHolder) {
                NotificationViewHolder itemHolder = (NotificationViewHolder) holder;
                SbnExtNew notifyItem = (SbnExtNew) items.get(position - 1);
                // The time pattern follows the user's 24-hour setting, "kk:mm" versus "hh:mm a".
                itemHolder.binding.timeText.setText(DateFormatter.format(notifyItem.getPostTime(), AppSettings.getInstance().isUse24hTimeFormat() ? "kk:mm" : "hh:mm a"));
                itemHolder.binding.icon.setImageDrawable(notifyItem.getIcon());
                // Visibility is set in both branches because holders are recycled; a row bound
                // with an empty title after one with a title must hide the view again.
                if (TextUtils.isEmpty(notifyItem.getTitle())) {
                    itemHolder.binding.titleText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.titleText.setVisibility(View.VISIBLE);
                    itemHolder.binding.titleText.setText(notifyItem.getTitle());
                }
                if (TextUtils.isEmpty(notifyItem.getMsg())) {
                    itemHolder.binding.msgText.setVisibility(View.GONE);
                } else {
                    itemHolder.binding.msgText.setVisibility(View.VISIBLE);
                    itemHolder.binding.msgText.setText(notifyItem.getMsg());
                }
                // The small icon is set even when null, so a recycled row does not keep the
                // previous entry's small icon.
                itemHolder.binding.smallIcon.setImageDrawable(notifyItem.getIconSmall());

            } else if (holder instanceof GroupViewHolder) {
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                SbnExtNew groupItem = (SbnExtNew) items.get(position - 1);
                // Same formatting and visibility rules as a single notification, applied to the
                // group row's views.
                groupHolder.binding.tvTime.setText(DateFormatter.format(groupItem.getPostTime(), AppSettings.getInstance().isUse24hTimeFormat() ? "kk:mm" : "hh:mm a"));
                groupHolder.binding.ivIcon.setImageDrawable(groupItem.getIcon());
                if (TextUtils.isEmpty(groupItem.getTitle())) {
                    groupHolder.binding.tvTitle.setVisibility(View.GONE);
                } else {
                    groupHolder.binding.tvTitle.setVisibility(View.VISIBLE);
                    groupHolder.binding.tvTitle.setText(groupItem.getTitle());
                }
                if (TextUtils.isEmpty(groupItem.getMsg())) {
                    groupHolder.binding.tvMsg.setVisibility(View.GONE);
                } else {
                    groupHolder.binding.tvMsg.setVisibility(View.VISIBLE);
                    groupHolder.binding.tvMsg.setText(groupItem.getMsg());
                }
                groupHolder.binding.ivIconSmall.setImageDrawable(groupItem.getIconSmall());

            } else if (holder instanceof TitleGroupViewHolder) {
                TitleGroupViewHolder titleGroupViewHolder = (TitleGroupViewHolder) holder;
                try {
                    // Resolves the package's app label for the expanded-group title. If the
                    // package cannot be found, the error is logged and the text view keeps
                    // whatever a recycled holder showed before.
                    ApplicationInfo ai = packageManager.getApplicationInfo((((SbnExtNew) items.get(position - 1)).getPackageName()), PackageManager.GET_META_DATA);
                    String applicationName = (String) packageManager.getApplicationLabel(ai);
                    titleGroupViewHolder.binding.tvAppName.setText(applicationName);
                } catch (Exception e) {
                    Logger.error("titleGroupViewHolder", e);
                }
                // The wallpaper-based text color is applied only when the adapter uses theme
                // colors and no custom icon pack is active; otherwise the color is left as it is.
                if (useThemeColors && !IconPackManager.get().customIconPack()) {
                    if (AppSettings.getInstance().isDarkWallpaper()) {
                        titleGroupViewHolder.binding.tvAppName.setTextColor(Color.WHITE);
                    } else {
                        titleGroupViewHolder.binding.tvAppName.setTextColor(ContextCompat.getColor(context, R.color.label_text_color_black));
                    }
                }
            } else if (holder instanceof ClearAllViewHolder) {
                // ClearAllViewHolder serves the TITLE_OLD row and any other type without a layout
                // of its own; only its text color depends on the bind.
                ClearAllViewHolder titleOldHolder = (ClearAllViewHolder) holder;
                if (useThemeColors && !IconPackManager.get().customIconPack()) {
                    if (AppSettings.getInstance().isDarkWallpaper()) {
                        titleOldHolder.binding.titleText.setTextColor(Color.WHITE);
                    } else {
                        titleOldHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.label_text_color_black));
                    }
                }
            }
        } catch (Exception onBindViewHolder) {
            Logger.error("onBindViewHolder Notification Adapter", onBindViewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The else branch catches every remaining type, so TITLE_OLD and any ITEM_TYPE without its
        // own case get the clear-all title layout.
        if (viewType == -1) {
            return new HeaderViewHolder(NotificationHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == (SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal())) {
            return new NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == (SbnExtNew.ITEM_TYPE.GROUP.ordinal())) {
            return new GroupViewHolder(NotificationGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == (SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal())) {
            return new TitleGroupViewHolder(NotificationGroupTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ClearAllViewHolder(NotificationTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Wraps the header layout; onBindViewHolder reads its binding to capture the NHeader view.
     */
    class HeaderViewHolder
            extends RecyclerView.ViewHolder {
        private NotificationHeaderBinding binding;

        public HeaderViewHolder(NotificationHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The empty listener makes the root clickable, so taps on it are consumed by this row
            // and do nothing; the other holders do the same.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ignore all clicks
                }
            });
        }
    }

    /**
     * Row for one notification entry: tapping opens it, and the menu offers options and delete.
     * Theme fonts, backgrounds, padding and colors are applied once at creation, not on each bind,
     * so they stay fixed while the holder is reused.
     */
    class NotificationViewHolder
            extends RecyclerView.ViewHolder {
        private NotificationItemBinding binding;


        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ignore all clicks
                }
            });
            // The whole content area opens the notification; options and delete come from the
            // embedded menu binding.
            binding.allLayout.setOnClickListener(v -> this.onItemClick(v));
            binding.menuBinding.optionsView.setOnClickListener(v -> this.onItemOptions(v));
            binding.menuBinding.deleteView.setOnClickListener(v -> this.onDeleteClick(v));

            // Custom icon pack styling applies the theme's typefaces and backgrounds. The spacer
            // height and the extra menu padding are set only when the theme background exists and
            // reports a positive top padding.
            if (IconPackManager.get().customIconPack()) {
                binding.titleText.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                binding.timeText.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.msgText.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menuBinding.optionsView.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menuBinding.deleteView.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                if (IconPackManager.get().themeConfig.notification.getBackground_item() != null && IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.themePaddingTop.getLayoutParams();
                    layoutParams.height = IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop();
                    binding.themePaddingTop.setLayoutParams(layoutParams);
                }
                binding.themeBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());
                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int paddingTop = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    // The theme padding is added to the current top padding; this runs once per
                    // holder, so it does not build up across rebinds.
                    binding.menuBinding.deleteView.setPadding(binding.menuBinding.deleteView.getPaddingLeft(), binding.menuBinding.deleteView.getPaddingTop() + paddingTop, binding.menuBinding.deleteView.getPaddingRight(), binding.menuBinding.deleteView.getPaddingBottom());
                    binding.menuBinding.optionsView.setPadding(binding.menuBinding.optionsView.getPaddingLeft(), binding.menuBinding.optionsView.getPaddingTop() + paddingTop, binding.menuBinding.optionsView.getPaddingRight(), binding.menuBinding.optionsView.getPaddingBottom());
                }
                binding.menuBinding.optionsBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding.menuBinding.deleteBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
            }
            // Text colors from AppSettings are set after the theme styling above, for every holder
            // whether or not an icon pack is active.
            binding.titleText.setTextColor(AppSettings.getInstance().getNotificationTitleColorOrDefault());
            binding.timeText.setTextColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());
            binding.msgText.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
            binding.menuBinding.optionsView.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
            binding.menuBinding.deleteView.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
        }

        /**
         * Opening a notification reports its first notification to the listener and then removes
         * the entry from the list. The removal is notified at the adapter position, pos + 1, as the
         * header comes first.
         */
        private void onItemClick(View v) {
            // A holder with no position gives -1 - 1 = -2 here, so the check skips clicks on rows
            // that are being removed.
            int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) return;
            try {
                // Only the first notification of the entry is reported; for a multi-notification
                // entry the rest leave the list along with it, without being opened or cancelled
                // here.
                StatusBarNotification sbn = ((SbnExtNew) items.get(pos)).getList().get(0);
                if (sbn != null && actionListener != null) actionListener.onNotificationClick(sbn);
                items.remove(pos);
                notifyItemRemoved(pos + 1);
            } catch (Exception itemHolder) {
                Logger.error("itemHolder", itemHolder);
            }
        }

        /**
         * Reports the entry's first notification for its options menu and leaves the list
         * unchanged.
         */
        private void onItemOptions(View v) {
            int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) return;
            try {
                StatusBarNotification sbn = ((SbnExtNew) items.get(pos)).getList().get(0);
                if (sbn != null && actionListener != null) actionListener.onNotificationOptions(sbn);
            } catch (Exception look) {
                Logger.error("itemHolder options", look);
            }
        }

        /**
         * Delegates to removeItem, which cancels every notification in the entry.
         */
        private void onDeleteClick(View v) {
            removeItem(this);
        }
    }

    /**
     * Row for a package group: tapping expands it into a title row plus one row per notification,
     * options act on its first notification, and delete removes the whole group through
     * removeItem.
     */
    class GroupViewHolder
            extends RecyclerView.ViewHolder {
        private NotificationGroupBinding binding;

        public GroupViewHolder(NotificationGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ignore all clicks
                }
            });
            binding.rlAll.setOnClickListener(v -> this.onExpandClick(v));
            binding.notificationMenu.optionsView.setOnClickListener(v -> this.onGroupOptions(v));
            binding.notificationMenu.deleteView.setOnClickListener(v -> this.onDeleteClick(v));
            // The delete button reads clear-all here because it removes every notification in the
            // group.
            binding.notificationMenu.deleteView.setText(R.string.notification_menu_clear_all);
            if (IconPackManager.get().customIconPack()) {
                binding.tvTitle.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                binding.tvTime.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.tvMsg.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.notificationMenu.optionsView.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.notificationMenu.deleteView.setThemeTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                if (IconPackManager.get().themeConfig.notification.getBackground_group() != null && IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.themePaddingTopGroup.getLayoutParams();
                    layoutParams.height = IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop();
                    binding.themePaddingTopGroup.setLayoutParams(layoutParams);
                }
                binding.themeBgGroup.setBg(IconPackManager.get().themeConfig.notification.getBackground_group());
                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int paddingTop = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    binding.notificationMenu.deleteView.setPadding(binding.notificationMenu.deleteView.getPaddingLeft(), binding.notificationMenu.deleteView.getPaddingTop() + paddingTop, binding.notificationMenu.deleteView.getPaddingRight(), binding.notificationMenu.deleteView.getPaddingBottom());
                    binding.notificationMenu.optionsView.setPadding(binding.notificationMenu.optionsView.getPaddingLeft(), binding.notificationMenu.optionsView.getPaddingTop() + paddingTop, binding.notificationMenu.optionsView.getPaddingRight(), binding.notificationMenu.optionsView.getPaddingBottom());
                }
                binding.notificationMenu.optionsBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding.notificationMenu.deleteBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
            }
            binding.tvTitle.setTextColor(AppSettings.getInstance().getNotificationTitleColorOrDefault());
            binding.tvTime.setTextColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());
            binding.tvMsg.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
            binding.notificationMenu.optionsView.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
            binding.notificationMenu.deleteView.setTextColor(AppSettings.getInstance().getNotificationMsgColorOrDefault());
        }

        /**
         * Expanding replaces the group entry with a TITLE_GROUP marker for the same package and
         * inserts the group's per-notification entries right after it. The listener is told before
         * the list changes. Example: a group at adapter position 3 (index 2) holding 4
         * notifications: index 2 becomes the marker, entries fill indices 3 to 6,
         * notifyItemChanged(3) redraws the marker row and notifyItemRangeInserted(4, 4) adds the
         * rest.
         */
        private void onExpandClick(View v) {
            int pos = getBindingAdapterPosition();
            pos = pos - 1;
            // Guards against a holder without a position (index -2) and against a stale position
            // past the end of the list.
            if (pos < 0 || items.size() <= pos) return;
            try {
                if (actionListener != null) actionListener.onGroupExpanded();
                SbnExtNew groupItem = (SbnExtNew) items.get(pos);
                items.set(pos, new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_GROUP, groupItem.getPackageName()));
                items.addAll(pos + 1, groupItem.getListSbnExtNew());
                notifyItemChanged(pos + 1);
                // The insert count comes from getList(), so it must match the number of entries
                // added by getListSbnExtNew for the adapter and the list to stay in step.
                notifyItemRangeInserted(pos + 2, groupItem.getList().size());
            } catch (Exception e) {
                Logger.error("expand groupItem", e);
            }
        }

        /**
         * Shows options for the group's first notification without changing the list.
         */
        private void onGroupOptions(View v) {
            int pos = getBindingAdapterPosition() - 1;
            if (pos < 0 || items.size() <= pos) return;
            try {
                SbnExtNew groupItem = (SbnExtNew) items.get(pos);
                if (groupItem.getList().get(0) != null && actionListener != null)
                    actionListener.onNotificationOptions(groupItem.getList().get(0));
            } catch (Exception look) {
                Logger.error("GroupHolder options", look);
            }
        }

        private void onDeleteClick(View v) {
            removeItem(this);
        }

    }

    /**
     * Title shown above an expanded group, with show-less to fold the group back and a delete
     * button that removes the package's entries below it.
     */
    class TitleGroupViewHolder
            extends RecyclerView.ViewHolder {
        private NotificationGroupTitleBinding binding;
        public TitleGroupViewHolder(final NotificationGroupTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ignore all clicks
                }
            });
            binding.llShowLess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show less: starting after the marker, each following NOTIFICATION entry of
                    // the same package gives its first notification to one new entry and is
                    // removed. This stops at the first entry of another type or package, and the
                    // marker is then replaced by the new entry. Example: a marker at index 2
                    // followed by 3 matching rows in a list of 10: oldSize 10 drops to 7, so 3
                    // were removed; notifyItemChanged(3) redraws the row and
                    // notifyItemRangeRemoved(4, 3) drops the others.
                    int pos = getBindingAdapterPosition();
                    pos = pos - 1;
                    if (pos < 0) return;
                    SbnExtNew titleItem = (SbnExtNew) items.get(pos);
                    // Ignores stale clicks where the row at this position is no longer a group
                    // title.
                    if (titleItem.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) return;
                    SbnExtNew newItem = new SbnExtNew(SbnExtNew.ITEM_TYPE.NOTIFICATION);
                    int oldSize = items.size();
                    while (pos + 1 < items.size() && ((SbnExtNew) items.get(pos + 1)).getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION && ((SbnExtNew) items.get(pos + 1)).getPackageName().equals(titleItem.getPackageName())) {
                        SbnExtNew notificationItem = (SbnExtNew) items.get(pos + 1);
                        if (notificationItem.getList().size() > 0)
                            newItem.addSbn(notificationItem.getList().get(0));
                        items.remove(notificationItem);
                    }
                    items.set(pos, newItem);
                    // From here oldSize holds the number of removed entries rather than a size.
                    oldSize = oldSize - items.size();
                    notifyItemChanged(pos + 1);
                    notifyItemRangeRemoved(pos + 2, oldSize);
                }
            });
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the marker and then every following entry with the same package
                    // name, stopping at the first entry from another package or at the end. Each
                    // NOTIFICATION entry has its first notification cancelled when the service
                    // instance exists. The index pos stays fixed while later entries shift into
                    // it. Example: [n1, title A, a1, a2, gB] with the title at index 1 leaves [n1,
                    // gB] after cancelling a1 and a2.
                    int pos = getBindingAdapterPosition();
                    pos = pos - 1;
                    if (pos < 0) return;
                    SbnExtNew titleItem = (SbnExtNew) items.get(pos);
                    if (titleItem.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) return;
                    while (pos < items.size() && ((SbnExtNew) items.get(pos)).getPackageName().equals(titleItem.getPackageName())) {
                        SbnExtNew item = (SbnExtNew) items.get(pos);
                        if (item.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION && item.getList().size() > 0) {
                            StatusBarNotification sbn = item.getList().get(0);
                            if (NotificationServiceCustom.myService != null)
                                NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                        }
                        items.remove(item);
                    }
                    // A full refresh, since the number of removed rows is not counted.
                    notifyDataSetChanged();
                }
            });
            // With a custom icon pack the title, delete icon and show-less pill follow the theme:
            // title_icon_style 0 tints the existing delete icon, and any other value swaps in the
            // theme's drawable. The show-less background must be a GradientDrawable for the cast
            // to succeed.
            if (IconPackManager.get().customIconPack()) {
                binding.tvAppName.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0)
                    binding.ivDelete.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                else
                    binding.ivDelete.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_ic_delete));
                ((GradientDrawable) binding.llShowLess.getBackground()).setColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                binding.tvCollapse.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
                binding.ivCollapse.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
            } else {
                // Without an icon pack, dark mode gets a black delete tint, the dark show-less
                // background and light collapse colors; light mode only tints the delete icon
                // white.
                if (AppSettings.getInstance().isDarkMode()) {
                    binding.ivDelete.setColorFilter(Color.BLACK);
                    binding.llShowLess.setBackgroundResource(R.drawable.notification_collapse_bg_dark);
                    binding.ivCollapse.setColorFilter(ContextCompat.getColor(context, R.color.white));
                    binding.tvCollapse.setTextColor(ContextCompat.getColor(context, R.color.white60));
                } else
                    binding.ivDelete.setColorFilter(Color.WHITE);
            }
        }
    }

    /**
     * Title row for the TITLE_OLD marker; its delete icon clears every older notification.
     */
    class ClearAllViewHolder
            extends RecyclerView.ViewHolder {
        private NotificationTitleBinding binding;

        public ClearAllViewHolder(NotificationTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ignore all clicks
                }
            });
            binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks a copy of the list in order. Entries before the first TITLE_OLD are
                    // kept, while the marker and everything after it are dropped and have all
                    // their notifications cancelled. Example: [n1, n2, TITLE_OLD, gA, gB] becomes
                    // [n1, n2] after cancelling each notification in gA and gB. A cancel failure
                    // is logged per entry and the walk carries on.
                    ArrayList _tmp = new ArrayList();
                    ArrayList<SbnExtNew> _delete = new ArrayList<SbnExtNew>(items);
                    boolean isRecent = true;
                    for (SbnExtNew i : _delete) {
                        if (i.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) isRecent = false;
                        if (!isRecent) {
                            try {
                                for (StatusBarNotification sbn : i.getList()) {
                                    if (NotificationServiceCustom.myService != null)
                                        NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                                }
                            } catch (Exception ivDelete) {
                                Logger.error("ivDelete", ivDelete);
                            }
                        } else _tmp.add(i);
                    }
                    // items now points to a new list, so any other reference to the old list no
                    // longer sees the adapter's changes.
                    items = _tmp;
                    notifyDataSetChanged();
                }
            });
            // With an icon pack, the title color comes from the theme and the delete icon is
            // either tinted (title_icon_style 0) or replaced by the theme drawable; otherwise the
            // icon is tinted black in dark mode and white in light mode.
            if (IconPackManager.get().customIconPack()) {
                binding.titleText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0)
                    binding.deleteIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                else
                    binding.deleteIcon.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_ic_delete));
            } else {
                if (AppSettings.getInstance().isDarkMode())
                    binding.deleteIcon.setColorFilter(Color.BLACK);
                else binding.deleteIcon.setColorFilter(Color.WHITE);
            }
        }
    }
}
