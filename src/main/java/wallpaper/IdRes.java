/*
 * Holds one int view ID, idContainer, as a compile-time constant.
 */
package wallpaper;

public final class IdRes {
    public static final int idContainer = 0x7f090000;
}
