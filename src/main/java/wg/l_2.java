package wg;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default reply writer: calls {@code callbackName(result)} if the page defines it. JSON
 * results are passed as they are, any other text as a quoted string.
 */
public class l_2 implements f_2 {

    @Override
    public String a(String callbackName, String result) {
        if (TextUtils.isEmpty(callbackName)) {
            return null;
        }
        return "javascript:" + callbackName + "&&" + callbackName + "(" + jsArgument(result) + ");void(0);";
    }

    /** The result as a script argument: JSON as it is, any other text (or "null") quoted. */
    public static String jsArgument(String result) {
        String arg = result == null ? "null" : result.trim();
        try {
            if (arg.startsWith("{")) {
                arg = new JSONObject(arg).toString();
            } else if (arg.startsWith("[")) {
                arg = new JSONArray(arg).toString();
            } else {
                arg = JSONObject.quote(arg);
            }
        } catch (JSONException e) {
            arg = JSONObject.quote(arg);
        }
        return arg;
    }
}
