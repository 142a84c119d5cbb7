package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * An entry of a resource cache level: the key and level it was made for, its resource once the
 * factory made it, how often it was asked for, and whether the current frame needs it. Also the
 * hexadecimal and replace string functions that the viewer calls under this name.
 */
public final class Hex {

   private final int levelId;
   private final ResourceKey key;
   private CachedResource resource;
   private int requestCount;
   private boolean currentlyNeeded;

   public Hex(int levelId, ResourceKey key) {
      this.levelId = levelId;
      this.key = key;
   }

   public ResourceKey getKey() {
      return key;
   }

   public int getLevelId() {
      return levelId;
   }

   public CachedResource getResource() {
      return resource;
   }

   public void setResource(CachedResource resource) {
      this.resource = resource;
   }

   public int getRequestCount() {
      return requestCount;
   }

   public void updateAccess() {
      requestCount++;
   }

   public void markAsNeeded() {
      currentlyNeeded = true;
   }

   public void resetCurrentlyNeededMarker() {
      currentlyNeeded = false;
   }

   /** Whether the resource is made but not loaded yet. */
   public boolean isStillLoading() {
      return resource != null && !resource.isLoaded();
   }

   /**
    * An entry that the current frame no longer needs and whose resource is still loading is given
    * up: its loading is stopped and it answers true, for the level to drop it.
    */
   public boolean shouldRemove(GL gl, int onSlot, int slotCount) {
      if (currentlyNeeded || !isStillLoading()) {
         return false;
      }
      unload(gl);
      return true;
   }

   /** Frees the resource; the entry stays and makes it again when asked. */
   public void unload(GL gl) {
      if (resource != null) {
         resource.unload(gl);
         resource = null;
      }
      requestCount = 0;
   }

   public void discard(GL gl) {
      unload(gl);
   }

   public String describe() {
      return "level " + levelId + " key " + key + " requests " + requestCount + (resource == null ? " no resource" : " resource " + resource);
   }

   // ---- string functions

   /** The number in hexadecimal, upper case, with at least digits digits (null: no padding). */
   public static String format(int value, Integer digits) {
      String s = Integer.toHexString(value).toUpperCase();
      if (digits != null) {
         while (s.length() < digits) {
            s = "0" + s;
         }
      }
      return s;
   }

   public static String pad(int value, int digits) {
      return format(value, digits);
   }

   public static String replace(String s, String sub, String by) {
      return s.replace(sub, by);
   }
}
