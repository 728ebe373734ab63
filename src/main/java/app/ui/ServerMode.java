package app.ui;

/**
 * Debug builds show the server switch on the sign-in screen; the switch records which server is
 * in use. Set with the system property psmt.debug=true.
 */
public class ServerMode {
    public static boolean testServer;

    public static boolean isDebug() {
        return Boolean.getBoolean("psmt.debug");
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static void setTestServer(boolean test) {
        testServer = test;
    }
}
