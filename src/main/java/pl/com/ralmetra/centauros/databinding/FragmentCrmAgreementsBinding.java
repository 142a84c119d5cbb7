/*
 * Gives typed access to the views of the agreements screen, whose root is a ScrollView: a
 * RecyclerView list, a confirm button, a content container, a progress indicator, a logo and a
 * title. inflate creates the tree and hands it to bind, while bind alone resolves each view by ID.
 * The private constructor only stores the references that bind found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentCrmAgreementsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView agreementsList;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as the project's own progress bar class, so the layout must declare that class at this
   * ID, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private FragmentCrmAgreementsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView agreementsList, @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout content, @NonNull RalmetraProgressBar loading,
      @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementsList = agreementsList;
    this.confirmButton = confirmButton;
    this.content = content;
    this.loading = loading;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand, so bind receives the layout root
    // rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmAgreementsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return, reaching the throw with id
    // set to the ID that was missing. The lookups run in the order agreementsList, confirmButton,
    // content, loading, logo, title. If several views are absent, only the first in that order is
    // reported.
    missingId: {
      id = R.id.agreementsList;
      RecyclerView agreementsList = ViewBindings.findChildViewById(rootView, id);
      if (agreementsList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ScrollView fails here with
      // ClassCastException.
      return new FragmentCrmAgreementsBinding((ScrollView) rootView, agreementsList, confirmButton,
          content, loading, logo, title);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
