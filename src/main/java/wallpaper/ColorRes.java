/*
 * Holds int color resource IDs colorOption1 to colorOption10, each equal to 0x7f060000 plus its
 * number minus one. For example, colorOption4 is 0x7f060003.
 */
package wallpaper;

public final class ColorRes {
    public static final int colorOption4 = 0x7f060003;
    public static final int colorOption3 = 0x7f060002;
    public static final int colorOption8 = 0x7f060007;
    public static final int colorOption5 = 0x7f060004;
    public static final int colorOption7 = 0x7f060006;
    public static final int colorOption2 = 0x7f060001;
    public static final int colorOption1 = 0x7f060000;
    public static final int colorOption10 = 0x7f060009;
    public static final int colorOption6 = 0x7f060005;
    public static final int colorOption9 = 0x7f060008;
}
