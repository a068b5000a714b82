package compat;

/**
 * Platform implementation that adds suppressed exceptions directly when the
 * Android SDK level is at least 19 or cannot be determined.
 */
public abstract class SuppressionAwareThrowable extends kotlin.internal.PlatformImplementations {

    /*
     * Throwable.addSuppressed is only available from Android API level 19,
     * below that the base implementation is used.
     */
    @Override
    public void addSuppressed(Throwable out, Throwable thrown) {
        // Unknown SDK levels count as new enough, so off-device the suppressed exception goes
        // straight onto out through the JDK method.
        if (isSdkAtLeast(19)) {
            out.addSuppressed(thrown);
        } else {
            super.addSuppressed(out, thrown);
        }
    }

    /**
     * True when the level is unknown (null) or at least minimumApiLevel; for example, level 18
     * with minimum 19 gives false.
     */
    public final boolean isSdkAtLeast(int minimumApiLevel) {
        Integer level = SdkVersion.sdkInt;
        return level == null || level >= minimumApiLevel;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT by reflection; stays null when unavailable or not positive
        static {
            Integer level;
            try {
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Object value = buildVersionClass.getField("SDK_INT").get(null);
                level = (value instanceof Integer) ? (Integer) value : null;
            } catch (Throwable ignored) {
                level = null;
            }
            // Zero or negative readings become null, so they count as unknown rather than as an
            // old device.
            sdkInt = level != null && level > 0 ? level : null;
        }
    }
}
