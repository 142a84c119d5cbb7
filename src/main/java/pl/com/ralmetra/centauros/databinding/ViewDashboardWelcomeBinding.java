/*
 * Binds the dashboard welcome layout, whose root is a MotionLayout holding a background view and
 * card, barcode and voice-search icons, an expanded text-search card and a floating action button.
 * bind searches the children by id in field order, stops at the first missing one and reports it
 * by resource name through a NullPointerException. Unlike the other fields, motionLayout is taken
 * from the root itself, so it and getRoot() refer to the same object. Both inflate overloads leave
 * attachment to the caller's flag and end in bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewDashboardWelcomeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CardView backgroundContainer;

  @NonNull
  public final ImageView barcodeScanner;

  /**
   * The root view itself, not a child, so code driving transitions can use either this field or
   * getRoot().
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialCardView textSearchExpanded;

  @NonNull
  public final ImageView voiceSearchStart;

  @NonNull
  public final FloatingActionButton welcomeCard;

  private ViewDashboardWelcomeBinding(@NonNull MotionLayout rootView, @NonNull View background,
      @NonNull CardView backgroundContainer, @NonNull ImageView barcodeScanner,
      @NonNull MotionLayout motionLayout, @NonNull MaterialCardView textSearchExpanded,
      @NonNull ImageView voiceSearchStart, @NonNull FloatingActionButton welcomeCard) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContainer = backgroundContainer;
    this.barcodeScanner = barcodeScanner;
    this.motionLayout = motionLayout;
    this.textSearchExpanded = textSearchExpanded;
    this.voiceSearchStart = voiceSearchStart;
    this.welcomeCard = welcomeCard;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the MotionLayout root, then attaches it
    // by hand when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_dashboard_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When a lookup fails, the block is left with id set to that lookup's id, which the code after
    // the block turns into a name.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundContainer;
      CardView backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      ImageView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // There is no child lookup here because the root itself is the motion layout, and child
      // searches cover only the root's descendants. id still holds R.id.barcode_scanner, but no
      // break follows before the next assignment.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.text_search_expanded;
      MaterialCardView textSearchExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textSearchExpanded == null) {
        break missingId;
      }

      id = R.id.voice_search_start;
      ImageView voiceSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchStart == null) {
        break missingId;
      }

      id = R.id.welcome_card;
      FloatingActionButton welcomeCard = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCard == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as motionLayout.
      return new ViewDashboardWelcomeBinding((MotionLayout) rootView, background,
          backgroundContainer, barcodeScanner, motionLayout, textSearchExpanded, voiceSearchStart,
          welcomeCard);
    }
    // For a missing welcome_card, the five lookups before it succeed and the message ends with
    // "id/welcome_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
