package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.model.SbnExtNew;

import java.util.ArrayList;

import app.ui.overlay.NotificationListener;
import common.DateFormatter;

/**
 * The short stack of the newest notifications on the lock screen (up to three, in previewItems),
 * each on a frosted back. A tap on one opens it, a long press its app's notification settings;
 * pulling the list up opens them all.
 */
public class LockScreenExt extends LinearLayout {
    public final ArrayList<SbnExtNew> previewItems = new ArrayList<>();
    /**
     * 0 while the stack shows, 1 once it was opened into the whole list.
     */
    public int panelState = 0;
    /**
     * Index of the preview shown first in the stack.
     */
    private int currentIndex = 0;
    private NotificationListener lockScreenExtListener;

    public LockScreenExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLockScreenExtListener(NotificationListener lockScreenExtListener) {
        this.lockScreenExtListener = lockScreenExtListener;
    }

    /**
     * Puts the preview at index first in the stack.
     */
    public void setCurrentIndex(int index) {
        // Any index from 0 up works, since refresh takes it modulo the list size.
        currentIndex = index;
        refresh();
    }

    /**
     * Builds the stack again from previewItems.
     */
    public void refresh() {
        removeAllViews();
        // A refresh always goes back to the stack state.
        panelState = 0;
        int size = previewItems.size();
        for (int i = 0; i < size; i++) {
            // Rotated from currentIndex: with three previews and index 1 the order is 1, 2, 0. An
            // empty list adds nothing and never takes the modulo.
            addView(createRow(previewItems.get((currentIndex + i) % size)));
        }
    }

    private BlurViewNotification createRow(SbnExtNew entry) {
        Context context = getContext();
        int padding = DateFormatter.dpToPx(context, 12);
        BlurViewNotification row = new BlurViewNotification(context, null);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageDrawable(entry.getIcon());
        int iconSize = DateFormatter.dpToPx(context, 36);
        content.addView(icon, new LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        title.setText(entry.getTitle());
        TextView msg = new TextView(context);
        msg.setTextColor(0xCC000000);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msg.setMaxLines(2);
        msg.setText(entry.getMsg());
        texts.addView(title);
        texts.addView(msg);
        // Width 0 with weight 1 gives the texts all the width left beside the icon.
        content.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        row.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A tap passes the entry's first notification to onNotificationRemoved; an entry with no
        // notifications does nothing.
        row.setOnClickListener(v -> {
            if (lockScreenExtListener != null && !entry.getList().isEmpty()) {
                lockScreenExtListener.onNotificationRemoved(entry.getList().get(0));
            }
        });
        row.setOnLongClickListener(v -> {
            // Returning false leaves the long press unhandled, so it is not consumed.
            if (lockScreenExtListener == null || entry.getList().isEmpty()) return false;
            lockScreenExtListener.onOpenSettings(entry.getList().get(0));
            return true;
        });
        // Set on the row itself so that the plain addView in refresh keeps these params and the
        // 8dp gap between rows.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DateFormatter.dpToPx(context, 8);
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Leaves the stack for the whole list of notifications.
     */
    public void openAll() {
        // The stack hides and the listener is told the notifications were cleared.
        panelState = 1;
        setVisibility(GONE);
        if (lockScreenExtListener != null) {
            lockScreenExtListener.onNotificationsCleared();
        }
    }

    /**
     * The notifications were swept away: the stack empties and hides.
     */
    public void setDismissed(boolean dismissed) {
        // false changes nothing; this never shows the stack again.
        if (!dismissed) return;
        previewItems.clear();
        currentIndex = 0;
        refresh();
        // Hidden after the refresh has already emptied the stack.
        setVisibility(GONE);
    }
}
