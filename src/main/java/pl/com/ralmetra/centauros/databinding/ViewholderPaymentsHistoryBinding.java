/*
 * Binds the ten child views of the viewholder_payments_history layout to typed, final fields. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves every id in a
 * fixed order, from container_border to title, and only then calls the private constructor, which
 * just stores the references. Any id that finds no view stops bind with a NullPointerException
 * naming it, so a returned binding has every field non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentsHistoryBinding implements ViewBinding {
  /**
   * The private root, exposed through getRoot. bind casts it to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBorder;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout paymentUncheck;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any widget under shadow_down satisfies the lookup.
   */
  @NonNull
  public final View shadowDown;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ViewholderPaymentsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBorder, @NonNull LinearLayout containerDisable,
      @NonNull LinearLayout containerList, @NonNull LinearLayout error,
      @NonNull LinearLayout paymentUncheck, @NonNull RecyclerView recyclerView,
      @NonNull View shadowDown, @NonNull TextView stepNumber, @NonNull TextView stepNumberHide,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerBorder = containerBorder;
    this.containerDisable = containerDisable;
    this.containerList = containerList;
    this.error = error;
    this.paymentUncheck = paymentUncheck;
    this.recyclerView = recyclerView;
    this.shadowDown = shadowDown;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies LayoutParams. The root is added
    // by hand below, and attachToParent true needs a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.viewholder_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentsHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so the failing id survives the break. For example, if
    // error is missing, the message names error and paymentUncheck through title are never
    // checked.
    missingId: {
      id = R.id.container_border;
      LinearLayout containerBorder = ViewBindings.findChildViewById(rootView, id);
      if (containerBorder == null) {
        break missingId;
      }

      id = R.id.container_disable;
      LinearLayout containerDisable = ViewBindings.findChildViewById(rootView, id);
      if (containerDisable == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.payment_uncheck;
      LinearLayout paymentUncheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentUncheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_down;
      View shadowDown = ViewBindings.findChildViewById(rootView, id);
      if (shadowDown == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number_hide;
      TextView stepNumberHide = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberHide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout fails this
      // cast with a ClassCastException rather than the missing-view message.
      return new ViewholderPaymentsHistoryBinding((LinearLayout) rootView, containerBorder,
          containerDisable, containerList, error, paymentUncheck, recyclerView, shadowDown,
          stepNumber, stepNumberHide, title);
    }
    // Turns the failing integer id into its full resource name, so the exception text points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
