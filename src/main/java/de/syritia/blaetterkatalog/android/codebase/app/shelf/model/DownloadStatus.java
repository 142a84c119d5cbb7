/*
 * Lists an element's download states; valueOfNullSafe maps a null or unknown name to ONLINE
 * instead of throwing.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public enum DownloadStatus {
	ONLINE, DOWNLOADED, DOWNLOADING, EXTRACTING, REQUESTED;
	
	public static DownloadStatus valueOfNullSafe(String name) {
		for(DownloadStatus status : values()) {
			if(status.name().equals(name)) {
				return status;
			}
		}
		
		return ONLINE;
	}
}
