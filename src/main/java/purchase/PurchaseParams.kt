package purchase

/** Extra launch data for a payment channel (none is passed yet). */
class PurchaseParams
