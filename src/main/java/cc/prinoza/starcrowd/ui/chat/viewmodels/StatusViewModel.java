/*
 * Holds one status string as LiveData, which has no value until one is set, for screens to observe
 * and update through getStatusText.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class StatusViewModel extends ViewModel {
    @NotNull
    private MutableLiveData<String> statusText= new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> getStatusText() {
        return statusText;
    }
}
