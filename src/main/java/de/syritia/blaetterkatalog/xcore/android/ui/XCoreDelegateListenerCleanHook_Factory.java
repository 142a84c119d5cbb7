/*
 * Supplies XCoreDelegateListenerCleanHook instances for Dagger. The hook has no dependencies, so
 * one shared factory instance is enough and create returns it every time.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import dagger.internal.Factory;

public final class XCoreDelegateListenerCleanHook_Factory implements Factory<XCoreDelegateListenerCleanHook> {
  private static final XCoreDelegateListenerCleanHook_Factory INSTANCE = new XCoreDelegateListenerCleanHook_Factory();

  @Override
  public XCoreDelegateListenerCleanHook get() {
    // Each call builds a fresh hook; only the factory itself is shared.
    return provideInstance();
  }

  public static XCoreDelegateListenerCleanHook provideInstance() {
    return new XCoreDelegateListenerCleanHook();
  }

  public static XCoreDelegateListenerCleanHook_Factory create() {
    return INSTANCE;
  }

  public static XCoreDelegateListenerCleanHook newXCoreDelegateListenerCleanHook() {
    return new XCoreDelegateListenerCleanHook();
  }
}
