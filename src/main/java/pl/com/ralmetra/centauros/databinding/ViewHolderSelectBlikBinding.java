/*
 * Inflates or wraps view_holder_select_blik and exposes bankBlikGroup, a VectorDrawableTextView,
 * and a nested LinearLayout, cardInfo. bind looks up bank_blik_group, then card_info, and builds
 * the binding only when both exist. Otherwise it throws naming the first id missing. Both inflate
 * overloads end in bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Binding for view_holder_select_blik with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderSelectBlikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VectorDrawableTextView bankBlikGroup;

  /**
   * A LinearLayout found by R.id.card_info. It has the same type as the root, but it is obtained
   * by id lookup rather than by the cast that yields rootView.
   */
  @NonNull
  public final LinearLayout cardInfo;

  /**
   * Private; bind calls it only after both lookups return views.
   */
  private ViewHolderSelectBlikBinding(@NonNull LinearLayout rootView,
      @NonNull VectorDrawableTextView bankBlikGroup, @NonNull LinearLayout cardInfo) {
    this.rootView = rootView;
    this.bankBlikGroup = bankBlikGroup;
    this.cardInfo = cardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelectBlikBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container applies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelectBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.view_holder_select_blik, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, and the add comes before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelectBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bank_blik_group;
      VectorDrawableTextView bankBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankBlikGroup == null) {
        // If bank_blik_group is missing, card_info is never looked up and the message names
        // bank_blik_group.
        break missingId;
      }

      id = R.id.card_info;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though cardInfo is
      // itself a LinearLayout.
      return new ViewHolderSelectBlikBinding((LinearLayout) rootView, bankBlikGroup, cardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
