/*
 * Wraps fragment_rossne_child_gender. bind finds its two buttons under a LinearLayout root and
 * holds them in final fields. inflate builds the tree and calls bind, and bind can also take a
 * tree inflated elsewhere. Both buttons must be present or bind throws, so callers never get a
 * partial binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_rossne_child_gender with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRossneChildGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button femaleOptionButton;

  @NonNull
  public final Button maleOptionButton;

  private FragmentRossneChildGenderBinding(@NonNull LinearLayout rootView,
      @NonNull Button femaleOptionButton, @NonNull Button maleOptionButton) {
    this.rootView = rootView;
    this.femaleOptionButton = femaleOptionButton;
    this.maleOptionButton = maleOptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneChildGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneChildGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_child_gender, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneChildGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.female_option_button;
      // female_option_button is checked before male_option_button, so with both missing the
      // message names female_option_button.
      Button femaleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleOptionButton == null) {
        break missingId;
      }

      id = R.id.male_option_button;
      Button maleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (maleOptionButton == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even though both buttons
      // were found.
      return new FragmentRossneChildGenderBinding((LinearLayout) rootView,
          femaleOptionButton, maleOptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
