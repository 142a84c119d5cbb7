/*
 * Binds the calendar rules bottom sheet: a NestedScrollView root, a ConstraintLayout content view,
 * title and header TextViews, num_1 to num_3 and rule_1 to rule_3 TextViews, a save
 * MaterialButton, and an included checkbox layout. The included layout is found as a plain View
 * and wrapped by its own ViewAgreementCalendarBinding, so callers reach its children through
 * calRulesCheckboxView. inflate creates the tree and passes the layout root to bind. bind checks
 * eleven ids in order and constructs the binding only when all were found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class CalendarRulesBottomsheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a View; it comes from ViewAgreementCalendarBinding.bind applied
   * to the view found under cal_rules_checkbox_view.
   */
  @NonNull
  public final ViewAgreementCalendarBinding calRulesCheckboxView;

  @NonNull
  public final ConstraintLayout calRulesContent;

  @NonNull
  public final TextView calRulesHeader;

  @NonNull
  public final MaterialButton calRulesSaveBtn;

  @NonNull
  public final TextView calRulesTitle;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView rule3;

  private CalendarRulesBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewAgreementCalendarBinding calRulesCheckboxView,
      @NonNull ConstraintLayout calRulesContent, @NonNull TextView calRulesHeader,
      @NonNull MaterialButton calRulesSaveBtn, @NonNull TextView calRulesTitle,
      @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3,
      @NonNull TextView rule1, @NonNull TextView rule2, @NonNull TextView rule3) {
    this.rootView = rootView;
    this.calRulesCheckboxView = calRulesCheckboxView;
    this.calRulesContent = calRulesContent;
    this.calRulesHeader = calRulesHeader;
    this.calRulesSaveBtn = calRulesSaveBtn;
    this.calRulesTitle = calRulesTitle;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.rule3 = rule3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRulesBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRulesBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, attachment is left to addView so that bind gets this layout's root.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.calendar_rules_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRulesBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cal_rules_checkbox_view;
      // Kept as a plain View here; its typed children are resolved by the nested bind call below.
      View calRulesCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (calRulesCheckboxView == null) {
        break missingId;
      }
      // Runs before the remaining ten ids are checked, and nothing here catches what it throws. A
      // failure inside the included layout therefore surfaces ahead of any missing id further down
      // this list.
      ViewAgreementCalendarBinding binding_calRulesCheckboxView = ViewAgreementCalendarBinding.bind(calRulesCheckboxView);

      id = R.id.cal_rules_content;
      ConstraintLayout calRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (calRulesContent == null) {
        break missingId;
      }

      id = R.id.cal_rules_header;
      TextView calRulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (calRulesHeader == null) {
        break missingId;
      }

      id = R.id.cal_rules_save_btn;
      MaterialButton calRulesSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (calRulesSaveBtn == null) {
        break missingId;
      }

      id = R.id.cal_rules_title;
      TextView calRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (calRulesTitle == null) {
        break missingId;
      }

      // The numbered TextViews are checked one by one; if num_2 is absent, num_3 and the rule_ ids
      // are never looked up.
      id = R.id.num_1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num_2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.rule_1;
      TextView rule1 = ViewBindings.findChildViewById(rootView, id);
      if (rule1 == null) {
        break missingId;
      }

      id = R.id.rule_2;
      TextView rule2 = ViewBindings.findChildViewById(rootView, id);
      if (rule2 == null) {
        break missingId;
      }

      id = R.id.rule_3;
      TextView rule3 = ViewBindings.findChildViewById(rootView, id);
      if (rule3 == null) {
        break missingId;
      }

      // Casting to NestedScrollView fixes the layout's required root type, and getRoot returns the
      // root with that type.
      return new CalendarRulesBottomsheetBinding((NestedScrollView) rootView,
          binding_calRulesCheckboxView, calRulesContent, calRulesHeader, calRulesSaveBtn,
          calRulesTitle, num1, num2, num3, rule1, rule2, rule3);
    }
    // For example, with only rule_3 missing, all ten earlier lookups succeed. id still equals
    // R.id.rule_3 at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
