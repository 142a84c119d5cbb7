/*
 * Renders one billing-address cell of a gift card list as a summary, a disabled placeholder or an
 * editable form, depending on the item's stateCell. Form state lives in the companion object, so
 * every instance shares it: a seven-slot field list, a zip-validity flag and a flag that blocks a
 * second successful submit. Edits flow from the inputs into those fields, then through FormHelper
 * validation, and back into the inputs. The listener receives edit, delete, city-lookup and
 * success or error callbacks. A zip change asks the listener for a city, and the answer comes back
 * as item.cityName on the next bind.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardDataBillingBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.module.FormHelper
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

class DataBillingViewHolder(val binding:ViewHolderGiftCardDataBillingBinding,val listener:GiftCardListener): RecyclerView.ViewHolder(binding.root) {
    companion object{
        /**
         * Set true once onSuccessAddBilling fires, which blocks later success or error reports and
         * stops cityName from overwriting the city. Only clearList resets it.
         */
        var isSendToSave:Boolean=false
        /**
         * Set false when a zip value passes validateField and a lookup starts. Set true or false
         * in bindForm when cityName arrives non-empty or empty.
         */
        var zipCodeIsValid:Boolean=false
        /**
         * Slot order is fixed by updateFormFields: first name, surname, street, house number,
         * local, zip, city. All-null slots mean the form is not yet seeded.
         */
        var fields= listOf<GiftCardFormField?>(null,null,null,null,null,null,null)
        fun create(parent:ViewGroup,listener: GiftCardListener):DataBillingViewHolder{
            val item=parent.inflateLayout(R.layout.view_holder_gift_card_data_billing)
            val binding=ViewHolderGiftCardDataBillingBinding.bind(item)
            return DataBillingViewHolder(binding,listener)
        }
    }

    fun bind(item: GiftCardItems.DataBilling){
        // All three containers are hidden first, so a recycled holder shows only the one matching
        // the current state.
        binding.containerForm.hide()
        binding.containerList.hide()
        binding.containerDisable.hide()
        when(item.stateCell){
            StateCell.List -> bindList(item)
            StateCell.Disable -> bindDisable()
            StateCell.Form -> bindForm(item)
        }
    }
    private fun bindDisable() {
        binding.containerDisable.show()
    }

    /**
     * Builds a multi-line summary from the fields that are present. For example, name A, surname
     * B, street C, number 1, local 2, zip 3 and city D give "A B\nul.C 1/2\n3 D".
     */
    private fun bindList(item: GiftCardItems.DataBilling) {
        val text= StringBuilder("")
        item.data.name?.value?.let { text.append(it) }
        item.data.surname?.value?.let { text.append(" ").append(it) }
        // The newline is added only after earlier text, so a missing name leaves no blank first
        // line.
        item.data.street?.value?.let { if (text.isNotEmpty()) text.append("\n");text.append("ul.").append(it) }
        item.data.houseNumber?.value?.let { text.append(" ").append(it) }
        item.data.local?.value?.let { text.append("/").append(it) }
        item.data.zipCode?.value?.let { if (text.isNotEmpty()) text.append("\n");text.append(it) }
        item.data.city?.value?.let { text.append(" ").append(it) }
        binding.viewBilling.setText(text)
        binding.change.setOnClickListener{
            listener.onClickEditBilling()
        }
        binding.delete.setOnClickListener{
            listener.onClickDeleteBilling()
        }
        binding.containerList.show()
    }

    private fun bindForm(item: GiftCardItems.DataBilling) {
        with(binding){
            // The form is seeded from item.list, with errors cleared, only when no slot holds a
            // field.
            if(fields.filterNotNull().isEmpty()) {
                clearList()
                updateFormFields(item.list.map { it.copy(isError = false) })
            }
            if(item.showError){
                // fields.size is 7, the same index the city input uses, so this pass may report
                // onErrorAddBilling.
                checkDataForm(fields.size)
            }
            else updateFormFields(fields.filterNotNull().map { it.copy(isError = false) })
            item.cityName?.let { city->
                if(city.isEmpty()){
                    setErrorZipcode()
                    zipCodeIsValid=false
                }
                else{
                    zipCodeIsValid=true
                    inputZipCode.setError(false)
                    // The delayed check runs with index 7, so it can end in either
                    // onSuccessAddBilling or onErrorAddBilling.
                    if(isSendToSave.not()){
                        inputCity.setValue(city)
                        fields[6]?.value=city
                        // Revalidate the form shortly after the city has been filled in
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(400)
                            if(fields.filterNotNull().isNotEmpty()) checkDataForm(fields.size)
                        }
                    }
                }
            }
            // These indexes go to FormHelper.validateAllFields. Only index 7, the city input, lets
            // checkDataForm report an error.
            setOnLostFocusListener(inputName,1)
            setOnLostFocusListener(inputSurname,2)
            setOnLostFocusListener(inputStreet,3)
            setOnLostFocusListener(inputNumber,4)
            setOnLostFocusListener(inputFlat,5)
            setOnLostFocusListener(inputZipCode,6)
            setOnLostFocusListener(inputCity,fields.size)
            containerForm.show()
            inputStreet.refresh()
            inputNumber.refresh()
            inputFlat.refresh()
            inputZipCode.refresh()
            inputCity.refresh()
        }
    }

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(binding.root.context.getString(R.string.postal_code_error))
        binding.inputZipCode.setError(true)
    }

    private fun setOnLostFocusListener(inputField: RalmetraInput, index:Int){
        inputField.onLostFocus = {
            checkDataForm(index)
        }
    }

    /**
     * results.first is the overall validity flag, and results.second is the revalidated list.
     * Success also needs all seven fields and every field except LOCAL non-empty, and it passes
     * copy() copies of them.
     */
    private fun checkDataForm(index:Int) {
        val results=FormHelper.validateAllFields(fields.filterNotNull(),index, zipCodeIsValid)
        updateFormFields(results.second)
        val errorZip=results.second.find { it.typeId ==FieldType.ZIPCODE.id }
        // Marks the zip as wrong when it passes its own check and has a value but no city lookup
        // has confirmed it.
        if(zipCodeIsValid.not()&&errorZip!=null&&errorZip.isError.not()&&errorZip.value.isNullOrEmpty().not()) setErrorZipcode()
        if(results.first&&isSendToSave.not()&&results.second.size==7&&results.second.filter { it.typeId !=FieldType.LOCAL.id }.none { it.value.isNullOrEmpty() }){
                isSendToSave=true
                listener.onSuccessAddBilling(results.second.map { it.copy() })
        }else{
            if(isSendToSave.not()&&index==fields.size) listener.onErrorAddBilling()
        }
    }

    /**
     * Each slot takes the first field whose typeId matches, or null when none does. Every input is
     * then refilled, and the zip handler is reattached.
     */
    private fun updateFormFields(list: List<GiftCardFormField>) {
        fields= listOf(
            getField(list,FieldType.FIRST_NAME),
            getField(list,FieldType.NAME),
            getField(list,FieldType.STREET),
            getField(list,FieldType.HOUSE_NUMBER),
            getField(list,FieldType.LOCAL),
            getField(list,FieldType.ZIPCODE),
            getField(list,FieldType.CITY),
        )
        with(binding){
            FormHelper.fillCustomForm(inputName,fields[0])
            FormHelper.fillCustomForm(inputSurname,fields[1])
            FormHelper.fillCustomForm(inputStreet,fields[2])
            FormHelper.fillCustomForm(inputNumber,fields[3])
            FormHelper.fillCustomForm(inputFlat,fields[4])
            FormHelper.fillCustomForm(inputZipCode,fields[5])
            FormHelper.fillCustomForm(inputCity,fields[6])
        }
        initZipCodeInput()
    }

    /**
     * Each keystroke writes into the current zip slot. When validateField accepts the value, the
     * zip is marked unconfirmed and a lookup starts without hyphens, for example "00-950" becomes
     * "00950".
     */
    private fun initZipCodeInput() {
        binding.inputZipCode.onTextChanged = { text->
            fields[5]?.let {
                it.value=text.toString()
                if(FormHelper.validateField(it)){
                    zipCodeIsValid=false
                    val zipCode= text.toString().replace("-","")
                    listener.loadCity(zipCode)
                }
            }
        }
    }

    private  fun getField(list: List<GiftCardFormField>, type: FieldType):GiftCardFormField?{
        return list.find { it.typeId ==type.id }
    }

    /**
     * Also re-arms submission by clearing isSendToSave. zipCodeIsValid keeps its previous value.
     */
    private fun clearList(){
        isSendToSave=false
        fields= listOf(null,null,null,null,null,null,null)
        binding.inputName.setValue("")
        binding.inputSurname.setValue("")
        binding.inputStreet.setValue("")
        binding.inputNumber.setValue("")
        binding.inputFlat.setValue("")
        binding.inputZipCode.setValue("")
        binding.inputCity.setValue("")
    }
}
