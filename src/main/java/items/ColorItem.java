package items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.launcher.util.AppSettings;
import app.ui.overlay.AppIconView;

/**
 * One category of the App Library: its type id (0 to 9 for the app categories, 100 for the top
 * apps and 101 for the suggestions), its apps, and the name and position stored for it in the
 * launcher database. The name and position are read from the database on first use and not
 * before, so a category can be made while the database itself is being set up.
 */
public class ColorItem {
    private final int id;
    private final ArrayList<App> apps;
    /**
     * Stays null until first read; if the read gives null, it is read again on the next call.
     */
    private String name;
    /**
     * MIN_VALUE marks a position not yet read, because -1 is a real answer meaning the database
     * has no row.
     */
    private int position = Integer.MIN_VALUE;
    private Drawable previewIcon;

    public ColorItem(int id) {
        this(id, new ArrayList<>());
    }

    public ColorItem(int id, ArrayList<App> apps) {
        this.id = id;
        this.apps = apps;
    }

    /**
     * A category under the given name, e.g. one of the defaults the database is filled with.
     */
    public ColorItem(int id, String name) {
        this(id);
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return id;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public String getName() {
        if (name == null) {
            name = Application.getInstance2().getDatabase().getCategoryName(id);
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return getName();
    }

    /**
     * The stored display position, or -1 when the database has no row for this category.
     */
    public int getPosition() {
        if (position == Integer.MIN_VALUE) {
            position = Application.getInstance2().getDatabase().getCategoryPosition(id);
        }
        return position;
    }

    public int getIconRes() {
        return R.drawable.ic_action_al;
    }

    /**
     * Call after the apps changed: the preview is made again from them.
     */
    public void update(Context context) {
        previewIcon = createPreviewIcon(context.getResources());
    }

    /**
     * New icon views, one per app in the order of the apps, for the opened folder; the caller
     * places them in the grid.
     */
    public ArrayList<View> getViews(Context context) {
        ArrayList<View> views = new ArrayList<>();
        for (App app : apps) {
            views.add(new AppIconView.AppIconBuilder(context).setAppAt(app, 0, 0).build());
        }
        return views;
    }

    /**
     * The fourth tile of a category with more than four apps: the icons of the fourth to the
     * seventh app, small, two by two.
     */
    public Drawable getPreviewIcon() {
        if (previewIcon == null) {
            previewIcon = createPreviewIcon(Application.getInstance2().getResources());
        }
        return previewIcon;
    }

    private Drawable createPreviewIcon(Resources resources) {
        // At least 1 px, since Bitmap.createBitmap throws for a zero width or height.
        int size = Math.max(1, AppSettings.getInstance().getScaledIconSize());
        // E.g. size 96 gives gap 8 and cell 44. The cells then sit at 0 and 52, and the second
        // ends at 96.
        int gap = size / 12;
        int cell = (size - gap) / 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Indexes 3 to 6. Fewer apps leave cells empty, and three apps or fewer give a blank
        // bitmap.
        for (int i = 0; i < 4 && i + 3 < apps.size(); i++) {
            Drawable icon = apps.get(i + 3).getIconApp();
            if (icon == null) {
                continue;
            }
            int left = (i % 2) * (cell + gap);
            int top = (i / 2) * (cell + gap);
            // Draws a copy so setBounds does not resize the app's own icon wherever else it is
            // shown; a drawable without constant state is drawn and resized itself.
            Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable(resources).mutate() : icon;
            copy.setBounds(left, top, left + cell, top + cell);
            copy.draw(canvas);
        }
        return new BitmapDrawable(resources, bitmap);
    }
}
