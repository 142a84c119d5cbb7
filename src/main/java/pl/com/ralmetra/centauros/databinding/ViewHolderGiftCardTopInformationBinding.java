/*
 * Binds the view_holder_gift_card_top_information layout's AnyViewIndicator and RecyclerView to
 * final fields under a LinearLayout root. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the two children by ID, the
 * indicator first, and throws naming the first ID it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

/**
 * Holds only the root and two child references, all fixed by the private constructor.
 */
public final class ViewHolderGiftCardTopInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyViewIndicator circleIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHolderGiftCardTopInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AnyViewIndicator circleIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardTopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout width and height attributes until a parent
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardTopInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects, not the parent.
    View root = inflater.inflate(R.layout.view_holder_gift_card_top_information, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardTopInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.circleIndicator;
      // The lookup result is cast to AnyViewIndicator on assignment, so a view under this ID of
      // another class throws ClassCastException.
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new ViewHolderGiftCardTopInformationBinding((LinearLayout) rootView, circleIndicator,
          recyclerView);
    }
    // Reached only when one of the two lookups returned null; id names whichever came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
