package device.osinfo;

/**
 * Holds {@link OsInfo}, the description of the operating system the app runs on.
 */
abstract class AppSearchListener {

    /**
     * The release and code name of the operating system, and whether the device is rooted.
     * OsData is the value class that implements it.
     */
    abstract static class OsInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        /**
         * Whatever the implementation reports; nothing here checks the device.
         */
        public abstract boolean isRooted();
    }
}
