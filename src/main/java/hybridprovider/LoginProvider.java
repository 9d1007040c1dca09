package hybridprovider;

import android.app.Activity;

import org.json.JSONObject;

/** The app's login, as hybrid pages need it. */
public interface LoginProvider {
    boolean onLoginResult(Activity activity, boolean success, JSONObject responseData);

    void checkLogin(Activity activity, LoginCallback callback);

    boolean isLogin();

    void startLogin(Activity activity, String url, int requestCode);
}
