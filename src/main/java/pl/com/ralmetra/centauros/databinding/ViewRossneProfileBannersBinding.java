/*
 * Inflates the view_rossne_profile_banners layout, or wraps a view already inflated from it,
 * exposing its RecyclerView, card and title text as final fields. Every path to an instance passes
 * through bind. bind resolves the three ids in the order banner_rv, card_view, title and fails on
 * the first that is absent. The root must be a ConstraintLayout, and getRoot returns it with that
 * type.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView title;

  private ViewRossneProfileBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerRv, @NonNull MaterialCardView cardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerRv = bannerRv;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rossne_profile_banners, parent, false);
    // Attaching happens here rather than in the inflater call; a null parent with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileBannersBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.banner_rv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, R.id.banner_rv);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ViewRossneProfileBannersBinding((ConstraintLayout) rootView, bannerRv, cardView,
          title);
    }
    // getResourceName returns the package:type/entry form, so a missing card_view gives a message
    // ending in id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
