/*
 * Resolves the views of the gender choice screen into a binding whose fields stay fixed for its
 * lifetime. The screen has a ScrollView root, two option buttons, a content container, a logo and
 * a title. Both inflate methods end in bind, which checks that every view exists before building
 * the instance, so callers never get a binding with a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCrmGenderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton femaleOptionButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton maleOptionButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only after all five lookups have succeeded.
   */
  private FragmentCrmGenderBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull MaterialButton femaleOptionButton, @NonNull ImageView logo,
      @NonNull MaterialButton maleOptionButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.femaleOptionButton = femaleOptionButton;
    this.logo = logo;
    this.maleOptionButton = maleOptionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_crm_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmGenderBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order content, femaleOptionButton, logo, maleOptionButton, title.
    // The first null result breaks to the throw below with id still naming that view, and later
    // views are not searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.femaleOptionButton;
      // The two option buttons are looked up separately. If the female button is missing, the male
      // button is never searched and the error names femaleOptionButton.
      MaterialButton femaleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleOptionButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.maleOptionButton;
      MaterialButton maleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (maleOptionButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so any other root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentCrmGenderBinding((ScrollView) rootView, content, femaleOptionButton, logo,
          maleOptionButton, title);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
