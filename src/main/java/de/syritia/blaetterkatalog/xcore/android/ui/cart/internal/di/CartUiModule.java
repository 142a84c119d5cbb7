/*
 * Dagger module whose @ContributesAndroidInjector method gives CartFragment its own injector, so
 * the fragment can be field-injected.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart.internal.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;

@Module
public abstract class CartUiModule {
  @ContributesAndroidInjector
  abstract CartFragment contributeCartFragment();
}
