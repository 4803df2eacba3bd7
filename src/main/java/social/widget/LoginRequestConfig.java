/*
 * Gathers login settings with their starting values: DEFAULT audience and login behavior, an empty
 * permission list and a null callback. The tracker and app config start null.
 */
package social.widget;

import social.AppConfig;
import social.AuthCallback;
import social.AuthDefaultAudience;
import social.AuthLoginBehavior;
import social.Tracker;

import java.util.Collections;
import java.util.List;

final class LoginRequestConfig {

    private Tracker tracker;
    private AuthDefaultAudience defaultAudience = AuthDefaultAudience.DEFAULT;
    /**
     * Collections.emptyList is immutable, so adding permissions means assigning a new list rather
     * than calling add.
     */
    private List<String> permissions = Collections.emptyList();
    private AuthCallback authCallback = null;
    private AuthLoginBehavior loginBehavior = AuthLoginBehavior.DEFAULT;
    private AppConfig appConfig;

}
