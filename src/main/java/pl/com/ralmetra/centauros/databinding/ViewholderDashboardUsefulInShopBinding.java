/*
 * Binds the viewholder_dashboard_useful_in_shop layout: a FrameLayout root containing a
 * RecyclerView, a ConstraintLayout, a MaterialButton and a TextView, each found by ID in bind. The
 * root itself is also exposed as rootLayout. Both inflate overloads feed into bind, and a binding
 * is created only once every looked-up child exists. Otherwise bind throws a NullPointerException
 * naming the first ID it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardUsefulInShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView capsulesList;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  @NonNull
  public final MaterialButton moreUsefulInShopButton;

  /**
   * Refers to the same object as rootView, made public so callers can use the root as a
   * FrameLayout field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView59;

  private ViewholderDashboardUsefulInShopBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView capsulesList, @NonNull ConstraintLayout lotteryContentView,
      @NonNull MaterialButton moreUsefulInShopButton, @NonNull FrameLayout rootLayout,
      @NonNull TextView textView59) {
    this.rootView = rootView;
    this.capsulesList = capsulesList;
    this.lotteryContentView = lotteryContentView;
    this.moreUsefulInShopButton = moreUsefulInShopButton;
    this.rootLayout = rootLayout;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dashboard_useful_in_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardUsefulInShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Children are looked up in this order, and id is updated before each lookup so a failure
      // reports the right resource. If only textView59 is absent, id is R.id.textView59 when the
      // block is left.
      id = R.id.capsulesList;
      RecyclerView capsulesList = ViewBindings.findChildViewById(rootView, id);
      if (capsulesList == null) {
        break missingId;
      }

      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      id = R.id.moreUsefulInShopButton;
      MaterialButton moreUsefulInShopButton = ViewBindings.findChildViewById(rootView, id);
      if (moreUsefulInShopButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root is taken as it is, and id stays at
      // R.id.moreUsefulInShopButton until the next lookup assigns it.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // rootView is cast both here and above for rootLayout, so both fields end up holding the
      // same FrameLayout.
      return new ViewholderDashboardUsefulInShopBinding((FrameLayout) rootView, capsulesList,
          lotteryContentView, moreUsefulInShopButton, rootLayout, textView59);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
