/*
 * Holds one int layout ID constant named layoutIdDefault, fixed here.
 */
package wallpaper;

public final class LayoutIdRes {
    public static final int layoutIdDefault = 0x7f080000;
}
