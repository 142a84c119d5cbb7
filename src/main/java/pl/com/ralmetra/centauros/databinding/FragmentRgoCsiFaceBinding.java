/*
 * Binds the fragment_rgo_csi_face layout: an address text with its label, icon and card
 * background, a faces RecyclerView, title, subtitle and counter texts, a close button, a confirm
 * button and a plain View. The two inflate overloads create the view tree and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks the eleven looked-up
 * children one at a time. It either returns a holder with every field set or throws, naming the
 * first child it could not find.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentRgoCsiFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView addressBackground;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RecyclerView facesList;

  /**
   * This is the same object that getRoot returns, because bind fills it with a cast of the root
   * rather than a lookup.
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

  /**
   * This field is typed only as View, so only View members are reachable through it without a
   * cast.
   */
  @NonNull
  public final View view2;

  private FragmentRgoCsiFaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CardView addressBackground, @NonNull TextView addressLabel,
      @NonNull ImageButton closeButton, @NonNull TextView counterText,
      @NonNull RecyclerView facesList, @NonNull ConstraintLayout linearLayout5,
      @NonNull ImageView poiIcon, @NonNull MaterialButton satisfactionConfirmButton,
      @NonNull TextView subtitleLabel, @NonNull EmojiTextView titleLabel, @NonNull View view2) {
    this.rootView = rootView;
    this.address = address;
    this.addressBackground = addressBackground;
    this.addressLabel = addressLabel;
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
  public static FragmentRgoCsiFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgoCsiFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout's root. When attachToParent is true, that
    // root is added to parent afterwards, and bind runs in both cases.
    View root = inflater.inflate(R.layout.fragment_rgo_csi_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRgoCsiFaceBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below, with id still
    // set to that view's id.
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

      // No lookup is done for this field; the root itself is cast. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, after the first six lookups
      // have passed.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      id = R.id.poiIcon;
      ImageView poiIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiIcon == null) {
        break missingId;
      }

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

      // This line is reached only when all eleven lookups returned non-null. The root is cast
      // again for the private constructor, which stores each argument in its field as given.
      return new FragmentRgoCsiFaceBinding((ConstraintLayout) rootView, address, addressBackground,
          addressLabel, closeButton, counterText, facesList, linearLayout5, poiIcon,
          satisfactionConfirmButton, subtitleLabel, titleLabel, view2);
    }
    // Example: if every view through satisfaction_confirm_button is found but subtitleLabel is
    // missing, id equals R.id.subtitleLabel, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
