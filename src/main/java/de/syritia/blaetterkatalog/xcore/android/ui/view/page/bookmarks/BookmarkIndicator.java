/*
 * A LinearLayout widget pairing a bookmark icon button with a text bubble, configured from XML
 * attributes or setters. init reads state, display type, label text and colors, then
 * setDisplayType builds the child views in an order and orientation chosen by the display type,
 * and setState picks the icon image and whether the bubble shows. Icon taps report setting or
 * removing a bookmark depending on the current state, and bubble taps report a comment request,
 * through the optional listener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import de.syritia.blaetterkatalog.xcore.android.R;

public class BookmarkIndicator extends LinearLayout {

    public enum State {
        UNSET(0), SET(1), JUST_ADDED(2);

        private final int id;

        State(int id) {
            this.id = id;
        }

        /**
         * Maps the integer stored in the layout attribute back to a constant; an id with no
         * constant, for example 3, throws IllegalArgumentException.
         */
        static State fromId(int id) {
            for (State state : values()) {
                if (state.id == id)
                    return state;
            }
            throw new IllegalArgumentException();
        }

    }

    public enum DisplayType {
        LEFT_BUBBLE_RIGHT(0), RIGHT_BUBBLE_LEFT(1), LEFT_BUBBLE_TOP(2), RIGHT_BUBBLE_TOP(3);

        private final int id;

        DisplayType(int id) {
            this.id = id;
        }

        static DisplayType fromId(int id) {
            for (DisplayType displayType : values()) {
                if (displayType.id == id) {
                    return displayType;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public interface OnUserInteractionListener {
        void onSetBookmark();
        void onRemoveBookmark();
        void onAddComment();
    }

    /**
     * Null until init calls setState, so that first call always differs and triggers refreshState.
     */
    private State state;

    /**
     * Read only from XML attributes; without attributes both colors keep the int default 0.
     */
    private int iconColor;
    private int iconBackgroundColor;

    private DisplayType displayType;

    /**
     * Optional; while it is null, taps on the icon and the bubble do nothing.
     */
    private OnUserInteractionListener listener;

    private ImageView icon;

    private String labelText;

    private TextView label;

    public BookmarkIndicator(Context context) {
        super(context);
        init(null);
    }

    public BookmarkIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BookmarkIndicator(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setListener(OnUserInteractionListener listener) {
        this.listener = listener;
    }

    public void setDisplayType(DisplayType displayType) {
        // The first call from init always passes, since the field starts null, and that is what
        // creates the icon and label.
        if (displayType != this.displayType) {
            this.displayType = displayType;
            // Drops the old icon and label; the add methods below inflate new ones and reassign
            // the fields.
            removeAllViews();

            if (displayType == DisplayType.LEFT_BUBBLE_RIGHT || displayType == DisplayType.RIGHT_BUBBLE_LEFT) {
                setOrientation(HORIZONTAL);
            } else {
                setOrientation(VERTICAL);
            }

            // A horizontal LinearLayout places children left to right in add order, so
            // LEFT_BUBBLE_RIGHT gives icon then bubble and RIGHT_BUBBLE_LEFT gives bubble then
            // icon.
            if (displayType == DisplayType.LEFT_BUBBLE_RIGHT) {
                addIcon();
                addTextField();
            } else if (displayType == DisplayType.RIGHT_BUBBLE_LEFT) {
                addTextField();
                addIcon();
            } else {
                if (displayType == DisplayType.LEFT_BUBBLE_TOP) {
                    setGravity(Gravity.LEFT);
                } else {
                    setGravity(Gravity.RIGHT);
                }

                // Both vertical types stack the bubble above the icon, aligned left or right by
                // the gravity set just above.
                addTextField();
                addIcon();
            }

            // Reapplies icon image and bubble visibility to the new views; during init the state
            // is still null here, so nothing matches until setState runs.
            refreshState();
        }
    }

    public void setState(State state) {
        if (state != this.state) {
            this.state = state;
            refreshState();
        }
    }

    public void setLabel(String label) {
        this.labelText = label;
        refreshLabel();
    }

    private void init(AttributeSet attrs) {
        State state = State.UNSET;
        DisplayType displayType = DisplayType.LEFT_BUBBLE_RIGHT;

        if (attrs != null) {
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs,
                            R.styleable.BookmarkIndicator,
                            0,
                            0);

            try {
                if (a.hasValue(R.styleable.BookmarkIndicator_state)) {
                    int stateValue = a.getInt(R.styleable.BookmarkIndicator_state, 0);
                    state = State.fromId(stateValue);
                }

                if (a.hasValue(R.styleable.BookmarkIndicator_displayType)) {
                    int displayTypeValue = a.getInt(R.styleable.BookmarkIndicator_displayType, 0);
                    displayType = DisplayType.fromId(displayTypeValue);
                }

                if (a.hasValue(R.styleable.BookmarkIndicator_labelText)) {
                    labelText = a.getString(R.styleable.BookmarkIndicator_labelText);
                }

                this.iconColor =
                        a.getColor(R.styleable.BookmarkIndicator_iconColor, Color.WHITE);

                this.iconBackgroundColor =
                        a.getColor(R.styleable.BookmarkIndicator_iconBackgroundColor, 0x77000000);
            } finally {
                // Recycled in finally so the TypedArray is released even when fromId throws on an
                // unknown id.
                a.recycle();
            }
        }

        // Display type goes first because refreshState, reached from setState, needs the icon and
        // label it creates.
        setDisplayType(displayType);
        setState(state);
    }

    private void refreshState() {
        if (state == State.UNSET) {
            // Only JUST_ADDED shows the bubble; the other states hide it with GONE so it takes no
            // space.
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.bookmark));
            hideText();
        } else if (state == State.SET) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.bookmark_filled));
            hideText();
        } else if (state == State.JUST_ADDED) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.bookmark_check_filled));
            showText();
        }
    }

    private void hideText() {
        label.setVisibility(GONE);
    }

    private void showText() {
        label.setVisibility(VISIBLE);
    }

    private void refreshLabel() {
        // A null label text clears the bubble rather than leaving older text in place.
        if (labelText != null) {
            label.setText(labelText);
        } else {
            label.setText("");
        }
    }

    private void addIcon() {
        icon = (ImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.bookmark_button, this, false);

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // JUST_ADDED counts as set, so tapping right after adding removes the bookmark
                    // again.
                    if (state == State.SET || state == State.JUST_ADDED) {
                        listener.onRemoveBookmark();
                    } else if (state == State.UNSET) {
                        listener.onSetBookmark();
                    }
                }
            }
        });

        // The glyph gets iconColor through a color filter while the button's background drawable
        // is tinted with iconBackgroundColor.
        icon.setColorFilter(this.iconColor);
        DrawableCompat.setTint(icon.getBackground(), this.iconBackgroundColor);

        addView(icon);
    }

    private void addTextField() {
        label = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.text_bubble, this, false);

        Drawable background = null;
        // Relies on this.displayType being assigned before addTextField runs, which setDisplayType
        // does first.
        if (displayType == DisplayType.LEFT_BUBBLE_RIGHT) {
            background = getResources().getDrawable(R.drawable.bubble_left);
        } else if (displayType == DisplayType.RIGHT_BUBBLE_LEFT) {
            background = getResources().getDrawable(R.drawable.bubble_right);
        } else if (displayType == DisplayType.LEFT_BUBBLE_TOP) {
            background = getResources().getDrawable(R.drawable.bubble_left_top);
        } else if (displayType == DisplayType.RIGHT_BUBBLE_TOP) {
            background = getResources().getDrawable(R.drawable.bubble_right_top);
        }

        if (background != null) {
            // SRC_ATOP recolors only the drawn bubble pixels with base_tint_color, keeping its
            // shape and transparency.
            background.setColorFilter(getResources().getColor(R.color.base_tint_color), PorterDuff.Mode.SRC_ATOP);
        }

        label.setBackgroundDrawable(background);

        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddComment();
                }
            }
        });

        // Applies the label text already held, so a rebuilt bubble keeps its text.
        refreshLabel();

        addView(label);
    }
}
