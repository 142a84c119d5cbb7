/*
 * Base screen for campaign content that routes link clicks and reports campaign events. onCreate
 * picks the listener, preferring the one held by InjectorActionHandler and falling back to the
 * Application when it implements OnInjectorListener. onOpenUrl and onDeepLink then either defer to
 * that listener, closing the screen when it returns true, or open the link themselves. Subclasses
 * supply getInjectorSource, which decides whether the screen stays open after a link it handles
 * itself.
 */
package com.ixlera.sdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public abstract class BaseInjectorActivity extends AppCompatActivity implements DeepLinkHandler {

    /**
     * Stays null when neither source provides a listener, which sends links down the built-in
     * handling path in onOpenUrl and onDeepLink.
     */
    private OnInjectorListener injectorListener;

    /**
     * No event is sent when the campaign or its title is null, because the title is passed into
     * the CustomEvent.
     */
    protected void trackCampaign(Campaign campaign, String eventName) {
        if (campaign != null && campaign.getTitle() != null) {
            Tracker.send(new CustomEvent(eventName, campaign.getTitle(), campaign.buildParams()));
        }
    }

    protected abstract InjectorSource getInjectorSource();

    @Override
    public void onOpenUrl(String url) {
        if (injectorListener != null) {
            // A true result from the listener means the screen should close, done here through
            // onBackPressed; false leaves it open.
            boolean hide = injectorListener.onOpenUrl(getInjectorSource(), url);
            if (hide) {
                onBackPressed();
            }
        } else if (url != null) {
            SystemUtils.openURL(getApplicationContext(), url);
            // Walkthrough screens stay open after the URL is opened; screens from every other
            // source close.
            if (getInjectorSource() != InjectorSource.WALKTHROUGH) {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnInjectorListener onInjectorListener = InjectorActionHandler.getOnInjectorListener();
        if (onInjectorListener != null) {
            injectorListener = onInjectorListener;
        } else if (getApplication() instanceof OnInjectorListener){
            injectorListener = (OnInjectorListener) getApplication();
        }
    }

    /**
     * Same null guard as the two-argument version; the action number is only forwarded to
     * buildParams.
     */
    protected void trackCampaign(Campaign campaign, String eventName, int actionNumber) {
        if (campaign != null && campaign.getTitle() != null) {
            Tracker.send(new CustomEvent(eventName, campaign.getTitle(), campaign.buildParams(actionNumber)));
        }
    }

    @Override
    public void onDeepLink(String url) {
        if (injectorListener != null) {
            boolean hide = injectorListener.onDeepLink(getInjectorSource(), url);
            if (hide) {
                onBackPressed();
            }
        } else if (url != null) {
            // A null url with no listener does nothing, so the screen stays open.
            SystemUtils.openDeepLink(getApplicationContext(), url);
            if (getInjectorSource() != InjectorSource.WALKTHROUGH) {
                onBackPressed();
            }
        }
    }
}
