/*
 * Holds one int XML resource ID as a compile-time constant.
 */
package wallpaper;

public final class XmlRes {

    public static final int myutilsyesornodddpublish__live_wallpaper = 0x7f040000;

}
