/*
 * Holds one agreement entry's display flags, check state and HTML texts for its label and for
 * subscribing or unsubscribing. The copy constructor duplicates every field. Equality and hashing
 * depend on tagId alone, so collections treat entries with the same tag as one. The nested List
 * and response types wrap entries for server replies.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable
import java.util.ArrayList

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId

class UserAgreement : Serializable {
    var visible: Boolean = true
    var labelHtml: String = ""
    var tagId: UserAgreementTagId? = null
    var checked: Boolean = false
    var required: Boolean = false
    var canSubscribe: Boolean = false
    var subscribeHtml: String? = null
    var unsubscribeHtml: String? = null
    var unsubscribeConfirmationHtml: String? = null
    var name: String? = null

    constructor()

    /**
     * Copies all ten properties one by one, so changing the copy's checked or visible flag leaves
     * the source unchanged.
     */
    constructor(other: UserAgreement) {
        this.tagId = other.tagId
        this.checked = other.checked
        this.visible = other.visible
        this.required = other.required
        this.labelHtml = other.labelHtml
        this.canSubscribe = other.canSubscribe
        this.subscribeHtml = other.subscribeHtml
        this.unsubscribeHtml = other.unsubscribeHtml
        this.unsubscribeConfirmationHtml = other.unsubscribeConfirmationHtml
        this.name = other.name
    }

    /**
     * Prints only the tag and three flags; the HTML texts and name are left out.
     */
    override fun toString(): String {
        return "UserAgreement{" +
                "tagId=" + tagId +
                ", checked=" + checked +
                ", visible=" + visible +
                ", required=" + required +
                '}'
    }

    // Agreements are identified by their tag only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes an instance of any subclass unequal to a plain UserAgreement.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as UserAgreement

        // Entries with the same tag but different checked states still compare equal, and two
        // entries with null tags are equal too.
        return tagId == that.tagId
    }

    override fun hashCode(): Int {
        // A null tag hashes to 0, which matches equals treating null tags as equal.
        return tagId?.hashCode() ?: 0
    }

    class List : ArrayList<UserAgreement>()

    class ServerResponse : BaseServerResponse<UserAgreement>()

    class ListServerResponse : BaseServerResponse<List>()
}
