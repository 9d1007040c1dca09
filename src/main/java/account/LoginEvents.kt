package account

import androidx.lifecycle.MutableLiveData
import app.auth.LoginLiveData

/**
 * Events pages refresh on: a login status change (the app's logged-in state) and a change of the
 * app language.
 */
object LoginEvents {
    private val languageChange = MutableLiveData<Boolean>()

    fun getLoginStatusChange(): MutableLiveData<Boolean> = LoginLiveData.loggedInState

    fun getLanguageChange(): MutableLiveData<Boolean> = languageChange
}
