/*
 * Analytics event names, each beside a static method that builds the parameter Bundle sent with
 * that event.
 */
package pl.com.ralmetra.centauros.basic;

import android.os.Bundle;

public class FacebookAnalyticsBundle {

    public static final String CUSTOM_EVENT_NAME_COMPLETED_LOGIN = "login";

    /**
     * Returns a new, empty Bundle on each call, so the login event carries no parameters and
     * callers never share one mutable Bundle.
     */
    public static Bundle
    custom_event_name_completed_login() {
        Bundle parameters = new Bundle();

        return parameters;
    }

    public static final String CUSTOM_EVENT_CRM_ROSSNE_CHILD = "crm_rossne_child";

    /**
     * Like the login builder, this and the two below return a new, empty Bundle.
     */
    public static Bundle
    custom_event_crm_rossne_child() {
        Bundle parameters = new Bundle();

        return parameters;
    }

    public static final String CUSTOM_EVENT_CRM_JOIN_KLUB = "crm_join_klub";

    public static Bundle
    custom_event_crm_join_klub() {
        Bundle parameters = new Bundle();

        return parameters;
    }

    public static final String CUSTOM_EVENT_CRM_JOIN_ROSSNE = "crm_join_rossne";

    public static Bundle
    custom_event_crm_join_rossne() {
        Bundle parameters = new Bundle();

        return parameters;
    }

    public static final String CUSTOM_EVENT_VIEW_ITEM_RICH_CONTENT = "view_item_rich_content";

    public static Bundle
    custom_event_view_item_rich_content(String itemCategory, String itemName, String item_id, String currency) {
        Bundle parameters = new Bundle();
        parameters.putString("item_category", itemCategory);
        parameters.putString("item_name", itemName);
        parameters.putString("item_id", item_id);
        parameters.putString("currency", currency);

        return parameters;
    }

    public static final String CUSTOM_EVENT_CHECKOUT_SELECT_STORE = "checkout_select_store";

}
