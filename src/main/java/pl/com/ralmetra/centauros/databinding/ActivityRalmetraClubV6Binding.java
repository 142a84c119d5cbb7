/*
 * Inflates or wraps the club screen layout and exposes its root ConstraintLayout and fourteen
 * required children as typed final fields: cards, text views, icons, a button, a switch, a
 * progress bar, a toolbar and a RodoInfoView. Both inflate overloads end in bind. bind looks the
 * children up one by one, in the order the constructor takes them, and only then builds the
 * binding. Once bind has returned, every field refers to a view found in the tree. A single absent
 * child aborts binding with a NullPointerException that names it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;

public final class ActivityRalmetraClubV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView clubRules;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView linearLayout4;

  @NonNull
  public final MaterialButton linkAccount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView newsletterRegulationDescription;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView newsletterRegulationName;

  @NonNull
  public final SwitchCompat newsletterSwitch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Project view type, bound like any other child; no setup happens here.
   */
  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private ActivityRalmetraClubV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clubRules, @NonNull TextView description,
      @NonNull MaterialCardView linearLayout4, @NonNull MaterialButton linkAccount,
      @NonNull ImageView logo, @NonNull AppCompatImageView more,
      @NonNull TextView newsletterRegulationDescription,
      @NonNull AppCompatImageView newsletterRegulationIcon,
      @NonNull TextView newsletterRegulationName, @NonNull SwitchCompat newsletterSwitch,
      @NonNull ProgressBar progressBar, @NonNull RodoInfoView rodoView, @NonNull Toolbar toolbar,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.clubRules = clubRules;
    this.description = description;
    this.linearLayout4 = linearLayout4;
    this.linkAccount = linkAccount;
    this.logo = logo;
    this.more = more;
    this.newsletterRegulationDescription = newsletterRegulationDescription;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.newsletterRegulationName = newsletterRegulationName;
    this.newsletterSwitch = newsletterSwitch;
    this.progressBar = progressBar;
    this.rodoView = rodoView;
    this.toolbar = toolbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraClubV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent and no layout params from a container, and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraClubV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the view is attached separately and
    // only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ralmetra_club_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraClubV6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and the first miss ends the block. If both more and tv are
      // absent, the exception names more, and nothing after it is checked.
      id = R.id.club_rules;
      MaterialCardView clubRules = ViewBindings.findChildViewById(rootView, id);
      if (clubRules == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      MaterialCardView linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linkAccount;
      MaterialButton linkAccount = ViewBindings.findChildViewById(rootView, id);
      if (linkAccount == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more;
      // Like every lookup here, the result is cast to the declared type. A view of the wrong class
      // fails with ClassCastException, not with the missing-id path.
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_description;
      TextView newsletterRegulationDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationDescription == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_icon;
      AppCompatImageView newsletterRegulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationIcon == null) {
        break missingId;
      }

      id = R.id.newsletter_regulation_name;
      TextView newsletterRegulationName = ViewBindings.findChildViewById(rootView, id);
      if (newsletterRegulationName == null) {
        break missingId;
      }

      id = R.id.newsletter_switch;
      // A view under this id must be a SwitchCompat or a subclass of it, or the assignment cast
      // fails.
      SwitchCompat newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityRalmetraClubV6Binding((ConstraintLayout) rootView, clubRules, description,
          linearLayout4, linkAccount, logo, more, newsletterRegulationDescription,
          newsletterRegulationIcon, newsletterRegulationName, newsletterSwitch, progressBar,
          rodoView, toolbar, tv);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
