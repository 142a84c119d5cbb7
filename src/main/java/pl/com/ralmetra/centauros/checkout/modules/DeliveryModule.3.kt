package pl.com.ralmetra.centauros.checkout.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.LastOrder
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import timber.log.Timber

/**
 * Checks the delivery choice of an order and edits saved delivery addresses. The lateinit fields
 * must be assigned before any method that reads them.
 */
class DeliveryModule {

    private lateinit var userDao: UserDaoV5
    private lateinit var loadShopsUseCase: LoadShopsUseCase
    private lateinit var inpostUseCase: InpostUseCase
    private lateinit var formField: List<FormField>

    /**
     * Set only by mapSelectedDeliveryAddress, so that must run before saveEditAddressDelivery,
     * which reads its id.
     */
    private lateinit var editDeliveryAddress: SavedForm


    /**
     * Returns the reloaded address list only when the edit succeeds. A failed response or any
     * thrown exception gives null, and the exception is logged.
     */
    suspend fun saveEditAddressDelivery(
        selectedId: Int?,
        fields: List<FormField>,
    ): List<SavedForm>? {
        try {
            val response = userDao.editAddressByIdAsync(
                editDeliveryAddress.id,
                getAddressToSend(fields),
            )
            return if (response.isSuccessful) {
                loadDeliveryAddress(selectedId)
            } else null
        } catch (e: Exception) {
            Timber.w(e)
        }
        return null
    }

    private fun getAddressToSend(
        fields: List<FormField>,
    ): AddressBodyToSend {
        // Every edited address is sent as the default one.
        return AddressBodyToSend(
            street = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.STREET,
            ),
            postCode = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.ZIPCODE,
            ),
            buildingNumber = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.HOUSE_NUMBER,
            ),
            city = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.CITY,
            ),
            apartmentNumber = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.LOCAL
            ),
            default = true
        )
    }

    /**
     * A missing field becomes an empty string, so each body property always gets a value.
     */
    private fun getValueFromField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): String = formFields.firstOrNull {
        it.groupType == groupType
                && it.fieldType == fieldType
    }?.value ?: ""


    fun mapSelectedDeliveryAddress(
        savedForm: SavedForm
    ) {
        // Keeps only saved fields that have a group and type match in formField, taking the saved
        // value. Fields without a match are dropped.
        editDeliveryAddress = savedForm.copy(
            fields = savedForm.fields.mapNotNull {
                getField(
                    formFields = formField,
                    groupType = it.groupType,
                    fieldType = it.fieldType
                )?.copy(value = it.value)
            }
        )
    }

    /**
     * Writes values into the given FormField objects in place and returns the same list. A null
     * order, shipping or form leaves it unchanged, and entries with no matching field are skipped.
     */
    private fun mapValueLastOrder(
        lastOrder: LastOrder?,
        formFields: List<FormField>
    ): List<FormField> {
        lastOrder?.lastShipping?.form?.forEach { fieldToFill ->
            getField(
                formFields = formFields,
                groupType = GroupType.getById(
                    fieldToFill.groupType.id
                ),
                fieldType = FieldType.getById(
                    fieldToFill.fieldType.id
                )
            )?.value = fieldToFill.value
        }
        return formFields
    }

    /**
     * When several fields share a group and type, the first one wins.
     */
    private fun getField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? {
        return formFields.firstOrNull {
            it.groupType == groupType
                    && it.fieldType == fieldType
        }
    }

    fun checkData(
        orderToSave: OrderOnline, isCalendarClickAndCollectActive: Boolean,checkData: CheckDataListener
    ) {
        // A null delivery is looked up as id 0. Any type not handled below ends in onError.
        when (DeliveryType.getById(orderToSave.delivery?.id ?: 0)) {
            DeliveryType.Courier -> {
                if (orderToSave.deliveryDetails.deliveryAddress?.fields.isNullOrEmpty()) {
                    // fieldsType tells the caller which check failed: 1 means no courier address,
                    // 2 means no pickup date.
                    return checkData.onError(fieldsType = 1)
                }
                checkData.onSuccess()
            }

            DeliveryType.InShop -> {
                // A date is required only when the calendar is active and neither an explicit date
                // nor the default date is set.
                if (orderToSave.deliveryDate == null && !orderToSave.deliveryDefaultDate &&
                    isCalendarClickAndCollectActive
                ) {
                    return checkData.onError(fieldsType = 2)
                }
                checkShopIsExist(orderToSave.deliveryDetails.shopInformation,checkData)
            }

            DeliveryType.Inpost -> {
                checkInpostPointIsExist(
                    orderToSave.deliveryDetails.inpostPoint?.name,checkData
                )
            }

            DeliveryType.DhlPoints -> {
                checkDhlPointIsExist(
                    orderToSave.deliveryDetails.dhlPoint?.name,
                    orderToSave.delivery?.packageBoxIds?.joinToString(","),checkData
                )
            }

            DeliveryType.Orlen -> {
                checkOrlenPointIsExist(
                    orderToSave.deliveryDetails.orlenPoint?.name,checkData
                )
            }

           else -> checkData.onError()
        }
    }

    fun checkShopIsExist(point: ShopInformation?, checkDataListener: CheckDataListener) {
        if (point == null) return checkDataListener.onError()
        try {
            // The result reaches the listener later on the main thread, after this method has
            // returned.
            CoroutineScope(Dispatchers.Main).launch {
                loadShopsUseCase.getShopInfo(point.shopNumber)?.let {
                    it.shippingDestination
                    checkDataListener.onSuccess()
                } ?: checkDataListener.onError()
            }
        } catch (e: Exception) {
            checkDataListener.onError()
            Timber.w(e)
        }
    }

    fun checkInpostPointIsExist(point: String?, checkDataListener: CheckDataListener) {
        if (point == null) return checkDataListener.onError()
        try {
            CoroutineScope(Dispatchers.Main).launch {
                // This succeeds only when the returned points include one whose name exactly
                // equals the requested name.
                inpostUseCase.loadPointsAsync(point)
                    .takeIf { listOfPoints ->
                        listOfPoints.any { it.name == point }
                    }
                    ?.let { checkDataListener.onSuccess() } ?: checkDataListener.onError()
            }
        } catch (e: Exception) {
            checkDataListener.onError()
            Timber.w(e)
        }
    }

}
