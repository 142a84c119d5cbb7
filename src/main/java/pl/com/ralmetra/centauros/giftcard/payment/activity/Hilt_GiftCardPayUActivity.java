/*
 * Gives GiftCardPayUActivity Hilt injection while keeping the view-model and view-binding type
 * parameters of RalmetraBaseActivityV6Binding. The constructor registers a context listener that
 * injects the subclass once, using a component from a lazily built ActivityComponentManager. After
 * super.onCreate the manager's SavedStateHandleHolder is fetched and given creation extras, and
 * onDestroy clears it. The default ViewModel factory is wrapped so view models can be supplied
 * from the component.
 */
package pl.com.ralmetra.centauros.giftcard.payment.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_GiftCardPayUActivity<VM extends BaseViewModel,
        Binding extends androidx.viewbinding.ViewBinding> extends RalmetraBaseActivityV6Binding<VM, Binding> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    
    /**
     * Set at most once, through componentManager; volatile so reads outside the lock see the
     * finished object.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    
    private final Object componentManagerLock = new Object();
    
    /**
     * Lets inject run its body only once, however often the context listener fires.
     */
    private boolean injected = false;

    /**
     * Null until initSavedStateHandleHolder runs, and stays null when the Application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    
    /**
     * Package-private, so only classes in this package can extend this one; registering here means
     * the listener exists before the activity has a context.
     */
    Hilt_GiftCardPayUActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManager application this step does nothing, and onDestroy
        // has nothing to clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder without extras yet gets the activity's creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    
    /**
     * Called at most once per instance, inside the lock in componentManager; a subclass may
     * override it to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the fallback, so view models the component does
        // not provide still come from the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent creates the component through the manager when needed; it must
            // implement the injector interface for this cast to succeed.
            GiftCardPayUActivity_GeneratedInjector component = ((GiftCardPayUActivity_GeneratedInjector) generatedComponent());
            component.injectGiftCardPayUActivity(((GiftCardPayUActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; until then the holder field is null.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null-checked because the holder is skipped when the Application does not implement
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
