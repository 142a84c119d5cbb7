/*
 * Binds the dashboard_hero_item layout: a card root holding a DashboardMediaView, a title and a
 * subtitle text view, and two guidelines. inflate builds the tree and hands it to bind, which
 * checks each required id in turn and either returns a fully filled binding or throws, naming the
 * first one missing. bind is also reused by DashboardHeroItemWrapperBinding on its nested cont
 * view, so this layout's rules apply there too.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardHeroItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final DashboardMediaView heroImage;

  @NonNull
  public final TextView heroItemSubtitle;

  @NonNull
  public final TextView heroItemTitle;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private DashboardHeroItemBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView heroCard, @NonNull DashboardMediaView heroImage,
      @NonNull TextView heroItemSubtitle, @NonNull TextView heroItemTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.heroCard = heroCard;
    this.heroImage = heroImage;
    this.heroItemSubtitle = heroItemSubtitle;
    this.heroItemTitle = heroItemTitle;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent but does not attach, so the card itself is returned; attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeroItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // heroCard is the root cast, not a child lookup, and equals what getRoot returns; a root of
      // any other type throws ClassCastException here, after both guidelines have been found.
      MaterialCardView heroCard = (MaterialCardView) rootView;

      id = R.id.heroImage;
      DashboardMediaView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroItemSubtitle;
      TextView heroItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (heroItemSubtitle == null) {
        break missingId;
      }

      id = R.id.heroItemTitle;
      TextView heroItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroItemTitle == null) {
        break missingId;
      }

      return new DashboardHeroItemBinding((MaterialCardView) rootView, guidelineEnd,
          guidelineStart, heroCard, heroImage, heroItemSubtitle, heroItemTitle);
    }
    // id still holds the id whose lookup failed; for example, a missing heroImage with both
    // guidelines present yields a message naming heroImage, and the two text views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
