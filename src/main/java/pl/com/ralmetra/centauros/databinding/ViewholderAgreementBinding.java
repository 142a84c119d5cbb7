/*
 * Binds viewholder_agreement to a holder for its AgreementView root. inflate builds the view from
 * the layout resource, adds it to the parent only when attachToParent is true, and then hands it
 * to bind. bind performs no id lookups, only a null check and a cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.AgreementView;

/**
 * The layout's root is the AgreementView itself, so getRoot and ralmetraAgreementCheckbox return
 * one object.
 */
public final class ViewholderAgreementBinding implements ViewBinding {
  @NonNull
  private final AgreementView rootView;

  @NonNull
  public final AgreementView ralmetraAgreementCheckbox;

  private ViewholderAgreementBinding(@NonNull AgreementView rootView,
      @NonNull AgreementView ralmetraAgreementCheckbox) {
    this.rootView = rootView;
    this.ralmetraAgreementCheckbox = ralmetraAgreementCheckbox;
  }

  @Override
  @NonNull
  public AgreementView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_agreement, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAgreementBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AgreementView throws ClassCastException.
    AgreementView ralmetraAgreementCheckbox = (AgreementView) rootView;

    return new ViewholderAgreementBinding((AgreementView) rootView, ralmetraAgreementCheckbox
        );
  }
}
