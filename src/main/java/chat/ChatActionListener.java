/*
 * Declares the callbacks a chat screen raises for avatar, image, video, video-call, gift and
 * recharge taps and for long-presses on a message; implementers must supply all of them except
 * onMyAvatarClick, whose default does nothing.
 */
package chat;

import android.view.View;

import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.data.model.chat.VPBProp;
import com.cysator.duha.module.billing.model.SkuItem;

import kotlin.jvm.internal.Intrinsics;

public interface ChatActionListener {

void onUserAvatarClick();
default void onMyAvatarClick() { Defaults.onMyAvatarClick(this); }
void onLongClick(View view, MessageInfo messageInfo);
void onVideoClick(String url);
void onImageClick(boolean isTemporary, String url);

void onVideoCallClick( String remoteUserID);

void onClickSendGift(VPBProp vpbProp);

void onClickAskRecharge(SkuItem skuItem, String purchaseChannel);


    /**
     * Holds static bodies that take the listener as $this; the user-name and quote helpers only
     * reject null string arguments by throwing, and do nothing else.
     */
    final class Defaults {
        public static void onUserNameClick(ChatActionListener $this, String userID) {
            Intrinsics.checkNotNullParameter(userID, "userID");
        }


        public static void onMyAvatarClick(ChatActionListener $this) {
        }

        public static void onQuoteText(ChatActionListener $this, String sourceText, String msgID) {
            Intrinsics.checkNotNullParameter(sourceText, "sourceText");
            Intrinsics.checkNotNullParameter(msgID, "msgID");
        }
    }


}
