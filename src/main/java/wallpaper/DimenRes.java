/*
 * Holds one int dimension resource ID, layoutPadding, as a constant.
 */
package wallpaper;

public final class DimenRes {
    public static final int layoutPadding = 0x7f030000;
}
