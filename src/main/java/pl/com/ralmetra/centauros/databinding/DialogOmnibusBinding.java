/*
 * Binds the dialog_omnibus layout to one object with four view fields under a LinearLayout root: a
 * close image, a confirm button, an information text and a separator card. Callers either inflate
 * the layout here or pass an existing root to bind. bind looks up the four ids in order and throws
 * on the first one it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOmnibusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView information;

  @NonNull
  public final CardView separator;

  private DialogOmnibusBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MaterialButton confirm, @NonNull TextView information,
      @NonNull CardView separator) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.information = information;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOmnibusBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOmnibusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_omnibus, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOmnibusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, and breaking from this block skips the constructor
    // and goes to the error lines below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.separator;
      CardView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new DialogOmnibusBinding((LinearLayout) rootView, close, confirm, information,
          separator);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/separator. If
    // no resource matches the id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
