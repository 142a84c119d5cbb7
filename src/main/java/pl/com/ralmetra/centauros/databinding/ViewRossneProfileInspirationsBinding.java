/*
 * Inflates the view_rossne_profile_inspirations layout, or wraps a view already inflated from it,
 * with a RecyclerView, a card and a title text as public final fields. The inflate overloads pass
 * to bind, which looks up banner_rv, card_view and title in turn. All three must exist and the
 * root must be a ConstraintLayout, or no instance is produced.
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

public final class ViewRossneProfileInspirationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView title;

  private ViewRossneProfileInspirationsBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewRossneProfileInspirationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileInspirationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root; attaching, if
    // asked, is done by addView just below.
    View root = inflater.inflate(R.layout.view_rossne_profile_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileInspirationsBinding bind(@NonNull View rootView) {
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

      // bannerRv and cardView are stored as plain references; no adapter or layout manager is set
      // here.
      return new ViewRossneProfileInspirationsBinding((ConstraintLayout) rootView, bannerRv,
          cardView, title);
    }
    // Reached only through a break; a missing title, for example, yields a message whose name ends
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
