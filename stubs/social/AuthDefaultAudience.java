// Stand-in for the bundled social sign-in SDK's default audience: LoginRequestConfig uses DEFAULT.
package social;

public enum AuthDefaultAudience {
    DEFAULT
}
