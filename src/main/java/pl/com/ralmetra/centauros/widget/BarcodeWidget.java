/*
 * Home-screen widget that shows the user's card as a barcode image and number, or a join prompt
 * with a button when no card applies. onUpdate reads the state from the injected LoginHelper,
 * fills one RemoteViews layout and pushes it to every instance of this widget through its
 * ComponentName. onReceive calls onUpdate again on the standard update broadcast, and it handles
 * the self-addressed "registerInCrm" action from the button.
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
import pl.com.ralmetra.centauros.basic.utils.BarcodesGenerator;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6;
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity;

import timber.log.Timber;

/**
 * Implementation of App Widget functionality.
 */
public class BarcodeWidget extends Hilt_BarcodeWidget {

    @Inject
    LoginHelper loginHelper;
    @Inject
    UserDao userDao;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_barcode);
        // The card shows for a logged-in CRM user, or for a Rossne user whatever the login state;
        // all other states fall to the join prompt. For example, a user who is logged in but is
        // neither CRM nor Rossne gets the prompt.
        if ((loginHelper.isLoged() && loginHelper.isCrm()) || loginHelper.isRossne()) {
            setViewsVisibility(true, view);
            view.setImageViewBitmap(R.id.widget_barcode_image, BarcodesGenerator.prepareBarcode(loginHelper.getCardNumber(), 500, 400));
            // Only Rossne users get the discount text. The CRM path hides it itself, because
            // setViewsVisibility(true) leaves that view's visibility unset.
            if (loginHelper.isRossne()) {
                view.setTextViewText(R.id.widget_barcode_discount_text, String.format(context.getString(R.string.widget_discount), loginHelper.getCardDiscount()));
                view.setViewVisibility(R.id.widget_barcode_discount_text, View.VISIBLE);
            } else {
                view.setViewVisibility(R.id.widget_barcode_discount_text, View.GONE);
            }
            view.setTextViewText(R.id.widget_barcode_number, loginHelper.getCardNumber());
        } else {
            setViewsVisibility(false, view);
            // The button broadcasts back to this receiver with the action registerInCrm, which
            // onReceive handles.
            view.setOnClickPendingIntent(R.id.widget_button, getPendingSelfIntent(context, "registerInCrm"));
        }
        // Updating by ComponentName applies the same views to every placed instance, so the
        // appWidgetIds argument is not used.
        ComponentName component = new ComponentName(context, BarcodeWidget.class);
        // A failure to push the views is logged as a warning and swallowed, so this call does not
        // throw out of onUpdate.
        try {
            appWidgetManager.updateAppWidget(component, view);
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    /**
     * Sends a broadcast to this same class carrying the action. The action is part of how pending
     * intents are matched, so each action gets its own pending intent even with request code 0.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * true shows the barcode image and number and hides the join text and button. false does the
     * reverse and also hides the discount text.
     */
    private void setViewsVisibility(boolean showCard, RemoteViews view) {
        if (showCard) {
            view.setViewVisibility(R.id.widget_barcode_join_to_crm, View.GONE);
            view.setViewVisibility(R.id.widget_button, View.GONE);
            view.setViewVisibility(R.id.widget_barcode_image, View.VISIBLE);
            view.setViewVisibility(R.id.widget_barcode_number, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.widget_barcode_join_to_crm, View.VISIBLE);
            view.setViewVisibility(R.id.widget_button, View.VISIBLE);
            view.setViewVisibility(R.id.widget_barcode_image, View.GONE);
            view.setViewVisibility(R.id.widget_barcode_discount_text, View.GONE);
            view.setViewVisibility(R.id.widget_barcode_number, View.GONE);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, BarcodeWidget.class.getName()));
            onUpdate(context, appWidgetManager, appWidgetIds);
        } else if (intent.getAction().equals("registerInCrm")) {
            // For registerInCrm, the dashboard comes first and the CRM screen last, so the CRM
            // screen is on top with the dashboard beneath it for back. NEW_TASK is needed to start
            // activities from a receiver context.
            Intent dashboardIntent = new Intent(context, DashboardActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent profileIntent = CrmActivityV6.Companion.prepareIntent(context, true, false, null);
            profileIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivities(new Intent[]{dashboardIntent, profileIntent});
        }

    }
}
