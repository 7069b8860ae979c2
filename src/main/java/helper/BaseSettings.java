package helper;

import common.DeviceInfo;

/**
 * The font choices under the name the font settings use: they are kept with the device
 * preferences, so this hands out the one DeviceInfo.
 */
public class BaseSettings {

    public static DeviceInfo getInstance() {
        // Returns whatever DeviceInfo.getInstance returns; there is no separate font store.
        return DeviceInfo.getInstance();
    }
}
