/*
 * Binds the activity_gtp_ranking layout and exposes its views as public final fields: the app bar,
 * toolbar, refresh wrapper, list, progress view, four text fields and two cards. inflate builds
 * the tree without attaching it, optionally adds it to the parent, and delegates to bind. bind
 * resolves eleven ids in a fixed order and builds the object only once all of them are found.
 * getRoot returns the CoordinatorLayout the tree was bound from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityGtpRankingBinding implements ViewBinding {
  /**
   * Private so that callers reach the top view only through getRoot, which the ViewBinding
   * interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView avgTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final TextView points;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView userPosition;

  @NonNull
  public final CardView winnerText;

  /**
   * Private, so instances come only from bind, and every field is non-null once an object exists.
   */
  private ActivityGtpRankingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView avgTime, @NonNull TextView name,
      @NonNull TextView placeNumber, @NonNull TextView points,
      @NonNull RalmetraProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull MaterialCardView userPosition, @NonNull CardView winnerText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avgTime = avgTime;
    this.name = name;
    this.placeNumber = placeNumber;
    this.points = points;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.userPosition = userPosition;
    this.winnerText = winnerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGtpRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, and attaching is done separately by addView, so bind receives
    // the same root in both cases. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gtp_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGtpRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labelled block: any null lookup jumps past the return to the error path, leaving id set to
    // the last id tried.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avg_time;
      TextView avgTime = ViewBindings.findChildViewById(rootView, id);
      if (avgTime == null) {
        break missingId;
      }

      // Each lookup assigns id before calling findChildViewById, so the value read on the error
      // path always matches the view that came back null.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_position;
      MaterialCardView userPosition = ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      id = R.id.winnerText;
      CardView winnerText = ViewBindings.findChildViewById(rootView, id);
      if (winnerText == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. A missing view is therefore reported
      // before a root of the wrong type can raise ClassCastException.
      return new ActivityGtpRankingBinding((CoordinatorLayout) rootView, appBarLayout, avgTime,
          name, placeNumber, points, progress, recyclerView, swipeRefreshLayout, toolbar,
          userPosition, winnerText);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form. For
    // example, a missing user_position view gives a message ending in that entry with its package
    // and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
