/*
 * Binds the pager item layout, a FrameLayout root holding a detail and a title text view, to typed
 * fields. Both inflate overloads go through bind, which requires both text views and throws on the
 * first one it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentCrmMoreInfoPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView crmMoreInfoViewPagerDetail;

  @NonNull
  public final TextView crmMoreInfoViewPagerTitle;

  private FragmentCrmMoreInfoPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView crmMoreInfoViewPagerDetail,
      @NonNull TextView crmMoreInfoViewPagerTitle) {
    this.rootView = rootView;
    this.crmMoreInfoViewPagerDetail = crmMoreInfoViewPagerDetail;
    this.crmMoreInfoViewPagerTitle = crmMoreInfoViewPagerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout params are left unresolved.
   */
  @NonNull
  public static FragmentCrmMoreInfoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmMoreInfoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root itself is returned for binding. Attaching to a
    // non-null parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_crm_more_info_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmMoreInfoPagerItemBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the exception can name the lookup that failed. If detail is
    // found but title is missing, id holds R.id.crm_more_info_view_pager_title.
    int id;
    missingId: {
      id = R.id.crm_more_info_view_pager_detail;
      TextView crmMoreInfoViewPagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoViewPagerDetail == null) {
        break missingId;
      }

      id = R.id.crm_more_info_view_pager_title;
      TextView crmMoreInfoViewPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmMoreInfoViewPagerTitle == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires a FrameLayout root.
      return new FragmentCrmMoreInfoPagerItemBinding((FrameLayout) rootView,
          crmMoreInfoViewPagerDetail, crmMoreInfoViewPagerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
