/*
 * Adds Hilt injection to a BaseFragmentVB fragment without holding its own component manager.
 * inject gets the component by casting this to GeneratedComponentManagerHolder, then casts the
 * result to TakeAndGoFailPaymentFragmentComponent to inject the TakeAndGoFailPaymentFragment
 * subclass. Both onAttach overloads build the context wrapper before injecting, and a flag keeps
 * injection to one run.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import paymentinjection.TakeAndGoFailPaymentFragmentComponent;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TakeAndGoFailPaymentFragment extends BaseFragmentVB {
    private ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the host context is gone.
     */
    private boolean baseContextAvailable;
    private boolean injected = false;

    /**
     * Builds the wrapper only once, so it relies on super.getContext() being non-null on that
     * first call.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before attach, or after detach while the flag is false.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Setting the flag first makes a second onAttach overload call a no-op, even if the
            // first injection threw.
            this.injected = true;
            ((TakeAndGoFailPaymentFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((TakeAndGoFailPaymentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach runs first so that the host context exists for the wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper that carries this fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.componentContext;
        // A stored wrapper from a different activity fails this check with IllegalStateException.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
