/*
 * Immutable OsInfo value holding the OS release, codename and rooted flag, with value-based
 * equals, hashCode and toString. The constructor rejects a null release or codename, so later
 * methods can dereference both without checks.
 */
package device.osinfo;

final class OsData extends AppSearchListener.OsInfo {
    private final String osRelease;
    private final String osCodeName;
    private final boolean isRooted;

    OsData(String osRelease, String osCodeName, boolean isRooted) {
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        } else {
            this.osRelease = osRelease;
            if (osCodeName == null) {
                throw new NullPointerException("Null osCodeName");
            } else {
                this.osCodeName = osCodeName;
                this.isRooted = isRooted;
            }
        }
    }

    @Override
    public boolean isRooted() {
        return isRooted;
    }

    @Override
    public String getOsCodeName() {
        return osCodeName;
    }

    @Override
    public String getOsRelease() {
        return osRelease;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean result = false;
        // Equality is checked against any OsInfo through its getters, not just against another
        // OsData instance.
        if (obj instanceof AppSearchListener.OsInfo) {
            final AppSearchListener.OsInfo other = (AppSearchListener.OsInfo) obj;
            if (osRelease.equals(other.getOsRelease()) && osCodeName.equals(other.getOsCodeName()) && isRooted == other.isRooted()) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are mixed with multiplier 1000003, and the flag adds 1231 for true or 1237
        // for false, as Boolean.hashCode does.
        return (((((osRelease.hashCode() ^ 1000003) * 1000003) ^ osCodeName.hashCode()) * 1000003) ^ (isRooted ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return "OsData{osRelease=" + osRelease + ", osCodeName=" + osCodeName + ", isRooted=" + isRooted + "}";
    }
}
