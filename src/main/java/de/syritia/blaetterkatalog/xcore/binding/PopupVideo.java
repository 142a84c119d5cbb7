/*
 * Holds the URI and id of a popup video; the private constructor behind create leaves both null
 * until setters fill them.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class PopupVideo {

	private String videoId;
	private String videoURI;

	public static PopupVideo create () {return new PopupVideo();}

	private PopupVideo () {
		super();
	}

	public PopupVideo (String videoURI, String videoId) {
		super();
		this.setVideoUri(videoURI);
		this.setVideoId(videoId);
	}
	
	public String getVideoURI() {
		return videoURI;
	}

	public String getVideoId () {
		return videoId;
	}

	public void setVideoUri(String videoURI) {
		this.videoURI = videoURI;
	}
	
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}



	/**
	 * Writes the same field as setVideoId, so either name sets the id.
	 */
	public void setId (String videoId) {
		this.videoId = videoId;
	}
}
