/*
 * Holds the state shared by every shelf entry: identity, server-supplied attributes keyed by the
 * ATTRIBUTE_* names, download bookkeeping, user flags and validity dates. Equality and hashing
 * rest on the identifier alone, while hasEqualValuesAsElement compares most other fields on top of
 * that identity check. The date checks isLocked, isNotValidYet, isNoLongerValid and isValid each
 * read the current time, and getAdditionalInformation chains three of them to pick one status
 * message. Subclasses supply getType and may override isGroup.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import android.content.Context;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Implementing Cloneable lets clone rely on Object.clone, so every subclass inherits a shallow
 * copy.
 */
public abstract class Element implements Cloneable {

    public static final String ATTRIBUTE_VERSION = "version";
    public static final String ATTRIBUTE_CAT_URL = "cat_url";
    public static final String ATTRIBUTE_COVER_URL = "cover_url";
    public static final String ATTRIBUTE_PREVIEW_URL = "preview_url";
    public static final String ATTRIBUTE_SEARCH_URL = "search_url";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_PUBLIC = "public";
    public static final String ATTRIBUTE_EVT = "evt";
    private String identifier;
    private String name;
    /**
     * Kept non-null by its initializer and by setAttributes; getAttributes returns this same map,
     * so a caller's edits change the element directly.
     */
    private Map<String, String> attributes = new HashMap<>();
    private Integer sortOrder;
    /**
     * Starts as ONLINE, the same value DownloadStatus.valueOfNullSafe returns for unknown names.
     */
    private DownloadStatus downloadStatus = DownloadStatus.ONLINE;
    private long downloadId;
    private boolean favorite;
    private boolean updateAvailable;
    private boolean orphaned;
    private boolean purchased;
    /**
     * Back-reference to the owning shelf; printed by toString but not part of equals, hashCode or
     * hasEqualValuesAsElement.
     */
    private Shelf shelf;
    private String downloadedVersion;
    private String lastOpenedPageId;
    private Date validFrom;
    private Date validTo;
    private Date lockedFrom;
    /**
     * This and downloadStartedDate are left out of both toString and hasEqualValuesAsElement.
     */
    private Date downloadDate;
    private Date downloadStartedDate;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String pIdentifier) {
        identifier = pIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getAttributes() {
        return attributes==null ? new HashMap<>() : attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
        if(this.attributes == null) {
            this.attributes = new HashMap<>();
        }
    }

    /**
     * Replaces any earlier value for the key, so each key keeps a single value.
     */
    public void addAttribute(String pKey, String pValue) {
        if (getAttributes().containsKey(pKey)) {
            getAttributes().remove(pKey);
        }
        getAttributes().put(pKey, pValue);
    }

    public String getVersion() {
        return getAttribute(ATTRIBUTE_VERSION);
    }

    /**
     * Returns null both for an absent key and for a key mapped to null, so the attribute getters
     * below cannot tell the two apart.
     */
    public String getAttribute(String pKey) {
        if (!getAttributes().containsKey(pKey)) return null;

        return getAttributes().get(pKey);
    }


    @Override
    public String toString() {
        return "Element{" +
                "identifier='" + identifier + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes +
                ", sortOrder=" + sortOrder +
                ", downloadStatus=" + downloadStatus +
                ", downloadId=" + downloadId +
                ", favorite=" + favorite +
                ", updateAvailable=" + updateAvailable +
                ", orphaned=" + orphaned +
                ", purchased=" + purchased +
                ", shelf=" + shelf +
                ", downloadedVersion='" + downloadedVersion + '\'' +
                ", lastOpenedPageId='" + lastOpenedPageId + '\'' +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", lockedFrom=" + lockedFrom + '}';
    }

    /**
     * Identity is the identifier alone, with two null identifiers counting as equal; subclass and
     * all other fields are ignored, so a group and a catalog sharing an identifier are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Element)) return false;

        Element element = (Element) o;

        return (getIdentifier() != null ? getIdentifier().equals(element.getIdentifier()) : element.getIdentifier() == null);
    }

    /**
     * Checks identity first, then compares most remaining fields; shelf, downloadDate and
     * downloadStartedDate are not compared. Example: same identifier, differing only in favorite,
     * gives false; differing only in shelf gives true.
     */
    public Boolean hasEqualValuesAsElement(Element el) {
        if(!this.equals(el)) {
            return false;
        }

        boolean nameEquals = equalsNullSafe(this.name, el.getName());
        boolean attributesEquals = equalsNullSafe(this.attributes, el.getAttributes());
        boolean sortOrderEquals = equalsNullSafe(this.sortOrder, el.getSortOrder());
        boolean downloadStatusEquals = equalsDownloadStatus(this.downloadStatus, el.getDownloadStatus());
        boolean downloadIdEquals = this.downloadId == el.getDownloadId();
        boolean favoriteEquals = this.favorite == el.isFavorite();
        boolean updateAvailableEquals = this.updateAvailable == el.isUpdateAvailable();
        boolean orphanedEquals = this.orphaned == el.isOrphaned();
        boolean purchasedEquals = this.purchased == el.isPurchased();

        boolean versionEquals = equalsNullSafe(this.downloadedVersion, el.getDownloadedVersion());
        boolean pageEquals = equalsNullSafe(this.lastOpenedPageId, el.getLastOpenedPageId());
        boolean validFromEquals = equalsNullSafe(this.validFrom, el.getValidFrom());
        boolean validToEquals = equalsNullSafe(this.validTo, el.getValidTo());
        boolean lockEquals = equalsNullSafe(this.lockedFrom, el.getLockedFrom());

        return nameEquals
                && attributesEquals
                && sortOrderEquals
                && downloadStatusEquals
                && downloadIdEquals
                && favoriteEquals
                && updateAvailableEquals
                && orphanedEquals
                && purchasedEquals
                && versionEquals
                && pageEquals
                && validFromEquals
                && validToEquals
                && lockEquals;
    }

    /**
     * Null matches only null; otherwise member.equals decides, so Dates compare by millisecond and
     * maps by their entries.
     */
    private static boolean equalsNullSafe(Object member, Object other) {
        if(member == null) {
            return  other == null;
        } else {
            return member.equals(other);
        }
    }

    /**
     * Compares by enum name with null matching only null: (null, null) is true, while (null,
     * DOWNLOADED) and (DOWNLOADED, null) are false.
     */
    private static boolean equalsDownloadStatus(DownloadStatus member, DownloadStatus other) {
        if(member == null && other != null) {
            return false;
        }

        if(member == null) {
            return true;
        }else {
            return other != null && equalsNullSafe(member.name(), other.name());
        }
    }

    /**
     * Agrees with equals: derived only from the identifier, and 0 when it is null.
     */
    @Override
    public int hashCode() {
        return getIdentifier() != null ? getIdentifier().hashCode() : 0;
    }

    public String getUrl() {
        return getAttribute(ATTRIBUTE_CAT_URL);
    }

    public String getCoverUrl() {
        return getAttribute(ATTRIBUTE_COVER_URL);
    }

    public String getPreviewUrl() {
        return getAttribute(ATTRIBUTE_PREVIEW_URL);
    }

    public String getDescription() {
        return getAttribute(ATTRIBUTE_DESCRIPTION);
    }

    /**
     * With a context, returns the first matching status text in this order: downloaded and locked,
     * not yet valid, expired, update available; otherwise null. Because isDownloaded is also true
     * when an update is available, a locked element with a pending update shows the invalid text,
     * not the update text. Without a context, returns the description or null.
     */
    public String getAdditionalInformation(Context ctx) {
        if (ctx != null) {
            if (isDownloaded() && isLocked()) {
                return ctx.getString(R.string.document_item_validation_invalid);
            } else if (isNotValidYet()) {
                return parseDateConcatMessage(ctx, R.string.document_item_validation_notyetvalid, validFrom);
            } else if (isNoLongerValid()) {
                return ctx.getString(R.string.document_item_validation_expired);
            }else if (isUpdateAvailable()) {
                return ctx.getString(R.string.mediashelf_item_update_available);
            }
        } else {
            // Show the description only if it does not repeat the name (or there is no name).
            if (getDescription() != null
                    && (getName() == null
                    || (!getDescription().contains(getName()) && !getName().contains(getDescription())))) {
                return getDescription();
            }
        }

        return null;
    }

    /**
     * Replaces the literal "%s" in the resource string with the date in the device's date format;
     * the only caller passes validFrom after isNotValidYet has confirmed it is non-null. Returns
     * an empty string without a context.
     */
    private String parseDateConcatMessage(Context ctx, int messageCode, Date date) {
        String message = "";
        if (ctx != null) {
            final DateFormat dateFormat = android.text.format.DateFormat
                    .getDateFormat(ctx);
            message = ctx.getString(messageCode).replace("%s",
                    dateFormat.format(date));
        }
        return message;
    }

    public void setSortOrder(Integer pSortOrder) {
        sortOrder = pSortOrder;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setDownloadStatus(DownloadStatus pDownloadStatus) {
        downloadStatus = pDownloadStatus;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setFavorite(boolean pFavorite) {
        favorite = pFavorite;
    }

    public void setUpdateAvailable(boolean pUpdateAvailable) {
        updateAvailable = pUpdateAvailable;
    }

    public void setOrphaned(boolean pOrphaned) {
        orphaned = pOrphaned;
    }

    public void setPurchased(boolean pPurchased) {
        purchased = pPurchased;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public boolean isOrphaned() {
        return orphaned;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Counts as downloaded when the status is DOWNLOADED or an update is available, whatever the
     * status; an ONLINE element flagged with an update returns true.
     */
    public boolean isDownloaded() {
        return isDownloaded(getDownloadStatus(), isUpdateAvailable());
    }

    public static boolean isDownloaded(DownloadStatus pDownloadStatus, boolean pUpdateAvailable) {
        return (DownloadStatus.DOWNLOADED.equals(pDownloadStatus))
                || pUpdateAvailable;
    }

    /**
     * Parses with Enum.valueOf, so an unrecognised name is logged and yields false even when an
     * update is available: ("EXTRACTING", true) gives true, ("bogus", true) gives false. Unlike
     * valueOfNullSafe, unknown names do not become ONLINE.
     */
    public static boolean isDownloaded(String pDownloadStatus, boolean pUpdateAvailable) {
        try {
            return isDownloaded(DownloadStatus.valueOf(pDownloadStatus), pUpdateAvailable);
        } catch (IllegalArgumentException ex) {
            Timber.i(ex, "Invalid downloadStatus '%s'.", pDownloadStatus);
            return false;
        }

    }

    /**
     * Prefers the identifier and falls back to the given scheme-specific part only when the
     * identifier is null, passing the choice through IOUtil.sanitizeForFileSystem.
     */
    public String getOfflineLocation(String pSchemeSpecificPart) {
        return IOUtil.sanitizeForFileSystem(getIdentifier() != null ? getIdentifier() : pSchemeSpecificPart);
    }

    public void setShelf(Shelf pShelf) {
        shelf = pShelf;
    }

    public Shelf getShelf() {
        return shelf;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long pDownloadId) {
        downloadId = pDownloadId;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the attributes map, shelf and Date
     * objects, so addAttribute on either copy is seen by both.
     */
    @Override
    public Element clone() {
        try {
            return (Element) super.clone();
        } catch (CloneNotSupportedException pE) {
            Timber.e(pE, "must implement Clonable.");
            return this;
        }
    }

    public abstract ElementType getType();

    public boolean isGroup() {
        return false;
    }

    public String getSearchUrl() {
        return getAttribute(ATTRIBUTE_SEARCH_URL);
    }

    /**
     * Boolean.parseBoolean accepts only "true" in any letter case, so "yes", "1" or a missing
     * attribute all make the element non-public.
     */
    public boolean isPublic() {
        return getAttribute(Element.ATTRIBUTE_PUBLIC) != null && Boolean.parseBoolean(getAttribute(Element.ATTRIBUTE_PUBLIC));
    }

    public String getDownloadedVersion() {
        return downloadedVersion;
    }

    public void setDownloadedVersion(String downloadedVersion) {
        this.downloadedVersion = downloadedVersion;
    }

    public String getLastOpenedPageId() {
        return lastOpenedPageId;
    }

    public void setLastOpenedPageId(String lastOpenedPageId) {
        this.lastOpenedPageId = lastOpenedPageId;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getLockedFrom() {
        return lockedFrom;
    }

    public String getEvt() {
        return getAttribute(ATTRIBUTE_EVT);
    }

    /**
     * Locking has no end: once lockedFrom lies strictly before the current time the element stays
     * locked.
     */
    public Boolean isLocked() {
        Date now = new Date();
        return (getLockedFrom() != null) && getLockedFrom().before(now);
    }

    /**
     * True while validFrom is strictly in the future; a null validFrom means no start bound.
     */
    public Boolean isNotValidYet() {
        Date now = new Date();
        return getValidFrom() != null && getValidFrom().after(now);
    }

    /**
     * Both bounds are inclusive to the millisecond, so validFrom or validTo equal to now still
     * counts as valid; an active lock makes it invalid regardless. Each check reads the clock
     * itself, so separate calls can fall on different sides of a boundary.
     */
    public Boolean isValid() {
        Date now = new Date();
        Date validFrom = getValidFrom();
        Date validTo = getValidTo();

        return (validFrom == null || !validFrom.after(now))
                && (validTo == null || !validTo.before(now))
                && !isLocked();
    }

    /**
     * True once validTo is strictly in the past; a null validTo means no end bound.
     */
    public Boolean isNoLongerValid() {
        Date now = new Date();
        return getValidTo() != null && getValidTo().before(now);
    }

    public void setLockedFrom(Date lockedFrom) {
        this.lockedFrom = lockedFrom;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date pDownloadDate) {
        downloadDate = pDownloadDate;
    }

    public Date getDownloadStartedDate() {
        return downloadStartedDate;
    }

    public void setDownloadStartedDate(Date downloadStartedDate) {
        this.downloadStartedDate = downloadStartedDate;
    }
}
