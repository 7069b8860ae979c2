/*
 * Builds a folder's icon in two steps: the constructor picks the child items and keeps their icon
 * drawables in display order, and draw paints a half-transparent rounded square centred in the
 * bounds with those icons on a three-by-three grid inside it. Alpha and colour filter changes go
 * to both the background paint and every kept icon.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.util.AppSettings;

/**
 * A folder's icon: a see-through rounded square holding small icons of the first nine items of
 * the folder's first page, three to a row in the folder's own order (row, then column). The item
 * icons are taken when the drawable is made.
 */
public class GroupIconDrawable extends Drawable {
    private static final int GRID = 3;
    private static final float CORNER_RATIO = 0.22f;
    private static final float PADDING_RATIO = 0.12f;
    private static final float GAP_RATIO = 0.05f;
    private static final int BACKGROUND_ALPHA = 0x80;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Drawable> icons = new ArrayList<>();
    private final RectF backgroundRect = new RectF();
    private final Rect iconRect = new Rect();

    public GroupIconDrawable(Item group) {
        // The colours have no alpha byte, so the paint is fully transparent until the next line
        // sets alpha 128, about half opacity.
        backgroundPaint.setColor(AppSettings.getInstance().isDarkMode() ? 0x303030 : 0xFFFFFF);
        backgroundPaint.setAlpha(BACKGROUND_ALPHA);
        List<Item> firstPage = new ArrayList<>();
        for (Item child : new ArrayList<>(group.getGroupItems())) {
            // Any page number of zero or less counts as the first page.
            if (child.getPage() <= 0) {
                firstPage.add(child);
            }
        }
        // Sorting by y * 3 + x puts the item at x 1, y 0 (key 1) before the one at x 0, y 1 (key
        // 3).
        Collections.sort(firstPage, (a, b) -> Integer.compare(a.getY() * GRID + a.getX(), b.getY() * GRID + b.getX()));
        for (Item child : firstPage) {
            // Items past the ninth are left out of the icon.
            if (icons.size() >= GRID * GRID) {
                break;
            }
            // A null icon is still kept, so its grid cell stays empty rather than the next icon
            // moving up.
            icons.add(child.getIconIT());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The grid always fills a square, the shorter side of the bounds, centred along the longer
        // side.
        float side = Math.min(bounds.width(), bounds.height());
        float left = bounds.left + (bounds.width() - side) / 2f;
        float top = bounds.top + (bounds.height() - side) / 2f;
        backgroundRect.set(left, top, left + side, top + side);
        float radius = side * CORNER_RATIO;
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        float padding = side * PADDING_RATIO;
        float gap = side * GAP_RATIO;
        // With a side of 100: padding 12, gap 5, cell (100 - 24 - 10) / 3 = 22, so column 2 starts
        // at 12 + 2 * 27 = 66 and ends at 88, leaving 12 of padding on the right.
        float cell = (side - 2 * padding - (GRID - 1) * gap) / GRID;
        for (int i = 0; i < icons.size(); i++) {
            Drawable icon = icons.get(i);
            if (icon == null) {
                continue;
            }
            int column = i % GRID;
            int row = i / GRID;
            int x = Math.round(left + padding + column * (cell + gap));
            int y = Math.round(top + padding + row * (cell + gap));
            iconRect.set(x, y, Math.round(x + cell), Math.round(y + cell));
            // The icon drawables can be drawn elsewhere too, so their bounds are set only for this
            // draw and then put back.
            Rect previous = new Rect(icon.getBounds());
            icon.setBounds(iconRect);
            icon.draw(canvas);
            icon.setBounds(previous);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Scales the background's own half alpha instead of replacing it: 255 gives 128, 128 gives
        // 64.
        backgroundPaint.setAlpha(BACKGROUND_ALPHA * alpha / 255);
        for (Drawable icon : icons) {
            if (icon != null) icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        for (Drawable icon : icons) {
            if (icon != null) icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
