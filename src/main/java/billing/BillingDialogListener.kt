package billing

/** Told whether a purchase made from a coin-store dialog succeeded. */
interface BillingDialogListener {
    fun onResult(success: Boolean) {}
}
