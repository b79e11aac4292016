package com.cysator.duha.data.model.faceu;

/** The server's answer to a like. */
public class UserClickLikeResponse {
}
