/*
 * Validates one field's text: it fails when a required value is blank after trimming, is shorter
 * than minLength, contains any forbidden character, or, for ZIPCODE, lacks the two digits, dash,
 * three digits form.
 */
package pl.com.ralmetra.centauros.settings.model

import pl.com.ralmetra.centauros.shipping.enums.FieldType
import java.util.regex.Pattern

class AddressHelper
{
    fun validateForms(inputContent : String, isRequired: Boolean, fieldType: FieldType, forbiddenCharacters: String?, minLength: Int?) : Boolean
    {
        var state = true
        var test = inputContent.trim { it <= ' ' };

        if (isRequired)
        {
            if ( test.isEmpty() )
                state = false;
        }

        if ((minLength != null) && (minLength > 0))
        {
            if (test.length < minLength)
                state = false;
        }

        if(forbiddenCharacters != null)
        {
            val regex = "[" + forbiddenCharacters + "]"
            // This check runs on the untrimmed input, so forbidden characters in leading or
            // trailing spaces also count.
            if (Pattern.compile(regex).matcher(inputContent).find())
                state = false
        }


        if (fieldType == FieldType.ZIPCODE)
        {
            if (test.length == 5)
                // For example, 12345 becomes 12-345 before the pattern check.
                test = test.substring(0, 2) + "-" + test.substring(2, 5);
            val regex = "[0-9]{2}-[0-9]{3}"
            if (!(Pattern.compile(regex).matcher(test).find()))
                state = false
        }

        return state;
    }
}
