/*
 * Injects the fragment shown when scanning is denied, during attach. Each onAttach overload first
 * lets the superclass attach, then wraps the host context once and calls inject. inject takes the
 * component from this fragment as a component holder and injects the concrete subclass a single
 * time. getContext and onGetLayoutInflater expose wrapped contexts, so code and inflated views
 * reach the fragment's component. The wrapper stays bound to the first activity, and attaching to
 * another activity fails the check in onAttach(Activity).
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import scanner.ScannerDeniedRossmannGoComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ScannerDeniedRalmetraGoFragment extends BaseFragmentVB {

    private ContextWrapper componentContext;
    /**
     * True means getContext keeps handing out the wrapper once the fragment's own context is null,
     * instead of returning null.
     */
    private boolean contextFromHilt;

    private boolean injected = false;

    /**
     * Built on the first attach only; the wrapper and flag keep their first values for later
     * attaches.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, super.getContext() is null and the flag is still false, so callers
        // get null rather than a wrapper around nothing.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    protected void inject() {
        // The flag is set before the call, so the second trip from the other onAttach overload
        // does nothing. The casts assume this object is both a component holder and the concrete
        // fragment.
        if (!injected) {
            injected = true;
            ((ScannerDeniedRossmannGoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectScannerDeniedRalmetraGoFragment(
                            (ScannerDeniedRalmetraGoFragment) UnsafeCasts.unsafeCast(this));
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
        // The returned inflater has the same settings but a wrapped context, so views inflated for
        // this fragment see its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise the
        // stale wrapper would serve the old activity, so the call throws.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
