/*
 * Keeps a map from an activity's toString() text to a list of Boolean LiveData holders, and posts
 * a login flag to every non-null holder listed under that key. removeObservers drops the whole
 * list for an activity, so later notifications for that key reach nobody.
 */
package app.auth

import android.app.Activity
import androidx.lifecycle.MutableLiveData

class ActivityLoginObservers {
    companion object ObserverCompanion{
        private var observers = HashMap<String, ArrayList<MutableLiveData<Boolean>?>>()
        private val sharedLiveData = MutableLiveData<Boolean>()

        /**
         * Returns null only for a null activity. For a key with no entry it returns a new empty
         * list, so the caller's loop simply runs zero times.
         */
        private fun findObservers(activity: Activity?, hashMap: HashMap<String, ArrayList<MutableLiveData<Boolean>?>>): ArrayList<MutableLiveData<Boolean>?>? {
            return if (activity == null) {
                null
            } else hashMap.get(activity.toString())
                ?: return ArrayList<MutableLiveData<Boolean>?>()
        }

        fun notifyObservers(activity: Activity?, isLogin: Boolean) {
            if (activity == null) {
                return
            }
            val arrayList = findObservers(activity, this.observers)
            if (arrayList == null) {
                return
            }
            for (it in arrayList){
                if (it == null) {
                    continue
                }
                // postValue may be called from any thread. Several posts made before the main
                // thread runs can reach observers as just the last value.
                it.postValue(isLogin)
            }
        }

        fun removeObservers(activity: Activity?) {
            if (activity == null) {
                return
            }
            this.observers.remove(activity.toString())
        }
    }

}
