package app.call;

/**
 * Where the app's servers are. Each request names its own host; when the system property
 * "launcher.server" is set (for example -Dlauncher.server=http://127.0.0.1:8080), its value
 * replaces every such host, so that runs and tests reach a local server instead. Without it the
 * code's own hosts stay.
 */
public final class ServerHost {
    public static final String PROPERTY = "launcher.server";

    private ServerHost() {
    }

    /** host (scheme and authority, no trailing slash), or the local server when one is set. */
    public static String of(String host) {
        // Read on every call, so setting the property at run time changes the host for later
        // requests.
        String local = System.getProperty(PROPERTY);
        // An empty value counts as unset, so "-Dlauncher.server=" keeps the code's own host.
        return local == null || local.isEmpty() ? host : local;
    }
}
