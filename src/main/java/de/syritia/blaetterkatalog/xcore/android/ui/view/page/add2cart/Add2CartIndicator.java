/*
 * Linear layout holding a single tappable cart icon. The icon and background colors are read from
 * the Add2CartIndicator styleable attributes during construction. addIcon then inflates the
 * button, tints it and adds it to the layout. A tap is forwarded to the listener set with
 * setListener, if there is one.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import de.syritia.blaetterkatalog.xcore.android.R;

public class Add2CartIndicator extends LinearLayout {
    private ImageView icon;
    private int iconBackgroundColor;
    private int iconColor;
    private OnUserInteractionListener listener;

    public Add2CartIndicator(Context context) {
        super(context);
        // With no attributes, init leaves iconColor and iconBackgroundColor at 0, the int default,
        // which as an ARGB color is fully transparent.
        init(null);
    }

    public Add2CartIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Add2CartIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public interface OnUserInteractionListener {
        void onOpenArticleList();
    }

    public void setListener(final OnUserInteractionListener listener) {
        this.listener = listener;
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The attributes are resolved against the theme with no default style attribute or
            // resource, so only values from the XML attributes or the theme apply.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Add2CartIndicator, 0, 0);
            try {
                iconColor = a.getColor(R.styleable.Add2CartIndicator_iconColorAdd2Cart, Color.WHITE);
                iconBackgroundColor = a.getColor(R.styleable.Add2CartIndicator_iconBackgroundColorAdd2Cart, 0x77000000);
            } finally {
                a.recycle();
            }
        }
        // This runs after the colors are read because addIcon applies them once, at creation. No
        // setter reapplies them later.
        addIcon();
    }

    private void addIcon() {
        // Inflating with attachToRoot false returns the ImageView itself, so it can be configured
        // before addView adds it.
        icon = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.add_2_cart_button, this, false);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setListener is called are ignored.
                if (listener!=null) {
                    listener.onOpenArticleList();
                }
            }
        });
        // The tint applies to the background drawable. The image drawable is colored separately
        // through setColorFilter below.
        DrawableCompat.setTint(icon.getBackground(), iconBackgroundColor);
        icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.add_2_cart_list));
        icon.setColorFilter(iconColor);
        addView(icon);
    }
}
