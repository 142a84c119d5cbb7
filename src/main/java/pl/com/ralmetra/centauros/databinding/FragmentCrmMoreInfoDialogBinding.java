/*
 * Wraps the more-info dialog layout, whose root is a LinearLayout, and exposes seven of its child
 * views as typed, non-null fields. Both inflate overloads end in bind. bind looks up every child
 * by resource id and builds an instance only once all of them are found; otherwise it throws,
 * naming the first id it could not find. Because the constructor is private, bind is the only way
 * to get an instance, so every field is set before any caller sees the object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.WrapContentHeightViewPager;

/**
 * Fields are public and final, so callers read views directly and can never swap them out after
 * binding.
 */
public final class FragmentCrmMoreInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crmMoreInfoClose;

  @NonNull
  public final CircleIndicator crmMoreInfoPagerIndicator;

  @NonNull
  public final FrameLayout crmMoreInfoPagerLayout;

  @NonNull
  public final TextView crmMoreInfoRegulation;

  @NonNull
  public final TextView crmMoreInfoTextView;

  @NonNull
  public final WrapContentHeightViewPager crmMoreInfoViewPager;

  @NonNull
  public final TextView earnPoints;

  private FragmentCrmMoreInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView crmMoreInfoClose, @NonNull CircleIndicator crmMoreInfoPagerIndicator,
      @NonNull FrameLayout crmMoreInfoPagerLayout, @NonNull TextView crmMoreInfoRegulation,
      @NonNull TextView crmMoreInfoTextView,
      @NonNull WrapContentHeightViewPager crmMoreInfoViewPager, @NonNull TextView earnPoints) {
    this.rootView = rootView;
    this.crmMoreInfoClose = crmMoreInfoClose;
    this.crmMoreInfoPagerIndicator = crmMoreInfoPagerIndicator;
    this.crmMoreInfoPagerLayout = crmMoreInfoPagerLayout;
    this.crmMoreInfoRegulation = crmMoreInfoRegulation;
    this.crmMoreInfoTextView = crmMoreInfoTextView;
    this.crmMoreInfoViewPager = crmMoreInfoViewPager;
    this.earnPoints = earnPoints;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same object that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve against
   * and nothing is attached.
   */
  @NonNull
  public static FragmentCrmMoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmMoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the inflated root, not the parent, is returned
    // and can be bound. The parent is still passed so the root's layout params are built for it.
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_crm_more_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmMoreInfoDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failing id after a break. For
    // example, if the close text view is found but the pager indicator is not, id equals
    // R.id.crm_more_info_pager_indicator when control reaches the throw.
    int id;
    // Every null lookup breaks out of this block and skips construction, so lookups run in field
    // order and stop at the first missing view.
    missingId: {
      id = R.id.crm_more_info_close;
      TextView crmMoreInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoClose == null) {
        break missingId;
      }

      id = R.id.crm_more_info_pager_indicator;
      CircleIndicator crmMoreInfoPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoPagerIndicator == null) {
        break missingId;
      }

      id = R.id.crm_more_info_pager_layout;
      FrameLayout crmMoreInfoPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoPagerLayout == null) {
        break missingId;
      }

      id = R.id.crm_more_info_regulation;
      TextView crmMoreInfoRegulation = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoRegulation == null) {
        break missingId;
      }

      id = R.id.crm_more_info_text_view;
      TextView crmMoreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoTextView == null) {
        break missingId;
      }

      id = R.id.crm_more_info_view_pager;
      WrapContentHeightViewPager crmMoreInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoViewPager == null) {
        break missingId;
      }

      id = R.id.earn_points;
      TextView earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentCrmMoreInfoDialogBinding((LinearLayout) rootView, crmMoreInfoClose,
          crmMoreInfoPagerIndicator, crmMoreInfoPagerLayout, crmMoreInfoRegulation,
          crmMoreInfoTextView, crmMoreInfoViewPager, earnPoints);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
