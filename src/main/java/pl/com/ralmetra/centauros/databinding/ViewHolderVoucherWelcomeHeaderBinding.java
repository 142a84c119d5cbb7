/*
 * Binds a layout whose ConstraintLayout root holds an EmojiTextView, header, and a TextView,
 * text_below. inflate creates the view tree and forwards it to bind, which looks up both children
 * in that order. It builds the binding only when both exist; otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewHolderVoucherWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView header;

  @NonNull
  public final TextView textBelow;

  /**
   * The constructor is private and only bind calls it, so every field is a non-null view from the
   * same tree.
   */
  private ViewHolderVoucherWelcomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView header, @NonNull TextView textBelow) {
    this.rootView = rootView;
    this.header = header;
    this.textBelow = textBelow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVoucherWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVoucherWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_voucher_welcome_header, parent, false);
    // When this is true, parent must be non-null, and the root is added after inflation rather
    // than by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVoucherWelcomeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      EmojiTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      // The header field is declared as EmojiTextView, so a view with this id of another type
      // fails here with ClassCastException.
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      TextView textBelow = ViewBindings.findChildViewById(rootView, R.id.text_below);
      if (textBelow == null) {
        id = R.id.text_below;
        break missingId;
      }
      return new ViewHolderVoucherWelcomeHeaderBinding((ConstraintLayout) rootView, header,
          textBelow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
