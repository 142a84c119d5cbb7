/*
 * Binds the view_search_empty layout to a FloatingActionButton, two TextViews and the
 * ConstraintLayout root. Both inflate overloads produce a view tree and pass its root to bind.
 * bind finds the children by id in a fixed order, then either builds the binding with all of them
 * or throws, naming the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the Material library's FloatingActionButton, so the view under
   * R.id.floatingActionButton must be that class. Otherwise bind throws ClassCastException at the
   * lookup.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView39;

  private ViewSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull TextView textView35,
      @NonNull TextView textView39) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.textView35 = textView35;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens separately so that bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.view_search_empty, parent, false);
    // Requires a non-null parent when true; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The id is set ahead of each lookup so that a break carries the missing view's id out of the
    // block. For example, if textView35 is absent, the block exits with id = R.id.textView35 and
    // textView39 is never searched.
    missingId: {
      id = R.id.floatingActionButton;
      // The lookup's result type follows this variable, so a child of another class under this id
      // throws ClassCastException instead of breaking out.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The cast of rootView requires the layout root to be a ConstraintLayout.
      return new ViewSearchEmptyBinding((ConstraintLayout) rootView, floatingActionButton,
          textView35, textView39);
    }
    // Builds a readable package:type/entry name from the numeric id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
