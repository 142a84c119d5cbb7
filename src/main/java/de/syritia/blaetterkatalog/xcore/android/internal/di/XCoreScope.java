package de.syritia.blaetterkatalog.xcore.android.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom scope annotation for dagger; bindings with this scope are created only once per component instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface XCoreScope {
}
