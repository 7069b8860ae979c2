/*
 * Shows the distinct first characters of the apps in HiddenAppStore as a vertical strip, one per
 * line, and reports the letter under the finger as it is touched or dragged. refreshLetters builds
 * the list in a TaskRunner task and posts it to the view. onTouchEvent maps the touch height to an
 * index into that list, treating all rows as equally tall.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.model.App;
import com.huyanh.base.view.TextViewExt;

import java.util.ArrayList;
import java.util.List;

import util.HiddenAppStore;

import common.TaskRunner;

public class FastScrollView extends TextViewExt {

    /**
     * Distinct first characters in the order the store returns apps; it is replaced only inside
     * the posted runnable and read by onTouchEvent.
     */
    private final ArrayList letters = new ArrayList();
    /**
     * The index last reported in the current gesture; it is reset on ACTION_DOWN so that a new
     * touch can report the same letter again.
     */
    private int lastIndex = -1;
    private OnLetterSelectedListener listener;

    public FastScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    private void setLetterText(StringBuilder text) {
        setText(text.toString());
    }

    /**
     * Runs through TaskRunner. If an exception occurs, neither the list nor the shown text is
     * updated.
     */
    private void loadLetters() {
        try {
            ArrayList found = new ArrayList();
            StringBuilder letters = new StringBuilder();
            for (App app : (List<App>) HiddenAppStore.getInstance(getContext()).getApps()) {
                // Each new first character is recorded once and appended after a newline, so the
                // text reads one letter per line, such as "A\nB\nC".
                if (!found.contains(app.getFirstChar())) {
                    found.add(app.getFirstChar());

                    if (letters.length() != 0) letters.append("\n");
                    letters.append(app.getFirstChar());
                }
            }
            post(() -> {
                this.letters.clear();
                this.letters.addAll(found);
                setLetterText(letters);
            });
        } catch (Exception ignored) {
        }
    }

    public void refreshLetters() {
        TaskRunner.execute(() -> loadLetters());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            lastIndex = -1;

        if (!(event.getY() < 0 || event.getY() > getHeight())) {
            // Example: a height of 260 with 26 letters gives 10-pixel rows, so a touch at y=35
            // selects index 3. With an empty list the row height is infinite, the index becomes 0,
            // and the size check blocks the call.
            float itemHeight = getHeight() / (float) letters.size();
            int index = (int) (event.getY() / itemHeight);
            if (index != lastIndex && listener != null && letters.size() > index) {
                lastIndex = index;
                listener.onLetterSelected((String) letters.get(index));
            }
        }
        // Returns true for every event so the view keeps receiving the move events of the gesture.
        return true;
    }

    public void setFastScrollViewListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterSelectedListener {

        void onLetterSelected(String data);
    }
}
