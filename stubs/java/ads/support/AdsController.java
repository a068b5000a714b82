/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package ads.support;

/** Entry to the ad service runtime. */
public final class AdsController {
    public static final Runtime RUNTIME = new Runtime();

    public static void utils() {
    }

    public static Runtime runtime() {
        return RUNTIME;
    }

    public static final class Runtime {
        public final Settings settings = new Settings();

        public Settings settings() {
            return settings;
        }
    }

    public static final class Settings {
        /** The app settings last received, as JSON; null until some arrive. */
        public String appSettingsJson;

        public void updateAppSettings(String json) {
            appSettingsJson = json;
        }
    }
}
