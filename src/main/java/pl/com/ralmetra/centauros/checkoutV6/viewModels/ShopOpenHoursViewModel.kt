/*
 * Sets up a delivery module for the shop opening-hours screen and registers this view model as the
 * module's callback. The module gets a delivery built from the type and target point currently
 * held by the delivery helper. Responses from the module are received but ignored.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import inpost.InpostDataSource
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.checkoutV6.enums.ModuleResponseType
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDelivery
import shopusecases.LoadShopUseCase

class ShopOpenHoursViewModel(val deliveryHelper: DeliveryHelper,
    private val orderDao: OrderDao,
    private val shopDap: ShopDaoV5,
    private val inpostDataSource: InpostDataSource,
    private val deliveryUseCase: DeliveryUseCase,
    private val loadShopUseCase: LoadShopUseCase,
    private val dhlPointsDao: DhlPointsDao
) : BaseViewModel(), DeliveryModule.Callback {

    private val deliveryModule: DeliveryModule

    init {
        // Built in init because the field is a val without an initializer, so it must be assigned
        // exactly once here.
        deliveryModule = DeliveryModule(
            deliveryHelper,
            orderDao,
            inpostDataSource,
            "",
            deliveryUseCase,
            loadShopUseCase,
            dhlPointsDao
        )
        // The callback is registered before setDelivery, so the module already has its callback
        // when it receives the delivery.
        deliveryModule.setCallback(this)
        val delivery = OrderDelivery()
        // The type id and target point number are copied from the helper once, when the view model
        // is created.
        delivery.typeId = deliveryHelper.selectedDeliveryType().id
        delivery.targetPointNumber = deliveryHelper.targetPointNumber()
        deliveryModule.setDelivery(delivery)
    }

    override fun onModuleResponse(moduleResponseType: ModuleResponseType) {
        // Module responses need no handling on this screen
    }
}
