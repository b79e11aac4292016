package com.cysator.duha.chat.model

/** The sender of a gift, as carried inside a GiftMsg. */
class User(var userId: String = "", var userName: String? = null, var avatar: String? = null)
