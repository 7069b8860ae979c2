/*
 * Draws one launcher app shortcut as a square icon, centred horizontally, with an optional
 * single-line label below it, and wires taps to launch the app and long presses to the item popup.
 * onDraw first recomputes the shared static iconTop and iconLeft from the current size, and then
 * drawLabel and drawIcon both read them, so those statics must be set before either one draws. The
 * label paint and the default icon size come from AppSettings when the view is constructed. setApp
 * or AppIconBuilder.setAppAt then fill in the label, icon and click action, and only the builder
 * also attaches the Item that the long-press menu needs.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.Logger;

public class AppIconView extends View implements Drawable.Callback {

    /**
     * Static, so every AppIconView shares one pair; each onDraw overwrites them for its own size
     * just before drawing, and the label baseline reads iconTop as well.
     */
    public static float iconTop;
    public static float iconLeft;

    private String label;
    private float iconSize;
    private Drawable icon;
    private Item item;

    private final android.text.TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean showLabel = true;

    public AppIconView(Context context) {
        this(context, null);
    }

    public AppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In this class the label settings are read only here, so a view keeps the paint it was
        // constructed with.
        labelPaint.setTextSize(AppSettings.getInstance().getLabelTextSize());
        labelPaint.setColor(AppSettings.getInstance().getLabelColor());
        labelPaint.setTypeface(BaseTypeface.getMedium());
        labelPaint.setLetterSpacing(Application.getInstance2().getLabelLetterSpacing());

        iconSize = AppSettings.instance.getIconSize();

        // A long press opens the popup only when an Item is attached; see openAppMenu.
        setOnLongClickListener(this::openAppMenu);
    }

    private void drawIcon(Canvas canvas) {
        try {
            if (icon == null) return;
            canvas.save();
            canvas.translate(iconLeft, iconTop);
            // The canvas is already translated to the icon's corner, so the bounds start at 0,0
            // and form an iconSize square.
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            canvas.restore();
        } catch (Throwable t) {
            Logger.logThrowable("drawIconDefault", t);
        }
    }

    private void drawLabel(Canvas canvas) {
        if (TextUtils.isEmpty(label) || !showLabel) return;

        final Rect textBounds = new Rect();
        labelPaint.getTextBounds(label, 0, label.length(), textBounds);
        if (textBounds.width() <= 0) return;
        if (label.length() == 0) return;

        // Keeps 8 px clear on each side: a label wider than this is cut with an ellipsis and drawn
        // from x = 8, and a narrower one is centred.
        int dataMaxWidth = getWidth() - 16;

        if (textBounds.width() > dataMaxWidth) {
            String dataDisplay = TextUtils.ellipsize(label, labelPaint, dataMaxWidth, TextUtils.TruncateAt.END).toString();
            // The baseline sits iconTop above the bottom edge, plus the label margin. With height
            // 300, iconSize 144 and a 30 px label offset, iconTop is 63 and the baseline lands at
            // 237 plus the margin.
            canvas.drawText(dataDisplay,
                    8,
                    getHeight() - iconTop + getResources().getDimension(R.dimen.app_item_view_label_margin_top),
                    labelPaint);
        } else {
            canvas.drawText(label,
                    (getWidth() - textBounds.width()) / 2f,
                    getHeight() - iconTop + getResources().getDimension(R.dimen.app_item_view_label_margin_top),
                    labelPaint);
        }
    }

    private void drawContent(Canvas canvas) {
        // The label is painted first, so the icon is drawn over it wherever the two overlap.
        drawLabel(canvas);
        drawIcon(canvas);
    }

    private boolean openAppMenu(View view) {
        if (item != null) {
            Home home = Home.instance;
            if (home != null) {
                AppItemPopup.showItemPopup(home, this, item, new AppIconPopupCallback(this), true, false);
            }
            // Returns true whenever an Item is set, so the long press is consumed even when
            // Home.instance is null and no popup appears.
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the icon in the space left after reserving the label offset. For example, height
        // 300, icon 144 and offset 30 give (300 - 144 - 30) / 2 = 63.
        iconTop = ((getHeight() - iconSize - (showLabel ? AppSettings.getInstance().getAppItemLabelTopOffset() : 0)) / 2f);
        iconLeft = (getWidth() - iconSize) / 2f;

        drawContent(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is exactly the icon size and ignores the measure specs, which is why drawLabel
        // ellipsizes labels to this width.
        float layoutWidth = iconSize;
        // A nonzero cellHeight is used directly as the height in pixels; only zero falls back to
        // the computed height.
        float layoutHeight = Application.getInstance2().cellHeight;
        if (layoutHeight == 0) {
            // For example, icon 144, offset 30 and 140 dp converting to 420 px give a height of
            // 594.
            layoutHeight = iconSize + (showLabel ? AppSettings.getInstance().getAppItemLabelTopOffset() : 0) + DateFormatter.convertDpToPixel(getContext(), 140);
        }
        setMeasuredDimension((int) Math.ceil(layoutWidth), (int) Math.ceil((int) layoutHeight));
    }

    /**
     * Sets the label, the icon and click-to-open, but not an Item, so a long press does nothing
     * unless setItem is also called.
     */
    public void setApp(App app) {
        setLabel(app.getLabel());
        setIcon(app.getIconApp());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActions.openApp(getContext(), app, AppIconView.this);
            }
        });
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getIconSize() {
        return iconSize;
    }

    public Item getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return this;
    }

    public static class AppIconBuilder {
        private AppIconView view;

        public AppIconBuilder(Context context) {
            view = new AppIconView(context);
        }

        public AppIconView build() {
            return view;
        }

        /**
         * Creates a fresh Item for the app at grid cell x, y, so the built view supports the
         * long-press popup as well as click-to-open.
         */
        public AppIconBuilder setAppAt(App app, int x, int y) {
            this.view.setItem(Item.newAppItem(app));
            this.view.getItem().setX(x);
            this.view.getItem().setY(y);
            this.view.setLabel(app.getLabel());
            this.view.setIcon(app.getIconApp());
            this.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppActions.openApp(AppIconBuilder.this.view.getContext(), app, AppIconBuilder.this.view);
                }
            });
            return this;
        }
    }
}
