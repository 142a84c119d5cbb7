/*
 * Injects the success-payment fragment as it attaches. On first attach the host context is wrapped
 * once in a ContextWrapper. inject() then reads the component from UnsafeCasts.unsafeCast(this)
 * and hands this fragment to the success-payment injector. getContext() returns the wrapper while
 * a host context exists or the fix flag is set. Inflated views get their own wrapper, and
 * reattachment to another activity is rejected.
 */
package pl.com.ralmetra.centauros.orderPayment.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import paymentinjectors.SuccessPaymentFragmentInjector;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * No component manager lives here. The component is taken from the object UnsafeCasts.unsafeCast(this) returns.
 */
public abstract class Hilt_SuccessPaymentFragment extends BaseFragmentVB {

    /**
     * Created on the first attach or getContext() call and never replaced.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix when the wrapper is built; true keeps getContext()
     * returning the wrapper after detach.
     */
    private boolean hasParentContext;

    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) for activity hosts, so inject() is
     * reached twice per attach; this flag makes the second call do nothing.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Both the wrapper and the flag are read from the same super.getContext() on the first
            // call only.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null; with hasParentContext false this
        // returns null, and with true it returns the wrapper kept from attach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject(). The cast throws ClassCastException unless
        // UnsafeCasts.unsafeCast(this) returns a GeneratedComponentManagerHolder.
        if (!injected) {
            // Set before injecting, so a nested call during injection returns immediately.
            injected = true;
            ((SuccessPaymentFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSuccessPaymentFragment(((SuccessPaymentFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context wrapper tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below when the wrapper already points at a different activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
