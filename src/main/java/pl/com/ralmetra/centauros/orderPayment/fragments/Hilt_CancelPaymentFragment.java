/*
 * Injects the cancel-payment fragment when it attaches. The first attach wraps the host context in
 * a ContextWrapper. inject() then gets the component from the object UnsafeCasts.unsafeCast(this)
 * returns and passes this fragment to its injector. getContext() returns that wrapper, and
 * onGetLayoutInflater() clones the inflater around a fresh wrapper so inflated views reach the
 * component. onAttach(Activity) refuses reattachment to a different activity.
 */
package pl.com.ralmetra.centauros.orderPayment.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import paymentinjectors.CancelPaymentFragmentInjector;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * This class holds no component manager. inject() takes the component from the object UnsafeCasts.unsafeCast(this)
 * returns.
 */
public abstract class Hilt_CancelPaymentFragment extends BaseFragmentVB {
    /**
     * Created once and kept, so getContext() always returns the same object.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext() keeps returning the wrapper after super.getContext() turns null.
     */
    private boolean hasParentContext;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built only on the first call; a later host change does not replace it, and
        // onAttach(Activity) checks for that.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before onAttach, super.getContext() is null and hasParentContext is false, so
        // the result is null and no wrapper is built.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this, so it runs once. The cast throws ClassCastException
        // if UnsafeCasts.unsafeCast(this) does not return a GeneratedComponentManagerHolder.
        if (!injected) {
            injected = true;
                    ((CancelPaymentFragmentInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectCancelPaymentFragment(((CancelPaymentFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject() runs, so the fragment already returns its wrapped
        // context during injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper that resolves to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when a stored wrapper's activity differs from the new one, as it would for a
        // fragment kept across activities.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
