/*
 * Wraps a layout of fourteen child views under a ConstraintLayout root: five ImageViews checked1
 * to checked5, four plain Views line2 to line5, and five TextViews text1 to text5. inflate creates
 * the layout and passes its root to bind, which resolves the children one by one in that order and
 * builds the binding only when all fourteen are found. Callers then reach the children through the
 * final public fields with no further lookup, and a layout missing any child makes bind throw a
 * NullPointerException naming it.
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

public final class ViewShoppingMissionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked1;

  @NonNull
  public final ImageView checked2;

  @NonNull
  public final ImageView checked3;

  @NonNull
  public final ImageView checked4;

  @NonNull
  public final ImageView checked5;

  /**
   * The line fields start at 2: there is no line1, so only four line views are bound against five
   * check images and five texts.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private, so bind is the only way to construct; arguments arrive in field order and are
   * assigned without checks, relying on bind to have rejected nulls.
   */
  private ViewShoppingMissionProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checked1, @NonNull ImageView checked2, @NonNull ImageView checked3,
      @NonNull ImageView checked4, @NonNull ImageView checked5, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.checked1 = checked1;
    this.checked2 = checked2;
    this.checked3 = checked3;
    this.checked4 = checked4;
    this.checked5 = checked5;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingMissionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingMissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is this layout's root and not the parent;
    // attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.view_shopping_mission_progress, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingMissionProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fourteen lookups follow in fixed order: checks first, then lines, then texts. For example,
      // if checked3 and text1 are both missing, checked3 is reported because the block is left at
      // the first failure.
      id = R.id.checked1;
      ImageView checked1 = ViewBindings.findChildViewById(rootView, id);
      if (checked1 == null) {
        break missingId;
      }

      id = R.id.checked2;
      ImageView checked2 = ViewBindings.findChildViewById(rootView, id);
      if (checked2 == null) {
        break missingId;
      }

      id = R.id.checked3;
      ImageView checked3 = ViewBindings.findChildViewById(rootView, id);
      if (checked3 == null) {
        break missingId;
      }

      id = R.id.checked4;
      ImageView checked4 = ViewBindings.findChildViewById(rootView, id);
      if (checked4 == null) {
        break missingId;
      }

      id = R.id.checked5;
      ImageView checked5 = ViewBindings.findChildViewById(rootView, id);
      if (checked5 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only when all fourteen are non-null; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewShoppingMissionProgressBinding((ConstraintLayout) rootView, checked1, checked2,
          checked3, checked4, checked5, line2, line3, line4, line5, text1, text2, text3, text4,
          text5);
    }
    // id still holds the last assigned value, which is the failing lookup's id, so the resource
    // name in the message matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
