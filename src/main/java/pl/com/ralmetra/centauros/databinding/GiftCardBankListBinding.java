/*
 * Maps gift_card_bank_list onto four views: an AppCompat toolbar, a FrameLayout container, a
 * RecyclerView and a continue button. inflate produces the tree and passes its root to bind. bind
 * resolves the views in that order and calls the private constructor only once every one is found,
 * so any instance holds four views. The binding puts nothing into fragmentContainer, sets no list
 * adapter and adds no button listener, leaving all of that to the owning code.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for gift_card_bank_list with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class GiftCardBankListBinding implements ViewBinding {
  /**
   * Stored by reference from bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain FrameLayout that the binding leaves empty. Whatever it shows is added by other code.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Starts with no adapter or layout manager, so no rows appear until both are set.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button continueButton;

  private GiftCardBankListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView recycler,
      @NonNull Button continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
    this.recycler = recycler;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach, so the root's layout_ attributes yield no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case, with only the parent's params applied when a parent is
    // given.
    View root = inflater.inflate(R.layout.gift_card_bank_list, parent, false);
    // Attaching is done here by hand, so true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first. Example: with toolbar present and both recycler and
      // continue_button missing, the error names recycler.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The lookup is implicitly cast to Button, so another view type under continue_button throws
      // ClassCastException.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GiftCardBankListBinding((LinearLayout) rootView, toolbar, fragmentContainer, recycler, continueButton);
    }
    // Only reached through a break, so id names the first view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
