/*
 * Holds two int layout IDs, for the main and settings layouts.
 */
package wallpaper;

public final class LayoutRes {

    public static final int layoutMain = 0x7f050000;
    public static final int layoutSettings = 0x7f050001;
}
