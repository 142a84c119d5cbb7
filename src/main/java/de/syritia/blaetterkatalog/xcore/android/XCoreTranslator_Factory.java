/*
 * Builds XCoreTranslator instances for Dagger from a Context and an XCoreDataBundle. get()
 * delegates to provideInstance, which asks both providers for values on each call, so no
 * translator is cached here. The static create wraps providers in a factory, and
 * newXCoreTranslator skips providers entirely.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class XCoreTranslator_Factory implements Factory<XCoreTranslator> {
	private final Provider<Context> contextProvider;

	private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

	public XCoreTranslator_Factory(Provider<Context> contextProvider,
			Provider<XCoreDataBundle> xCoreDataBundleProvider) {
		this.contextProvider = contextProvider;
		this.xCoreDataBundleProvider = xCoreDataBundleProvider;
	}

	@Override
	public XCoreTranslator get() {
		return provideInstance(contextProvider, xCoreDataBundleProvider);
	}

	public static XCoreTranslator provideInstance(
			Provider<Context> contextProvider,
			Provider<XCoreDataBundle> xCoreDataBundleProvider) {
		// Each call constructs a new translator, taking the context before the data bundle.
		return new XCoreTranslator(contextProvider.get(),
				xCoreDataBundleProvider.get());
	}

	public static XCoreTranslator_Factory create(
			Provider<Context> contextProvider,
			Provider<XCoreDataBundle> xCoreDataBundleProvider) {
		return new XCoreTranslator_Factory(contextProvider,
				xCoreDataBundleProvider);
	}

	/**
	 * Takes ready values, so no provider is involved.
	 */
	public static XCoreTranslator newXCoreTranslator(Context context,
			XCoreDataBundle xCoreDataBundle) {
		return new XCoreTranslator(context, xCoreDataBundle);
	}
}
