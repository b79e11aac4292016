package com.cysator.duha.data.model.call;

/** A running call's state. */
public class SyncVideoCallModel {
}
