/*
 * Wraps the inflated view_holder_gift_card_card_personalization layout in an immutable holder of
 * typed references to nine of its views. Both inflate overloads end in bind. bind looks each view
 * up by id in a fixed order and calls the private constructor only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers then read the
 * public fields directly and pass getRoot to a parent or adapter.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Binding for view_holder_gift_card_card_personalization with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderGiftCardCardPersonalizationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmSection;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RalmetraInput inputAmout;

  @NonNull
  public final RalmetraInput inputMore;

  @NonNull
  public final RalmetraInput inputSignature;

  @NonNull
  public final RecyclerView recyclerViewAmout;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final LinearLayout unconfirmSection;

  private ViewHolderGiftCardCardPersonalizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmSection, @NonNull LinearLayout error, @NonNull TextView errorText,
      @NonNull RalmetraInput inputAmout, @NonNull RalmetraInput inputMore,
      @NonNull RalmetraInput inputSignature, @NonNull RecyclerView recyclerViewAmout,
      @NonNull RecyclerView recyclerViewCard, @NonNull LinearLayout unconfirmSection) {
    this.rootView = rootView;
    this.confirmSection = confirmSection;
    this.error = error;
    this.errorText = errorText;
    this.inputAmout = inputAmout;
    this.inputMore = inputMore;
    this.inputSignature = inputSignature;
    this.recyclerViewAmout = recyclerViewAmout;
    this.recyclerViewCard = recyclerViewCard;
    this.unconfirmSection = unconfirmSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardCardPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML produce no layout params, so list
    // items need the three-argument form with the list as parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardCardPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_gift_card_card_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardCardPersonalizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters only for the message: with both input_more and recycler_view_card absent, id
    // holds R.id.input_more when the block is left, so that is the name reported.
    missingId: {
      id = R.id.confirm_section;
      LinearLayout confirmSection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSection == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_amout;
      RalmetraInput inputAmout = ViewBindings.findChildViewById(rootView, id);
      if (inputAmout == null) {
        break missingId;
      }

      id = R.id.input_more;
      RalmetraInput inputMore = ViewBindings.findChildViewById(rootView, id);
      if (inputMore == null) {
        break missingId;
      }

      id = R.id.input_signature;
      RalmetraInput inputSignature = ViewBindings.findChildViewById(rootView, id);
      if (inputSignature == null) {
        break missingId;
      }

      id = R.id.recycler_view_amout;
      RecyclerView recyclerViewAmout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAmout == null) {
        break missingId;
      }

      id = R.id.recycler_view_card;
      RecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.unconfirm_section;
      LinearLayout unconfirmSection = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmSection == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new ViewHolderGiftCardCardPersonalizationBinding((LinearLayout) rootView,
          confirmSection, error, errorText, inputAmout, inputMore, inputSignature,
          recyclerViewAmout, recyclerViewCard, unconfirmSection);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
