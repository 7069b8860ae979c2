/*
 * Draws a 14-row by 7-column grid of emoji into equal cells as a wallpaper preview. setEmojiList
 * fills every cell with a randomly picked emoji from the list and a status, or empties the grid
 * when the list is empty. onDraw renders each filled cell at 90% of the cell width for status 1
 * and 40% for status 0, centered in its cell.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.model.EmojiItem;

import java.util.ArrayList;
import java.util.Random;

import emoji.EmojiRenderer;

import common.Logger;

public class WallpaperPreview extends View {
    private Paint paint;
    /**
     * The grid is indexed [row][column]; onDraw divides the height by 14 and the width by 7 to
     * match.
     */
    private final EmojiItem[][] emojiGrid = new EmojiItem[14][7];

    public WallpaperPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.debug("onDraw ------------");
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 14f;
        for (int i = 0; i < emojiGrid.length; i++) {
            for (int j = 0; j < emojiGrid[i].length; j++) {
                if (emojiGrid[i][j] != null) {
                    float sizeRate = 0.9f;
                    if (emojiGrid[i][j].getStatus() == 0) {
                        sizeRate = 0.4f;
                    }
                    // A new bitmap is rendered for every filled cell on every draw.
                    Bitmap bmp = EmojiRenderer.createEmojiBitmap(
                            getContext(),
                            emojiGrid[i][j].getEmoji(), cellW * sizeRate);
                    canvas.drawBitmap(bmp,
                            cellW * j + (cellW - bmp.getWidth()) / 2,
                            cellH * i + (cellH - bmp.getHeight()) / 2,
                            paint);
                }
            }
        }
    }

    public void setEmojiList(ArrayList<String> list) {
        // An empty list clears every cell, so nothing is drawn.
        if (!list.isEmpty()) {
            for (int i = 0; i < emojiGrid.length; i++) {
                for (int j = 0; j < emojiGrid[i].length; j++) {
                    // The cell index modulo 14 repeats every two rows: row 0 column 1 gives 1, row
                    // 1 column 3 gives 10, and row 2 column 0 gives 0. So positions 1, 5 and 10 of
                    // each two-row block get the large size.
                    int pos = (i * 7 + j) % 14;
                    int status = 0;
                    if (pos == 1 || pos == 5 || pos == 10) {
                        status = 1;
                    }
                    emojiGrid[i][j] = new EmojiItem(list.get(new Random().nextInt(list.size())), status);
                }
            }
        } else {
            for (int i = 0; i < emojiGrid.length; i++) {
                for (int j = 0; j < emojiGrid[i].length; j++) {
                    emojiGrid[i][j] = null;
                }
            }
        }
        invalidate();
    }
}
