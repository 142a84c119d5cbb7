package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for getting a bool value from resources.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BoolQualifier {
  /**
   * Dagger counts this value as part of the binding key; empty by default.
   */
  String value() default "";
}
