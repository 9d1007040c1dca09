package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Tips state held in final holders that are created once, together with the view model.
 */
public final class TipsViewModel extends r0_2 {

  @NotNull
  private final e0_2<String> title = new e0_2<>();
  @NotNull
  private final e0_2<String> subtitle = new e0_2<>();
  @NotNull
  private final e0_2<String> hint = new e0_2<>();



  /**
   * Getters return the same holder every time, so observers and writers share it.
   */
  @NotNull
  public final e0_2<String> getTitle() {
    return this.title;
  }

  @NotNull
  public final e0_2<String> getSubtitle() {
    return this.subtitle;
  }

  @NotNull
  private final e0_2<Boolean> tipsVisible = new e0_2<>();
  @NotNull
  private final e0_2<Integer> count = new e0_2<>();


  @NotNull
  public final e0_2<Integer> getCount() {
    return this.count;
  }

  @NotNull
  public final e0_2<String> getHint() {
    return this.hint;
  }
}
