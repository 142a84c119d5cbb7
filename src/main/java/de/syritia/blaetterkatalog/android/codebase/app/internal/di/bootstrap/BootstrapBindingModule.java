/*
 * Dagger module that wires injection for the bootstrap screen: it lists the BootstrapService
 * subcomponent, maps that subcomponent's builder as the injector factory for the service, and asks
 * Dagger for an injector for BootstrapActivity.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import android.app.Service;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.android.codebase.app.services.BootstrapService;
import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity;

@Module(subcomponents = {
    BootstrapService.Component.class
})
public abstract class BootstrapBindingModule {
	@Binds
	@IntoMap
	@ServiceKey(BootstrapService.class)
	abstract AndroidInjector.Factory<? extends Service> bind(BootstrapService.Component.Builder builder);

	// The activity injector also installs BootstrapFragmentBindingModule, so the activity's
	// fragments can be injected through it.
	@ContributesAndroidInjector(modules = {
			BootstrapFragmentBindingModule.class
	})
	abstract BootstrapActivity contributeBootstrapActivity();
}
