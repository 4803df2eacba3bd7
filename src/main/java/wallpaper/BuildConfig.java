package wallpaper;

/**
 * Constants for Builds.
 * 
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
