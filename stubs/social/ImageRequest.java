// Stand-in for the bundled social sign-in SDK's image request: LoadResult only holds one.
package social;

public final class ImageRequest {
}
