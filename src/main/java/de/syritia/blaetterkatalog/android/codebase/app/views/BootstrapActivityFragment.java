/*
 * Shows the bootstrap splash layout, starts BootstrapService and waits for two things: a minimum
 * display time read from resources and a BootstrapFinishedEvent from the Otto bus. The two boolean
 * flags work as a meeting point. Whichever of the delayed runnable or the bus subscriber runs
 * second calls finishBootstrapAndContinue. That method starts the injected return activity with
 * the launching intent's data and extras, then finishes the host activity. Bus registration lasts
 * from onViewCreated to onDestroyView.
 */
package de.syritia.blaetterkatalog.android.codebase.app.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.events.BootstrapFinishedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.services.BootstrapService;

import javax.inject.Inject;

import timber.log.Timber;

public class BootstrapActivityFragment extends DaggerFragment
{
  /**
   * Set by bootstrapFinished when the event arrives before the minimum time has passed, so the
   * delayed runnable knows to continue at once.
   */
  protected boolean isBootstrapComplete;
  protected boolean isMinDisplaytimeReached;

  @Inject
  Bus bus;

  @Named("bootstrap_returnActivity")
  @Inject
  Class<? extends Activity> returnActivity;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_bootstrap, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    isBootstrapComplete = false;
    isMinDisplaytimeReached = false;
    // The resource value is taken as milliseconds because postDelayed expects milliseconds; a
    // value of 2000 keeps the splash up for at least two seconds.
    final long minDisplaytime = getResources().getInteger(R.integer.bootstrap_splashscreen_min_duration);
    // Posting to the main looper makes the runnable run on the UI thread.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        // If the finish event already came, continue now; otherwise record the timeout so the
        // subscriber continues when the event arrives.
        if (isBootstrapComplete)
        {
          finishBootstrapAndContinue();
        }
        else
        {
          isMinDisplaytimeReached = true;
        }
      }
    }, minDisplaytime);
    // Registered for as long as the view lives, so a finish event posted while the splash screen
    // is paused still reaches this fragment.
    bus.register(this);
    // The bus is registered before the service starts, so an event posted while the service runs
    // is not missed.
    Intent intent = new Intent(getActivity(), BootstrapService.class);
    getActivity().startService(intent);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    bus.unregister(this);
  }

  @Subscribe
  public void bootstrapFinished(final BootstrapFinishedEvent event)
  {
    // Mirror of the runnable: continue only if the minimum time has passed, else leave a flag for
    // the runnable.
    if (isMinDisplaytimeReached)
    {
      finishBootstrapAndContinue();
    }
    else
    {
      isBootstrapComplete = true;
    }
  }

  protected void finishBootstrapAndContinue()
  {
    Activity activity = getActivity();
    // The activity is null when the fragment is detached by the time the runnable or event fires;
    // in that case only an error is logged.
    if (returnActivity == null || activity == null)
    {
      Timber.e("Can't startup MainActivity because current activity is lost or returning activity is not set.");
    }
    else
    {
      Intent intent = new Intent(activity.getApplicationContext(), returnActivity);
      // CLEAR_TOP removes activities above an existing instance of the return activity instead of
      // stacking a second one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Forwards the launch URI and extras so the return activity sees what originally opened the
      // app.
      intent.setData(activity.getIntent().getData());
      if (getActivity().getIntent().getExtras() != null) {
        intent.putExtras(getActivity().getIntent().getExtras());
      }
      startActivity(intent);
      // Finishing the host activity keeps Back from returning to the splash screen.
      getActivity().finish();
    }
  }

}
