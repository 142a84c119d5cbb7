/*
 * Declares the singleton Dagger component that injects an XCoreAndroidUi, combining the Android
 * support injection bindings with XCoreAndroidUiModule. The builder requires an Android Context
 * and an XCoreDataBundle, which become bindable instances.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, XCoreAndroidUiModule.class})
public interface XCoreComponent extends AndroidInjector<XCoreAndroidUi> {

    // Dagger's build throws IllegalStateException if a non-nullable bound instance such as context
    // or xCoreDataBundle was never set.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<XCoreAndroidUi> {

        @BindsInstance
        public abstract Builder context(Context context);

        @BindsInstance
        public abstract Builder xCoreDataBundle(XCoreDataBundle bundle);
    }
}
