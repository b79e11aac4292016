package com.cysator.duha.data.model.billing.pre;

/** A pay channel offered for a product. */
public class PayChannelItem {
}
