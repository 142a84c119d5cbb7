/*
 * Binds the view_bingo_banner layout, which has a show button, a date text and an image view named
 * textView24 under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * resolves the three children in order and either returns a binding holding them or throws, naming
 * the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewBingoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bingoShowButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView textView24;

  private ViewBingoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bingoShowButton, @NonNull TextView dateText,
      @NonNull AppCompatImageView textView24) {
    this.rootView = rootView;
    this.bingoShowButton = bingoShowButton;
    this.dateText = dateText;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is used only for layout params, and attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bingo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingoBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bingo_show_button;
      MaterialButton bingoShowButton = ViewBindings.findChildViewById(rootView, id);
      if (bingoShowButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // textView24 is declared as AppCompatImageView; a view with this id of any other type makes
      // the assignment throw ClassCastException.
      id = R.id.textView24;
      AppCompatImageView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      return new ViewBingoBannerBinding((ConstraintLayout) rootView, bingoShowButton, dateText,
          textView24);
    }
    // id still holds the lookup that failed. For example, if the button was found but no date view
    // was, the message names dateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
