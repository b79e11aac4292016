package com.cysator.duha.data.model.other;

/** The latest app version. */
public class UpdateInfo {
}
