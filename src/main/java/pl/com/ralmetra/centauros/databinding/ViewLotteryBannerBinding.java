/*
 * Binds a ConstraintLayout-rooted layout with three required children: a MaterialButton, a
 * LottieAnimationView and an AppCompatImageView. The inflate overloads create the tree, optionally
 * add it to a parent, and pass it to bind. bind resolves game_banner_show_button,
 * legendIconDetails2 and textView24 in that order. The first id it cannot find is reported by name
 * in a NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewLotteryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gameBannerShowButton;

  @NonNull
  public final LottieAnimationView legendIconDetails2;

  /**
   * The field is declared as AppCompatImageView, so the view under id textView24 must be that type
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView textView24;

  private ViewLotteryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gameBannerShowButton,
      @NonNull LottieAnimationView legendIconDetails2, @NonNull AppCompatImageView textView24) {
    this.rootView = rootView;
    this.gameBannerShowButton = gameBannerShowButton;
    this.legendIconDetails2 = legendIconDetails2;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_lottery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      MaterialButton gameBannerShowButton = ViewBindings.findChildViewById(rootView,
          R.id.game_banner_show_button);
      if (gameBannerShowButton == null) {
        id = R.id.game_banner_show_button;
        break missingId;
      }
      // A view found under this id but of another class fails with ClassCastException rather than
      // the missing-id exception.
      LottieAnimationView legendIconDetails2 = ViewBindings.findChildViewById(rootView,
          R.id.legendIconDetails2);
      if (legendIconDetails2 == null) {
        id = R.id.legendIconDetails2;
        break missingId;
      }
      AppCompatImageView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
      if (textView24 == null) {
        id = R.id.textView24;
        break missingId;
      }
      return new ViewLotteryBannerBinding((ConstraintLayout) rootView, gameBannerShowButton,
          legendIconDetails2, textView24);
    }
    // Example: a layout with the button but without legendIconDetails2 leaves id set to
    // R.id.legendIconDetails2, so the message names that id even if textView24 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
