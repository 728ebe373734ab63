package config;

/**
 * Where the app's backend is. The system property psmt.baseUrl overrides the default, e.g. to
 * reach the stub server on this machine; the debug switch on the sign-in screen changes it at run
 * time.
 */
public class ServerConfig {
    public static String baseUrl = System.getProperty("psmt.baseUrl", "http://api.learning.example/");
    /**
     * Hides the partners' panel on the sign-in screen.
     */
    public static boolean hideCooperate = false;
}
