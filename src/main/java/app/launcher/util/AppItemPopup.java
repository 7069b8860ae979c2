/*
 * Builds, places and shows the long-press action popup for a launcher item, then carries out
 * whichever action the user picks. showItemPopup inflates the popup and wires a PopupItemListener
 * whose handlers change the item's stored state, update the desktop, dock, widget page, folder or
 * drawer views, dismiss the popup and notify an optional PopupCallback. It then works out where
 * the popup goes and stores that in the shared static fields anchorView, anchorType, offsetX and
 * offsetY, which showPopupWindow reads either at once or when an icon or widget preview animation
 * reaches its second phase. Because all of this state is static, only one popup exists at a time.
 * dismissPopup and the dismiss listener clear that state, re-enable desktop swiping and fade the
 * previews back out.
 */
package app.launcher.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import adapter.ItemPopupAdapter;
import adapter.PopupItemListener;
import animation.HomeAnimator;
import app.core.BaseApplication;
import dialog.LabelDialog;
import app.ui.overlay.AppItemView;
import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;
import util.Definitions;

/**
 * Lớp AppItemPopup được sử dụng để hiển thị và quản lý một cửa sổ popup
 * Nó cung cấp một phương thức để hiển thị một cửa sổ popup dựa trên một mục và một số callback
 * Lớp này cũng xử lý việc đóng cửa sổ popup khi người dùng nhấp vào nút back hoặc bên ngoài cửa sổ popup.
 */
public abstract class AppItemPopup {
    /**
     * The single live popup, or null when none is showing. It is set in showItemPopup and cleared
     * both by dismissPopup and by the dismiss listener, so a null test tells whether a popup is
     * up.
     */
    public static PopupWindow popupWindow;
    /**
     * Wall-clock time in milliseconds, taken from System.currentTimeMillis() in the dismiss
     * listener each time a popup closes, so callers can measure how long ago the last popup went
     * away.
     */
    public static long lastDismissTime;
    /**
     * Placement state written by showItemPopup and read later by showPopupWindow. Since the read
     * can happen after an animation, a newer showItemPopup call replaces these values before the
     * older animation finishes. A null anchorView makes showPopupWindow do nothing.
     */
    private static View anchorView;
    /**
     * Selects the show call in showPopupWindow: 1 means absolute window coordinates via
     * showAtLocation, 2 means a drop-down relative to anchorView shifted by the offsets, and 0
     * means a plain drop-down with no offsets.
     */
    private static int anchorType;
    /**
     * Pixel offsets whose meaning follows anchorType. They are absolute x and y for type 1 and
     * shifts from the anchor's bottom-left for type 2.
     */
    private static int offsetX;
    private static int offsetY;

    /**
     * Called from the second phase of the preview scale animation. Passing the anchor, which is
     * never null here, makes showPopupWindow also run the dim-overlay and desktop fade transition
     * and reveal the anchor again.
     */
    static void showPopupOnAnimEnd(View anchor) {
        showPopupWindow(anchor);
    }

    /**
     * Bỏ qua cửa sổ popup hiện tại.
     */
    public static void dismissPopup() {
        // popupWindow.dismiss() fires the dismiss listener installed in showItemPopup, which
        // already nulls popupWindow and restores swipe and the previews. The explicit null
        // assignment also covers a popup that was never shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Cleared even when no popup exists, so a preview animation still in flight reaches
        // showPopupWindow with a null anchorView and shows nothing.
        anchorView = null;
    }

    /**
     * Decides which third of the popup lies under the anchor's center, and this picks the Left,
     * centered or Right animation style. If the popup fits when it starts at the anchor's left
     * edge without passing the getSecondaryLayoutValue() bound, the result is 0. Otherwise the
     * popup is taken to sit flush against that bound, and the anchor center is compared with its
     * thirds. Example: bound 1080, popupWidth 600, left 700, width 200: 1300 > 1080, leftCoord
     * 480, third 200, center 800, which is over 680 but at most 880, so the result is 1.
     */
    private static int getHorizontalZone(int left, int width, int popupWidth) {
        if (left + popupWidth <= Application.getInstance2().getSecondaryLayoutValue()) {
            return 0; //  Trái
        }

        int leftCoord = Application.getInstance2().getSecondaryLayoutValue() - popupWidth;
        // Integer division truncates, so a popup 601 pixels wide gives thirds of 200, and the
        // rightmost zone absorbs the remainder.
        int third = (int) popupWidth / 3;

        int center = left + (int) width / 2;
        if (center <= leftCoord + third) {
            return 0; // Trái
        } else if (center <= leftCoord + third * 2) {
            return 1; // Giữa
        } else {
            return 2; // Phải
        }
    }

    private static void showPopupWindow(View tmp) {
        // Guards against a delayed call from an animation listener after the popup was dismissed
        // or replaced.
        if (anchorView == null || popupWindow == null) return;

        // tmp is non-null only on the animated path. There the dim overlay fades in while the
        // desktop container fades out, and the anchor that was hidden behind the preview becomes
        // visible again once the dim completes.
        if (tmp != null) {
            // The listener is cleared before cancel so that cancelling a running animation does
            // not invoke an earlier listener's callbacks. The same is done for the desktop
            // container below.
            Home.instance.binding.dimOverlay.animate().setListener(null).cancel();
            Home.instance.binding.dimOverlay.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    Home.instance.binding.dimOverlay.setVisibility(View.VISIBLE);
                    HomeAnimator.setState(2);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tmp.setVisibility(View.VISIBLE);
                }
            }).start();
            Home.instance.binding.desktopContainer.animate().setListener(null).cancel();
            Home.instance.binding.desktopContainer.animate().alpha(0).start();
        }

        // Shows the already-configured popup according to anchorType. Any value outside 0 to 2
        // leaves the popup unshown.
        switch (anchorType) {
            case 0:
                popupWindow.showAsDropDown(anchorView);
                break;
            case 1:
                // TOP|LEFT gravity makes offsetX and offsetY absolute coordinates inside the
                // window that holds anchorView, which is the widget page or the desktop container
                // here.
                popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
                break;
            case 2:
                popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
                break;
        }
    }

    /* Hiển thị một cửa sổ popupWindow chứa các thao tác cho mục cụ thể. */
    public static void showItemPopup(final Activity activity,
                                     final View anchor,
                                     final Item item,
                                     final PopupCallback callback,
                                     final boolean fromHomeScreen,
                                     final boolean fromExternal) {
        // Other Home overlays are hidden first so the popup does not open on top of them.
        if (Home.instance != null) {
            Home.instance.hideOverlays();
        }

        // The old popup must be dismissed before the new one is assigned. Its dismiss listener
        // nulls the static popupWindow, and doing this afterwards would wipe the reference to the
        // new popup.
        dismissPopup();

        popupWindow = new PopupWindow(activity);
        final View contentView = activity.getLayoutInflater().inflate(R.layout.popup_window_app_item, null);

        popupWindow.setContentView(contentView);
        // Outside-touchable together with focusable lets a touch outside the popup or the back key
        // close it, which routes through the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android releases. The empty drawable adds no visible background of its own.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout all = contentView.findViewById(R.id.popup_window_app_item_all);

        // Right padding is twice the grid column spacing from AppSettings.
        all.setPadding(0, 0, AppSettings.getInstance().getColumnSpacing() * 2, 0);
        RecyclerView rc = contentView.findViewById(R.id.popup_window_app_item_rcView);
        rc.setLayoutManager(new LinearLayoutManager(activity));
        ItemPopupAdapter adapter;

        // Touch padding from the theme is applied only when a custom icon pack is active.
        // Otherwise the layout's own padding stays.
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            rc.setPadding(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
        }
        // Handlers that capture item, activity, callback and fromExternal. Each one closes the
        // popup, and most report back through the optional callback, which may be null.
        PopupItemListener listener = new PopupItemListener() {
            @Override
            public void onEditHome() {
                // Only a popup opened with fromExternal set switches Home into edit mode.
                // Otherwise the action only closes the popup.
                Logger.log("onEditHome ------ " +fromExternal);
                if (fromExternal) {
                    if (Home.instance != null) {
                        Home.instance.startEditMode();
                    }
                }
                popupWindow.dismiss();
            }

            @Override
            public void onEdit() {
                // APP and SHORTCUT items are edited by Home. GROUP and WIDGET items get a label
                // dialog whose result is written to the item, persisted and redrawn. Other types
                // fall through with no edit.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (Home.instance != null) {
                        Home.instance.editItem(item);
                    }
                } else if (item.getType() == Item.Type.GROUP) {
                    LabelDialog.show(item, activity, label -> {
                        item.setLabel(label);
                        // The new label is persisted before the view is refreshed, so the redraw
                        // reads the updated item.
                        AppLockManager.getInstance().updateItem(item, 0);
                        if (Home.instance != null) {
                            Home.instance.updateItemView(item);
                        }
                    });
                } else if (item.getType() == Item.Type.WIDGET) {
                    LabelDialog.show(item, activity, label -> {
                        item.setLabel(label);
                        AppLockManager.getInstance().updateItem(item, 0);
                        if (Home.instance != null) {
                            Home.instance.updateItemView(item);
                        }
                    });
                }
                // The popup closes and onItemChanged fires right away, before the user has entered
                // any label in the dialog.
                popupWindow.dismiss();
                if (callback != null) callback.onItemChanged(item);
            }

            @Override
            public void onUninstall() {
                // The whole action sits in one try block. Whatever happens, the popup is dismissed
                // and onItemDeleted fires afterwards, even when nothing was removed, for example a
                // system app, an APP item with an empty package name, or a GROUP item.
                try {
                    if (item.getType() == Item.Type.APP && !TextUtils.isEmpty(item.getPackageName())) {
                        // External popups ask first through a custom dialog offering uninstall,
                        // remove from home, or cancel. Other popups go straight to the uninstall
                        // checks.
                        if (fromExternal) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View view = activity.getLayoutInflater().inflate(R.layout.activity_home_dialog_remove_app, null);
                            builder.setView(view);

                            // In dark mode the dialog body and its two text views switch to the
                            // dark drawable and text color.
                            if (AppSettings.getInstance().isDarkMode()) {
                                view.findViewById(R.id.llContent).setBackgroundResource(R.drawable.home_dialog_remove_app_dark);
                                ((TextViewExt) view.findViewById(R.id.tvTitle)).setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                                ((TextViewExt) view.findViewById(R.id.tvMsg)).setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                            }

                            final AlertDialog dialog = builder.create();
                            // getWindow() is valid only after create(). A transparent window lets
                            // the layout's own drawable define the dialog's shape.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.show();

                            ((TextViewExt) view.findViewById(R.id.tvTitle)).setText(activity.getString(R.string.home_dialog_remove_app_title).replace("xxxxxx", item.getLabel()));

                            view.findViewById(R.id.tvDelete).setOnClickListener(view1 -> {
                                try {
                                    // Apps with the FLAG_SYSTEM bit are refused with a toast. So
                                    // is the launcher's own package, unless the item points at
                                    // SettingsActivity. getApplicationInfo throws for a package
                                    // that is not installed, which is caught and logged, and the
                                    // dialog still closes.
                                    if ((activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                        Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                                    } else if (item.getPackageName().equals(activity.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                        Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // ACTION_DELETE with a package: URI asks the system to
                                        // uninstall that package. NEW_TASK is added because the
                                        // intent is started outside the launcher's normal task
                                        // flow.
                                        Intent intent = new Intent(Intent.ACTION_DELETE);
                                        intent.setData(Uri.parse("package:" + item.getPackageName()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    Logger.logError("ivDelete" , e);
                                }
                                dialog.dismiss();
                            });

                            view.findViewById(R.id.tvRemove).setOnClickListener(view1 -> {
                                // Removing from home only marks the item as Delete. The app stays
                                // installed.
                                AppLockManager.getInstance().setItemState(item, Definitions.ItemState.Delete);

                                if (Home.instance != null) {
                                    // Only the currently shown desktop page and dock page are
                                    // scanned. A view matches when it is an AppItemView whose Item
                                    // tag has the same id. Each page is refreshed after its
                                    // matching views are removed.
                                    for (View v3 : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                        if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                                            Home.instance.binding.desktop.getCurrentPage().removeView(v3);
                                        }
                                    }
                                    // refreshPage gets the current page index, and updatePages
                                    // then brings the whole desktop in line with the change.
                                    Home.instance.binding.desktop.getCurrentPage().refreshPage(Home.instance.binding.desktop.getCurrentItem());
                                    Home.instance.binding.desktop.updatePages();

                                    for (View v3 : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                        if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                                            Home.instance.binding.dock.getCurrentPage().removeView(v3);
                                        }
                                    }
                                    Home.instance.binding.dock.updateDock();
                                }
                                dialog.dismiss();
                            });
                            view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
                        } else {
                            // Same system-app and own-package checks as the dialog path, but run
                            // at once, and a package that is not installed throws into the outer
                            // catch.
                            if ((activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                            } else if (item.getPackageName().equals(activity.getPackageName()) && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DELETE);
                                intent.setData(Uri.parse("package:" + item.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);

                                // The folder view and the drawer are refreshed as soon as the
                                // uninstall screen is launched, before the system reports any
                                // result.
                                if (Home.instance.binding.folderView.getVisibility() == View.VISIBLE) {
                                    Home.instance.binding.folderView.refresh();
                                }
                                Home.instance.binding.appDrawer.refresh(true);
                            }
                        }
                    } else if (item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.ACTION) {
                        // Shortcuts and actions have no package to uninstall. They are removed
                        // from both the desktop and the dock, then deleted from storage. The
                        // success toast is shown before this work starts.
                        Toast.makeText(activity, R.string.shortcut_dialog_delete_success, Toast.LENGTH_SHORT).show();
                        if (Home.instance != null) {
                            if (Home.instance.binding != null) {
                                Home.instance.binding.desktop.removeItem(item);
                                Home.instance.binding.desktop.updatePages();
                            }
                            if (Home.instance.binding != null) {
                                Home.instance.binding.dock.removeItem(item);
                                Home.instance.binding.dock.updateDock();
                            }
                        }
                        // Storage deletion happens even when Home is gone, so the stored data
                        // changes even if no view was updated.
                        AppLockManager.getInstance().deleteItem(item, false);

                        // An open folder is refreshed so the deleted shortcut disappears from it.
                        if (Home.instance.binding.folderView.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.folderView.refresh();
                        }
                    } else if (item.getType() == Item.Type.WIDGET) {
                        Toast.makeText(activity, R.string.widget_delete_success, Toast.LENGTH_SHORT).show();
                        if (Home.instance != null) {
                            // A widget whose anchor sits in an SMChild belongs to the widget page
                            // and is removed there. Otherwise it comes off the desktop. In both
                            // cases Home.deleteAppWidget gets item.intValue.
                            if (anchor.getParent() instanceof SMChild) {
                                if (Home.instance.binding != null && Home.instance.binding.widgetPage.getSmChild() != null) {
                                    Home.instance.binding.widgetPage.getSmChild().removeWidget(item);
                                }
                                Home.instance.deleteAppWidget(item.intValue);
                            } else {
                                if (Home.instance.binding != null) {
                                    Home.instance.binding.desktop.removeWidget(item);
                                }
                                Home.instance.deleteAppWidget(item.intValue);
                            }
                        }
                        // As with shortcuts, the widget's stored record is deleted even when Home
                        // is gone.
                        AppLockManager.getInstance().deleteItem(item, false);
                    }
                } catch (Exception e) {
                    Logger.logError("onClickUninstall",e);
                }
                popupWindow.dismiss();
                if (callback != null) callback.onItemDeleted();
            }

            @Override
            public void onRemove() {
                // Same view cleanup as the dialog's remove button, but reached from the popup
                // menu, and no callback is notified.
                popupWindow.dismiss();

                AppLockManager.getInstance().setItemState(item, Definitions.ItemState.Delete);

                if (Home.instance != null) {
                    for (View v3 : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                        if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                            Home.instance.binding.desktop.getCurrentPage().removeView(v3);
                        }
                    }
                    // The current desktop page is refreshed by index, then updatePages runs over
                    // all pages.
                    Home.instance.binding.desktop.getCurrentPage().refreshPage(Home.instance.binding.desktop.getCurrentItem());
                    Home.instance.binding.desktop.updatePages();

                    for (View v3 : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                        if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                            Home.instance.binding.dock.getCurrentPage().removeView(v3);
                        }
                    }
                    Home.instance.binding.dock.updateDock();
                }
            }

            @Override
            public void onEditWidget() {
                popupWindow.dismiss();
                // Home.editWidget receives the item's intValue.
                if (Home.instance != null) Home.instance.editWidget(item.intValue);
            }

            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }

            @Override
            public void onAppInfo() {
                // Only APP and SHORTCUT items with a package name open the system details screen.
                // Every other case just closes the popup, and onAppDetails still fires.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", item.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returns null when no activity handles the intent. In
                        // that case startActivity is skipped, so no ActivityNotFoundException is
                        // raised.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                }
                popupWindow.dismiss();
                if (callback != null) callback.onAppDetails();
            }

            @Override
            public void onItemAction() {
                popupWindow.dismiss();
                // The action itself is left entirely to the caller's onItemAction. Nothing happens
                // here beyond closing the popup.
                if (callback != null) callback.onItemAction(item);
            }

            @Override
            public void onAddToHome() {
                popupWindow.dismiss();

                // The item is marked Visible before the desktop is asked to add it, and the
                // success toast shows even when Home is unavailable.
                AppLockManager.getInstance().setItemState(item, Definitions.ItemState.Visible);

                if (Home.instance != null) {
                    if (Home.instance.binding != null) Home.instance.binding.desktop.addItem(item);
                }

                Toast.makeText(activity, R.string.home_search_popup_add_to_home_done, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHideApp() {
                // The popup closes before the confirmation dialog appears. The "no" button and
                // cancelling leave the item untouched.
                popupWindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.home_search_popup_hide_app_dialog_title);
                builder.setMessage(activity.getString(R.string.home_search_popup_hide_app_dialog_msg).replace("xxxxxx", item.getLabel()));
                builder.setNegativeButton(R.string.no, (dialogInterface, i) -> {
                });
                builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {

                    // Confirming sets the state to Gone, which differs from the Delete state used
                    // by remove. The matching views are then cleared from the current desktop and
                    // dock pages in the same way as remove.
                    AppLockManager.getInstance().setItemState(item, Definitions.ItemState.Gone);

                    if (Home.instance != null) {
                        for (View v3 : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                            if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                                Home.instance.binding.desktop.getCurrentPage().removeView(v3);
                            }
                        }
                        Home.instance.binding.desktop.getCurrentPage().refreshPage(Home.instance.binding.desktop.getCurrentItem());
                        Home.instance.binding.desktop.updatePages();

                        for (View v3 : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                            if (v3 instanceof AppItemView && v3.getTag() != null && v3.getTag() instanceof Item && item.getId().equals(((Item) v3.getTag()).getId())) {
                                Home.instance.binding.dock.getCurrentPage().removeView(v3);
                            }
                        }
                        Home.instance.binding.dock.updateDock();
                        // The toast text's placeholder is replaced with this launcher's own app
                        // name, not the hidden item's label.
                        Toast.makeText(Home.instance, Home.instance.getString(R.string.toast_hide_app).replace("xxxxxx", Home.instance.getString(R.string.app_name)), Toast.LENGTH_SHORT).show();

                        // The app list is reloaded before the drawer is refreshed and Home is
                        // reloaded, so both rebuild from a list that already leaves the hidden app
                        // out.
                        AppManager.getInstance(activity).reloadApps();
                        if (Home.instance.binding != null) Home.instance.binding.appDrawer.refresh(false);
                        Home.instance.reloadHome();
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }

            @Override
            public void onShare() {
                // Shares a store details link built from the item's package name through
                // DateFormatter.shareText. Items with no package name share nothing, yet onShare
                // still fires.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (!TextUtils.isEmpty(item.getPackageName())) {
                        String link = "https://play.google.com/store/apps/details?id=" + item.getPackageName();
                        DateFormatter.shareText(activity, link, "", "Choosen Application");
                    }
                }
                popupWindow.dismiss();
                if (callback != null) callback.onShare();
            }
        };

        // The adapter receives fromExternal along with the item, and its item count picks the
        // themed background drawable just below.
        adapter = new ItemPopupAdapter(activity, item, listener, fromExternal);
        rc.setAdapter(adapter);
        ((ThemeBackground) contentView.findViewById(R.id.themeBg)).setBg(IconPackManager.get().themeConfig.popup_touch.getBackground(adapter.getItemCount()));

        // The adapter's popup height drives the decision to open above or below the anchor in
        // every branch that follows.
        int popupHeight = adapter.getPopupHeight();

        try {
            // Placement depends on the anchor's parent: an SMChild on the widget page, a CellPage
            // on the desktop, or anything else. For a non-widget item under an SMChild nothing is
            // set, anchorView stays null after dismissPopup, and showPopupWindow shows nothing.
            if (anchor.getParent() instanceof SMChild) { // popup từ widget trên trang widget
                if (item.getType() == Item.Type.WIDGET) {

                    int[] pos = new int[2];
                    anchor.getLocationOnScreen(pos);

                    // Screen x plus the application's paddingLeft gives the popup's left edge in
                    // the widget page's window.
                    offsetX = pos[0] + Application.getInstance2().paddingLeft;

                    int zone = getHorizontalZone(offsetX,
                            anchor.getWidth(),
                            activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width));

                    // The popup flips above the widget when its bottom would pass the widget
                    // page's height. Example: top 1500, height 300, popup 500 and page 2000 give
                    // 2300 > 2000, so offsetY becomes 1500 - 500 + paddingTop - 5dp.
                    if (pos[1] + anchor.getHeight() + popupHeight > Home.instance.binding.widgetPage.getHeight()) {

                        // Có vẻ sẽ bị tràn màn hình nếu hiện xuống
                        offsetY = pos[1] - popupHeight + Application.getInstance2().paddingTop - DateFormatter.dpToPx(activity, 5);
                        // Bottom-named styles are used when the popup sits above the anchor,
                        // Top-named ones when it sits below, and the zone selects the Left,
                        // centered or Right variant. An unexpected zone falls back to the centered
                        // style.
                        switch (zone) {
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                                break;
                            case 2:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                        }
                    } else {
                        // Hiển thị xuống bình thường
                        offsetY = pos[1] + anchor.getHeight();

                        switch (zone) {
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                                break;
                            case 2:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                        }
                    }
                    // Type 1 together with the widget page as anchor means showAtLocation uses the
                    // absolute offsets computed above.
                    anchorType = 1;
                    anchorView = Home.instance.binding.widgetPage;
                }
            } else if (anchor.getParent() instanceof CellPage) {
                int[] pos = new int[2];
                anchor.getLocationOnScreen(pos);

                // offsetX is moved left by half of 0.08000004 times the anchor width. Example:
                // width 200 gives 8.000004, so offsetX is pos plus paddingLeft minus 8 once the
                // cast to int truncates.
                offsetX = (int) (pos[0] + Application.getInstance2().paddingLeft - anchor.getWidth() * 0.08000004f / 2f);

                int zone = getHorizontalZone(offsetX,
                        anchor.getWidth(),
                        activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width));

                // This check uses >= against the desktop container's height, while the widget page
                // check uses strict >. Above the anchor, offsetY is lowered by the same width-free
                // fraction of the anchor height and by a further 5dp.
                if (pos[1] + anchor.getHeight() + popupHeight >= Home.instance.binding.desktopContainer.getHeight()) {
                    // Có vẻ sẽ bị tràn màn hình nếu hiện xuống
                    offsetY = pos[1] - popupHeight + Application.getInstance2().paddingTop;
                    offsetY = (int) (offsetY - anchor.getHeight() * 0.08000004f / 2f);
                    offsetY -= (DateFormatter.dpToPx(activity, 5));
                    switch (zone) {
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                            break;
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                            break;
                        case 2:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                    }
                } else {
                    // Hiển thị xuống bình thường
                    offsetY = pos[1] + anchor.getHeight();
                    // Below the anchor, the same fraction of the height is added. APP items also
                    // subtract paddingBottom and add 5dp.
                    offsetY += (anchor.getHeight() * 0.08000004f / 2f);
                    if (item.getType() == Item.Type.APP) {
                        offsetY -= Application.getInstance2().paddingBottom;
                        offsetY += (DateFormatter.dpToPx(activity, 5));
                    }
                    switch (zone) {
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                            break;
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                            break;
                        case 2:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                    }
                }
                // As with widgets, type 1 is used, with the desktop container as the window
                // reference.
                anchorType = 1;
                anchorView = Home.instance.binding.desktopContainer;
            } else {
                // Any other parent uses a drop-down relative to the anchor itself with no
                // horizontal shift. It opens downward if the anchor's top plus the popup height
                // stays within the screen's long side minus the navigation bar, and otherwise
                // opens above it. Example: long side 2400, nav 100, top 1900, popup 500: 2400 >
                // 2300, so offsetY = -height - 500.
                int[] anchorLocation = new int[2];
                anchor.getLocationOnScreen(anchorLocation);
                anchorType = 2;
                anchorView = anchor;
                offsetX = 0;
                // Nếu popup có thể hiển thị từ anchor mà vẫn nằm trong cửa sổ
                if (anchorLocation[1] + popupHeight <= BaseApplication.getInstance().getRealLongSide() - DeviceInfo.getInstance().getNavigationBarHeight()) {
                    offsetY = 0;
                } else {
                    offsetY = -anchor.getHeight() - popupHeight;
                }
            }

            if (Home.instance != null) {
                if (Home.instance.binding != null) {
                    // Desktop paging is turned off while the popup is up, and the dismiss listener
                    // turns it back on.
                    Home.instance.binding.desktop.setSwipeEnable(false);
                }
                if (fromExternal) {
                    try {
                        // For an icon, a preview copy is placed exactly over it and the real view
                        // is hidden. The preview shrinks to 0.94 over 120ms, then grows to 1.08
                        // over 160ms, and the popup appears as soon as that second phase starts.
                        if (anchor instanceof AppItemView) {
                            AppItemView originView = (AppItemView) anchor;
                            Home.instance.binding.iconPreview.setAppItemView(originView);
                            if (anchor.getParent().getParent() instanceof DockNew) {
                                // The x position centers an icon of getIconSize() within the cell
                                // view's width, using integer division, and adds the dock's x. On
                                // tablets the dock y uses dock_padding in place of
                                // AppItemView.iconPaddingTop.
                                Home.instance.binding.iconPreview.setX(anchor.getX() + (originView.getWidth() - AppSettings.getInstance().getIconSize()) / 2 + Home.instance.binding.dock.getX());
                                if (activity.getResources().getBoolean(R.bool.isTablet)) {
                                    Home.instance.binding.iconPreview.setY(anchor.getY() + Home.instance.binding.desktopContainer.getY() + Home.instance.binding.dock.getY() + activity.getResources().getDimensionPixelSize(R.dimen.dock_padding));
                                } else {
                                    Home.instance.binding.iconPreview.setY(anchor.getY() + AppItemView.iconPaddingTop + Home.instance.binding.desktopContainer.getY() + Home.instance.binding.dock.getY());
                                }
                            } else {
                                // For desktop icons the offsets come from the desktop's x and the
                                // desktop container's y.
                                Home.instance.binding.iconPreview.setX(anchor.getX() + (originView.getWidth() - AppSettings.getInstance().getIconSize()) / 2 + Home.instance.binding.desktop.getX());
                                Home.instance.binding.iconPreview.setY(anchor.getY() + AppItemView.iconPaddingTop + Home.instance.binding.desktopContainer.getY());
                            }
                            Home.instance.binding.iconPreview.setAlpha(1f);
                            Home.instance.binding.iconPreview.setVisibility(View.VISIBLE);
                            anchor.setVisibility(View.GONE);
                            Home.instance.binding.iconPreview.animate()
                                    .scaleX(0.94f)
                                    .scaleY(0.94f)
                                    .setDuration(120)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            Home.instance.binding.iconPreview.animate()
                                                    .scaleX(1.08f)
                                                    .scaleY(1.08f)
                                                    .setDuration(160)
                                                    .setListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationStart(Animator animation) {
                                                            super.onAnimationStart(animation);
                                                            showPopupOnAnimEnd(anchor);
                                                        }
                                                    })
                                                    .start();
                                        }
                                    })
                                    .start();
                        } else {
                            if (anchor instanceof WidgetContainer) {
                                // Widgets on the widget page get no preview and no dim, because
                                // showPopupWindow is called with null.
                                if (anchor.getParent() instanceof SMChild) {
                                    showPopupWindow(null);
                                } else {
                                    try {
                                        // The drawing cache is turned on only long enough to copy
                                        // it. Bitmap.createBitmap makes a separate bitmap, so the
                                        // preview keeps its image after the cache is disabled.
                                        anchor.setDrawingCacheEnabled(true);

                                        Bitmap cache = Bitmap.createBitmap(anchor.getDrawingCache());
                                        anchor.setDrawingCacheEnabled(false);
                                        Home.instance.binding.widgetPreview.setImageBitmap(cache);
                                        Home.instance.binding.widgetPreview.setX(anchor.getX() + Home.instance.binding.desktop.getX());
                                        Home.instance.binding.widgetPreview.setY(anchor.getY() + Home.instance.binding.desktopContainer.getY());
                                        Home.instance.binding.widgetPreview.setAlpha(1f);
                                        Home.instance.binding.widgetPreview.setVisibility(View.VISIBLE);
                                        anchor.setVisibility(View.GONE);
                                        Home.instance.binding.widgetPreview.animate()
                                                .scaleX(0.94f)
                                                .scaleY(0.94f)
                                                .setDuration(120)
                                                .setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        Home.instance.binding.widgetPreview.animate()
                                                                .scaleX(1.08f)
                                                                .scaleY(1.08f)
                                                                .setDuration(160)
                                                                .setListener(new AnimatorListenerAdapter() {
                                                                    @Override
                                                                    public void onAnimationStart(Animator animation) {
                                                                        super.onAnimationStart(animation);
                                                                        showPopupOnAnimEnd(anchor);
                                                                    }
                                                                })
                                                                .start();
                                                    }
                                                }).start();
                                    } catch (Throwable th) {
                                        // If the snapshot fails, the preview image is cleared and
                                        // the popup is shown at once without the animation.
                                        Logger.logThrowable("show widgetivTmp", th);
                                        Home.instance.binding.widgetPreview.setImageDrawable(null);
                                        showPopupWindow(null);
                                    }
                                }
                            } else {
                                showPopupWindow(null);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while setting up a preview falls back to showing the popup
                        // directly, without the dim.
                        Logger.logMessage("hiện icTmp " + e.getMessage());
                        showPopupWindow(null);
                    }
                } else {
                    // Popups that are not external show at once, with no preview or dim
                    // transition.
                    showPopupWindow(null);
                }
            }
        } catch (Exception e) {
            // Placement or show failures are only logged. The dismiss listener below is still
            // installed on the popup.
            Logger.logError("show popup window", e);
        }

        // The listener is attached after the show call. For delayed shows this happens before the
        // popup appears, and for immediate shows the popup is already visible.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // The dismiss time is recorded before the shared state is cleared, so it reflects
                // every close path.
                lastDismissTime = System.currentTimeMillis();
                if (popupWindow != null) {
                    popupWindow = null;
                }
                anchorView = null;
                if (Home.instance != null) {
                    if (Home.instance.binding != null) {
                        Home.instance.binding.desktop.setSwipeEnable(true);
                    }
                    // Only external popups created previews. Each preview still visible fades to
                    // alpha 0 and returns to scale 1, the real anchor reappears as the fade
                    // begins, and once the fade ends the preview is hidden and Home is told the
                    // popup closed.
                    if (fromExternal) {
                        if (Home.instance.binding.iconPreview.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.iconPreview.animate().alpha(0f).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    anchor.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Home.instance.binding.iconPreview.setVisibility(View.GONE);
                                    Home.instance.onItemPopupClosed();
                                }
                            }).start();
                        }
                        // The widget preview is checked separately from the icon preview, so
                        // onItemPopupClosed runs once for each preview that was visible.
                        if (Home.instance.binding.widgetPreview.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.widgetPreview.animate().alpha(0f).scaleX(1f).scaleY(1f).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    anchor.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The widget preview is hidden only after its fade ends, then
                                    // Home is notified.
                                    Home.instance.binding.widgetPreview.setVisibility(View.GONE);
                                    Home.instance.onItemPopupClosed();
                                }
                            }).start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Giao diện gọi lại được sử dụng để xử lý các sự kiện liên quan đến cửa sổ cửa sổ popupWindow.
     */
    public static abstract class PopupCallback {

        /**
         * Xử lý sự kiện thay đổi trên mục.
         *
         * @param item Mục bị thay đổi.
         */
        public void onItemChanged(Item item) {
        }

        /**
         * Xử lý sự kiện xóa trên mục.
         */
        public void onItemDeleted() {
        }

        /**
         * Xử lý sự kiện hành động trên mục.
         */
        public void onItemAction(Item item) {
        }

        /**
         * Xử lý sự kiện chia sẻ trên mục.
         */
        public void onShare() {
        }

        /**
         * Xử lý sự kiện chi tiết ứng dụng trên mục.
         */
        public void onAppDetails() {
        }
    }
}
