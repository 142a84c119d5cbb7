/*
 * Runtime Dagger qualifier that tells apart injected resource ids by name; the two constants are
 * ready-made names for the bottom navigation menu bindings.
 */
package de.syritia.blaetterkatalog.android.codebase.app.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for getting a resource id as string.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ResQualifier {
  String bottomnavigationview_menu = "RES_BOTTOMNAVIGATIONVIEW_MENU";
  String bottomnavigationview_menu_override = "RES_BOTTOMNAVIGATIONVIEW_MENU_OVERRIDE";
  String value() default "";
}
