// Stand-in for the bundled social sign-in SDK's app configuration: LoginRequestConfig only holds one.
package social;

public final class AppConfig {
}
