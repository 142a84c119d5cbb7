package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_item_drop_down.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemDropDownBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemDropDownBinding.inflate].
 */
public final class HolderRichContentItemDropDownBinding implements ViewBinding {
  /**
   * Refers to the same object as container; both are the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * The view with ID text.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * The view with ID title.
   */
  @NonNull
  public final AppCompatTextView title;

  private HolderRichContentItemDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. The parent is
    // passed only so the root gets layout params that match it, and attaching is done below
    // through addView.
    View root = inflater.inflate(R.layout.holder_rich_content_item_drop_down, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemDropDownBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was absent.
    // Views are checked in the order below, and only the first missing one is reported.
    int id;
    missingId: {
      // The root itself carries the container ID, so it is cast rather than searched for, because
      // ViewBindings.findChildViewById looks only below the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderRichContentItemDropDownBinding((ConstraintLayout) rootView, container, icon,
          text, title);
    }
    // A missing view ends in NullPointerException carrying the full resource name; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
