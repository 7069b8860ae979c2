/*
 * Builds the long-press popup menu for a launcher item. The item's published app shortcuts come
 * first, then a set of action rows whose number and order depend on the item type, on whether the
 * popup came from outside the home screen, and on the item's lock state. getItemCount and
 * getItemViewType must agree, because each action row's type is found by counting back from the
 * last position. onBindViewHolder turns that type into an icon and label, and the holder's click
 * listener turns it into one PopupItemListener call. getPopupHeight sizes the popup from the same
 * row count.
 */
package adapter;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.launcher.launcher2022.R;

import app.launcher.util.AppLockManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import app.ui.binding.PopupAppItemBinding;
import common.DateFormatter;
import common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemPopupAdapter extends RecyclerView.Adapter {

    /**
     * The item the popup is for; its type, package and intValue decide which rows appear.
     */
    private Item item;
    private Context context;
    private PopupItemListener listener;
    /**
     * Chooses the second set of row layouts in getItemCount and getItemViewType, except for items
     * of this launcher's own package.
     */
    private boolean fromExternal;
    /**
     * ShortcutInfo entries, filled once in the constructor and only for APP items; they hold
     * positions 0 to size-1 ahead of every action row.
     */
    private ArrayList shortcuts = new ArrayList<>();
    /**
     * Set when item.intValue matches the id of a widget from one of the three photo providers; it
     * adds the image row for externally opened WIDGET items.
     */
    private boolean hasWidget = false;

    public ItemPopupAdapter(Context context, Item item, PopupItemListener listener, boolean fromExternal) {
        this.item = item;
        this.context = context;
        this.listener = listener;
        this.fromExternal = fromExternal;

        // Only APP items query shortcuts. Every other type keeps an empty list, so all of its rows
        // are actions.
        if (item.getType() == Item.Type.APP) {
            shortcuts.addAll(loadShortcuts(context, item.getPackageName()));
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Application.getInstance2().getApplicationContext());
        ArrayList IDs = new ArrayList();

        // Collect the ids of all photo widgets to see whether this item is one of them
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo11Provider.class))) {
            IDs.add(id);
        }

        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo21Provider.class))) {
            IDs.add(id);
        }

        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, Photo22Provider.class))) {
            IDs.add(id);
        }

        // A match means the item's intValue is one of the photo widget ids gathered above.
        if (IDs.contains(item.intValue)) {
            hasWidget = true;
        }
    }

    /**
     * Returns the package's dynamic, pinned and manifest shortcuts for the current user, or an
     * empty list.
     */
    private List<ShortcutInfo> loadShortcuts(Context context, String packageName) {
        List<ShortcutInfo> matches = new ArrayList<>();

        // LauncherApps.ShortcutQuery exists only from API 25, so older devices get no shortcut
        // rows.
        if (Build.VERSION.SDK_INT < 25) {
            return matches;
        }

        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
            query.setPackage(packageName);
            // Any exception, including requireNonNull on a null result or the system refusing the
            // query, is swallowed below and leaves the list empty.
            matches.addAll(Objects.requireNonNull(((LauncherApps) context.getSystemService("launcherapps")).getShortcuts(query, android.os.Process.myUserHandle())));
        } catch (Exception e) {
            // ignore
        }

        return matches;
    }

    public int getPopupHeight() {
        int padding = 0;
        // With a custom icon pack, the theme's top and bottom touch padding is added to the result
        // of dpToPx as is, without passing through it.
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding touch_padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            padding = touch_padding.getTop() + touch_padding.getBottom();
        }
        // Each row counts as 44 plus one per gap between rows. With 6 rows and no shortcuts that
        // is 44*6+5 = 269 before dpToPx.
        int height = 44 * getItemCount() + getItemCount() - 1;
        if (shortcuts.size() > 0) {
            // When shortcuts exist, the last shortcut row draws line1 instead of line, and the sum
            // uses +6 in place of -1. Six rows then give 276.
            height = 44 * getItemCount() + getItemCount() + 6;
        }

        return DateFormatter.dpToPx(context, height) + padding;
    }

    @Override
    public int getItemCount() {
        // The first branch covers popups not opened externally and any item of this launcher's own
        // package.
        if (!fromExternal || item.getPackageName().equals(context.getPackageName())) {
            // ACTION and AppAds items always get exactly two rows; they never load shortcuts.
            if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
                return 2;
            }
            // An APP item whose lock state equals the Delete ordinal gets one extra row, which
            // getItemViewType maps to add to home (type 8).
            if (item.getType() == Item.Type.APP && AppLockManager.getInstance().getState(item) == ItemState.HomeItemState.Delete.ordinal()) {
                return shortcuts.size() + 5;
            }
            return shortcuts.size() + 4;
        } else if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
            return 2;
        } else if (item.getType() == Item.Type.GROUP) {
            return shortcuts.size() + 2;
        } else if (item.getType() == Item.Type.WIDGET) {
            // An externally opened WIDGET gets four action rows, plus the image row when hasWidget
            // is set.
            return shortcuts.size() + 4 + (hasWidget ? 1 : 0);
        } else {
            // Any other external item, such as an app from another package, gets seven action
            // rows.
            return shortcuts.size() + 7;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before the actions are shortcut rows, type 0.
        if (position < shortcuts.size()) {
            return 0;
        }
        // Action rows are numbered from the end, so a change in the shortcut count shifts them
        // without changing their order. Types 1 to 10 mean: edit or rename, share, info, edit home
        // screen, uninstall or delete, image, hide app, add to home, remove from home, resize.
        // ACTION and AppAds rows are edit home screen, then uninstall.
        if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
            if (position == getItemCount() - 1) {
                return 5;
            } else if (position == getItemCount() - 2) {
                return 4;
            }
        } else if (item.getType() == Item.Type.GROUP) {
            // An externally opened GROUP has shortcuts+2 rows: rename, then edit home screen.
            if (fromExternal) {
                if (position == getItemCount() - 1) {
                    return 4;
                } else if (position == getItemCount() - 2) {
                    return 1;
                }
            }
        } else if (item.getType() == Item.Type.WIDGET) {
            // Example: an external WIDGET with hasWidget set and no shortcuts has 5 rows, typed 6,
            // 1, 10, 4, 5 from position 0. Without hasWidget the count is 4, so the rows start at
            // rename.
            if (fromExternal) {
                if (position == getItemCount() - 1) {
                    return 5;
                } else if (position == getItemCount() - 2) {
                    return 4;
                } else if (position == getItemCount() - 3) {
                    return 10;
                }
            }
            if (fromExternal) {
                if (position == getItemCount() - 4) {
                    return 1;
                } else if (position == getItemCount() - 5) {
                    return 6;
                }
            }
        } else if (!fromExternal || item.getPackageName().equals(context.getPackageName())) {
            if (position == getItemCount() - 1) {
                return 5;
            } else if (position == getItemCount() - 2) {
                return 3;
            } else if (position == getItemCount() - 3) {
                return 2;
            } else if (position == getItemCount() - 4) {
                return 1;
            } else if (position == getItemCount() - 5) {
                return 8;
            }
        } else if (position == getItemCount() - 1) {
            return 5;
        } else if (position == getItemCount() - 2) {
            return 9;
        } else if (position == getItemCount() - 3) {
            return 4;
        } else if (position == getItemCount() - 4) {
            return 3;
        } else if (position == getItemCount() - 5) {
            return 2;
        } else if (position == getItemCount() - 6) {
            return 1;
        } else if (position == getItemCount() - 7) {
            return 7;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PopupViewHolder holder = (PopupViewHolder) viewHolder;

        // Styling is reapplied on every bind because holders move between rows. A custom icon
        // pack's popup_touch theme wins; otherwise dark mode picks white text and a plain theme
        // picks black.
        holder.binding.label.setTextColor(IconPackManager.get().customIconPack() ? IconPackManager.get().themeConfig.popup_touch.getText_color() : (AppSettings.getInstance().isDarkMode() ? Color.WHITE : Color.BLACK));
        if (IconPackManager.get().customIconPack()) {
            // With a custom pack, icons are tinted only when icon_style is 0; any other style
            // leaves the tint as it was.
            if (IconPackManager.get().themeConfig.popup_touch.icon_style == 0) {
                holder.binding.icon.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_color());
            }
        } else {
            if (AppSettings.getInstance().isDarkMode()) {
                holder.binding.icon.setColorFilter(Color.WHITE);
            } else {
                holder.binding.icon.clearColorFilter();
            }
        }
        if (IconPackManager.get().customIconPack()) {
            holder.binding.line.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine_color());
            holder.binding.line1.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine1_color());

            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getLine_padding();
            // Divider heights pass through dpToPx from the theme sizes. The side margins take the
            // theme's line padding values as they are.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.binding.line.getLayoutParams();
            params.height = DateFormatter.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line_size);
            params.leftMargin = padding.getLeft();
            params.rightMargin = padding.getRight();

            params = (RelativeLayout.LayoutParams) holder.binding.line1.getLayoutParams();
            params.height = DateFormatter.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line1_size);
            params.leftMargin = padding.getLeft();
            params.rightMargin = padding.getRight();
        } else {
            if (AppSettings.getInstance().isDarkMode()) {
                holder.binding.line.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
                holder.binding.line1.setBackgroundColor(ContextCompat.getColor(context, R.color.black10));
            } else {
                holder.binding.line1.setBackgroundColor(Color.parseColor("#b9b8b6"));
            }
        }

        if (getItemViewType(position) == 0) {
            // The same API 25 guard as loadShortcuts; below it, type 0 rows cannot occur, since
            // shortcuts stays empty.
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutInfo shortcut = (ShortcutInfo) shortcuts.get(position);
                LauncherApps mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // Removes any theme tint so the shortcut icon keeps its own colors. The drawable
                // is fetched at the display's density.
                holder.binding.icon.clearColorFilter();
                holder.binding.icon.setImageDrawable(mLauncherApps.getShortcutIconDrawable(shortcut, context.getResources()
                        .getDisplayMetrics().densityDpi));
                holder.binding.label.setText(shortcut.getShortLabel());
            }
        } else if (getItemViewType(position) == 1) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_edit));
            // GROUP and WIDGET items show rename on this row, others show edit.
            if (item.getType() == Item.Type.GROUP || item.getType() == Item.Type.WIDGET) {
                holder.binding.label.setText(context.getString(R.string.home_search_popup_rename));
            } else {
                holder.binding.label.setText(context.getString(R.string.home_search_popup_edit));
            }
        } else if (getItemViewType(position) == 2) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_share));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_share));
        } else if (getItemViewType(position) == 3) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_info));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_info));
        } else if (getItemViewType(position) == 4) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_edit_home));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_edit_home_screen));
        } else if (getItemViewType(position) == 5) {
            // The uninstall row replaces the text color and tint set above. A custom pack supplies
            // its uninstall colors; otherwise the icon is untinted and the text is a fixed red.
            if (IconPackManager.get().customIconPack()) {
                holder.binding.label.setTextColor(IconPackManager.get().themeConfig.popup_touch.getText_colorUnInstall());
                if (IconPackManager.get().themeConfig.popup_touch.icon_style_uninstall == 0) {
                    holder.binding.icon.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_colorUnInstall());
                }
            } else {
                holder.binding.icon.clearColorFilter();
                holder.binding.label.setTextColor(Color.parseColor("#F53634"));
            }

            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_uninstall));
            // The label depends on the type: the quoted widget label for widgets, the shortcut
            // text for ACTION, SHORTCUT and AppAds, the app text when opened externally, and
            // otherwise the delete text.
            if (item.getType() == Item.Type.WIDGET) {
                holder.binding.label.setText(context.getString(R.string.home_search_popup_uninstall_widget) + " \"" + context.getString(R.string.widget_label) + "\"");
            } else if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.AppAds) {
                holder.binding.label.setText(R.string.home_search_popup_uninstall_shortcut);
            } else if (fromExternal) {
                holder.binding.label.setText(R.string.home_search_popup_uninstall_app);
            } else {
                holder.binding.label.setText(R.string.home_dialog_remove_app_delete);
            }
        } else if (getItemViewType(position) == 6) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_image));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_image));
        } else if (getItemViewType(position) == 7) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_hide_app));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_hide_app));
        } else if (getItemViewType(position) == 8) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_add));
            holder.binding.label.setText(context.getString(R.string.home_search_popup_add_to_home));
        } else if (getItemViewType(position) == 9) {
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_remove_from_home));
            holder.binding.label.setText(context.getString(R.string.home_dialog_remove_app_remove));
        } else if (getItemViewType(position) == 10) {
            holder.binding.label.setText(context.getString(R.string.home_search_popup_resize));
            holder.binding.icon.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.popup_ic_edit));
        }

        // Only the last row hides its divider.
        if (position == (getItemCount() - 1)) {
            holder.binding.line.setVisibility(View.GONE);
        } else {
            holder.binding.line.setVisibility(View.VISIBLE);
        }
        // The last shortcut row swaps its divider for line1, which separates the shortcuts from
        // the action rows. Every other row hides line1.
        if (getItemViewType(position) == 0 && position == shortcuts.size() - 1) {
            holder.binding.line1.setVisibility(View.VISIBLE);
            holder.binding.line.setVisibility(View.GONE);
        } else {
            holder.binding.line1.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupViewHolder(PopupAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class PopupViewHolder extends RecyclerView.ViewHolder {

        private PopupAppItemBinding binding;

        public PopupViewHolder(PopupAppItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;

            binding.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A negative position (RecyclerView.NO_POSITION) means the holder has no
                    // current row, for example while it is being removed; such taps are ignored.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // With no listener, taps do nothing, shortcut launches included.
                    if (listener != null) {
                        if (getOuter().getItemViewType(getBindingAdapterPosition()) == 0) {
                            if (Build.VERSION.SDK_INT < 25) {
                                return;
                            }
                            try {
                                LauncherApps mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                                if (mLauncherApps != null) {
                                    // Starts the shortcut with no source bounds or options. A
                                    // failure is only logged, and onCancel is called either way.
                                    mLauncherApps.startShortcut((ShortcutInfo) shortcuts.get(getBindingAdapterPosition()), null, null);
                                }
                            } catch (Exception e) {
                                Logger.error("startShortcut", e);
                            }
                            listener.onCancel();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 1) {
                            listener.onEdit();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 2) {
                            listener.onShare();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 3) {
                            listener.onAppInfo();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 4) {
                            listener.onEditHome();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 5) {
                            listener.onUninstall();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 6) {
                            listener.onEditWidget();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 7) {
                            listener.onHideApp();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 8) {
                            listener.onAddToHome();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 9) {
                            listener.onRemove();
                        } else if (getOuter().getItemViewType(getBindingAdapterPosition()) == 10) {
                            listener.onItemAction();
                        }
                    }
                }
            });
            // The typeface is set once, when the holder is created, not on each bind.
            binding.label.setTypeFaceInt(IconPackManager.get().themeConfig.popup_touch.text_typeface);
        }

        /**
         * Lets the anonymous click listener reach the adapter's getItemViewType.
         */
        final ItemPopupAdapter getOuter() {
            return ItemPopupAdapter.this;
        }

    }
}
