package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetDetailActivityTest {

    /**
     * The store's widget tab (ThemeActivity) opens the detail with the looks of the widget picked
     * (bg0, bg1, ...) and its store link.
     */
    @Test
    public void theDetailShowsTheWidgetsLooksAndOpensItsStorePage() {
        Intent intent = new Intent()
                .putExtra("bg0", "http://127.0.0.1:9/widget-clock-dark.png")
                .putExtra("bg1", "http://127.0.0.1:9/widget-clock-light.png")
                .putExtra("link", "https://play.google.com/store/apps/details?id=org.localstore.widget.clock");
        WidgetDetailActivity detail = Robolectric.buildActivity(WidgetDetailActivity.class, intent).setup().get();
        HomeScreen.settle();
        RecyclerView looks = detail.findViewById(R.id.rcView);
        assertEquals(2, looks.getChildCount());

        detail.findViewById(R.id.llDownload).performClick();
        assertEquals("market://details?id=org.localstore.widget.clock",
                shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.llBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutAStoreLinkTheDetailClosesAtOnce() {
        Intent intent = new Intent().putExtra("bg0", "http://127.0.0.1/widget.png");
        WidgetDetailActivity activity = Robolectric.buildActivity(WidgetDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
