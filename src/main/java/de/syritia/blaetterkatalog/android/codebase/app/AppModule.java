/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import dagger.Module;

@Module
public class AppModule {
}
