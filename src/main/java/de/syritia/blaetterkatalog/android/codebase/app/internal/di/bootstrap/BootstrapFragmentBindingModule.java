/*
 * Dagger module, included by the bootstrap activity injector, that makes BootstrapActivityFragment
 * injectable through its own subcomponent.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di.bootstrap;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivityFragment;

@Module
public abstract class BootstrapFragmentBindingModule {
	@ContributesAndroidInjector
	abstract BootstrapActivityFragment contributeBootstrapActivityFragment();
}
