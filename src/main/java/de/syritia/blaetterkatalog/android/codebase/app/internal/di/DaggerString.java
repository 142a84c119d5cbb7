/*
 * Dagger qualifier, kept at runtime, that tells apart injected String bindings by the name given
 * in value.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DaggerString {
	String value() default "";
}
