/*
 * Declares an empty final class that holds no constants or members.
 */
package wallpaper;

public final class Constants {
}
