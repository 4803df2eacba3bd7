// Stand-in for the bundled social sign-in SDK's tracker: LoginRequestConfig only holds one.
package social;

public final class Tracker {
}
