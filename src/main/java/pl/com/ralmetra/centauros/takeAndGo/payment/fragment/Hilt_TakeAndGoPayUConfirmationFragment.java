package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jq.a_2;

import paymentinjection.PayUConfirmationFragmentComponent;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import pq.c_2;
import pq.d_2;
import pq.e_2;

/**
 * Wraps this fragment's context and injects the fragment once, on first attach.
 */
public abstract class Hilt_TakeAndGoPayUConfirmationFragment extends BaseFragmentVB {
    private ContextWrapper componentContext;
    private boolean baseContextAvailable;
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper. A later base context does not replace it.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null before attach unless baseContextAvailable is set; otherwise the wrapper is created
        // on demand.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Overrides the base class hook. Both onAttach overloads call it, and the flag keeps injection
     * to one run.
     */
    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PayUConfirmationFragmentComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((TakeAndGoPayUConfirmationFragment) e_2.a(this));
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
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initializeComponentContext, so a second attach is checked against the
        // wrapper from the first.
        ContextWrapper wrapperContext = this.componentContext;
        d_2.d(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
