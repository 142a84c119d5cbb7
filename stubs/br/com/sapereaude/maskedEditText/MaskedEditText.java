// Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (the MaskedEditText library, not
// served by Maven Central): the app's layouts give it no mask, so it is the plain text field it
// extends, and the app reads what was typed through its text.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
