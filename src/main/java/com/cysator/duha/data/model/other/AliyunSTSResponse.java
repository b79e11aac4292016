package com.cysator.duha.data.model.other;

/** Temporary storage upload credentials. */
public class AliyunSTSResponse {
}
