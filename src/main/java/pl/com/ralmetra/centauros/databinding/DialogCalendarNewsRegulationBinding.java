/*
 * Binds the dialog_calendar_news_regulation layout to typed fields, one of which is itself a
 * binding for an embedded agreement view. inflate builds the tree and hands its root to bind. bind
 * looks up each child by id and wraps the cal_rules_checkbox_view child with
 * ViewAgreementCalendarNewsBinding.bind. Only then does it call the private constructor; otherwise
 * it throws with the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogCalendarNewsRegulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout agreementContainer;

  /**
   * Holds the nested binding rather than the raw view, so callers reach the embedded view's
   * children through this object.
   */
  @NonNull
  public final ViewAgreementCalendarNewsBinding calRulesCheckboxView;

  @NonNull
  public final MaterialButton calRulesSaveBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView descriptionHeader;

  @NonNull
  public final AppCompatTextView header;

  private DialogCalendarNewsRegulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout agreementContainer,
      @NonNull ViewAgreementCalendarNewsBinding calRulesCheckboxView,
      @NonNull MaterialButton calRulesSaveBtn, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView descriptionHeader, @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.calRulesCheckboxView = calRulesCheckboxView;
    this.calRulesSaveBtn = calRulesSaveBtn;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarNewsRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarNewsRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_calendar_news_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarNewsRegulationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agreement_container;
      FrameLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.cal_rules_checkbox_view;
      // Found as a plain View because it only serves as the root handed to the nested bind.
      View calRulesCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (calRulesCheckboxView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never gets a null root. It is called
      // before the remaining lookups, so it runs even if a later id turns out to be missing.
      ViewAgreementCalendarNewsBinding binding_calRulesCheckboxView = ViewAgreementCalendarNewsBinding.bind(calRulesCheckboxView);

      // id moves on from the nested view here, so a missing cal_rules_save_btn is reported by its
      // own name.
      id = R.id.cal_rules_save_btn;
      MaterialButton calRulesSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (calRulesSaveBtn == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_header;
      AppCompatTextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogCalendarNewsRegulationBinding((ConstraintLayout) rootView,
          agreementContainer, binding_calRulesCheckboxView, calRulesSaveBtn, description,
          descriptionHeader, header);
    }
    // The message names the first missing id in lookup order, for example agreement_container
    // ahead of header when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
