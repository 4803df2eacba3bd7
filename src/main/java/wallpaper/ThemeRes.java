/*
 * Holds one int style resource ID, AppBaseTheme, as a constant.
 */
package wallpaper;

public final class ThemeRes {
    public static final int AppBaseTheme = 0x7f070000;
}
