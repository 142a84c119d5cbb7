/*
 * Serializable text block for a banner: title, subtitle and short description. Its fields have
 * getters only, so they can be set only from inside this package.
 */
package pl.com.ralmetra.centauros.banners.model;

import java.io.Serializable;

public class Content implements Serializable {

	String title, subTitle, shortDescription;

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getShortDescription() {
		return shortDescription;
	}
}
