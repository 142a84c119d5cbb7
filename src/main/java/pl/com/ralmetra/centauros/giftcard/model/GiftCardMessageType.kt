/*
 * Maps the string ids of gift card form and summary messages to enum constants. getMessageById
 * turns an id from the server into its constant.
 */
package pl.com.ralmetra.centauros.giftcard.model

enum class GiftCardMessageType(val type: String){
    EKP_FORM_HEADER("EKP_form_header"),
    EKP_FORM_DESCRIPTION("EKP_form_description"),
    EKP_FORM_IMAGE_CARD("EKP_form_image_card"),
    EKP_FORM_START_TITLE("EKP_form_start_title"),
    EKP_FORM_CHOOSE_VALUE_HEADER("EKP_form_choose_value_header"),
    EKP_FORM_INPUT_VALUE_HEADER("EKP_form_input_value_header"),
    EKP_FORM_MESSAGE_FIRST_HEADER("EKP_form_message_first_header"),
    EKP_FORM_MESSAGE_SECOND_HEADER("EKP_form_message_second_header"),
    EKP_FORM_SIGNATURE_HEADER("EKP_form_signature_header"),
    EKP_FORM_HOW_DELIVERY_CARD_HEADER("EKP_form_how_delivery_card_header"),
    EKP_FORM_DELIVER_PERSONALLY_HEADER("EKP_form_deliver_personally_header"),
    EKP_FORM_YOUR_ADDRESS_EMAIL_HEADER("EKP_form_your_address_email_header"),
    EKP_FORM_AGREEMENT("EKP_form_agreement"),
    EKP_FORM_BUTTON_TITLE("EKP_form_button_title"),
    EKP_FORM_ERROR_CARD_VALUE("EKP_form_error_card_value"),
    EKP_SUMMARY_REGULATIONS("EKP_summary_regulations");

    companion object{
        fun getMessageById(messageId: String): GiftCardMessageType?{
            // Does a linear scan comparing type exactly and case-sensitively. For example,
            // "EKP_form_agreement" yields EKP_FORM_AGREEMENT, while "ekp_form_agreement" or any
            // unknown id falls through to null.
            values().forEach {
                if(it.type == messageId){
                    return it
                }
            }
            return null
        }
    }
}
