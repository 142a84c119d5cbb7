/*
 * Sets up Hilt injection for SingleShopActivity. The constructor registers a context listener
 * whose callback runs inject(), which takes the activity component from a lazily built
 * ActivityComponentManager and hands the activity to its SingleShopActivityInjector. After
 * super.onCreate, the same manager supplies a SavedStateHandleHolder, which onDestroy clears. The
 * view-model factory is routed through Hilt's activity factory.
 */
package pl.com.ralmetra.centauros.delivery;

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

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_SingleShopActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
    /**
     * Stays null when the application holds no Hilt component, which is why onDestroy checks for
     * null before clearing it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Keeps inject() to a single pass even if the context callback fires more than once.
     */
    private boolean injected = false;

    // Injection runs as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Package-private, so only classes in this package can extend it; registering the listener
     * here puts it in place before any context is attached.
     */
    Hilt_SingleShopActivity() {
        super();
        _initHiltInternal();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a holder that is
            // already valid keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check keeps later calls cheap; the second check under the lock stops two
        // threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SingleShopActivityInjector) generatedComponent()).injectSingleShopActivity(((SingleShopActivity) UnsafeCasts.unsafeCast(this)));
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
