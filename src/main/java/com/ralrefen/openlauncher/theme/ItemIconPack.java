package com.ralrefen.openlauncher.theme;

/**
 * An icon pack offered in the settings: its label and the package that holds it (the launcher's
 * own package for the built-in icons).
 */
public class ItemIconPack {
    private final String name;
    private final String packageName;

    /**
     * Both fields are final, so an entry never changes once it is listed.
     */
    public ItemIconPack(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
