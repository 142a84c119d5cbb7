/*
 * Holds typed references to the views of the view_categories layout under a ConstraintLayout root:
 * a header, an update label, a newsletter regulation name, description and icon, a phone
 * verification card and a RecyclerView. Both inflate overloads inflate the layout and then call
 * bind, and callers holding an already inflated view call bind directly. bind resolves every child
 * by id and builds the instance through the private constructor. None of the seven views may be
 * null, so a layout missing any of these ids fails inside bind, not when a field is first used.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewCategoriesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView newsletterRegulationDescription;

  @NonNull
  public final AppCompatImageView newsletterRegulationIcon;

  @NonNull
  public final TextView newsletterRegulationName;

  @NonNull
  public final MaterialCardView phoneVerificationLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView updateLabel;

  private ViewCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull TextView newsletterRegulationDescription,
      @NonNull AppCompatImageView newsletterRegulationIcon,
      @NonNull TextView newsletterRegulationName,
      @NonNull MaterialCardView phoneVerificationLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView updateLabel) {
    this.rootView = rootView;
    this.header = header;
    this.newsletterRegulationDescription = newsletterRegulationDescription;
    this.newsletterRegulationIcon = newsletterRegulationIcon;
    this.newsletterRegulationName = newsletterRegulationName;
    this.phoneVerificationLabel = phoneVerificationLabel;
    this.recyclerView = recyclerView;
    this.updateLabel = updateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent while still returning the layout's own root, which bind needs; attaching
    // here would return the parent instead.
    View root = inflater.inflate(R.layout.view_categories, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes its id into id before searching, so a break leaves id holding the first
      // view not found; the order of these lookups decides which id is reported when several are
      // absent.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.phone_verification_label;
      MaterialCardView phoneVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update_label;
      TextView updateLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewCategoriesBinding((ConstraintLayout) rootView, header,
          newsletterRegulationDescription, newsletterRegulationIcon, newsletterRegulationName,
          phoneVerificationLabel, recyclerView, updateLabel);
    }
    // Example: if header is found but newsletter_regulation_description is not, id still holds
    // R.id.newsletter_regulation_description, and its full resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
