/*
 * Shows a short toast for a failed request, using a localized string when the error number maps to
 * a resource and the server's error text otherwise.
 */
package cc.prinoza.starcrowd.ui.user

import android.content.Context
import android.widget.Toast

import com.baidu.homework.common.net.NetError

class LoginErrorToaster {
    companion object {
        fun showError(context: Context?, netError:NetError?) {
            val errorCode = netError?.errorCode?.errorNo ?: 0
            val errorResId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(errorCode)
            // A null error counts as 0; a lookup result of 0 or less falls back to errorInfo,
            // which may be empty.
            if (errorResId > 0) {
                Toast.makeText(context, context?.getString(errorResId) ?: "", Toast.LENGTH_SHORT)
                    .show()
            } else {

                Toast.makeText(context, netError?.errorCode?.errorInfo ?: "", Toast.LENGTH_SHORT)
                    .show()

            }
        }
    }
}
