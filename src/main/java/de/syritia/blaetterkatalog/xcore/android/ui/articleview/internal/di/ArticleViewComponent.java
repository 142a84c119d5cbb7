/*
 * Declares the Dagger component that injects ArticleViewActivity from the Android support
 * injection module and ArticleViewModule, with @Singleton bindings living once per component
 * instance. Its builder takes the activity as seed instance plus a Context and an XCoreDataBundle,
 * and both become injectable for the module and the fragment subcomponent.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ArticleViewModule.class})
public interface ArticleViewComponent extends AndroidInjector<ArticleViewActivity> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleViewActivity> {

        @BindsInstance
        public abstract Builder context(Context context);

        @BindsInstance
        public abstract Builder xCoreDataBundle(XCoreDataBundle xCoreDataBundle);

    }
}
