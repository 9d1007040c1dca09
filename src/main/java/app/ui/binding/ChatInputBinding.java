/*
 * Holds typed references to the views of one chat input layout so callers can reach them without
 * repeated lookups. inflate builds the layout from a fixed layout resource and passes its root to
 * bind. bind looks up each required child by resource id, casts it to its widget type and hands
 * them all to the private constructor. The first absent child stops the sequence and becomes a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkAudioRecordButton;

import com.syronix.design.widget.RoundRecyclingImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final RoundRecyclingImageView avatarImage;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SoulTalkAudioRecordButton recordButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull EditText messageInput, @NonNull Group groupA, @NonNull Group groupB,
      @NonNull RoundRecyclingImageView avatarImage, @NonNull View shadowView,
      @NonNull TextView titleText, @NonNull SoulTalkAudioRecordButton recordButton,
      @NonNull ImageView sendIcon, @NonNull Guideline guideline, @NonNull ImageView micIcon,
      @NonNull View dimView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.messageInput = messageInput;
    this.groupA = groupA;
    this.groupB = groupB;
    this.avatarImage = avatarImage;
    this.shadowView = shadowView;
    this.titleText = titleText;
    this.recordButton = recordButton;
    this.sendIcon = sendIcon;
    this.guideline = guideline;
    this.micIcon = micIcon;
    this.dimView = dimView;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Every break out of the labelled block sets missingId first, which Java's definite-assignment
    // rule requires before the throw after the block can read it.
    String missingId;
    missing_id: {
      // One id variable is reused for each lookup, so the id that failed is still in hand when the
      // block is left.
      int id;
      id = 2131362191;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // exception message says which view the layout lacks.
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362204;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362205;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362207;
      // The cast throws ClassCastException if a view with this id exists but is not an EditText;
      // only a view that is absent takes the missingId path.
      EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362208;
      RoundRecyclingImageView avatarImage =
          (RoundRecyclingImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362209;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362214;
      SoulTalkAudioRecordButton recordButton =
          (SoulTalkAudioRecordButton) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362215;
      ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362216;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362217;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131362218;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363273;
      Group groupA = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      id = 2131363459;
      Group groupB = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missing_id;
      }
      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ChatInputBinding((ConstraintLayout) rootView, backgroundView, messageInput, groupA,
          groupB, avatarImage, shadowView, titleText, recordButton, sendIcon, guideline, micIcon,
          dimView, closeIcon);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource name
    // recorded at the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout params for the root,
    // while inflate still returns the layout's own root, which is what bind must receive.
    View root = inflater.inflate(2131559075, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
