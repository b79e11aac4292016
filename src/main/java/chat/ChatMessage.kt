package chat

/** One line of the in-call chat list: the text and who sent it. */
data class ChatMessage(
    val content: String?,
    val userName: String?,
    val userId: String? = null,
    val isReplyMsg: Boolean = false,
    val isShow: Boolean = true,
)
