/*
 * Wraps the results layout: a root ConstraintLayout, a RalmetraInput, two TextViews and an
 * ImageView. inflate creates the tree and passes its root to bind, which looks up the four
 * children in field order and builds the object only when all four exist, else throws a
 * NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class FragmentRalmetraRunResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraInput searchInput;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final ImageView topBackground;

  /**
   * Called only from bind once all four children are found.
   */
  private FragmentRalmetraRunResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraInput searchInput, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraRunResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; the root is always inflated unattached
   * so bind sees the layout root.
   */
  @NonNull
  public static FragmentRalmetraRunResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunResultsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order is searchInput, textView28, textView29, topBackground; with both text views missing,
    // the error names textView28.
    missingId: {
      id = R.id.searchInput;
      RalmetraInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type fails as ClassCastException after all four
      // lookups pass.
      return new FragmentRalmetraRunResultsBinding((ConstraintLayout) rootView, searchInput,
          textView28, textView29, topBackground);
    }
    // id holds the failed lookup's value, turned into a name such as
    // pl.com.ralmetra.centauros:id/searchInput for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
