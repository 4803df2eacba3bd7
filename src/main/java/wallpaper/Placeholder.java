/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package wallpaper;

public final class Placeholder {
    public Placeholder() {
    }
}
