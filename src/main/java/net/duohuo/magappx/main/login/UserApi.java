/*
 * Reads the login state from the UserPreference that Ioc supplies and gates actions on it.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;

/** Login checks: the user is logged in when UserPreference holds a token. */
public class UserApi {

    public interface LoginCallBack {
        void onLogin();
    }

    public static boolean checkLogin() {
        return Ioc.get(UserPreference.class).isLogin();
    }

    /** Runs the callback at once when logged in, otherwise opens the login link. */
    public static void afterLogin(Activity activity, LoginCallBack callBack) {
        if (checkLogin()) {
            callBack.onLogin();
        } else {
            // When logged out, the callback is dropped, not kept for after the login screen.
            UrlScheme.toUrl(activity, UrlScheme.appcode + "://login");
        }
    }
}
