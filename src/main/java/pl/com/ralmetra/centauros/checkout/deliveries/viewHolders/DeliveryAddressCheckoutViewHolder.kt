/*
 * Renders the delivery-address checkout step in one of three states: a disabled placeholder, a
 * list of saved addresses, or an address form. In form mode, the five address fields, the sent
 * flag and the zip validity live in the companion object. They are shared by every instance,
 * survive rebinding and are reset only by clearList. Losing focus on an input, or picking a city,
 * runs checkDataForm, which validates through FormHelper and passes a complete address to the
 * listener once until the next clear. Typing a zip code that FormHelper accepts asks the listener
 * to load cities, and bindForm reacts to item.cityList.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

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
import pl.com.ralmetra.centauros.checkout.adapters.AddressDeliveryAdapter
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutDeliveryAddress
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryAddressCheckoutBinding
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase

class DeliveryAddressCheckoutViewHolder(val binding: ViewholderDeliveryAddressCheckoutBinding, val listener: CheckoutListener) : RecyclerView.ViewHolder(binding.root) {

	val adapter = AddressDeliveryAdapter(listener)

	companion object {
		// Street, house number, flat, zip code and city, in that order
		var fields: List<FormField?> = listOf(null, null, null, null, null)
		// Set true once an address is sent to the listener; this blocks further sends and
		// automatic city selection until clearList resets it.
		var isSendToSave: Boolean = false
		// True only after a non-empty city list is bound; typing an accepted zip code sets it back
		// to false until cities are supplied.
		var zipCodeIsValid = false

		fun create(parent: ViewGroup, listener: CheckoutListener): DeliveryAddressCheckoutViewHolder {
			val binding = ViewholderDeliveryAddressCheckoutBinding.bind(parent.inflateLayout(R.layout.viewholder_delivery_address_checkout))
			return DeliveryAddressCheckoutViewHolder(binding, listener)
		}

	}

	fun bind(item: CheckoutItems.AddressDelivery) {
		// Every container is hidden first because view holders are recycled, so only the container
		// for the current state ends up visible.
		binding.containerForm.hide()
		binding.containerList.hide()
		binding.containerDisable.hide()
		// offsetStep is zero-based, so offsetStep 2 displays "3".
		val index = (item.offsetStep + 1).toString()
		binding.stepNumberHide.text = index
		binding.stepNumber.text = index

		when (item.stateCell) {
			StateCell.List -> bindList(item)
			StateCell.Form -> bindForm(item)
			StateCell.Disable -> bindDisable()
		}
	}

	private fun bindDisable() {
		binding.containerDisable.show()
	}

	private fun bindList(item: CheckoutItems.AddressDelivery) {
		if (item.showError) {
			binding.error.show()
		} else {
			binding.error.hide()
		}
		clearList()
		binding.recyclerView.adapter = adapter
		val list = mutableListOf<CheckoutDeliveryAddress>()
		// Saved addresses come first; the Add entry is appended only for logged-in users.
		item.savedList?.run { list.addAll(map { CheckoutDeliveryAddress.Address(it) }) }
		if (item.isLogged) list.add(CheckoutDeliveryAddress.Add)
		adapter.submitList(list)
		adapter.notifyDataSetChanged()
		binding.containerList.show()
	}

	private fun bindForm(item: CheckoutItems.AddressDelivery) {
		// Fields are empty only on the first form bind or after clearList; they are then seeded
		// from item.list with every value blanked.
		if (fields.filterNotNull().isEmpty()) {
			clearList()
			updateFormFields(item.list.map { it.copy(value = null) })
		}
		if (item.showError) {
			// Passing fields.size (5) validates as if from the city position, which also lets an
			// incomplete form call onErrorAddAddress.
			checkDataForm(fields.size)
		} else {
			updateFormFields(fields.filterNotNull().map { it.copy(error = false) })
		}
		item.cityList?.run {
			// The city input is cleared whenever a city list arrives, before one is chosen.
			binding.inputCity.setValue("")
			if (isEmpty()) {
				setErrorZipcode()
				zipCodeIsValid = false
			} else {
				zipCodeIsValid = true
				binding.inputZipCode.setError(false)
				if (!isSendToSave) {
					// A single city is chosen automatically and the drop-down is emptied; several
					// cities are offered for selection instead.
					if (size == 1) {
						setCity(last())
						binding.inputCity.setListCities(listOf())
					} else {
						binding.inputCity.refreshView(this)
					}
					binding.inputCity.onSelectItem = { setCity(it) }
				}
			}
		}
		// Positions 1 to 4 are passed to FormHelper.validateAllFields; city uses fields.size, the
		// only index that can report an error.
		binding.inputStreet.setOnLostFocusListener(1)
		binding.inputNumber.setOnLostFocusListener(2)
		binding.inputFlat.setOnLostFocusListener(3)
		binding.inputZipCode.setOnLostFocusListener(4)
		binding.inputCity.setOnLostFocusListener(fields.size)
		binding.containerForm.show()
		binding.inputStreet.refresh()
		binding.inputNumber.refresh()
		binding.inputFlat.refresh()
		binding.inputZipCode.refresh()
		binding.inputCity.refresh()
	}

	private fun setCity(city: String) {
		binding.inputCity.setValue(city)
		fields[4]?.value = city

		CoroutineScope(Dispatchers.Main).launch {
			// Validation runs 400 ms after a city is set and is skipped if the form was cleared in
			// the meantime.
			delay(400)
			if (fields.filterNotNull().isEmpty()) return@launch
			checkDataForm(fields.size)
		}
	}

	private fun setErrorZipcode() {
		binding.inputZipCode.setError(binding.root.context.getString(R.string.postal_code_error))
		binding.inputZipCode.setError(true)
	}

	private fun RalmetraInputBase<*>.setOnLostFocusListener(index: Int) {
		onLostFocus = {
			checkDataForm(index)
		}
	}

	private fun checkDataForm(index: Int) {
		val (isSuccessfulValidate, formFields) = FormHelper.validateAllFields(fields.filterNotNull(), index, zipCodeIsValid)
		updateFormFields(formFields)
		val field = formFields.firstOrNull { it.fieldType == FieldType.ZIPCODE }
		if (!zipCodeIsValid) {
			field?.run {
				// The zip error is shown only when the helper has not already flagged the field
				// and the value is non-empty.
				if (!error && !value.isNullOrEmpty()) {
					setErrorZipcode()
				}
			}
		}
		// The flat (LOCAL) field is the only one allowed to stay empty.
		val fieldIsEmpty = formFields.filter { it.fieldType != FieldType.LOCAL }.any { it.value.isNullOrEmpty() }
		// Sending needs a successful validation, no earlier send, all five fields present and no
		// required field empty.
		val successfulSendToSave = isSuccessfulValidate && !isSendToSave && formFields.size == 5 && !fieldIsEmpty
		if (successfulSendToSave) {
			isSendToSave = true
			listener.onSuccessAddAddress(formFields.map { it.copy() })
		} else {
			// An error is reported only for a check from the city position; for example, leaving
			// street with the city empty stays silent.
			if (!isSendToSave && index == fields.size) {
				listener.onErrorAddAddress()
			}
		}
	}

	private fun updateFormFields(list: List<FormField>) {
		// Fields are rebuilt by position, so indexes 0 to 4 are always street, number, flat, zip
		// and city; a missing field becomes null.
		fields = listOf(
				getField(list, GroupType.SEND, FieldType.STREET),
				getField(list, GroupType.SEND, FieldType.HOUSE_NUMBER),
				getField(list, GroupType.SEND, FieldType.LOCAL),
				getField(list, GroupType.SEND, FieldType.ZIPCODE),
				getField(list, GroupType.SEND, FieldType.CITY)
		)
		FormHelper.fillCustomForm(binding.inputStreet, fields[0])
		FormHelper.fillCustomForm(binding.inputNumber, fields[1])
		FormHelper.fillCustomForm(binding.inputFlat, fields[2])
		FormHelper.fillCustomForm(binding.inputZipCode, fields[3])
		FormHelper.fillCustomForm(binding.inputCity, fields[4])
		initZipCodeInput()
	}

	private fun initZipCodeInput() {
		binding.inputZipCode.onTextChanged = {
			val field = fields[3]
			if (field != null) {
				field.value = it.toString()
				// When FormHelper.validateField accepts the typed code, zip validity is reset and
				// a city lookup for that code is requested.
				if (FormHelper.validateField(field)) {
					zipCodeIsValid = false
					listener.loadCity(it.toString())
				}
			}
		}
	}

	private fun getField(formFields: List<FormField>, groupType: GroupType, fieldType: FieldType): FormField? {
		// Only the first field matching both group and type is used.
		return formFields.find { it.groupType == groupType && it.fieldType == fieldType }
	}

	private fun clearList() {
		// The shared state is reset with the inputs, so the next bindForm reseeds the fields and
		// sending is possible again.
		isSendToSave = false
		fields = listOf(null, null, null, null, null)
		binding.inputStreet.setValue("")
		binding.inputNumber.setValue("")
		binding.inputFlat.setValue("")
		binding.inputZipCode.setValue("")
		binding.inputCity.setValue("")
	}
}
