/*
 * Builds WidgetDetailActivity with Robolectric's full setup and an intent carrying only a "bg0"
 * image extra. It checks that the activity finishes within that setup when no store link is given.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetDetailActivityTest {

    @Test
    public void withoutAStoreLinkTheDetailClosesAtOnce() {
        Intent intent = new Intent().putExtra("bg0", "http://127.0.0.1/widget.png");
        WidgetDetailActivity activity = Robolectric.buildActivity(WidgetDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
