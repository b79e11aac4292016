// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import java.util.List;

/** The blacklist of the logged-in user: messages from listed users are refused. */
public class V2TIMFriendshipManager {
    public void addToBlackList(List<String> userIDList, V2TIMCallback callback) {
        V2TIMManager.changeBlackList(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMCallback callback) {
        V2TIMManager.changeBlackList(userIDList, false, callback);
    }
}
