/*
 * Connects RalmetraGoHowToUseActivity to Hilt: inject casts this instance to the subclass, and the
 * component from ActivityComponentManager fills its fields. The manager is made lazily and shared
 * by inject, generatedComponent and the saved-state setup in onCreate. The SavedStateHandleHolder
 * it hands out is cleared in onDestroy.
 */
package pl.com.ralmetra.centauros.takeAndGo.tutorial;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RalmetraGoHowToUseActivity (written as Hilt's Gradle plugin would make it): it injects the activity once it has a context.
 */
public abstract class Hilt_RalmetraGoHowToUseActivity<VM extends RalmetraViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
    /**
     * Null until onCreate finds a Hilt application; onDestroy clears it only when set.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Created once by componentManager; volatile so other threads see a published manager whole.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_RalmetraGoHowToUseActivity() {
        super();
        // Called from the constructor, so the listener is registered before onCreate reports the
        // context.
        _initHiltInternal();
    }

    // Injection runs as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Fills the holder from the activity's default creation extras only when it has no
            // valid ones yet.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Once the manager is set, this volatile read returns without locking; the inner check
        // stops a second manager from being built.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels it knows and leaves the others to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so later context events do not inject again.
            injected = true;
            ((RalmetraGoHowToUseActivity_GeneratedInjector) generatedComponent()).injectRalmetraGoHowToUseActivity(UnsafeCasts.<RalmetraGoHowToUseActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
