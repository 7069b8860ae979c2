package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.widget.CellPage;

import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.DeviceInfo;

public class CellContainerScroll extends CellPage {

    public CellContainerScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setPadding(AppSettings.getInstance().getColumnSpacing(), 0, AppSettings.getInstance().getColumnSpacing(), 0);
    }

    @Override
    public int getCellHeight() {
        // Returns Application's cellHeight as the cell height. onMeasure multiplies this value by
        // rowCount.
        return Application.getInstance2().cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height covers all rows plus the bottom inset and a 16dp margin
        if ((getCellHeight() > 0) && (rowCount > 0)) {
            // Example: 120 per row × 5 rows + 48 inset + 16dp.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (getCellHeight() * rowCount) + DeviceInfo.getInstance().getBottomInset() + DateFormatter.dpToPx(getContext(), 16));
        }
    }
}
