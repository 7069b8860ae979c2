package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void finishRecorderLayoutHoldsEveryViewItsBindingNeeds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FinishRecorderBinding binding = FinishRecorderBinding.inflate(inflater, null, false);
        assertNotNull(binding.getRoot());
    }
}
