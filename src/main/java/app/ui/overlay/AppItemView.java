package app.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;

import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.DragHelper;

import common.DateFormatter;
import common.Logger;

/**
 * One item on a desktop page, the dock or a folder: its icon with the label under it. The view's
 * tag is the Item it shows. A tap opens the item, a long press opens the item popup, or starts a
 * drag while Home is in edit mode.
 */
public class AppItemView extends View {
    /**
     * Space above the icon inside the cell, in pixels; the item popup places its preview copy of
     * the icon with it.
     */
    public static int iconPaddingTop;

    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Item item;
    private Drawable icon;
    private String label;
    private boolean showLabel = true;

    public AppItemView(Context context) {
        this(context, null);
    }

    public AppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label size, colour and typeface are read once here, so a settings change reaches
        // only views built afterwards.
        labelPaint.setTextSize(AppSettings.getInstance().getLabelTextSize());
        labelPaint.setColor(AppSettings.getInstance().getLabelColor());
        labelPaint.setTypeface(BaseTypeface.getMedium());
        // Every new view rewrites the shared static with the same 6 dp, converted for this
        // context.
        iconPaddingTop = DateFormatter.dpToPx(context, 6);
        setOnClickListener(this::onItemClick);
        setOnLongClickListener(this::onItemLongClick);
    }

    /**
     * item must not be null, since its label and icon are read at once.
     */
    public void setItem(Item item) {
        this.item = item;
        setTag(item);
        label = item.getLabel();
        icon = item.getIconIT();
        setContentDescription(label);
        invalidate();
    }

    public Item getItem() {
        return item;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        invalidate();
    }

    private void onItemClick(View view) {
        if (item == null) return;
        try {
            switch (item.getType()) {
                case APP:
                    // An installed app opens through AppActions, which asks for App lock's
                    // passcode first when the app is locked.
                    App app = AppManager.getInstance(getContext()).findApp(item);
                    if (app != null) {
                        AppActions.openApp(getContext(), app, this);
                        break;
                    }
                    // One missing from the app list falls through: its stored intent is started.
                case SHORTCUT:
                    // Failures such as a missing activity are caught and logged below, not thrown
                    // to the click handler.
                    getContext().startActivity(item.getIntent());
                    break;
                case ACTION:
                    if (Home.instance != null) Home.instance.showAppLibrary(true);
                    break;
                case GROUP:
                    if (Home.instance != null) Home.instance.binding.folderView.show(item, this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.error("open item " + item, e);
        }
    }

    private boolean onItemLongClick(View view) {
        // Returning false leaves the long press unconsumed when there is no item or no Home.
        if (item == null || Home.instance == null) return false;
        if (Home.instance.editMode) {
            // While dragging in edit mode, this view is hidden once the drag starts, and Home is
            // told when it ends, whether dropped or not.
            return DragHelper.startDrag(this, item, (view1, dropped) -> Home.instance.onItemDragEnded(), dragged -> dragged.setVisibility(INVISIBLE));
        }
        // The callback overrides nothing, so changes made in the popup call nothing back on this
        // view.
        AppItemPopup.showItemPopup(Home.instance, this, item, new AppItemPopup.PopupCallback() {
        }, true, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float iconSize = AppSettings.getInstance().getIconSize();
        // Centres the icon across the cell. For example, a width of 200 and an icon size of 120
        // give a left edge of 40.
        float left = (getWidth() - iconSize) / 2f;
        if (icon != null) {
            canvas.save();
            canvas.translate(left, iconPaddingTop);
            // Bounds are set on every draw, so a changed icon size takes effect on the next
            // invalidate.
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            canvas.restore();
        }
        if (showLabel && !TextUtils.isEmpty(label)) {
            // 8 px narrower than the view leaves about 4 px on each side; a longer label ends in
            // an ellipsis.
            String text = TextUtils.ellipsize(label, labelPaint, getWidth() - 8, TextUtils.TruncateAt.END).toString();
            float textWidth = labelPaint.measureText(text);
            // drawText's y is the baseline, placed the label offset below the icon's bottom edge.
            canvas.drawText(text, (getWidth() - textWidth) / 2f,
                    iconPaddingTop + iconSize + AppSettings.getInstance().getAppItemLabelTopOffset(), labelPaint);
        }
    }

    /**
     * Told when a drag of the view has begun.
     */
    public interface DragStartListener {
        void onDragStart(View view);
    }
}
