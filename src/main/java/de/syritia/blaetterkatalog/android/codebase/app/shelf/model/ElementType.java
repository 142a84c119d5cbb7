/*
 * Enumerates the element kinds and acts as their factory: each constant overrides createInstance
 * to build its Element subclass and carries a restriction bit mask. createByStringType matches a
 * type string against the constant names, ignoring case, and falls back to a catalog for null or
 * unknown input. isOnlineOnly and isOfflineOnly each test one bit of the mask.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public enum ElementType implements ElementCreator {
    GROUP(ElementType.RESTRICTION_NONE) {
        @Override
        public Element createInstance() {
            return new ElementGroup();
        }
    }, CATALOG(ElementType.RESTRICTION_NONE) {
        @Override
        public Element createInstance() {
            return new ElementCatalog();
        }
    }, PDF(ElementType.RESTRICTION_NONE) {
        @Override
        public Element createInstance() {
            return new ElementPdf();
        }
    }, OFFICE(ElementType.RESTRICTION_OFFLINE_ONLY) {
        @Override
        public Element createInstance() {
            return new ElementOffice();
        }
    }, VIDEO(ElementType.RESTRICTION_NONE) {
        @Override
        public Element createInstance() {
            return new ElementVideo();
        }
    }, WEBSITE(ElementType.RESTRICTION_ONLINE_ONLY) {
        @Override
        public Element createInstance() {
            return new ElementWebsite();
        }
    }, USER_GROUP(ElementType.RESTRICTION_NONE) {
        @Override
        public Element createInstance() {
            return new ElementUserGroup();
        }
    }, IMAGEGALLERY(ElementType.RESTRICTION_ONLINE_ONLY) {
        @Override
        public Element createInstance() {
            return new ElementImagegallery();
        }
    };

    /**
     * Distinct single bits so a mask can be tested with AND; RESTRICTION_NONE sets neither of the
     * other two bits, so both checks return false for it. The constants above can use these before
     * their declaration because constant-valued static final ints are inlined.
     */
    private static final int RESTRICTION_NONE = 1 << 0; //1
    private static final int RESTRICTION_ONLINE_ONLY = 1 << 1; //2
    private static final int RESTRICTION_OFFLINE_ONLY = 1 << 2; //4

    private int restrictions;

    ElementType(int restrictions) {
        this.restrictions = restrictions;
    }

    public boolean isOnlineOnly() {
        return (this.restrictions & RESTRICTION_ONLINE_ONLY) == RESTRICTION_ONLINE_ONLY;
    }

    public boolean isOfflineOnly() {
        return (this.restrictions & RESTRICTION_OFFLINE_ONLY) == RESTRICTION_OFFLINE_ONLY;
    }

    /**
     * Example: "pdf" or "Pdf" gives an ElementPdf, "user_group" an ElementUserGroup, and null or
     * "unknown" an ElementCatalog; every call builds a new instance.
     */
    public static Element createByStringType(String pType) {
        if (pType == null) {
            return CATALOG.createInstance();
        }
        for (ElementType elementType : values()) {
            if (elementType.matches(pType)) {
                return elementType.createInstance();
            }
        }
        return CATALOG.createInstance(); // Fallback if type string is incorrect.
    }

    private boolean matches(String pType) {
        return this.name().equalsIgnoreCase(pType);
    }
}
