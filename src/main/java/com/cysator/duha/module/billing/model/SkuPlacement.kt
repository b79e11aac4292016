package com.cysator.duha.module.billing.model

/** Where a product is shown; value keys the item map handed to the purchase view models. */
enum class SkuPlacement(val value: Int) {
    SUBSCRIBE(1),
    COINS_STORE(2),
    FIRST_RECHARGE(3),
    VIP_IN_APP_TYPE(4)
}
