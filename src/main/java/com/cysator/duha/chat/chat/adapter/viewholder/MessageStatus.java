/*
 * Maps each numeric call-status code to two string resource ids, one for the user's own message
 * and one for the other side's; the view holder matches codes through getStatus.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

enum MessageStatus {
    CallWithCancel(1, 2131952521, 2131952521),
    CallWithError(2, 2131952522, 2131952522),
    CallWithNoAnswer(3, 2131952519, 2131952519),
    /**
     * Only CallWithOffline has a different id for mine and other.
     */
    CallWithOffline(4, 2131952524, 2131952523),
    CallWithBusy(5, 2131952520, 2131952520),
    CallWithRejected(6, 2131952525, 2131952525),
    CallWithOtherAccept(7, 2131951784, 2131951784);

    private final int status;
    private final int mineMsgId;
    private final int otherMsgId;

    MessageStatus(int status, int mineMsgId, int otherMsgId) {
        this.status = status;
        this.mineMsgId = mineMsgId;
        this.otherMsgId = otherMsgId;
    }

    public final int getMineMsgId() {
        return mineMsgId;
    }

    public final int getOtherMsgId() {
        return otherMsgId;
    }

    public final int getStatus() {
        return status;
    }
}
