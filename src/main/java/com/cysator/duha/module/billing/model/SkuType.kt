package com.cysator.duha.module.billing.model

/** Play product type; key is the Play BillingClient sku type string. */
enum class SkuType(val key: String) {
    SUBS("subs"),
    INAPP("inapp")
}
