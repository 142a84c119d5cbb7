package de.syritia.blaetterkatalog.xcore;

/**
 * The catalogue viewer's core, made for one catalogue with its configuration; the renderer's
 * classes read that configuration through getConfig.
 */
public class Application {

   /** Display modes: one page at a time, or two pages side by side. */
   public static final int LAYOUT_PORTRAIT = 0;
   public static final int LAYOUT_LANDSCAPE = 1;

   private static ApplicationConfig config;

   public Application(ApplicationConfig cfg) {
      config = cfg;
   }

   /** The configuration of the core made last. */
   public static ApplicationConfig getConfig() {
      return config;
   }
}
