/*
 * Holds typed references to the thirteen required children and the root of the
 * fragment_customer_satisfaction_face layout. inflate builds the view tree and hands its root to
 * bind. bind checks the ids one by one in a fixed order and fails on the first view it cannot
 * find. The root ConstraintLayout is exposed through getRoot and also as linearLayout5, which
 * refer to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCustomerSatisfactionFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressBackground;

  @NonNull
  public final TextView addressLabel;

  /**
   * Field name and id are both spelled adressGroup, so any code or layout that refers to it must
   * keep that spelling.
   */
  @NonNull
  public final Group adressGroup;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RecyclerView facesList;

  /**
   * Same object as rootView; it is taken from bind's argument, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final MaterialButton satisfactionConfirmButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final EmojiTextView titleLabel;

  @NonNull
  public final View view2;

  private FragmentCustomerSatisfactionFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull CardView addressBackground,
      @NonNull TextView addressLabel, @NonNull Group adressGroup,
      @NonNull ImageButton closeButton, @NonNull TextView counterText,
      @NonNull RecyclerView facesList, @NonNull ConstraintLayout linearLayout5,
      @NonNull ImageView poiIcon, @NonNull MaterialButton satisfactionConfirmButton,
      @NonNull TextView subtitleLabel, @NonNull EmojiTextView titleLabel, @NonNull View view2) {
    this.rootView = rootView;
    this.address = address;
    this.addressBackground = addressBackground;
    this.addressLabel = addressLabel;
    this.adressGroup = adressGroup;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.facesList = facesList;
    this.linearLayout5 = linearLayout5;
    this.poiIcon = poiIcon;
    this.satisfactionConfirmButton = satisfactionConfirmButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSatisfactionFaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root keeps no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSatisfactionFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root instead of the
    // parent. Attaching is done by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_customer_satisfaction_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSatisfactionFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that failed. If only poiIcon is absent, the exception names poiIcon's resource.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressBackground;
      CardView addressBackground = ViewBindings.findChildViewById(rootView, id);
      if (addressBackground == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.adressGroup;
      Group adressGroup = ViewBindings.findChildViewById(rootView, id);
      if (adressGroup == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.facesList;
      RecyclerView facesList = ViewBindings.findChildViewById(rootView, id);
      if (facesList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException instead of reaching the missing-view message.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.poiIcon;
      ImageView poiIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiIcon == null) {
        break missingId;
      }

      // The resource id uses the snake-case name satisfaction_confirm_button, while the field is
      // camel-cased; any rename in the layout must update this reference.
      id = R.id.satisfaction_confirm_button;
      MaterialButton satisfactionConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionConfirmButton == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      EmojiTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments are positional. address, addressLabel, counterText and subtitleLabel are all
      // TextView, so swapping two of them would still compile but bind the wrong views.
      return new FragmentCustomerSatisfactionFaceBinding((ConstraintLayout) rootView, address,
          addressBackground, addressLabel, adressGroup, closeButton, counterText, facesList,
          linearLayout5, poiIcon, satisfactionConfirmButton, subtitleLabel, titleLabel, view2);
    }
    // Reached only via break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
