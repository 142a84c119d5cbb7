/*
 * Binds the dialog_options_share_remove_all layout, exposing a counter text, a round
 * CircleImageView icon and a label text under a ConstraintLayout root. inflate creates the tree
 * and calls bind. bind finds each of the three ids and returns the binding, or throws on the first
 * one absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOptionsShareRemoveAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is dialogOptionCounter, singular, matching the id dialog_option_counter, while the
   * other two ids begin with dialog_options.
   */
  @NonNull
  public final TextView dialogOptionCounter;

  /**
   * The view under R.id.dialog_options_icon must be a CircleImageView; a plain ImageView there
   * makes bind fail with ClassCastException at the lookup.
   */
  @NonNull
  public final CircleImageView dialogOptionsIcon;

  @NonNull
  public final TextView dialogOptionsText;

  private DialogOptionsShareRemoveAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogOptionCounter, @NonNull CircleImageView dialogOptionsIcon,
      @NonNull TextView dialogOptionsText) {
    this.rootView = rootView;
    this.dialogOptionCounter = dialogOptionCounter;
    this.dialogOptionsIcon = dialogOptionsIcon;
    this.dialogOptionsText = dialogOptionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsShareRemoveAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsShareRemoveAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if asked, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_options_share_remove_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsShareRemoveAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_option_counter;
      TextView dialogOptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionCounter == null) {
        break missingId;
      }

      id = R.id.dialog_options_icon;
      CircleImageView dialogOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsIcon == null) {
        break missingId;
      }

      id = R.id.dialog_options_text;
      TextView dialogOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsText == null) {
        break missingId;
      }

      return new DialogOptionsShareRemoveAllBinding((ConstraintLayout) rootView, dialogOptionCounter,
          dialogOptionsIcon, dialogOptionsText);
    }
    // Example: with the counter and icon found but dialog_options_text absent, id is
    // R.id.dialog_options_text and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
