/*
 * Holds a list of UserAgreement objects behind a getter and setter, with no copying or null
 * checks.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.util.List;

import pl.com.ralmetra.centauros.profile.model.UserAgreement;

public class UserAgreements {

	List<UserAgreement> userAgreements;

	public List<UserAgreement> getUserAgreements() {
		return userAgreements;
	}

	public void setUserAgreements( List<UserAgreement> userAgreements ) {
		this.userAgreements = userAgreements;
	}
}
