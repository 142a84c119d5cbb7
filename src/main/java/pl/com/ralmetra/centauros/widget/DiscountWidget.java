/*
 * Small home-screen widget that shows a Rossne user's discount, a CRM user's card number, or a
 * join prompt, each with one button. onUpdate picks the state from the injected LoginHelper and
 * pushes one RemoteViews to all instances. onReceive turns the button's broadcasts into an
 * activity stack, with the dashboard at the bottom and the profile or landing screen on top.
 */
package pl.com.ralmetra.centauros.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity;
import pl.com.ralmetra.centauros.landing.LandingScreenActivity;
import pl.com.ralmetra.centauros.profile.ProfileActivity;

/**
 * Implementation of App Widget functionality.
 */
public class DiscountWidget extends Hilt_DiscountWidget {

    /**
     * These strings are both set on the button's pending intent and matched in onReceive, so
     * changing only one side would make the button do nothing.
     */
    private static final String SHOW_CARD = "showCard";
    private static final String REGISTER_IN_CRM = "registerInCrm";
    @Inject
    LoginHelper loginHelper;

    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_discount);

        // Rossne is checked before CRM, so a user who is both sees the discount and not the card
        // number. Neither path checks the login state.
        if (loginHelper.isRossne()) {
            setViewsVisibility(true, view);
            // A discount of 0 or less skips setting the text, yet setViewsVisibility(true) still
            // shows that view.
            if (loginHelper.getCardDiscount() > 0)
                view.setTextViewText(R.id.widget_discount_discount_value, String.format(context.getString(R.string.widget_discount), loginHelper.getCardDiscount()));
            view.setTextViewText(R.id.widget_button, context.getString(R.string.small_widget_show_card));
            view.setOnClickPendingIntent(R.id.widget_button, getPendingSelfIntent(context, SHOW_CARD));
        } else if (loginHelper.isCrm()) {
            setViewsVisibility(true, view);
            // CRM users see their card number in the same text view that Rossne users see their
            // discount in.
            view.setTextViewText(R.id.widget_discount_discount_value, String.format(context.getString(R.string.widget_discount_card_number), loginHelper.getCardNumber()));
            view.setTextViewText(R.id.widget_button, context.getString(R.string.small_widget_show_card));
            view.setOnClickPendingIntent(R.id.widget_button, getPendingSelfIntent(context, SHOW_CARD));
        } else {
            setViewsVisibility(false, view);
            view.setTextViewText(R.id.widget_button, context.getString(R.string.small_widget_join));
            view.setOnClickPendingIntent(R.id.widget_button, getPendingSelfIntent(context, REGISTER_IN_CRM));
        }

        ComponentName component = new ComponentName(context, DiscountWidget.class);
        // No try here, unlike BarcodeWidget, so an exception from the widget manager leaves
        // onUpdate.
        appWidgetManager.updateAppWidget(component, view);
    }

    /**
     * The button is visible in both states; only the discount value and the join text swap.
     */
    private void setViewsVisibility(boolean showCard, RemoteViews view) {
        if (showCard) {
            view.setViewVisibility(R.id.widget_discount_discount_value, View.VISIBLE);
            view.setViewVisibility(R.id.widget_discount_text_join_to_crm, View.GONE);
            view.setViewVisibility(R.id.widget_button, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.widget_discount_discount_value, View.GONE);
            view.setViewVisibility(R.id.widget_discount_text_join_to_crm, View.VISIBLE);
            view.setViewVisibility(R.id.widget_button, View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DiscountWidget.class.getName()));
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
        if (SHOW_CARD.equals(intent.getAction())) {
            // For showCard, ProfileActivity is started last so it sits on top, with the dashboard
            // beneath it for back. NEW_TASK is needed when starting from a receiver.
            Intent dashboardIntent = new Intent(context, DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent profileIntent = new Intent(context, ProfileActivity.class);
            profileIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivities(new Intent[]{dashboardIntent, profileIntent});
        } else if (REGISTER_IN_CRM.equals(intent.getAction())) {
            // This is the same stack shape, but the top screen is the landing screen, where
            // BarcodeWidget opens the CRM screen for this action.
            Intent dashboardIntent = new Intent(context, DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent landingIntent = LandingScreenActivity.Companion.prepareIntent(context);
            landingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivities(new Intent[]{dashboardIntent, landingIntent});
        }
    }
}
