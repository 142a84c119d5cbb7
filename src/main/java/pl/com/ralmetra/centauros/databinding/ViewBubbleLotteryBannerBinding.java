/*
 * Binds the view_bubble_lottery_banner layout, whose only required child is a MaterialButton under
 * a ConstraintLayout root. inflate builds the tree and calls bind, which looks up that one button
 * and either wraps it with the root or throws.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewBubbleLotteryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gameBannerShowButton;

  private ViewBubbleLotteryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gameBannerShowButton) {
    this.rootView = rootView;
    this.gameBannerShowButton = gameBannerShowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleLotteryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleLotteryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, addView attaches the
    // root, and parent must not be null.
    View root = inflater.inflate(R.layout.view_bubble_lottery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleLotteryBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required child, id can only hold game_banner_show_button when the exception
      // below is thrown.
      id = R.id.game_banner_show_button;
      MaterialButton gameBannerShowButton = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerShowButton == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root element and throws ClassCastException for
      // any other type.
      return new ViewBubbleLotteryBannerBinding((ConstraintLayout) rootView, gameBannerShowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
