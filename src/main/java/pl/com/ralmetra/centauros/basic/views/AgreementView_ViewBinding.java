/*
 * Attaches an AgreementView's checkbox and text views by looking them up by id in a source view,
 * and detaches them on unbind. A second unbind throws IllegalStateException.
 */
package pl.com.ralmetra.centauros.basic.views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class AgreementView_ViewBinding implements Unbinder {
  private AgreementView target;

  public AgreementView_ViewBinding(AgreementView target, View source) {
    this.target = target;

    target.appCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox, "field 'appCompatCheckBox'", AppCompatCheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'textView'", TextView.class);
    // The error text view is looked up as optional, so a layout without it leaves the field null
    // instead of failing. The two views above must exist or binding throws.
    target.erroTextView = Utils.findOptionalViewAsType(source, R.id.erroTextView, "field 'erroTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatCheckBox = null;
    target.textView = null;
    target.erroTextView = null;
  }
}
