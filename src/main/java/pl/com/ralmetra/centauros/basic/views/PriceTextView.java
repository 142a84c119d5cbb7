/*
 * Text view that shows a price as a two-decimal amount followed by " zł". Every constructor runs
 * init, which reads the priceView color and size attributes, shows a zero placeholder and applies
 * both. setPrice(String) strips the currency, parses the result and defers to setPrice(double).
 */
package pl.com.ralmetra.centauros.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils;

import timber.log.Timber;

public class PriceTextView extends AppCompatTextView {

    int textColor = R.color.black;
    /**
     * Holds a pixel size once init runs. The 12 lasts only until the attribute or the
     * price_text_size dimension replaces it.
     */
    float textSize = 12;

    public PriceTextView(Context context) {
        super(context);
        init(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.priceView, 0, 0);

        try {
            textColor = typedArray.getResourceId(R.styleable.priceView_textColor, R.color.black);
            textSize = typedArray.getDimensionPixelSize(R.styleable.priceView_textSize, getResources().getDimensionPixelSize(R.dimen.price_text_size));
        } catch (Exception e) {
            Timber.w(e);
        } finally {
            // The finally block returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        setText("0,00");
        setTextColor(getResources().getColor(textColor));
        if (textSize != -1) setTextSize(textSize);
    }


    public void setPrice(double p) {
        // Example: 3.5 becomes "3.50 zł". The decimal separator follows the default locale, so a
        // Polish locale shows "3,50 zł".
        setText(String.format("%s zł", new DecimalFormat("#0.00").format(p)));
    }


    public void setPrice(String price) {
        if (price != null) {
            double p = Double.parseDouble(CurrencyUtils.formatRemoveCurrency(price));
            setPrice(p);
        } else setText(null);
    }

    /**
     * Sizes passed here are always taken as pixels, matching the pixel value init reads. init's
     * own call also goes through this override.
     */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setText(getText(), TextView.BufferType.SPANNABLE);
    }
}
