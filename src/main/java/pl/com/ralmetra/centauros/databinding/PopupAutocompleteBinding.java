/*
 * Wraps the popup_autocomplete layout, whose root is a LinearLayout holding one RecyclerView, and
 * gives typed access to both. Callers either inflate the layout through one of the inflate methods
 * or pass an existing view to bind. Both paths end in bind, which looks the list up once and fails
 * at once if it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class PopupAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popupRecyclerView;

  private PopupAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupRecyclerView) {
    this.rootView = rootView;
    this.popupRecyclerView = popupRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, while attaching stays under this
    // method's control; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.popup_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the single error path below, with id naming the
    // view that was not found.
    missingId: {
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, R.id.popupRecyclerView);
      if (popupRecyclerView == null) {
        id = R.id.popupRecyclerView;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PopupAutocompleteBinding((LinearLayout) rootView, popupRecyclerView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
