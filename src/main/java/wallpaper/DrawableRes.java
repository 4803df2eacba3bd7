/*
 * Holds int constants icon1 to icon11, each equal to 0x7f020000 plus its number minus one.
 * WallpaperEngine's frame ID strings also contain the values of icon2 through icon11.
 */
package wallpaper;

public final class DrawableRes {
    public static final int icon6 = 0x7f020005;
    public static final int icon2 = 0x7f020001;
    public static final int icon11 = 0x7f02000a;
    public static final int icon8 = 0x7f020007;
    public static final int icon7 = 0x7f020006;
    public static final int icon1 = 0x7f020000;
    public static final int icon9 = 0x7f020008;
    public static final int icon5 = 0x7f020004;
    public static final int icon4 = 0x7f020003;
    public static final int icon3 = 0x7f020002;
    public static final int icon10 = 0x7f020009;
}
