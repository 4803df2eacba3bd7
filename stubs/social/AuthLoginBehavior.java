// Stand-in for the bundled social sign-in SDK's login behaviour: LoginRequestConfig uses DEFAULT.
package social;

public enum AuthLoginBehavior {
    DEFAULT
}
