/*
 * Shows and applies the reader appearance settings of the article view: one of four background and
 * font color schemes, a font picked from a radio list, and a text size offset. Choices are saved
 * in XCoreAppSettings and applied to the TextViews given by setTextViews and to the content and
 * coordinator layouts. After each change a ColorStyleUpdateEvent is posted on the bus so
 * subscribers can restyle. setTextViews must be called before showDialog, applyFontSize or
 * updateColorValues, because they and the dialog's listeners loop over that list; the color scheme
 * and typeface are static, so every instance shares them.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.commonview.ScreenUtils;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import java.util.ArrayList;

import javax.inject.Inject;

public class SettingsDialog {

	/**
	 * The ordinal is what gets saved, so reordering these constants changes which scheme a stored
	 * value selects.
	 */
	private enum Colors { WHITE, BEIGE, GRAY, BLACK }

	/**
	 * Size offsets in pixels, added to sizes already in pixels; starting from 0, the size can go
	 * down three steps to -12 or up six steps to 24.
	 */
	private static final float FONT_SIZE_STEP = 4f;
	private static final float FONT_SIZE_MIN_STEP = -12f;
	private static final float FONT_SIZE_MAX_STEP = 24f;
	/**
	 * Extra sp added to every base size on tablets before conversion to pixels.
	 */
	private static final float TABLET_FONT_DIFFERENCE = 6f;

	/**
	 * Each scheme pairs one background with one font color, parsed with Color.parseColor when
	 * applied: white and beige use black text, gray uses white text, black uses the light gray
	 * text.
	 */
	private static final String STANDARD_BACKGROUND_HEX_STRING = "#EAEAEA";
	private static final String BEIGE_BACKGROUND_HEX_STRING = "#F8F1E3";
	private static final String GRAY_BACKGROUND_HEX_STRING = "#434348";
	private static final String BLACK_BACKGROUND_HEX_STRING = "#121212";
	private static final String BLACK_FONT_HEX_STRING = "#000000";
	private static final String WHITE_FONT_HEX_STRING = "#FFFFFF";
	private static final String GRAY_FONT_HEX_STRING = "#DDDDDD";
	private RadioGroup fontRadioGroup;

	/**
	 * Static, so the chosen scheme is shared by all instances; each constructor overwrites it from
	 * the saved ordinal.
	 */
	private static Colors currentColor = Colors.WHITE;
	/**
	 * Stays null until a font radio button is checked in the dialog; setTypeface with null falls
	 * back to the default typeface.
	 */
	private static Typeface currentTypeface;

	private LinearLayout content;
	private ImageView color1;
	private ImageView color2;
	private ImageView color3;
	private ImageView color4;

	/**
	 * Refilled by initializeRadioButtons on every showDialog, so it holds only the buttons of the
	 * latest dialog.
	 */
	private ArrayList<AppCompatRadioButton> radioButtons = new ArrayList<>();
	private TextView fontTitle;
	private TextView fontLabel;
	private TextView fontLabelBack;
	private LinearLayout listLayout;
	private LinearLayout settingsContent;
	private LinearLayout settingsDialog;
	private TextView currentFont;
	private ArrayList<TextView> textViews;
	private CoordinatorLayout coordinatorLayout;
	private TextView textSizeDecrease;
	private TextView textSizeIncrease;

	private final Bus bus;
	private final XCoreAppSettings xCoreAppSettings;

	/**
	 * Reads only the saved color scheme here; the font size step and font id are read from the
	 * settings each time they are used.
	 */
	@Inject
	SettingsDialog(Bus bus, XCoreAppSettings xCoreAppSettings) {
		this.bus = bus;
		this.xCoreAppSettings = xCoreAppSettings;
		loadValuesFromAppSettings();
    }

	/**
	 * content and coordinatorLayout are kept in fields because the swatch listeners repaint them
	 * later, while the dialog is open.
	 */
	void showDialog(final Activity activity, LinearLayout content, CoordinatorLayout coordinatorLayout){
		this.content = content;
		this.coordinatorLayout = coordinatorLayout;
		final Dialog dialog = new Dialog(activity, R.style.Theme_CustomDialog);
		dialog.setContentView(R.layout.settings_dialog);
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		applyDialogPosition(activity, dialog);

		// Must run before the swatches are bound below, since binding the saved swatch calls
		// applyColor, which recolors these buttons.
		initializeRadioButtons(activity, dialog);

		textSizeDecrease = dialog.findViewById(R.id.article_view_font_size_decrease);
		textSizeIncrease = dialog.findViewById(R.id.article_view_font_size_increase);

		textSizeDecrease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				decreaseFontSizes();
			}
		});

		textSizeIncrease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				increaseFontSizes();
			}
		});

		// These views are looked up before the swatches are bound because applyColor, run at once
		// for the saved scheme, writes to all of them.
		settingsDialog = dialog.findViewById(R.id.article_view_settings_dialog);
		settingsContent = dialog.findViewById(R.id.article_view_settings_content);

		currentFont = dialog.findViewById(R.id.article_view_current_fonts);
		fontLabel = dialog.findViewById(R.id.article_view_fonts);
		fontTitle = dialog.findViewById(R.id.article_view_font_title);
		fontLabelBack = dialog.findViewById(R.id.article_view_back_button_label);

		color1 = dialog.findViewById(R.id.article_view_color1);
		color2 = dialog.findViewById(R.id.article_view_color2);
		color3 = dialog.findViewById(R.id.article_view_color3);
		color4 = dialog.findViewById(R.id.article_view_color4);

		// Only the swatch matching the saved scheme is applied immediately, which draws its ring
		// and recolors the views; the other three only get a click listener.
		setFontColorClickListener(activity,
                color1,
                R.drawable.dialog_round_corners_white,
                STANDARD_BACKGROUND_HEX_STRING,
                BLACK_FONT_HEX_STRING,
                R.drawable.circle_white_stroke,
                Colors.WHITE);
		setFontColorClickListener(activity,
                color2,
                R.drawable.dialog_round_corners_beige,
                BEIGE_BACKGROUND_HEX_STRING,
                BLACK_FONT_HEX_STRING,
                R.drawable.circle_beige_stroke,
                Colors.BEIGE);
		setFontColorClickListener(activity,
                color3,
                R.drawable.dialog_round_corners_gray,
                GRAY_BACKGROUND_HEX_STRING,
                WHITE_FONT_HEX_STRING,
                R.drawable.circle_gray_stroke,
                Colors.GRAY);
		setFontColorClickListener(activity,
                color4,
                R.drawable.dialog_round_corners_black,
                BLACK_BACKGROUND_HEX_STRING,
                GRAY_FONT_HEX_STRING,
                R.drawable.circle_black_stroke,
                Colors.BLACK);
		listLayout = dialog.findViewById(R.id.article_view_font_list_layout);

		// The picker row and the back row swap the font list and the main settings panel, so only
		// one of the two is shown at a time.
		LinearLayout settings = dialog.findViewById(R.id.article_view_font_picker);
		settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listLayout.setVisibility(View.VISIBLE);
				settingsContent.setVisibility(View.GONE);
			}
		});

		RelativeLayout back = dialog.findViewById(R.id.article_view_font_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listLayout.setVisibility(View.GONE);
				settingsContent.setVisibility(View.VISIBLE);
			}
		});

		fontRadioGroup = dialog.findViewById(R.id.article_view_radio_group);
		// The saved font id is used as a child index of the radio group, so it must lie between 0
		// and the child count minus one.
		RadioButton defaultButton = (RadioButton) fontRadioGroup.getChildAt(xCoreAppSettings.getSelectedFontId());
		// Checked before the listener is attached, so opening the dialog neither saves the font
		// again nor posts an event.
		fontRadioGroup.check(defaultButton.getId());
		fontRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The saved font id is the button's position in the group, and the typeface is
				// read from that button, so each button's own typeface defines its font. Example:
				// checking the third child saves 2. The title view gets the typeface in bold; all
				// other views get it plain.
				RadioButton checkedRadioButton = dialog.findViewById(checkedId);
				int pos = group.indexOfChild(checkedRadioButton);
				xCoreAppSettings.setSelectedFontId(pos);
				currentFont.setText(checkedRadioButton.getText());

				Typeface newTypeface = getTypeface(pos);
				SettingsDialog.currentTypeface = newTypeface;
				for (TextView textView : textViews) {
					if (textView.getId() == R.id.article_view_title) {
						textView.setTypeface(newTypeface, Typeface.BOLD);
					} else {
						textView.setTypeface(newTypeface);
					}
				}
				bus.post(new ColorStyleUpdateEvent());
			}
		});
		currentFont = dialog.findViewById(R.id.article_view_current_fonts);
		// Shows the text of the saved font's button when the dialog opens; later choices update it
		// in the listener above.
		currentFont.setText(((RadioButton) fontRadioGroup.getChildAt(xCoreAppSettings.getSelectedFontId())).getText());

		dialog.show();
	}

	/**
	 * Clearing first keeps repeated openings from piling up buttons of old dialogs. The tint list
	 * makes the indicator transparent when unchecked and base_tint_color when checked.
	 */
	private void initializeRadioButtons(Activity activity, Dialog dialog) {
		radioButtons.clear();
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_thin));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_light));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_regular));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_bold));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_light));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_regular));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_roboto_condensed_bold));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_droid_sans_mono));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_serif));
		radioButtons.add((AppCompatRadioButton) dialog.findViewById(R.id.article_view_serif_mono));

		ColorStateList colorStateList = new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_checked}, // unchecked
						new int[]{android.R.attr.state_checked}  // checked
				},
				new int[]{
						ContextCompat.getColor(activity, android.R.color.transparent),
						ContextCompat.getColor(activity, R.color.base_tint_color)
				}
		);

		for (AppCompatRadioButton button : radioButtons) {
			CompoundButtonCompat.setButtonTintList(button, colorStateList);
		}
	}

	/**
	 * Reapplies the saved scheme to the given layouts and to the text views without opening the
	 * dialog, by mapping currentColor to its background and font color.
	 */
	void updateColorValues(Context context, LinearLayout content, CoordinatorLayout coordinatorLayout){
		switch (currentColor) {
			case WHITE:
				updateColorValues(context,
                        STANDARD_BACKGROUND_HEX_STRING,
                        BLACK_FONT_HEX_STRING,
                        content,
                        coordinatorLayout);
				break;
			case BEIGE:
				updateColorValues(context,
                        BEIGE_BACKGROUND_HEX_STRING,
                        BLACK_FONT_HEX_STRING,
                        content,
                        coordinatorLayout);
				break;
			case GRAY:
				updateColorValues(context,
                        GRAY_BACKGROUND_HEX_STRING,
                        WHITE_FONT_HEX_STRING,
                        content,
                        coordinatorLayout);
				break;
			case BLACK:
				updateColorValues(context,
                        BLACK_BACKGROUND_HEX_STRING,
                        GRAY_FONT_HEX_STRING,
                        content,
                        coordinatorLayout);
				break;
		}
	}

	/**
	 * Paints both layouts with the background and the text views with the font color; unlike
	 * applyColor, it does not touch the dialog or save anything.
	 */
	private void updateColorValues(Context context,
								   final String colorBackground,
								   final String fontColor,
								   LinearLayout content,
								   CoordinatorLayout coordinatorLayout) {
		setFontColor(context, fontColor);
		content.setBackgroundColor(Color.parseColor(colorBackground));
		coordinatorLayout.setBackgroundColor(Color.parseColor(colorBackground));
	}

	/**
	 * The limit is checked for each view, but the saved step changes only after the loop, so every
	 * view shrinks by 4 px and the step drops once. Example: at step -8 all views shrink by 4 px,
	 * -12 is saved and the decrease button is disabled. With an empty list nothing shrinks and the
	 * step stays the same, yet the event is still posted.
	 */
	private void decreaseFontSizes() {
		boolean decreased = false;

		for (TextView textView : textViews) {
			if (xCoreAppSettings.getFontSizeStep() > FONT_SIZE_MIN_STEP) {
				// getTextSize returns pixels, hence the pixel unit here.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - FONT_SIZE_STEP);
				textSizeIncrease.setEnabled(true);
				decreased = true;
			}
		}

		if (decreased) {
			float newStep = (xCoreAppSettings.getFontSizeStep() - FONT_SIZE_STEP);
			xCoreAppSettings.setFontSizeStep(newStep);
		}
		if (xCoreAppSettings.getFontSizeStep() <= FONT_SIZE_MIN_STEP) {
			textSizeDecrease.setEnabled(false);
		}
		bus.post(new ColorStyleUpdateEvent());
	}

	/**
	 * Mirrors decreaseFontSizes: at step 20 every view grows by 4 px, 24 is saved and the increase
	 * button is disabled; any growth re-enables the decrease button.
	 */
	private void increaseFontSizes() {
		boolean increased = false;

		for (TextView textView : textViews) {
			if (xCoreAppSettings.getFontSizeStep() < FONT_SIZE_MAX_STEP) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + FONT_SIZE_STEP);
				textSizeDecrease.setEnabled(true);
				increased = true;
			}
		}
		if (increased) {
			float newStep = (xCoreAppSettings.getFontSizeStep() + FONT_SIZE_STEP);
			xCoreAppSettings.setFontSizeStep(newStep);
		}
		if (xCoreAppSettings.getFontSizeStep() >= FONT_SIZE_MAX_STEP) {
			textSizeIncrease.setEnabled(false);
		}

		bus.post(new ColorStyleUpdateEvent());
	}

	/**
	 * Anchors the dialog at the top end corner and moves it down by the action bar height read
	 * from the activity's styled attributes, or by -1 if no size is found. Without a window,
	 * nothing changes.
	 */
	private void applyDialogPosition(Activity activity, Dialog dialog) {
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams wmlp = window.getAttributes();

			TypedValue tv = new TypedValue();
			int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
			int indexOfAttrTextSize = 0;
			TypedArray a = activity.obtainStyledAttributes(tv.resourceId, textSizeAttr);
			int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
			a.recycle();

			wmlp.y = actionBarSize;//here you can control the y position
			wmlp.gravity = Gravity.END | Gravity.TOP;

			window.setAttributes(wmlp);
		}
	}

	/**
	 * Binds one color swatch. If it is the saved scheme, it is applied at once so the dialog opens
	 * with that swatch ringed; the click listener applies the same values later.
	 */
	private void setFontColorClickListener(final Context context,
										   final ImageView view,
										   final int drawableResourceId,
										   final String colorBackground,
										   final String fontColor,
										   final int resource, final Colors current) {

		if(currentColor == current) {
			applyColor(context, view,
                    drawableResourceId,
                    colorBackground,
                    fontColor,
                    resource, current);
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyColor(context, view,
                        drawableResourceId,
                        colorBackground,
                        fontColor,
                        resource, current);
			}
		});
	}

	/**
	 * Clears every swatch ring and then gives the chosen swatch its ring image, so only one
	 * appears selected. The scheme is saved by ordinal and the dialog gets its rounded background
	 * drawable. The font color goes to the article views, the dialog labels and every radio button
	 * before the event is posted.
	 */
	private void applyColor(final Context context,
							final ImageView view,
							final int drawableResourceId,
							final String colorBackground,
							final String fontColor,
							final int resource,
							final Colors current) {
		removeAllColorStrokes();

		setFontColor(context, fontColor);
		currentColor = current;
		xCoreAppSettings.setSelectedColorOrdinal(current.ordinal());
		view.setImageResource(resource);
		settingsDialog.setBackgroundResource(drawableResourceId);
		content.setBackgroundColor(Color.parseColor(colorBackground));
		coordinatorLayout.setBackgroundColor(Color.parseColor(colorBackground));

		int color = Color.parseColor(fontColor);

		currentFont.setTextColor(color);
		fontLabel.setTextColor(color);
		fontTitle.setTextColor(color);
		fontLabelBack.setTextColor(color);
		for (AppCompatRadioButton button : radioButtons) {
			button.setTextColor(color);
		}

		//Post New layout style to all subscribed views
		bus.post(new ColorStyleUpdateEvent());
	}

	private void removeAllColorStrokes() {
		color1.setImageResource(R.drawable.circle_white);
		color2.setImageResource(R.drawable.circle_beige);
		color3.setImageResource(R.drawable.circle_gray);
		color4.setImageResource(R.drawable.circle_black);
	}

	/**
	 * The category view always keeps article_view_tint_color whatever the scheme; every other view
	 * gets the parsed font color.
	 */
	private void setFontColor(Context context, String color) {
		for (TextView v : textViews) {
			if (v.getId() == R.id.article_view_category) {
				v.setTextColor(context.getResources().getColor(R.color.article_view_tint_color));
			} else {
				v.setTextColor(Color.parseColor(color));
			}
		}
	}

	/**
	 * Tablets get 6 sp more on every base size; phones get none.
	 */
	void applyFontSize(Context context) {
		if (ScreenUtils.isTablet(context)) {
			applyFontSize(context, TABLET_FONT_DIFFERENCE);
		} else {
			applyFontSize(context, 0f);
		}
	}

	/**
	 * The size in pixels is the base sp plus difference, converted and truncated, plus the saved
	 * step. Example on a phone with scale 2 and step 4: the title's 24 sp gives 48 px, plus 4
	 * makes 52 px. Title and heading are bold and the rest plain, all in currentTypeface.
	 */
	private void applyFontSize(Context context, float difference) {
		for (TextView textView : textViews) {
			if (textView.getId() == R.id.article_view_title) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						convertSpToPixels(context, 24f + difference) + xCoreAppSettings.getFontSizeStep());
				textView.setTypeface(currentTypeface, Typeface.BOLD);
			} else if (textView.getId() == R.id.article_view_heading) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						convertSpToPixels(context, 18f + difference) + xCoreAppSettings.getFontSizeStep());
				textView.setTypeface(currentTypeface, Typeface.BOLD);
			} else if (textView.getId() == R.id.article_view_author) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						convertSpToPixels(context, 12f + difference) + xCoreAppSettings.getFontSizeStep());
				textView.setTypeface(currentTypeface);
			} else if (textView.getId() == R.id.article_view_section || textView.getId() == R.id.article_view_date || textView.getId() == R.id.article_view_category) {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						convertSpToPixels(context, 10f + difference) + xCoreAppSettings.getFontSizeStep());
				textView.setTypeface(currentTypeface);
			} else {
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertSpToPixels(context, 18f + difference) + xCoreAppSettings.getFontSizeStep());
				textView.setTypeface(currentTypeface);
			}
		}
	}

	/**
	 * The cast truncates: 10 sp at scale 1.5 gives 15 px, and at scale 1.33 gives 13 px.
	 */
	private int convertSpToPixels(Context context, float sp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Uses fontRadioGroup, which is set only once showDialog has run.
	 */
	private Typeface getTypeface(int fontId){
		RadioButton radioButton = (RadioButton) fontRadioGroup.getChildAt(fontId);
		return radioButton.getTypeface();
	}

	/**
	 * Keeps the list itself rather than a copy, so views added to it later are also styled.
	 */
	void setTextViews(ArrayList<TextView> textViews) {
		this.textViews = textViews;
	}

	/**
	 * The saved ordinal indexes Colors.values(), so only 0 to 3 are valid.
	 */
	private void loadValuesFromAppSettings() {
		currentColor = Colors.values()[xCoreAppSettings.getSelectedColorOrdinal()];
	}
}
