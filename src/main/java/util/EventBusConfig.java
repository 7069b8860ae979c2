package util;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import app.launcher.util.ActionEvent;
import app.settings.BaseActivity;
import com.ralrefen.openlauncher.activity.WidgetChoose;
import com.ralrefen.openlauncher.service.OverlayService;

/**
 * The subscriber index that the default EventBus is built with (what EventBus's annotation
 * processor would generate): the @Subscribe methods of the app's subscribers, so that they are
 * found without reflection. A class not listed here is looked up by reflection as usual.
 */
public class EventBusConfig implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, as returned by getSubscriberClass.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // Name, event type and thread mode must match the @Subscribe method exactly. True means
        // superclasses are searched for subscriber methods as well.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));
        putIndex(new SimpleSubscriberInfo(WidgetChoose.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMessageEvent", ActionEvent.class, ThreadMode.MAIN),
        }));
        putIndex(new SimpleSubscriberInfo(OverlayService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onActionEvent", ActionEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * A second entry for the same class replaces the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
