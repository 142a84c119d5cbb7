/*
 * Holds typed references to the views of the fragment_success_payment layout, so callers read
 * fields instead of repeating id lookups. An instance comes from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from bind directly with an already inflated
 * view. bind resolves every required child by id in a fixed order. It then either passes them all
 * to the private constructor or throws, naming the first id it could not find. The instance holds
 * no other state, and every field is final and set once in the constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class FragmentSuccessPaymentBinding implements ViewBinding {
  /**
   * The same view object that bind received, narrowed to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final TextView additionalInfoDelivery;

  @NonNull
  public final CardView additionalInfoDeliveryContainer;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout containerSetep2;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliverySubtitle;

  @NonNull
  public final TextView infoStep2;

  @NonNull
  public final NestedScrollView longView;

  @NonNull
  public final LinearLayout planRouteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shortView;

  /**
   * Typed as plain View, so callers need a cast before using any subclass-specific method on it.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout step2Line;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView subinfoStep2;

  @NonNull
  public final TextView titleSuccess;

  @NonNull
  public final WorkingHoursView workingHours;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentSuccessPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoDelivery, @NonNull CardView additionalInfoDeliveryContainer,
      @NonNull MaterialButton btnContinue, @NonNull LinearLayout container1,
      @NonNull ConstraintLayout container2, @NonNull LinearLayout container3,
      @NonNull LinearLayout containerSetep2, @NonNull TextView deliveryAddress,
      @NonNull ImageView deliveryIcon, @NonNull TextView deliveryName,
      @NonNull TextView deliverySubtitle, @NonNull TextView infoStep2,
      @NonNull NestedScrollView longView, @NonNull LinearLayout planRouteButton,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shortView, @NonNull View space,
      @NonNull LinearLayout step2Line, @NonNull TextView stepNumber, @NonNull TextView subinfoStep2,
      @NonNull TextView titleSuccess, @NonNull WorkingHoursView workingHours) {
    this.rootView = rootView;
    this.additionalInfoDelivery = additionalInfoDelivery;
    this.additionalInfoDeliveryContainer = additionalInfoDeliveryContainer;
    this.btnContinue = btnContinue;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.containerSetep2 = containerSetep2;
    this.deliveryAddress = deliveryAddress;
    this.deliveryIcon = deliveryIcon;
    this.deliveryName = deliveryName;
    this.deliverySubtitle = deliverySubtitle;
    this.infoStep2 = infoStep2;
    this.longView = longView;
    this.planRouteButton = planRouteButton;
    this.recyclerView = recyclerView;
    this.shortView = shortView;
    this.space = space;
    this.step2Line = step2Line;
    this.stepNumber = stepNumber;
    this.subinfoStep2 = subinfoStep2;
    this.titleSuccess = titleSuccess;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned root
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is false even when the caller asked for attachment, because inflating
    // with attach set to true would return the parent rather than the layout's own root. The
    // parent is still given so the inflater can derive layout params for the root, and attachment
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_success_payment, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true; otherwise
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // and only success returns from inside it. For example, if the first four lookups succeed and
    // container_2 is absent, id equals R.id.container_2 at the break, and the exception names that
    // entry. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.additional_info_delivery;
      // findChildViewById is generic, so a view of another class stored under this id fails here
      // with ClassCastException instead of taking the null branch; the same holds for every lookup
      // below.
      TextView additionalInfoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDelivery == null) {
        break missingId;
      }

      id = R.id.additional_info_delivery_container;
      CardView additionalInfoDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_setep_2;
      LinearLayout containerSetep2 = ViewBindings.findChildViewById(rootView, id);
      if (containerSetep2 == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_name;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_subtitle;
      TextView deliverySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySubtitle == null) {
        break missingId;
      }

      id = R.id.info_step_2;
      TextView infoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (infoStep2 == null) {
        break missingId;
      }

      id = R.id.long_view;
      NestedScrollView longView = ViewBindings.findChildViewById(rootView, id);
      if (longView == null) {
        break missingId;
      }

      id = R.id.plan_route_button;
      LinearLayout planRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (planRouteButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.short_view;
      LinearLayout shortView = ViewBindings.findChildViewById(rootView, id);
      if (shortView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.step_2_line;
      LinearLayout step2Line = ViewBindings.findChildViewById(rootView, id);
      if (step2Line == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.subinfo_step_2;
      TextView subinfoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (subinfoStep2 == null) {
        break missingId;
      }

      id = R.id.title_success;
      TextView titleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccess == null) {
        break missingId;
      }

      id = R.id.working_hours;
      // WorkingHoursView is a class from this project, so the layout must hold that exact class,
      // or a subclass, under working_hours.
      WorkingHoursView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; calling bind directly on any
      // other view type throws ClassCastException here, after all lookups have already succeeded.
      return new FragmentSuccessPaymentBinding((ConstraintLayout) rootView, additionalInfoDelivery,
          additionalInfoDeliveryContainer, btnContinue, container1, container2, container3,
          containerSetep2, deliveryAddress, deliveryIcon, deliveryName, deliverySubtitle,
          infoStep2, longView, planRouteButton, recyclerView, shortView, space, step2Line,
          stepNumber, subinfoStep2, titleSuccess, workingHours);
    }
    // The name is resolved only on failure, so the successful path does no resource-name work. The
    // result is the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
