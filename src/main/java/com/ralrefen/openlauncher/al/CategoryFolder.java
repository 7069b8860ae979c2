/*
 * Draws a category as a blurred tile with four icon slots in a 2x2 grid, where each slot launches,
 * or shows a popup for, the app at the same index. setupViews creates the slots and their
 * handlers, setCategoryItem starts loading their icons, and onMeasure and onLayout size the tile
 * and place the slots. When a category has more than four apps, the fourth slot shows the
 * category's preview icon; tapping it, or the tile itself, asks the OnCategoryFolderListener to
 * open the whole category. Icon loads can finish after the tile is rebound, so each result is
 * applied only if the tile still shows the category it was loaded for.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.launcher.launcher2022.R;

import items.ColorItem;

import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.TaskRunner;

public class CategoryFolder extends BlurViewColor {

    /**
     * The current category; postIfCurrent compares against it by reference to drop icon results
     * from an earlier binding.
     */
    private ColorItem categoryItem;
    private OnCategoryFolderListener listener;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    /**
     * Set in setupViews and read by onLayout and onMeasure, so the slots are laid out with the
     * same size they were created with.
     */
    private int iconSize;
    private int padding;

    public CategoryFolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * post applies the drawable on the view's UI thread, whichever thread delivered it, unless the
     * tile has been given another category since the load began.
     */
    private void postIfCurrent(ImageView icon, ColorItem categoryItem, Runnable apply) {
        icon.post(() -> {
            // This is a reference comparison, so a rebind to a different ColorItem object discards
            // the result even if both objects describe the same category.
            if (this.categoryItem == categoryItem) {
                apply.run();
            }
        });
    }

    private void postFirstIcon(ColorItem categoryItem, Drawable drawable) {
        postIfCurrent(firstIcon, categoryItem, () -> applyFirstIcon(drawable));
    }

    private void applyFirstIcon(Drawable drawable) {
        // The bounds use the scaled icon size from AppSettings, which on tablets can differ from
        // the iconSize used for the slot itself.
        drawable.setBounds(0, 0, AppSettings.getInstance().getScaledIconSize(), AppSettings.getInstance().getScaledIconSize());
        firstIcon.setImageDrawable(drawable);
    }

    private void onFirstIconClick(View view) {
        if (categoryItem != null) {
            // Each slot index matches a list index: slot one needs at least one app, slot two at
            // least two, and so on; with fewer apps the tap does nothing.
            if (categoryItem.getApps().size() > 0) {
                App app = (App) categoryItem.getApps().get(0);
                AppActions.launchApp(getContext(), app, firstIcon);
            }
        }
    }

    private boolean onFirstIconLongClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 0) {
                App app = (App) categoryItem.getApps().get(0);
                Item item = Item.newAppItem(app);
                if (Home.instance != null) {
                    // The popup anchors on this slot's ImageView, and returning true consumes the
                    // long press only when a popup was actually shown.
                    AppItemPopup.showItemPopup(Home.instance, firstIcon, item, new ItemPopupListener(this), true, false);
                    return true;
                }
            }
        }
        // Returns false when no popup was shown, so the long press is not consumed.
        return false;
    }

    private void postSecondIcon(ColorItem categoryItem, Drawable drawable) {
        postIfCurrent(secondIcon, categoryItem, () -> applySecondIcon(drawable));
    }

    private void applySecondIcon(Drawable drawable) {
        drawable.setBounds(0, 0, AppSettings.getInstance().getScaledIconSize(), AppSettings.getInstance().getScaledIconSize());
        secondIcon.setImageDrawable(drawable);
    }

    private void onSecondIconClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 1) {
                App app = (App) categoryItem.getApps().get(1);
                AppActions.launchApp(getContext(), app, secondIcon);
            }
        }
    }

    private boolean onSecondIconLongClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 1) {
                App app = (App) categoryItem.getApps().get(1);
                Item item = Item.newAppItem(app);
                if (Home.instance != null) {
                    AppItemPopup.showItemPopup(Home.instance, secondIcon, item, new ItemPopupListener(this), true, false);
                    return true;
                }
            }
        }
        return false;
    }

    private void postThirdIcon(ColorItem categoryItem, Drawable drawable) {
        postIfCurrent(thirdIcon, categoryItem, () -> applyThirdIcon(drawable));
    }

    private void applyThirdIcon(Drawable drawable) {
        drawable.setBounds(0, 0, AppSettings.getInstance().getScaledIconSize(), AppSettings.getInstance().getScaledIconSize());
        thirdIcon.setImageDrawable(drawable);
    }

    private void onThirdIconClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 2) {
                App app = (App) categoryItem.getApps().get(2);
                AppActions.launchApp(getContext(), app, thirdIcon);
            }
        }
    }

    private boolean onThirdIconLongClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 2) {
                App app = (App) categoryItem.getApps().get(2);
                Item item = Item.newAppItem(app);
                if (Home.instance != null) {
                    AppItemPopup.showItemPopup(Home.instance, thirdIcon, item, new ItemPopupListener(this), true, false);
                    return true;
                }
            }
        }
        return false;
    }

    private void postFourthIcon(ColorItem categoryItem, Drawable drawable) {
        postIfCurrent(fourthIcon, categoryItem, () -> applyFourthIcon(drawable));
    }

    private void applyFourthIcon(Drawable drawable) {
        drawable.setBounds(0, 0, AppSettings.getInstance().getScaledIconSize(), AppSettings.getInstance().getScaledIconSize());
        fourthIcon.setImageDrawable(drawable);
    }

    private void onFourthIconClick(View view) {
        if (categoryItem != null) {
            if (categoryItem.getApps().size() > 3) {
                // Example: with exactly 4 apps this slot launches the fourth app, with 5 or more
                // it opens the category, and with 3 or fewer it does nothing.
                if (categoryItem.getApps().size() == 4) {
                    App app = (App) categoryItem.getApps().get(3);
                    AppActions.launchApp(getContext(), app, fourthIcon);
                } else {
                    // More than four apps: the fourth slot opens the whole category
                    if (listener != null) {
                        listener.onCategoryClick(this, categoryItem);
                    }
                }
            }
        }
    }

    private boolean onFourthIconLongClick(View view) {
        if (categoryItem != null) {
            // Only a category of exactly four apps gives this slot a popup; with more apps it acts
            // as the folder slot, and the long press is left unconsumed.
            if (categoryItem.getApps().size() == 4) {
                App app = (App) categoryItem.getApps().get(3);
                Item item = Item.newAppItem(app);
                if (Home.instance != null) {
                    AppItemPopup.showItemPopup(Home.instance, fourthIcon, item, new ItemPopupListener(this), true, false);
                    return true;
                }
            }
        }
        return false;
    }

    private void postFolderPreview(ColorItem categoryItem) {
        // Runs inside the task given to TaskRunner, so getPreviewIcon is evaluated in that task
        // and only the setting of the drawable is posted to the view.
        final Drawable drawable = categoryItem.getPreviewIcon();
        postIfCurrent(fourthIcon, categoryItem, () -> setFourthIconDrawable(drawable));
    }

    /**
     * Unlike the applyXIcon methods, this leaves the preview drawable's bounds unchanged.
     */
    private void setFourthIconDrawable(Drawable drawable) {
        fourthIcon.setImageDrawable(drawable);
    }

    private void onFolderClick(View view) {
        // The tile itself opens the category only when it holds more than four apps; with four or
        // fewer, a tap outside the icons does nothing.
        if (categoryItem.getApps().size() > 4) {
            if (listener != null) {
                listener.onCategoryClick(this, categoryItem);
            }
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Phones use the scaled icon size with the horizontal margin as padding; tablets use the
        // unscaled icon size, cut to 80% in portrait, with a fixed padding of 12dp or 20dp.
        iconSize = AppSettings.getInstance().getScaledIconSize();
        padding = AppSettings.getInstance().getHorizontalMargin();

        if (getResources().getBoolean(R.bool.isTablet)) {
            iconSize = AppSettings.getInstance().getIconSize();

            if (AppSettings.getInstance().isTabletPortrait()) {
                // The compound assignment truncates back to int, so an icon size of 101 becomes
                // 80.
                iconSize *= 0.8f;
                padding = DateFormatter.dpToPx(getContext(), 12);
            } else {
                padding = DateFormatter.dpToPx(getContext(), 20);
            }
        }

        // All four slots get the same square size; their positions come from onLayout.
        firstIcon = new ImageView(getContext());
        addView(firstIcon, new FrameLayout.LayoutParams(iconSize, iconSize));

        secondIcon = new ImageView(getContext());
        addView(secondIcon, new FrameLayout.LayoutParams(iconSize, iconSize));

        thirdIcon = new ImageView(getContext());
        addView(thirdIcon, new FrameLayout.LayoutParams(iconSize, iconSize));

        fourthIcon = new ImageView(getContext());
        addView(fourthIcon, new FrameLayout.LayoutParams(iconSize, iconSize));

        // Each handler goes through a private method, so the slot reads categoryItem when it is
        // tapped, not when the listener was set.
        firstIcon.setOnClickListener(v -> onFirstIconClick(v));
        firstIcon.setOnLongClickListener(v -> onFirstIconLongClick(v));
        secondIcon.setOnClickListener(v -> onSecondIconClick(v));
        secondIcon.setOnLongClickListener(v -> onSecondIconLongClick(v));
        thirdIcon.setOnClickListener(v -> onThirdIconClick(v));
        thirdIcon.setOnLongClickListener(v -> onThirdIconLongClick(v));
        fourthIcon.setOnClickListener(v -> onFourthIconClick(v));
        fourthIcon.setOnLongClickListener(v -> onFourthIconLongClick(v));
        this.setOnClickListener(v -> onFolderClick(v));
    }

    // Places the four icons in a 2x2 grid separated by the padding
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: with padding 10, iconSize 50 and t 0, the slots span (10,10)-(60,60),
        // (70,10)-(120,60), (10,70)-(60,120) and (70,70)-(120,120); x offsets ignore l, while y
        // offsets add t.
        firstIcon.layout(padding, t + padding, padding + iconSize, t + padding + iconSize);
        secondIcon.layout(padding + iconSize + padding, t + padding, padding + iconSize + padding + iconSize, t + padding + iconSize);
        thirdIcon.layout(padding, t + padding + iconSize + padding, padding + iconSize, t + padding + iconSize + padding + iconSize);
        fourthIcon.layout(padding + iconSize + padding, t + padding + iconSize + padding, padding + iconSize + padding + iconSize, t + padding + iconSize + padding + iconSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getResources().getBoolean(R.bool.isTablet)) {
            // On tablets the tile is exactly the grid plus its three paddings: padding 10 and
            // iconSize 50 give 10*3 + 50*2 = 130 pixels square.
            int size = padding * 3 + iconSize * 2;
            setMeasuredDimension(size, size);
        } else {
            // On phones the square follows the screen, not the grid: a width of 1080 and a margin
            // of 20 give 1080/2 - 20*3 = 480 pixels.
            int size = Application.getInstance2().getScreenWidth() / 2 - AppSettings.getInstance().getHorizontalMargin() * 3;
            setMeasuredDimension(size, size);
        }
    }

    public void setCategoryFolderListener(OnCategoryFolderListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the category before starting the loads so their callbacks pass the postIfCurrent
     * check; empty slots are cleared at once. The slots must already exist, so setupViews has to
     * have run.
     */
    public void setCategoryItem(final ColorItem categoryItem) {
        this.categoryItem = categoryItem;
        if (categoryItem.getApps().size() > 0) {
            ((App) categoryItem.getApps().get(0)).loadIconApp(drawable -> postFirstIcon(categoryItem, drawable));
        } else {
            firstIcon.setImageDrawable(null);
        }
        if (categoryItem.getApps().size() > 1) {
            ((App) categoryItem.getApps().get(1)).loadIconApp(drawable -> postSecondIcon(categoryItem, drawable));
        } else {
            secondIcon.setImageDrawable(null);
        }
        if (categoryItem.getApps().size() > 2) {
            ((App) categoryItem.getApps().get(2)).loadIconApp(drawable -> postThirdIcon(categoryItem, drawable));
        } else {
            thirdIcon.setImageDrawable(null);
        }
        if (categoryItem.getApps().size() > 3) {
            if (categoryItem.getApps().size() == 4) {
                ((App) categoryItem.getApps().get(3)).loadIconApp(drawable -> postFourthIcon(categoryItem, drawable));
            } else {
                // With five or more apps, the fourth slot shows the category preview icon, built
                // in a TaskRunner task, instead of the fourth app's icon.
                TaskRunner.execute(() -> postFolderPreview(categoryItem));
            }
        } else {
            fourthIcon.setImageDrawable(null);
        }
    }

    public interface OnCategoryFolderListener {

        void onCategoryClick(View v, ColorItem colorItem);
    }
}
