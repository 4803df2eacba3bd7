// Stand-in for the bundled social sign-in SDK's sign-in callback: LoginRequestConfig only holds one.
package social;

public interface AuthCallback {
}
