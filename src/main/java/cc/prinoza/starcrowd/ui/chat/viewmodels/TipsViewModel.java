/*
 * Holds LiveData for a tips panel: title, subtitle, hint text and a count, each exposed by a
 * getter so the screen can observe it or post values. The fields are final, so observers stay
 * attached to the same objects for the life of the ViewModel.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class TipsViewModel extends ViewModel {

  @NotNull
  private final MutableLiveData<String> title = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<String> subtitle = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<String> hint = new MutableLiveData<>();



  @NotNull
  public final MutableLiveData<String> getTitle() {
    return this.title;
  }

  @NotNull
  public final MutableLiveData<String> getSubtitle() {
    return this.subtitle;
  }

  @NotNull
  private final MutableLiveData<Boolean> tipsVisible = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<Integer> count = new MutableLiveData<>();


  @NotNull
  public final MutableLiveData<Integer> getCount() {
    return this.count;
  }

  @NotNull
  public final MutableLiveData<String> getHint() {
    return this.hint;
  }
}
