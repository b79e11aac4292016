/*
 * Resolves data binding requests for the app's layouts. An R.layout resource id is first turned
 * into a dense internal number from 1 to 163. That number picks one of four switch methods through
 * (n-1)/50, and the matching case checks the root view's tag before it constructs the layout's
 * *BindingImpl class. The reverse direction, from a tag string back to an R.layout id, goes
 * through the nested LayoutTagLookup table, and binding-variable ids are turned into names through
 * BrIdNameLookup. The two layout tables and the switch cases describe the same 163 layouts and
 * must be kept in step. All state is static and is filled once by static initializers.
 */
package com.cysator.duha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.databinding.ActivityFirstRechargeBindingImpl;
import com.cysator.duha.databinding.ActivityHomeBindingImpl;
import com.cysator.duha.databinding.ActivitySplashBindingImpl;
import com.cysator.duha.databinding.DialogAccountBanBindingImpl;
import com.cysator.duha.databinding.DialogAccountInfoBindingImpl;
import com.cysator.duha.databinding.DialogAccountLoginBindingImpl;
import com.cysator.duha.databinding.DialogBaseBindingImpl;
import com.cysator.duha.databinding.DialogBlockUserBindingImpl;
import com.cysator.duha.databinding.DialogBlurReminderBindingImpl;
import com.cysator.duha.databinding.DialogClearMsgReminderBindingImpl;
import com.cysator.duha.databinding.DialogConfirmPayBindingImpl;
import com.cysator.duha.databinding.DialogDeleteAccountReminderBindingImpl;
import com.cysator.duha.databinding.DialogDisturbReminderBindingImpl;
import com.cysator.duha.databinding.DialogFaceVipBindingImpl;
import com.cysator.duha.databinding.DialogGenderSelectBindingImpl;
import com.cysator.duha.databinding.DialogGooglePayFailedBindingImpl;
import com.cysator.duha.databinding.DialogHangupReminderBindingImpl;
import com.cysator.duha.databinding.DialogLiveQuitReminderBindingImpl;
import com.cysator.duha.databinding.DialogLiveRechargeBindingImpl;
import com.cysator.duha.databinding.DialogLogoutReminderBindingImpl;
import com.cysator.duha.databinding.DialogMoreOptionsBindingImpl;
import com.cysator.duha.databinding.DialogNotifySettingBindingImpl;
import com.cysator.duha.databinding.DialogPaymentFailedBindingImpl;
import com.cysator.duha.databinding.DialogPaymentSuccessBindingImpl;
import com.cysator.duha.databinding.DialogPhoneNumberInputBindingImpl;
import com.cysator.duha.databinding.DialogPicFromBindingImpl;
import com.cysator.duha.databinding.DialogProgressBindingImpl;
import com.cysator.duha.databinding.DialogPromptBindingImpl;
import com.cysator.duha.databinding.DialogReportUserBindingImpl;
import com.cysator.duha.databinding.DialogResubReminderBindingImpl;
import com.cysator.duha.databinding.DialogRewardCoinsBindingImpl;
import com.cysator.duha.databinding.DialogRulesBindingImpl;
import com.cysator.duha.databinding.DialogShowVipBindingImpl;
import com.cysator.duha.databinding.DialogVipQuitReminderBindingImpl;
import com.cysator.duha.databinding.DialogVipSubscribedBindingImpl;
import com.cysator.duha.databinding.FooterLoadMoreBindingImpl;
import com.cysator.duha.databinding.FragmentAibRingBindingImpl;
import com.cysator.duha.databinding.FragmentBillingDetailBindingImpl;
import com.cysator.duha.databinding.FragmentBottomCoinStoreBindingImpl;
import com.cysator.duha.databinding.FragmentCallBindingImpl;
import com.cysator.duha.databinding.FragmentChatBindingImpl;
import com.cysator.duha.databinding.FragmentConnectingBindingImpl;
import com.cysator.duha.databinding.FragmentContactUsBindingImpl;
import com.cysator.duha.databinding.FragmentConversationBindingImpl;
import com.cysator.duha.databinding.FragmentConversationListBindingImpl;
import com.cysator.duha.databinding.FragmentDetailBindingImpl;
import com.cysator.duha.databinding.FragmentDiscoveryBindingImpl;
import com.cysator.duha.databinding.FragmentEmojisBindingImpl;
import com.cysator.duha.databinding.FragmentEndBindingImpl;
import com.cysator.duha.databinding.FragmentFaceBindingImpl;
import com.cysator.duha.databinding.FragmentFaceRingBindingImpl;
import com.cysator.duha.databinding.FragmentFreeCoinsBindingImpl;
import com.cysator.duha.databinding.FragmentGiftsBindingImpl;
import com.cysator.duha.databinding.FragmentImageBindingImpl;
import com.cysator.duha.databinding.FragmentLiveEndRechargeBindingImpl;
import com.cysator.duha.databinding.FragmentLoginBindingImpl;
import com.cysator.duha.databinding.FragmentMessageBindingImpl;
import com.cysator.duha.databinding.FragmentMineBindingImpl;
import com.cysator.duha.databinding.FragmentMockRingBindingImpl;
import com.cysator.duha.databinding.FragmentNearbyBindingImpl;
import com.cysator.duha.databinding.FragmentPayChannelsBindingImpl;
import com.cysator.duha.databinding.FragmentPermissionDialogBindingImpl;
import com.cysator.duha.databinding.FragmentPermissionSettingsDialogBindingImpl;
import com.cysator.duha.databinding.FragmentRingBindingImpl;
import com.cysator.duha.databinding.FragmentSelectAppBindingImpl;
import com.cysator.duha.databinding.FragmentSettingBindingImpl;
import com.cysator.duha.databinding.FragmentShowBindingImpl;
import com.cysator.duha.databinding.FragmentTextEditBindingImpl;
import com.cysator.duha.databinding.FragmentUserEditBindingImpl;
import com.cysator.duha.databinding.FragmentVideoBindingImpl;
import com.cysator.duha.databinding.FragmentVideoPhotoBindingImpl;
import com.cysator.duha.databinding.FragmentVideosBindingImpl;
import com.cysator.duha.databinding.FragmentVipSubscriptionBindingImpl;
import com.cysator.duha.databinding.IncludeEmptyContentBindingImpl;
import com.cysator.duha.databinding.ItemAboutUsHeaderBindingImpl;
import com.cysator.duha.databinding.ItemAboutUsViewBindingImpl;
import com.cysator.duha.databinding.ItemAdForChatBindingImpl;
import com.cysator.duha.databinding.ItemAnchorBindingImpl;
import com.cysator.duha.databinding.ItemBlockedUserBindingImpl;
import com.cysator.duha.databinding.ItemBottomCoinStoreBindingImpl;
import com.cysator.duha.databinding.ItemBottomCoinStoreFirstRechargeBindingImpl;
import com.cysator.duha.databinding.ItemChannelCountryBindingImpl;
import com.cysator.duha.databinding.ItemChatMsgBindingImpl;
import com.cysator.duha.databinding.ItemCoinsOutBindingImpl;
import com.cysator.duha.databinding.ItemConvBindingImpl;
import com.cysator.duha.databinding.ItemConversationBindingImpl;
import com.cysator.duha.databinding.ItemDetailBannerBindingImpl;
import com.cysator.duha.databinding.ItemDetailMediaBindingImpl;
import com.cysator.duha.databinding.ItemDiscoverBannerBindingImpl;
import com.cysator.duha.databinding.ItemDoNotDisturbViewBindingImpl;
import com.cysator.duha.databinding.ItemEmojiBindingImpl;
import com.cysator.duha.databinding.ItemFaceBindingImpl;
import com.cysator.duha.databinding.ItemFollowingBindingImpl;
import com.cysator.duha.databinding.ItemGiftBindingImpl;
import com.cysator.duha.databinding.ItemHomeTabBindingImpl;
import com.cysator.duha.databinding.ItemHomeTabSearchBindingImpl;
import com.cysator.duha.databinding.ItemLiveEndFirstRechargeBindingImpl;
import com.cysator.duha.databinding.ItemLiveEndRechargeBindingImpl;
import com.cysator.duha.databinding.ItemLiveRechargeBindingImpl;
import com.cysator.duha.databinding.ItemLiveRechargeFristRechargeBindingImpl;
import com.cysator.duha.databinding.ItemMessageAnchorInfoBindingImpl;
import com.cysator.duha.databinding.ItemMessageAskGiftBindingImpl;
import com.cysator.duha.databinding.ItemMessageAskRechargeBindingImpl;
import com.cysator.duha.databinding.ItemMessageAudioBindingImpl;
import com.cysator.duha.databinding.ItemMessageBaseBindingImpl;
import com.cysator.duha.databinding.ItemMessageEmojiBindingImpl;
import com.cysator.duha.databinding.ItemMessageGiftBindingImpl;
import com.cysator.duha.databinding.ItemMessageImageBindingImpl;
import com.cysator.duha.databinding.ItemMessageNativeAdBindingImpl;
import com.cysator.duha.databinding.ItemMessageOfficialBindingImpl;
import com.cysator.duha.databinding.ItemMessageRecallBindingImpl;
import com.cysator.duha.databinding.ItemMessageTextBindingImpl;
import com.cysator.duha.databinding.ItemMessageTranslateTextBindingImpl;
import com.cysator.duha.databinding.ItemMessageVideoCallStatusBindingImpl;
import com.cysator.duha.databinding.ItemMineVipBindingImpl;
import com.cysator.duha.databinding.ItemNativeAdForConversationBindingImpl;
import com.cysator.duha.databinding.ItemNearbyBindingImpl;
import com.cysator.duha.databinding.ItemNotificationTipBindingImpl;
import com.cysator.duha.databinding.ItemPayChannelBindingImpl;
import com.cysator.duha.databinding.ItemPermissionStatusBindingImpl;
import com.cysator.duha.databinding.ItemSearchUserBindingImpl;
import com.cysator.duha.databinding.ItemSelectAppBindingImpl;
import com.cysator.duha.databinding.ItemSelectedUserBindingImpl;
import com.cysator.duha.databinding.ItemSettingViewBindingImpl;
import com.cysator.duha.databinding.ItemSystemChatMsgBindingImpl;
import com.cysator.duha.databinding.ItemUserInfoBindingImpl;
import com.cysator.duha.databinding.ItemVideoHistoryBindingImpl;
import com.cysator.duha.databinding.ItemVipBannerBindingImpl;
import com.cysator.duha.databinding.ItemVipSubscriptionBindingImpl;
import com.cysator.duha.databinding.ItemWindowsBindingImpl;
import com.cysator.duha.databinding.LayoutAudioInputBindingImpl;
import com.cysator.duha.databinding.LayoutAutoHideBindingImpl;
import com.cysator.duha.databinding.LayoutBillingDetailViewBindingImpl;
import com.cysator.duha.databinding.LayoutDefaultTitleBindingImpl;
import com.cysator.duha.databinding.LayoutFaceCoverBindingImpl;
import com.cysator.duha.databinding.LayoutFaceLoadingBindingImpl;
import com.cysator.duha.databinding.LayoutForwardMsgBindingImpl;
import com.cysator.duha.databinding.LayoutFreeMsgCountRemainBindingImpl;
import com.cysator.duha.databinding.LayoutHeaderDetailBindingImpl;
import com.cysator.duha.databinding.LayoutHomeTabBindingImpl;
import com.cysator.duha.databinding.LayoutInputUiBindingImpl;
import com.cysator.duha.databinding.LayoutMediaLockedBindingImpl;
import com.cysator.duha.databinding.LayoutMessageGiftBindingImpl;
import com.cysator.duha.databinding.LayoutMessageVideoEmojisBindingImpl;
import com.cysator.duha.databinding.LayoutMockCallRechargeBindingImpl;
import com.cysator.duha.databinding.LayoutMockCallUnlockVoiceBindingImpl;
import com.cysator.duha.databinding.LayoutMsgActionPopupBindingImpl;
import com.cysator.duha.databinding.LayoutSearchTitleBindingImpl;
import com.cysator.duha.databinding.LayoutTitleUiBindingImpl;
import com.cysator.duha.databinding.PopEditConversationBindingImpl;
import com.cysator.duha.databinding.RatingDialogBindingImpl;
import com.cysator.duha.databinding.RemainTimeLayoutBindingImpl;
import com.cysator.duha.databinding.ToolbarBindingImpl;
import com.cysator.duha.databinding.VideoEmojisBindingImpl;
import com.cysator.duha.databinding.VideoGiftsBindingImpl;
import com.cysator.duha.databinding.VideoMessageInputBindingImpl;
import com.cysator.duha.databinding.ViewAlarmBindingImpl;
import com.cysator.duha.databinding.ViewAskGiftBindingImpl;
import com.cysator.duha.databinding.ViewAskRechargeBindingImpl;
import com.cysator.duha.databinding.ViewCountDownBindingImpl;
import com.cysator.duha.databinding.ViewTrumpetQueueBindingImpl;
import com.cysator.duha.databinding.ViewWindowsBindingImpl;
import com.cysator.duha.databinding.WebviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, which the library calls with a layout
 * resource id and an inflated root view; the answer is either a binding object or null. Instances
 * hold no fields of their own. Every table is static, so all instances share the same lookups and
 * give the same answers, and creating more than one instance costs nothing beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as "not one of these layouts". The numbers follow
   * the alphabetical order of the layout names. The group split in getDataBinder relies only on
   * the numbers being dense and contiguous: this value, 1, lands in group (1-1)/50 = 0.
   */
  private static final int LAYOUT_ACTIVITYFIRSTRECHARGE = 1;

  /**
   * The value 2 gives (2-1)/50 = 0, so this layout is also handled by internalGetViewDataBinding0,
   * like every number up to 50.
   */
  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * The dialog_ layouts take the numbers 4 through 35 in one unbroken run. All of them sit in
   * group 0, because (35-1)/50 = 0.
   */
  private static final int LAYOUT_DIALOGACCOUNTBAN = 4;

  private static final int LAYOUT_DIALOGACCOUNTINFO = 5;

  private static final int LAYOUT_DIALOGACCOUNTLOGIN = 6;

  private static final int LAYOUT_DIALOGBASE = 7;

  private static final int LAYOUT_DIALOGBLOCKUSER = 8;

  private static final int LAYOUT_DIALOGBLURREMINDER = 9;

  private static final int LAYOUT_DIALOGCLEARMSGREMINDER = 10;

  private static final int LAYOUT_DIALOGCONFIRMPAY = 11;

  private static final int LAYOUT_DIALOGDELETEACCOUNTREMINDER = 12;

  private static final int LAYOUT_DIALOGDISTURBREMINDER = 13;

  private static final int LAYOUT_DIALOGFACEVIP = 14;

  private static final int LAYOUT_DIALOGGENDERSELECT = 15;

  private static final int LAYOUT_DIALOGGOOGLEPAYFAILED = 16;

  private static final int LAYOUT_DIALOGHANGUPREMINDER = 17;

  private static final int LAYOUT_DIALOGLIVEQUITREMINDER = 18;

  private static final int LAYOUT_DIALOGLIVERECHARGE = 19;

  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 20;

  private static final int LAYOUT_DIALOGMOREOPTIONS = 21;

  private static final int LAYOUT_DIALOGNOTIFYSETTING = 22;

  private static final int LAYOUT_DIALOGPAYMENTFAILED = 23;

  private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 24;

  private static final int LAYOUT_DIALOGPHONENUMBERINPUT = 25;

  private static final int LAYOUT_DIALOGPICFROM = 26;

  private static final int LAYOUT_DIALOGPROGRESS = 27;

  private static final int LAYOUT_DIALOGPROMPT = 28;

  private static final int LAYOUT_DIALOGREPORTUSER = 29;

  private static final int LAYOUT_DIALOGRESUBREMINDER = 30;

  private static final int LAYOUT_DIALOGREWARDCOINS = 31;

  private static final int LAYOUT_DIALOGRULES = 32;

  private static final int LAYOUT_DIALOGSHOWVIP = 33;

  private static final int LAYOUT_DIALOGVIPQUITREMINDER = 34;

  private static final int LAYOUT_DIALOGVIPSUBSCRIBED = 35;

  /**
   * The value 36 is the only footer_ layout. It still falls in group 0, since (36-1)/50 = 0, and
   * its case sits in internalGetViewDataBinding0 just before the first fragment_ case.
   */
  private static final int LAYOUT_FOOTERLOADMORE = 36;

  /**
   * The fragment_ layouts start here at 37 and run to 73. That run crosses the first group
   * boundary, so fragment cases are split between two switch methods: 37–50 in
   * internalGetViewDataBinding0 and 51–73 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTAIBRING = 37;

  private static final int LAYOUT_FRAGMENTBILLINGDETAIL = 38;

  private static final int LAYOUT_FRAGMENTBOTTOMCOINSTORE = 39;

  private static final int LAYOUT_FRAGMENTCALL = 40;

  private static final int LAYOUT_FRAGMENTCHAT = 41;

  private static final int LAYOUT_FRAGMENTCONNECTING = 42;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 43;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 44;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 45;

  private static final int LAYOUT_FRAGMENTDETAIL = 46;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 47;

  private static final int LAYOUT_FRAGMENTEMOJIS = 48;

  private static final int LAYOUT_FRAGMENTEND = 49;

  /**
   * The value 50 is the last number in group 0, because (50-1)/50 = 49/50 = 0 in integer division.
   * Its case is therefore the final case of internalGetViewDataBinding0, even though the fragment_
   * run continues.
   */
  private static final int LAYOUT_FRAGMENTFACE = 50;

  /**
   * The value 51 opens group 1: (51-1)/50 = 1. This is the first case handled by
   * internalGetViewDataBinding1. Without the minus 1 in the formula, the number 50 would also have
   * landed here.
   */
  private static final int LAYOUT_FRAGMENTFACERING = 51;

  private static final int LAYOUT_FRAGMENTFREECOINS = 52;

  private static final int LAYOUT_FRAGMENTGIFTS = 53;

  private static final int LAYOUT_FRAGMENTIMAGE = 54;

  private static final int LAYOUT_FRAGMENTLIVEENDRECHARGE = 55;

  private static final int LAYOUT_FRAGMENTLOGIN = 56;

  private static final int LAYOUT_FRAGMENTMESSAGE = 57;

  private static final int LAYOUT_FRAGMENTMINE = 58;

  private static final int LAYOUT_FRAGMENTMOCKRING = 59;

  private static final int LAYOUT_FRAGMENTNEARBY = 60;

  private static final int LAYOUT_FRAGMENTPAYCHANNELS = 61;

  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 62;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG = 63;

  private static final int LAYOUT_FRAGMENTRING = 64;

  private static final int LAYOUT_FRAGMENTSELECTAPP = 65;

  private static final int LAYOUT_FRAGMENTSETTING = 66;

  private static final int LAYOUT_FRAGMENTSHOW = 67;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 68;

  private static final int LAYOUT_FRAGMENTUSEREDIT = 69;

  private static final int LAYOUT_FRAGMENTVIDEO = 70;

  private static final int LAYOUT_FRAGMENTVIDEOPHOTO = 71;

  private static final int LAYOUT_FRAGMENTVIDEOS = 72;

  private static final int LAYOUT_FRAGMENTVIPSUBSCRIPTION = 73;

  /**
   * The value 74 is the single include_ layout, between the last fragment_ number (73) and the
   * first item_ number (75). It falls in group 1 because (74-1)/50 = 1.
   */
  private static final int LAYOUT_INCLUDEEMPTYCONTENT = 74;

  /**
   * The item_ layouts start at 75 and run to 130, the longest run in the table. They straddle the
   * boundary between groups 1 and 2: 75–100 go to internalGetViewDataBinding1 and 101–130 go to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMABOUTUSHEADER = 75;

  private static final int LAYOUT_ITEMABOUTUSVIEW = 76;

  private static final int LAYOUT_ITEMADFORCHAT = 77;

  private static final int LAYOUT_ITEMANCHOR = 78;

  private static final int LAYOUT_ITEMBLOCKEDUSER = 79;

  private static final int LAYOUT_ITEMBOTTOMCOINSTORE = 80;

  private static final int LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE = 81;

  private static final int LAYOUT_ITEMCHANNELCOUNTRY = 82;

  private static final int LAYOUT_ITEMCHATMSG = 83;

  private static final int LAYOUT_ITEMCOINSOUT = 84;

  private static final int LAYOUT_ITEMCONV = 85;

  private static final int LAYOUT_ITEMCONVERSATION = 86;

  private static final int LAYOUT_ITEMDETAILBANNER = 87;

  private static final int LAYOUT_ITEMDETAILMEDIA = 88;

  private static final int LAYOUT_ITEMDISCOVERBANNER = 89;

  private static final int LAYOUT_ITEMDONOTDISTURBVIEW = 90;

  private static final int LAYOUT_ITEMEMOJI = 91;

  private static final int LAYOUT_ITEMFACE = 92;

  private static final int LAYOUT_ITEMFOLLOWING = 93;

  private static final int LAYOUT_ITEMGIFT = 94;

  private static final int LAYOUT_ITEMHOMETAB = 95;

  private static final int LAYOUT_ITEMHOMETABSEARCH = 96;

  private static final int LAYOUT_ITEMLIVEENDFIRSTRECHARGE = 97;

  private static final int LAYOUT_ITEMLIVEENDRECHARGE = 98;

  private static final int LAYOUT_ITEMLIVERECHARGE = 99;

  /**
   * The value 100 is the last number in group 1, because (100-1)/50 = 99/50 = 1. The case for this
   * layout is the final case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE = 100;

  /**
   * The value 101 opens group 2: (101-1)/50 = 100/50 = 2. Its case is the first one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMESSAGEANCHORINFO = 101;

  private static final int LAYOUT_ITEMMESSAGEASKGIFT = 102;

  private static final int LAYOUT_ITEMMESSAGEASKRECHARGE = 103;

  private static final int LAYOUT_ITEMMESSAGEAUDIO = 104;

  private static final int LAYOUT_ITEMMESSAGEBASE = 105;

  private static final int LAYOUT_ITEMMESSAGEEMOJI = 106;

  private static final int LAYOUT_ITEMMESSAGEGIFT = 107;

  private static final int LAYOUT_ITEMMESSAGEIMAGE = 108;

  private static final int LAYOUT_ITEMMESSAGENATIVEAD = 109;

  private static final int LAYOUT_ITEMMESSAGEOFFICIAL = 110;

  private static final int LAYOUT_ITEMMESSAGERECALL = 111;

  private static final int LAYOUT_ITEMMESSAGETEXT = 112;

  private static final int LAYOUT_ITEMMESSAGETRANSLATETEXT = 113;

  private static final int LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS = 114;

  private static final int LAYOUT_ITEMMINEVIP = 115;

  private static final int LAYOUT_ITEMNATIVEADFORCONVERSATION = 116;

  private static final int LAYOUT_ITEMNEARBY = 117;

  private static final int LAYOUT_ITEMNOTIFICATIONTIP = 118;

  private static final int LAYOUT_ITEMPAYCHANNEL = 119;

  private static final int LAYOUT_ITEMPERMISSIONSTATUS = 120;

  private static final int LAYOUT_ITEMSEARCHUSER = 121;

  private static final int LAYOUT_ITEMSELECTAPP = 122;

  private static final int LAYOUT_ITEMSELECTEDUSER = 123;

  private static final int LAYOUT_ITEMSETTINGVIEW = 124;

  private static final int LAYOUT_ITEMSYSTEMCHATMSG = 125;

  private static final int LAYOUT_ITEMUSERINFO = 126;

  private static final int LAYOUT_ITEMVIDEOHISTORY = 127;

  private static final int LAYOUT_ITEMVIPBANNER = 128;

  private static final int LAYOUT_ITEMVIPSUBSCRIPTION = 129;

  private static final int LAYOUT_ITEMWINDOWS = 130;

  /**
   * The layout_ prefixed names take 131 through 149. All of them are in group 2, because
   * (149-1)/50 = 2.
   */
  private static final int LAYOUT_LAYOUTAUDIOINPUT = 131;

  private static final int LAYOUT_LAYOUTAUTOHIDE = 132;

  private static final int LAYOUT_LAYOUTBILLINGDETAILVIEW = 133;

  private static final int LAYOUT_LAYOUTDEFAULTTITLE = 134;

  private static final int LAYOUT_LAYOUTFACECOVER = 135;

  private static final int LAYOUT_LAYOUTFACELOADING = 136;

  private static final int LAYOUT_LAYOUTFORWARDMSG = 137;

  private static final int LAYOUT_LAYOUTFREEMSGCOUNTREMAIN = 138;

  private static final int LAYOUT_LAYOUTHEADERDETAIL = 139;

  private static final int LAYOUT_LAYOUTHOMETAB = 140;

  private static final int LAYOUT_LAYOUTINPUTUI = 141;

  private static final int LAYOUT_LAYOUTMEDIALOCKED = 142;

  private static final int LAYOUT_LAYOUTMESSAGEGIFT = 143;

  private static final int LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS = 144;

  private static final int LAYOUT_LAYOUTMOCKCALLRECHARGE = 145;

  private static final int LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE = 146;

  private static final int LAYOUT_LAYOUTMSGACTIONPOPUP = 147;

  private static final int LAYOUT_LAYOUTSEARCHTITLE = 148;

  private static final int LAYOUT_LAYOUTTITLEUI = 149;

  /**
   * The value 150 is the last number in group 2: (150-1)/50 = 149/50 = 2. Its case closes
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_POPEDITCONVERSATION = 150;

  /**
   * The value 151 opens group 3: (151-1)/50 = 3. From here to the end every layout is handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_RATINGDIALOG = 151;

  private static final int LAYOUT_REMAINTIMELAYOUT = 152;

  private static final int LAYOUT_TOOLBAR = 153;

  private static final int LAYOUT_VIDEOEMOJIS = 154;

  private static final int LAYOUT_VIDEOGIFTS = 155;

  private static final int LAYOUT_VIDEOMESSAGEINPUT = 156;

  private static final int LAYOUT_VIEWALARM = 157;

  private static final int LAYOUT_VIEWASKGIFT = 158;

  private static final int LAYOUT_VIEWASKRECHARGE = 159;

  private static final int LAYOUT_VIEWCOUNTDOWN = 160;

  private static final int LAYOUT_VIEWTRUMPETQUEUE = 161;

  private static final int LAYOUT_VIEWWINDOWS = 162;

  /**
   * The value 163 is the highest internal number and equals the count of layouts, which the
   * initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and LayoutTagLookup.layoutIds mirror. It falls
   * in group (163-1)/50 = 3. Group 3 can take numbers up to 200 before (n-1)/50 reaches 4, and 4
   * has no case in getDataBinder.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 163;

  /**
   * Maps R.layout resource ids (keys) to the internal numbers above (values). The argument 163 is
   * only an initial capacity matching the entry count, so filling it needs no growth.
   * SparseIntArray keeps its keys sorted and finds them by binary search, and get on a missing key
   * yields 0. That default is why no internal number is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(163);

  static {
    // Each put pairs one R.layout id with its internal number. The order of the puts does not
    // affect lookups because the array sorts its keys itself. A layout listed here also needs a
    // case in the switch method chosen by (n-1)/50; without one, getDataBinder falls through to
    // null. It also needs an entry in LayoutTagLookup, or getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.activity_first_recharge, LAYOUT_ACTIVITYFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // This put starts the dialog_ entries, numbers 4 through 35. Like every other put, it only
    // records the number; the tag string for the layout lives separately, in its switch case and
    // in LayoutTagLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_account_ban, LAYOUT_DIALOGACCOUNTBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_block_user, LAYOUT_DIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_blur_reminder, LAYOUT_DIALOGBLURREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_clear_msg_reminder, LAYOUT_DIALOGCLEARMSGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_confirm_pay, LAYOUT_DIALOGCONFIRMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_delete_account_reminder, LAYOUT_DIALOGDELETEACCOUNTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_disturb_reminder, LAYOUT_DIALOGDISTURBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_face_vip, LAYOUT_DIALOGFACEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_gender_select, LAYOUT_DIALOGGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_google_pay_failed, LAYOUT_DIALOGGOOGLEPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_hangup_reminder, LAYOUT_DIALOGHANGUPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_live_quit_reminder, LAYOUT_DIALOGLIVEQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_more_options, LAYOUT_DIALOGMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_notify_setting, LAYOUT_DIALOGNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_payment_failed, LAYOUT_DIALOGPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_payment_success, LAYOUT_DIALOGPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_phone_number_input, LAYOUT_DIALOGPHONENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_pic_from, LAYOUT_DIALOGPICFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_report_user, LAYOUT_DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_resub_reminder, LAYOUT_DIALOGRESUBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_reward_coins, LAYOUT_DIALOGREWARDCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_rules, LAYOUT_DIALOGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_show_vip, LAYOUT_DIALOGSHOWVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_vip_quit_reminder, LAYOUT_DIALOGVIPQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.dialog_vip_subscribed, LAYOUT_DIALOGVIPSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.footer_load_more, LAYOUT_FOOTERLOADMORE);
    // This put starts the fragment_ entries at 37. The R.layout key is the value the caller passes
    // to getDataBinder as layoutId, and the stored 37 is what the switch methods compare against.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_aib_ring, LAYOUT_FRAGMENTAIBRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_billing_detail, LAYOUT_FRAGMENTBILLINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_bottom_coin_store, LAYOUT_FRAGMENTBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_emojis, LAYOUT_FRAGMENTEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_face, LAYOUT_FRAGMENTFACE);
    // This entry maps to 51, the first number whose lookup sends getDataBinder to
    // internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_face_ring, LAYOUT_FRAGMENTFACERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_free_coins, LAYOUT_FRAGMENTFREECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_live_end_recharge, LAYOUT_FRAGMENTLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_mock_ring, LAYOUT_FRAGMENTMOCKRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_pay_channels, LAYOUT_FRAGMENTPAYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_permission_settings_dialog, LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_ring, LAYOUT_FRAGMENTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_select_app, LAYOUT_FRAGMENTSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_video_photo, LAYOUT_FRAGMENTVIDEOPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.fragment_vip_subscription, LAYOUT_FRAGMENTVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.include_empty_content, LAYOUT_INCLUDEEMPTYCONTENT);
    // This put starts the item_ entries at 75. Their numbers continue without gaps through 130,
    // which keeps the (n-1)/50 grouping exact.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_about_us_header, LAYOUT_ITEMABOUTUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_ad_for_chat, LAYOUT_ITEMADFORCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_anchor, LAYOUT_ITEMANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_bottom_coin_store, LAYOUT_ITEMBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_bottom_coin_store_first_recharge, LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_channel_country, LAYOUT_ITEMCHANNELCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_chat_msg, LAYOUT_ITEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_coins_out, LAYOUT_ITEMCOINSOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_conv, LAYOUT_ITEMCONV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_detail_banner, LAYOUT_ITEMDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_detail_media, LAYOUT_ITEMDETAILMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_discover_banner, LAYOUT_ITEMDISCOVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_do_not_disturb_view, LAYOUT_ITEMDONOTDISTURBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_following, LAYOUT_ITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_home_tab_search, LAYOUT_ITEMHOMETABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_live_end_first_recharge, LAYOUT_ITEMLIVEENDFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_live_end_recharge, LAYOUT_ITEMLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_live_recharge, LAYOUT_ITEMLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_live_recharge_frist_recharge, LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE);
    // This entry maps to 101, the first number routed to internalGetViewDataBinding2. The entry
    // before it, 100, is the last one served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_anchor_info, LAYOUT_ITEMMESSAGEANCHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_ask_gift, LAYOUT_ITEMMESSAGEASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_ask_recharge, LAYOUT_ITEMMESSAGEASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_audio, LAYOUT_ITEMMESSAGEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_base, LAYOUT_ITEMMESSAGEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_emoji, LAYOUT_ITEMMESSAGEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_gift, LAYOUT_ITEMMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_image, LAYOUT_ITEMMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_native_ad, LAYOUT_ITEMMESSAGENATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_official, LAYOUT_ITEMMESSAGEOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_recall, LAYOUT_ITEMMESSAGERECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_text, LAYOUT_ITEMMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_translate_text, LAYOUT_ITEMMESSAGETRANSLATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_message_video_call_status, LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_mine_vip, LAYOUT_ITEMMINEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_native_ad_for_conversation, LAYOUT_ITEMNATIVEADFORCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_nearby, LAYOUT_ITEMNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_notification_tip, LAYOUT_ITEMNOTIFICATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_pay_channel, LAYOUT_ITEMPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_select_app, LAYOUT_ITEMSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_selected_user, LAYOUT_ITEMSELECTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_system_chat_msg, LAYOUT_ITEMSYSTEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_vip_banner, LAYOUT_ITEMVIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_vip_subscription, LAYOUT_ITEMVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.item_windows, LAYOUT_ITEMWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_audio_input, LAYOUT_LAYOUTAUDIOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_auto_hide, LAYOUT_LAYOUTAUTOHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_billing_detail_view, LAYOUT_LAYOUTBILLINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_default_title, LAYOUT_LAYOUTDEFAULTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_face_cover, LAYOUT_LAYOUTFACECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_face_loading, LAYOUT_LAYOUTFACELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_forward_msg, LAYOUT_LAYOUTFORWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_free_msg_count_remain, LAYOUT_LAYOUTFREEMSGCOUNTREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_header_detail, LAYOUT_LAYOUTHEADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_home_tab, LAYOUT_LAYOUTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_input_ui, LAYOUT_LAYOUTINPUTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_media_locked, LAYOUT_LAYOUTMEDIALOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_message_video_emojis, LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_mock_call_recharge, LAYOUT_LAYOUTMOCKCALLRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_mock_call_unlock_voice, LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_msg_action_popup, LAYOUT_LAYOUTMSGACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.layout_title_ui, LAYOUT_LAYOUTTITLEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.pop_edit_conversation, LAYOUT_POPEDITCONVERSATION);
    // This entry maps to 151, the first number routed to internalGetViewDataBinding3. The thirteen
    // puts from here to the end cover 151–163.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.remain_time_layout, LAYOUT_REMAINTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_alarm, LAYOUT_VIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_ask_gift, LAYOUT_VIEWASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_ask_recharge, LAYOUT_VIEWASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.view_windows, LAYOUT_VIEWWINDOWS);
    // This is the last put, for 163. After this block the table holds 163 keys, one per layout. A
    // repeated key would overwrite the earlier value and leave fewer entries, but distinct layout
    // resources have distinct ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cysator.duha.R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Handles internal numbers 1 through 50, group 0. Each case compares the root view's tag with
   * the fixed string "layout/<name>_0" and, on a match, constructs that layout's binding class
   * from the component and view passed in. Any other tag throws. getDataBinder has already
   * rejected a null tag before calling here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the internal number, not the R.layout id, so the case labels are the small
    // constants declared above. A number outside 1–50 matches no case here and falls through to
    // the null return at the end.
    switch(internalId) {
      // Example trace: R.layout.activity_first_recharge is looked up and yields 1. Then (1-1)/50 =
      // 0 sends the call to this method, and this case runs with internalId 1.
      case  LAYOUT_ACTIVITYFIRSTRECHARGE: {
        // The literal is the receiver of equals, so a tag of any type can be compared without a
        // cast: a non-String tag simply fails the test. The string, including its "_0" suffix,
        // must match the key stored for this layout in LayoutTagLookup exactly.
        if ("layout/activity_first_recharge_0".equals(tag)) {
          // The new binding is built from exactly the component and view the caller supplied. This
          // class keeps no reference to it, so every call creates a fresh binding object.
          return new ActivityFirstRechargeBindingImpl(component, view);
        }
        // A tag that does not match means the view was not inflated from this layout, so the
        // request is refused with an IllegalArgumentException that names the layout and echoes the
        // received tag. For example, a root tagged "layout/activity_home_0" passed with the
        // activity_first_recharge id ends here.
        throw new IllegalArgumentException("The tag for activity_first_recharge is invalid. Received: " + tag);
      }
      // Number 2 follows the same pattern as case 1. Only the tag literal and the binding class
      // change from case to case, so a new layout's case can be written by copying any neighbor
      // and replacing both.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTBAN: {
        if ("layout/dialog_account_ban_0".equals(tag)) {
          return new DialogAccountBanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_ban is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTINFO: {
        if ("layout/dialog_account_info_0".equals(tag)) {
          return new DialogAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTLOGIN: {
        if ("layout/dialog_account_login_0".equals(tag)) {
          return new DialogAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
      }
      // Number 7 expects the tag "layout/dialog_base_0". Tags are compared in full, so a tag
      // belonging to a longer name that starts the same way, such as another dialog_ layout, does
      // not match here.
      case  LAYOUT_DIALOGBASE: {
        if ("layout/dialog_base_0".equals(tag)) {
          return new DialogBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLOCKUSER: {
        if ("layout/dialog_block_user_0".equals(tag)) {
          return new DialogBlockUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLURREMINDER: {
        if ("layout/dialog_blur_reminder_0".equals(tag)) {
          return new DialogBlurReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blur_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLEARMSGREMINDER: {
        if ("layout/dialog_clear_msg_reminder_0".equals(tag)) {
          return new DialogClearMsgReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_msg_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMPAY: {
        if ("layout/dialog_confirm_pay_0".equals(tag)) {
          return new DialogConfirmPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNTREMINDER: {
        if ("layout/dialog_delete_account_reminder_0".equals(tag)) {
          return new DialogDeleteAccountReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISTURBREMINDER: {
        if ("layout/dialog_disturb_reminder_0".equals(tag)) {
          return new DialogDisturbReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disturb_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACEVIP: {
        if ("layout/dialog_face_vip_0".equals(tag)) {
          return new DialogFaceVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERSELECT: {
        if ("layout/dialog_gender_select_0".equals(tag)) {
          return new DialogGenderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOOGLEPAYFAILED: {
        if ("layout/dialog_google_pay_failed_0".equals(tag)) {
          return new DialogGooglePayFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_google_pay_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHANGUPREMINDER: {
        if ("layout/dialog_hangup_reminder_0".equals(tag)) {
          return new DialogHangupReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hangup_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEQUITREMINDER: {
        if ("layout/dialog_live_quit_reminder_0".equals(tag)) {
          return new DialogLiveQuitReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_quit_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVERECHARGE: {
        if ("layout/dialog_live_recharge_0".equals(tag)) {
          return new DialogLiveRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTREMINDER: {
        if ("layout/dialog_logout_reminder_0".equals(tag)) {
          return new DialogLogoutReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOREOPTIONS: {
        if ("layout/dialog_more_options_0".equals(tag)) {
          return new DialogMoreOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYSETTING: {
        if ("layout/dialog_notify_setting_0".equals(tag)) {
          return new DialogNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTFAILED: {
        if ("layout/dialog_payment_failed_0".equals(tag)) {
          return new DialogPaymentFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTSUCCESS: {
        if ("layout/dialog_payment_success_0".equals(tag)) {
          return new DialogPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONENUMBERINPUT: {
        if ("layout/dialog_phone_number_input_0".equals(tag)) {
          return new DialogPhoneNumberInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_number_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICFROM: {
        if ("layout/dialog_pic_from_0".equals(tag)) {
          return new DialogPicFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pic_from is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMPT: {
        if ("layout/dialog_prompt_0".equals(tag)) {
          return new DialogPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTUSER: {
        if ("layout/dialog_report_user_0".equals(tag)) {
          return new DialogReportUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESUBREMINDER: {
        if ("layout/dialog_resub_reminder_0".equals(tag)) {
          return new DialogResubReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resub_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDCOINS: {
        if ("layout/dialog_reward_coins_0".equals(tag)) {
          return new DialogRewardCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRULES: {
        if ("layout/dialog_rules_0".equals(tag)) {
          return new DialogRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWVIP: {
        if ("layout/dialog_show_vip_0".equals(tag)) {
          return new DialogShowVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPQUITREMINDER: {
        if ("layout/dialog_vip_quit_reminder_0".equals(tag)) {
          return new DialogVipQuitReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_quit_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPSUBSCRIBED: {
        if ("layout/dialog_vip_subscribed_0".equals(tag)) {
          return new DialogVipSubscribedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_subscribed is invalid. Received: " + tag);
      }
      // Number 36 expects "layout/footer_load_more_0". Like every case, it either returns a
      // binding or throws; none of the cases falls through to the next one.
      case  LAYOUT_FOOTERLOADMORE: {
        if ("layout/footer_load_more_0".equals(tag)) {
          return new FooterLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_load_more is invalid. Received: " + tag);
      }
      // Number 37 is the first fragment_ case. The fragment_ run continues in
      // internalGetViewDataBinding1 from 51 on, so the fragment cases are not all found in one
      // method.
      case  LAYOUT_FRAGMENTAIBRING: {
        if ("layout/fragment_aib_ring_0".equals(tag)) {
          return new FragmentAibRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aib_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGDETAIL: {
        if ("layout/fragment_billing_detail_0".equals(tag)) {
          return new FragmentBillingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMCOINSTORE: {
        if ("layout/fragment_bottom_coin_store_0".equals(tag)) {
          return new FragmentBottomCoinStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_coin_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALL: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new FragmentConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMOJIS: {
        if ("layout/fragment_emojis_0".equals(tag)) {
          return new FragmentEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEND: {
        if ("layout/fragment_end_0".equals(tag)) {
          return new FragmentEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this method, because (50-1)/50 = 0. Number 51
      // (fragment_face_ring) is handled in internalGetViewDataBinding1 instead.
      case  LAYOUT_FRAGMENTFACE: {
        if ("layout/fragment_face_0".equals(tag)) {
          return new FragmentFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder sends only numbers 1–50 here,
    // and every one of them has a case, so with the current tables this line is reached only if a
    // number in group 0 is added without its case.
    return null;
  }

  /**
   * Handles internal numbers 51 through 100, group 1, from fragment_face_ring to
   * item_live_recharge_frist_recharge. The tag comparison, construction and exception follow the
   * same steps as internalGetViewDataBinding0; only the number range and the binding classes
   * differ.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: fragment_face_ring's R.layout id maps to 51, and (51-1)/50 = 1 routes the
      // call to this method. The tag must then equal "layout/fragment_face_ring_0".
      case  LAYOUT_FRAGMENTFACERING: {
        if ("layout/fragment_face_ring_0".equals(tag)) {
          return new FragmentFaceRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREECOINS: {
        if ("layout/fragment_free_coins_0".equals(tag)) {
          return new FragmentFreeCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTS: {
        if ("layout/fragment_gifts_0".equals(tag)) {
          return new FragmentGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEENDRECHARGE: {
        if ("layout/fragment_live_end_recharge_0".equals(tag)) {
          return new FragmentLiveEndRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_end_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOCKRING: {
        if ("layout/fragment_mock_ring_0".equals(tag)) {
          return new FragmentMockRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mock_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARBY: {
        if ("layout/fragment_nearby_0".equals(tag)) {
          return new FragmentNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYCHANNELS: {
        if ("layout/fragment_pay_channels_0".equals(tag)) {
          return new FragmentPayChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new FragmentPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG: {
        if ("layout/fragment_permission_settings_dialog_0".equals(tag)) {
          return new FragmentPermissionSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRING: {
        if ("layout/fragment_ring_0".equals(tag)) {
          return new FragmentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTAPP: {
        if ("layout/fragment_select_app_0".equals(tag)) {
          return new FragmentSelectAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOW: {
        if ("layout/fragment_show_0".equals(tag)) {
          return new FragmentShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTEDIT: {
        if ("layout/fragment_text_edit_0".equals(tag)) {
          return new FragmentTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEREDIT: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPHOTO: {
        if ("layout/fragment_video_photo_0".equals(tag)) {
          return new FragmentVideoPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new FragmentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPSUBSCRIPTION: {
        if ("layout/fragment_vip_subscription_0".equals(tag)) {
          return new FragmentVipSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_subscription is invalid. Received: " + tag);
      }
      // Number 74, the only include_ layout, is checked against "layout/include_empty_content_0".
      // It sits between the fragment_ and item_ runs in both the numbering and the case order.
      case  LAYOUT_INCLUDEEMPTYCONTENT: {
        if ("layout/include_empty_content_0".equals(tag)) {
          return new IncludeEmptyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_content is invalid. Received: " + tag);
      }
      // Number 75 starts the item_ cases. The item_ cases from 75 to 100 are here, and those from
      // 101 to 130 are in internalGetViewDataBinding2.
      case  LAYOUT_ITEMABOUTUSHEADER: {
        if ("layout/item_about_us_header_0".equals(tag)) {
          return new ItemAboutUsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTUSVIEW: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new ItemAboutUsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADFORCHAT: {
        if ("layout/item_ad_for_chat_0".equals(tag)) {
          return new ItemAdForChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_for_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANCHOR: {
        if ("layout/item_anchor_0".equals(tag)) {
          return new ItemAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKEDUSER: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ItemBlockedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMCOINSTORE: {
        if ("layout/item_bottom_coin_store_0".equals(tag)) {
          return new ItemBottomCoinStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_coin_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE: {
        if ("layout/item_bottom_coin_store_first_recharge_0".equals(tag)) {
          return new ItemBottomCoinStoreFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_coin_store_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELCOUNTRY: {
        if ("layout/item_channel_country_0".equals(tag)) {
          return new ItemChannelCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMSG: {
        if ("layout/item_chat_msg_0".equals(tag)) {
          return new ItemChatMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOINSOUT: {
        if ("layout/item_coins_out_0".equals(tag)) {
          return new ItemCoinsOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coins_out is invalid. Received: " + tag);
      }
      // Number 85 expects "layout/item_conv_0" and number 86 expects "layout/item_conversation_0".
      // Because equals compares whole strings, the shorter tag never satisfies the longer layout's
      // case, and the longer never satisfies the shorter.
      case  LAYOUT_ITEMCONV: {
        if ("layout/item_conv_0".equals(tag)) {
          return new ItemConvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILBANNER: {
        if ("layout/item_detail_banner_0".equals(tag)) {
          return new ItemDetailBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILMEDIA: {
        if ("layout/item_detail_media_0".equals(tag)) {
          return new ItemDetailMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERBANNER: {
        if ("layout/item_discover_banner_0".equals(tag)) {
          return new ItemDiscoverBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDONOTDISTURBVIEW: {
        if ("layout/item_do_not_disturb_view_0".equals(tag)) {
          return new ItemDoNotDisturbViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_do_not_disturb_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new ItemFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWING: {
        if ("layout/item_following_0".equals(tag)) {
          return new ItemFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABSEARCH: {
        if ("layout/item_home_tab_search_0".equals(tag)) {
          return new ItemHomeTabSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEENDFIRSTRECHARGE: {
        if ("layout/item_live_end_first_recharge_0".equals(tag)) {
          return new ItemLiveEndFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_end_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEENDRECHARGE: {
        if ("layout/item_live_end_recharge_0".equals(tag)) {
          return new ItemLiveEndRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_end_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVERECHARGE: {
        if ("layout/item_live_recharge_0".equals(tag)) {
          return new ItemLiveRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_recharge is invalid. Received: " + tag);
      }
      // Number 100 is the last case in this method: (100-1)/50 = 1. The odd spelling in the name
      // is used identically in the constant, the tag literal, the binding class and the
      // LayoutTagLookup key, so all four still agree.
      case  LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE: {
        if ("layout/item_live_recharge_frist_recharge_0".equals(tag)) {
          return new ItemLiveRechargeFristRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_recharge_frist_recharge is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder routes only 51–100 here, and all
    // of them have cases.
    return null;
  }

  /**
   * Handles internal numbers 101 through 150, group 2: the item_message_ layouts through
   * pop_edit_conversation. The pattern is the same as in the other three switch methods. A tag
   * mismatch throws, and a number without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: item_message_anchor_info maps to 101, and (101-1)/50 = 2 sends the call
      // here. The expected tag is "layout/item_message_anchor_info_0".
      case  LAYOUT_ITEMMESSAGEANCHORINFO: {
        if ("layout/item_message_anchor_info_0".equals(tag)) {
          return new ItemMessageAnchorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_anchor_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEASKGIFT: {
        if ("layout/item_message_ask_gift_0".equals(tag)) {
          return new ItemMessageAskGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ask_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEASKRECHARGE: {
        if ("layout/item_message_ask_recharge_0".equals(tag)) {
          return new ItemMessageAskRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ask_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEAUDIO: {
        if ("layout/item_message_audio_0".equals(tag)) {
          return new ItemMessageAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_audio is invalid. Received: " + tag);
      }
      // Number 105 expects "layout/item_message_base_0". Each message kind has its own number and
      // binding class, so passing one message layout's id with another message layout's view
      // throws here rather than binding the wrong class.
      case  LAYOUT_ITEMMESSAGEBASE: {
        if ("layout/item_message_base_0".equals(tag)) {
          return new ItemMessageBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEEMOJI: {
        if ("layout/item_message_emoji_0".equals(tag)) {
          return new ItemMessageEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEGIFT: {
        if ("layout/item_message_gift_0".equals(tag)) {
          return new ItemMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEIMAGE: {
        if ("layout/item_message_image_0".equals(tag)) {
          return new ItemMessageImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENATIVEAD: {
        if ("layout/item_message_native_ad_0".equals(tag)) {
          return new ItemMessageNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEOFFICIAL: {
        if ("layout/item_message_official_0".equals(tag)) {
          return new ItemMessageOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_official is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGERECALL: {
        if ("layout/item_message_recall_0".equals(tag)) {
          return new ItemMessageRecallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETEXT: {
        if ("layout/item_message_text_0".equals(tag)) {
          return new ItemMessageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETRANSLATETEXT: {
        if ("layout/item_message_translate_text_0".equals(tag)) {
          return new ItemMessageTranslateTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_translate_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS: {
        if ("layout/item_message_video_call_status_0".equals(tag)) {
          return new ItemMessageVideoCallStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_video_call_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEVIP: {
        if ("layout/item_mine_vip_0".equals(tag)) {
          return new ItemMineVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNATIVEADFORCONVERSATION: {
        if ("layout/item_native_ad_for_conversation_0".equals(tag)) {
          return new ItemNativeAdForConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_native_ad_for_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBY: {
        if ("layout/item_nearby_0".equals(tag)) {
          return new ItemNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTIP: {
        if ("layout/item_notification_tip_0".equals(tag)) {
          return new ItemNotificationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYCHANNEL: {
        if ("layout/item_pay_channel_0".equals(tag)) {
          return new ItemPayChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONSTATUS: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new ItemPermissionStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTAPP: {
        if ("layout/item_select_app_0".equals(tag)) {
          return new ItemSelectAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDUSER: {
        if ("layout/item_selected_user_0".equals(tag)) {
          return new ItemSelectedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGVIEW: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ItemSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMCHATMSG: {
        if ("layout/item_system_chat_msg_0".equals(tag)) {
          return new ItemSystemChatMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFO: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new ItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOHISTORY: {
        if ("layout/item_video_history_0".equals(tag)) {
          return new ItemVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPBANNER: {
        if ("layout/item_vip_banner_0".equals(tag)) {
          return new ItemVipBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSUBSCRIPTION: {
        if ("layout/item_vip_subscription_0".equals(tag)) {
          return new ItemVipSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWINDOWS: {
        if ("layout/item_windows_0".equals(tag)) {
          return new ItemWindowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_windows is invalid. Received: " + tag);
      }
      // Number 131 is the first of the layout_ prefixed cases, which run to 149. Their tags
      // therefore begin "layout/layout_", with the directory prefix followed by the name's own
      // prefix.
      case  LAYOUT_LAYOUTAUDIOINPUT: {
        if ("layout/layout_audio_input_0".equals(tag)) {
          return new LayoutAudioInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOHIDE: {
        if ("layout/layout_auto_hide_0".equals(tag)) {
          return new LayoutAutoHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_hide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBILLINGDETAILVIEW: {
        if ("layout/layout_billing_detail_view_0".equals(tag)) {
          return new LayoutBillingDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_billing_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEFAULTTITLE: {
        if ("layout/layout_default_title_0".equals(tag)) {
          return new LayoutDefaultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_default_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACECOVER: {
        if ("layout/layout_face_cover_0".equals(tag)) {
          return new LayoutFaceCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACELOADING: {
        if ("layout/layout_face_loading_0".equals(tag)) {
          return new LayoutFaceLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORWARDMSG: {
        if ("layout/layout_forward_msg_0".equals(tag)) {
          return new LayoutForwardMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forward_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFREEMSGCOUNTREMAIN: {
        if ("layout/layout_free_msg_count_remain_0".equals(tag)) {
          return new LayoutFreeMsgCountRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_msg_count_remain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERDETAIL: {
        if ("layout/layout_header_detail_0".equals(tag)) {
          return new LayoutHeaderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETAB: {
        if ("layout/layout_home_tab_0".equals(tag)) {
          return new LayoutHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTUI: {
        if ("layout/layout_input_ui_0".equals(tag)) {
          return new LayoutInputUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDIALOCKED: {
        if ("layout/layout_media_locked_0".equals(tag)) {
          return new LayoutMediaLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEGIFT: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new LayoutMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS: {
        if ("layout/layout_message_video_emojis_0".equals(tag)) {
          return new LayoutMessageVideoEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_video_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOCKCALLRECHARGE: {
        if ("layout/layout_mock_call_recharge_0".equals(tag)) {
          return new LayoutMockCallRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_call_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE: {
        if ("layout/layout_mock_call_unlock_voice_0".equals(tag)) {
          return new LayoutMockCallUnlockVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_call_unlock_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMSGACTIONPOPUP: {
        if ("layout/layout_msg_action_popup_0".equals(tag)) {
          return new LayoutMsgActionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_action_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHTITLE: {
        if ("layout/layout_search_title_0".equals(tag)) {
          return new LayoutSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEUI: {
        if ("layout/layout_title_ui_0".equals(tag)) {
          return new LayoutTitleUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_ui is invalid. Received: " + tag);
      }
      // Number 150 is the last case of this method: (150-1)/50 = 2. Number 151 (rating_dialog)
      // belongs to internalGetViewDataBinding3.
      case  LAYOUT_POPEDITCONVERSATION: {
        if ("layout/pop_edit_conversation_0".equals(tag)) {
          return new PopEditConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_edit_conversation is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder routes only 101–150 here, and
    // all of them have cases.
    return null;
  }

  /**
   * Handles internal numbers 151 through 163, group 3, the smallest group with 13 cases. Numbers
   * up to 200 would still route here, because (200-1)/50 = 3. A number of 201 or more gives group
   * 4, which getDataBinder has no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example trace: rating_dialog maps to 151, and (151-1)/50 = 3 routes the call here. The tag
      // must be "layout/rating_dialog_0".
      case  LAYOUT_RATINGDIALOG: {
        if ("layout/rating_dialog_0".equals(tag)) {
          return new RatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REMAINTIMELAYOUT: {
        if ("layout/remain_time_layout_0".equals(tag)) {
          return new RemainTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remain_time_layout is invalid. Received: " + tag);
      }
      // Number 153 expects "layout/toolbar_0". This is the shortest name in the table, and the
      // same tag, with the same "_0" suffix, is the LayoutTagLookup key for R.layout.toolbar.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOEMOJIS: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new VideoEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOGIFTS: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new VideoGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOMESSAGEINPUT: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new VideoMessageInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new ViewAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASKGIFT: {
        if ("layout/view_ask_gift_0".equals(tag)) {
          return new ViewAskGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ask_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASKRECHARGE: {
        if ("layout/view_ask_recharge_0".equals(tag)) {
          return new ViewAskRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ask_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWINDOWS: {
        if ("layout/view_windows_0".equals(tag)) {
          return new ViewWindowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_windows is invalid. Received: " + tag);
      }
      // Number 163 is the last case overall: (163-1)/50 = 3. It pairs with the final put in
      // INTERNAL_LAYOUT_ID_LOOKUP and the final key in LayoutTagLookup.
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new WebviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder routes only 151–163 here in the
    // current tables.
    return null;
  }

  /**
   * Entry point for a single root view. It works in three steps: translate layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, require a non-null tag on view, then dispatch by group to one of
   * the four switch methods. A layoutId that is not in the table yields null rather than an
   * exception, so an unknown layout is reported as not handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, SparseIntArray.get returns its default 0. No internal number is
    // 0, so 0 means "unknown" without ambiguity.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers go on to the tag check and dispatch. The table stores just 1–163, so
    // this test is the same as "the layout is known".
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the case that runs compares against the same
      // object that was null-checked here.
      final Object tag = view.getTag();
      // Checked before dispatch so the per-layout cases can assume a non-null tag. An untagged
      // root view raises a plain RuntimeException, while a tag that is present but wrong raises an
      // IllegalArgumentException inside the case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the dense numbers into blocks of 50: 1–50 → 0, 51–100 → 1, 101–150
      // → 2, 151–163 → 3. Subtracting 1 first keeps each multiple of 50 in the lower block: 50
      // gives 49/50 = 0, not 1. If the block size or numbering changed, the case placement in all
      // four methods would have to move with it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Group 3 is the highest this switch handles. Numbers 151–200 map to it, and anything from
        // 201 upward produces a group with no case and falls to the null return below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, and also when a known number
    // lands in a group without a case. The second cannot happen with the current range of 1–163.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through LayoutTagLookup. A null tag, or a
   * string not in the table, yields 0. For example, "layout/toolbar_0" returns R.layout.toolbar,
   * while "layout/toolbar" without the suffix returns 0, because keys match only as whole strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag returns 0 without touching LayoutTagLookup. That
    // also means a null tag does not trigger that class's one-time initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the static initialization of LayoutTagLookup, which fills all
    // 163 entries once. Later calls reuse the filled map.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the missing-key case is
    // turned into 0 before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for several root views. It returns null for a null or empty array. It throws a
   * RuntimeException when the layout is known and the first view has no tag. The method has no
   * per-layout cases, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness test comes before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view variant. An unknown layoutId skips the tag check entirely
    // and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are not checked, and
      // the first view's tag value is not compared against any layout string.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Translates a binding-variable id to its name through BrIdNameLookup. Ids 0–7 give names, for
   * example 4 gives "listener" and 0 gives "_all". Any other id gives null, which is
   * SparseArray.get's default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes BrIdNameLookup and fills its eight entries. After that, each call
    // is a binary search over the eight sorted keys.
    return BrIdNameLookup.brNames.get(localId);
  }

  /**
   * Returns a one-element list holding a new base-adapters mapper, the one dependency this mapper
   * names for the data binding library. Every call builds a new list and a new mapper instance, so
   * callers do not share the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows, so the list is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId. As a nested static class, it is
   * initialized on its first use rather than together with the outer class. Its 163 keys are
   * therefore created only once a non-null tag is actually looked up.
   */
  private static class LayoutTagLookup {
    /**
     * Keys are the "layout/<name>_0" strings that the switch cases compare against. Values are
     * R.layout ids, which are the keys of INTERNAL_LAYOUT_ID_LOOKUP. HashMap rounds the capacity
     * of 163 up to 256 buckets, whose resize threshold at the default load factor 0.75 is 192, so
     * the 163 puts fit without rehashing.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(163);

    static {
      // Every key ends in "_0" and must equal the literal in the matching switch case. If the two
      // differ, getLayoutId returns 0 for a tag that getDataBinder would accept, or getDataBinder
      // throws for a tag that getLayoutId resolves.
      layoutIds.put("layout/activity_first_recharge_0", com.cysator.duha.R.layout.activity_first_recharge);
      layoutIds.put("layout/activity_home_0", com.cysator.duha.R.layout.activity_home);
      layoutIds.put("layout/activity_splash_0", com.cysator.duha.R.layout.activity_splash);
      layoutIds.put("layout/dialog_account_ban_0", com.cysator.duha.R.layout.dialog_account_ban);
      layoutIds.put("layout/dialog_account_info_0", com.cysator.duha.R.layout.dialog_account_info);
      layoutIds.put("layout/dialog_account_login_0", com.cysator.duha.R.layout.dialog_account_login);
      layoutIds.put("layout/dialog_base_0", com.cysator.duha.R.layout.dialog_base);
      layoutIds.put("layout/dialog_block_user_0", com.cysator.duha.R.layout.dialog_block_user);
      layoutIds.put("layout/dialog_blur_reminder_0", com.cysator.duha.R.layout.dialog_blur_reminder);
      layoutIds.put("layout/dialog_clear_msg_reminder_0", com.cysator.duha.R.layout.dialog_clear_msg_reminder);
      layoutIds.put("layout/dialog_confirm_pay_0", com.cysator.duha.R.layout.dialog_confirm_pay);
      layoutIds.put("layout/dialog_delete_account_reminder_0", com.cysator.duha.R.layout.dialog_delete_account_reminder);
      layoutIds.put("layout/dialog_disturb_reminder_0", com.cysator.duha.R.layout.dialog_disturb_reminder);
      layoutIds.put("layout/dialog_face_vip_0", com.cysator.duha.R.layout.dialog_face_vip);
      layoutIds.put("layout/dialog_gender_select_0", com.cysator.duha.R.layout.dialog_gender_select);
      layoutIds.put("layout/dialog_google_pay_failed_0", com.cysator.duha.R.layout.dialog_google_pay_failed);
      layoutIds.put("layout/dialog_hangup_reminder_0", com.cysator.duha.R.layout.dialog_hangup_reminder);
      layoutIds.put("layout/dialog_live_quit_reminder_0", com.cysator.duha.R.layout.dialog_live_quit_reminder);
      layoutIds.put("layout/dialog_live_recharge_0", com.cysator.duha.R.layout.dialog_live_recharge);
      layoutIds.put("layout/dialog_logout_reminder_0", com.cysator.duha.R.layout.dialog_logout_reminder);
      layoutIds.put("layout/dialog_more_options_0", com.cysator.duha.R.layout.dialog_more_options);
      layoutIds.put("layout/dialog_notify_setting_0", com.cysator.duha.R.layout.dialog_notify_setting);
      layoutIds.put("layout/dialog_payment_failed_0", com.cysator.duha.R.layout.dialog_payment_failed);
      layoutIds.put("layout/dialog_payment_success_0", com.cysator.duha.R.layout.dialog_payment_success);
      layoutIds.put("layout/dialog_phone_number_input_0", com.cysator.duha.R.layout.dialog_phone_number_input);
      layoutIds.put("layout/dialog_pic_from_0", com.cysator.duha.R.layout.dialog_pic_from);
      layoutIds.put("layout/dialog_progress_0", com.cysator.duha.R.layout.dialog_progress);
      layoutIds.put("layout/dialog_prompt_0", com.cysator.duha.R.layout.dialog_prompt);
      layoutIds.put("layout/dialog_report_user_0", com.cysator.duha.R.layout.dialog_report_user);
      layoutIds.put("layout/dialog_resub_reminder_0", com.cysator.duha.R.layout.dialog_resub_reminder);
      layoutIds.put("layout/dialog_reward_coins_0", com.cysator.duha.R.layout.dialog_reward_coins);
      layoutIds.put("layout/dialog_rules_0", com.cysator.duha.R.layout.dialog_rules);
      layoutIds.put("layout/dialog_show_vip_0", com.cysator.duha.R.layout.dialog_show_vip);
      layoutIds.put("layout/dialog_vip_quit_reminder_0", com.cysator.duha.R.layout.dialog_vip_quit_reminder);
      layoutIds.put("layout/dialog_vip_subscribed_0", com.cysator.duha.R.layout.dialog_vip_subscribed);
      layoutIds.put("layout/footer_load_more_0", com.cysator.duha.R.layout.footer_load_more);
      layoutIds.put("layout/fragment_aib_ring_0", com.cysator.duha.R.layout.fragment_aib_ring);
      layoutIds.put("layout/fragment_billing_detail_0", com.cysator.duha.R.layout.fragment_billing_detail);
      layoutIds.put("layout/fragment_bottom_coin_store_0", com.cysator.duha.R.layout.fragment_bottom_coin_store);
      layoutIds.put("layout/fragment_call_0", com.cysator.duha.R.layout.fragment_call);
      layoutIds.put("layout/fragment_chat_0", com.cysator.duha.R.layout.fragment_chat);
      layoutIds.put("layout/fragment_connecting_0", com.cysator.duha.R.layout.fragment_connecting);
      layoutIds.put("layout/fragment_contact_us_0", com.cysator.duha.R.layout.fragment_contact_us);
      layoutIds.put("layout/fragment_conversation_0", com.cysator.duha.R.layout.fragment_conversation);
      layoutIds.put("layout/fragment_conversation_list_0", com.cysator.duha.R.layout.fragment_conversation_list);
      layoutIds.put("layout/fragment_detail_0", com.cysator.duha.R.layout.fragment_detail);
      layoutIds.put("layout/fragment_discovery_0", com.cysator.duha.R.layout.fragment_discovery);
      layoutIds.put("layout/fragment_emojis_0", com.cysator.duha.R.layout.fragment_emojis);
      layoutIds.put("layout/fragment_end_0", com.cysator.duha.R.layout.fragment_end);
      // The fragment_face key is the last one whose layout falls in group 0 (number 50). The keys
      // in this map follow the same order as the internal numbers, but the map's lookups do not
      // depend on that order.
      layoutIds.put("layout/fragment_face_0", com.cysator.duha.R.layout.fragment_face);
      layoutIds.put("layout/fragment_face_ring_0", com.cysator.duha.R.layout.fragment_face_ring);
      layoutIds.put("layout/fragment_free_coins_0", com.cysator.duha.R.layout.fragment_free_coins);
      layoutIds.put("layout/fragment_gifts_0", com.cysator.duha.R.layout.fragment_gifts);
      layoutIds.put("layout/fragment_image_0", com.cysator.duha.R.layout.fragment_image);
      layoutIds.put("layout/fragment_live_end_recharge_0", com.cysator.duha.R.layout.fragment_live_end_recharge);
      layoutIds.put("layout/fragment_login_0", com.cysator.duha.R.layout.fragment_login);
      layoutIds.put("layout/fragment_message_0", com.cysator.duha.R.layout.fragment_message);
      layoutIds.put("layout/fragment_mine_0", com.cysator.duha.R.layout.fragment_mine);
      layoutIds.put("layout/fragment_mock_ring_0", com.cysator.duha.R.layout.fragment_mock_ring);
      layoutIds.put("layout/fragment_nearby_0", com.cysator.duha.R.layout.fragment_nearby);
      layoutIds.put("layout/fragment_pay_channels_0", com.cysator.duha.R.layout.fragment_pay_channels);
      layoutIds.put("layout/fragment_permission_dialog_0", com.cysator.duha.R.layout.fragment_permission_dialog);
      layoutIds.put("layout/fragment_permission_settings_dialog_0", com.cysator.duha.R.layout.fragment_permission_settings_dialog);
      layoutIds.put("layout/fragment_ring_0", com.cysator.duha.R.layout.fragment_ring);
      layoutIds.put("layout/fragment_select_app_0", com.cysator.duha.R.layout.fragment_select_app);
      layoutIds.put("layout/fragment_setting_0", com.cysator.duha.R.layout.fragment_setting);
      layoutIds.put("layout/fragment_show_0", com.cysator.duha.R.layout.fragment_show);
      layoutIds.put("layout/fragment_text_edit_0", com.cysator.duha.R.layout.fragment_text_edit);
      layoutIds.put("layout/fragment_user_edit_0", com.cysator.duha.R.layout.fragment_user_edit);
      layoutIds.put("layout/fragment_video_0", com.cysator.duha.R.layout.fragment_video);
      layoutIds.put("layout/fragment_video_photo_0", com.cysator.duha.R.layout.fragment_video_photo);
      layoutIds.put("layout/fragment_videos_0", com.cysator.duha.R.layout.fragment_videos);
      layoutIds.put("layout/fragment_vip_subscription_0", com.cysator.duha.R.layout.fragment_vip_subscription);
      layoutIds.put("layout/include_empty_content_0", com.cysator.duha.R.layout.include_empty_content);
      layoutIds.put("layout/item_about_us_header_0", com.cysator.duha.R.layout.item_about_us_header);
      layoutIds.put("layout/item_about_us_view_0", com.cysator.duha.R.layout.item_about_us_view);
      layoutIds.put("layout/item_ad_for_chat_0", com.cysator.duha.R.layout.item_ad_for_chat);
      layoutIds.put("layout/item_anchor_0", com.cysator.duha.R.layout.item_anchor);
      layoutIds.put("layout/item_blocked_user_0", com.cysator.duha.R.layout.item_blocked_user);
      layoutIds.put("layout/item_bottom_coin_store_0", com.cysator.duha.R.layout.item_bottom_coin_store);
      layoutIds.put("layout/item_bottom_coin_store_first_recharge_0", com.cysator.duha.R.layout.item_bottom_coin_store_first_recharge);
      layoutIds.put("layout/item_channel_country_0", com.cysator.duha.R.layout.item_channel_country);
      layoutIds.put("layout/item_chat_msg_0", com.cysator.duha.R.layout.item_chat_msg);
      layoutIds.put("layout/item_coins_out_0", com.cysator.duha.R.layout.item_coins_out);
      layoutIds.put("layout/item_conv_0", com.cysator.duha.R.layout.item_conv);
      layoutIds.put("layout/item_conversation_0", com.cysator.duha.R.layout.item_conversation);
      layoutIds.put("layout/item_detail_banner_0", com.cysator.duha.R.layout.item_detail_banner);
      layoutIds.put("layout/item_detail_media_0", com.cysator.duha.R.layout.item_detail_media);
      layoutIds.put("layout/item_discover_banner_0", com.cysator.duha.R.layout.item_discover_banner);
      layoutIds.put("layout/item_do_not_disturb_view_0", com.cysator.duha.R.layout.item_do_not_disturb_view);
      layoutIds.put("layout/item_emoji_0", com.cysator.duha.R.layout.item_emoji);
      layoutIds.put("layout/item_face_0", com.cysator.duha.R.layout.item_face);
      layoutIds.put("layout/item_following_0", com.cysator.duha.R.layout.item_following);
      layoutIds.put("layout/item_gift_0", com.cysator.duha.R.layout.item_gift);
      layoutIds.put("layout/item_home_tab_0", com.cysator.duha.R.layout.item_home_tab);
      layoutIds.put("layout/item_home_tab_search_0", com.cysator.duha.R.layout.item_home_tab_search);
      layoutIds.put("layout/item_live_end_first_recharge_0", com.cysator.duha.R.layout.item_live_end_first_recharge);
      layoutIds.put("layout/item_live_end_recharge_0", com.cysator.duha.R.layout.item_live_end_recharge);
      layoutIds.put("layout/item_live_recharge_0", com.cysator.duha.R.layout.item_live_recharge);
      // This key is spelled exactly like the case literal for number 100, odd spelling included.
      // Any change to one of the two strings has to be made in the other as well.
      layoutIds.put("layout/item_live_recharge_frist_recharge_0", com.cysator.duha.R.layout.item_live_recharge_frist_recharge);
      layoutIds.put("layout/item_message_anchor_info_0", com.cysator.duha.R.layout.item_message_anchor_info);
      layoutIds.put("layout/item_message_ask_gift_0", com.cysator.duha.R.layout.item_message_ask_gift);
      layoutIds.put("layout/item_message_ask_recharge_0", com.cysator.duha.R.layout.item_message_ask_recharge);
      layoutIds.put("layout/item_message_audio_0", com.cysator.duha.R.layout.item_message_audio);
      layoutIds.put("layout/item_message_base_0", com.cysator.duha.R.layout.item_message_base);
      layoutIds.put("layout/item_message_emoji_0", com.cysator.duha.R.layout.item_message_emoji);
      layoutIds.put("layout/item_message_gift_0", com.cysator.duha.R.layout.item_message_gift);
      layoutIds.put("layout/item_message_image_0", com.cysator.duha.R.layout.item_message_image);
      layoutIds.put("layout/item_message_native_ad_0", com.cysator.duha.R.layout.item_message_native_ad);
      layoutIds.put("layout/item_message_official_0", com.cysator.duha.R.layout.item_message_official);
      layoutIds.put("layout/item_message_recall_0", com.cysator.duha.R.layout.item_message_recall);
      layoutIds.put("layout/item_message_text_0", com.cysator.duha.R.layout.item_message_text);
      layoutIds.put("layout/item_message_translate_text_0", com.cysator.duha.R.layout.item_message_translate_text);
      layoutIds.put("layout/item_message_video_call_status_0", com.cysator.duha.R.layout.item_message_video_call_status);
      layoutIds.put("layout/item_mine_vip_0", com.cysator.duha.R.layout.item_mine_vip);
      layoutIds.put("layout/item_native_ad_for_conversation_0", com.cysator.duha.R.layout.item_native_ad_for_conversation);
      layoutIds.put("layout/item_nearby_0", com.cysator.duha.R.layout.item_nearby);
      layoutIds.put("layout/item_notification_tip_0", com.cysator.duha.R.layout.item_notification_tip);
      layoutIds.put("layout/item_pay_channel_0", com.cysator.duha.R.layout.item_pay_channel);
      layoutIds.put("layout/item_permission_status_0", com.cysator.duha.R.layout.item_permission_status);
      layoutIds.put("layout/item_search_user_0", com.cysator.duha.R.layout.item_search_user);
      layoutIds.put("layout/item_select_app_0", com.cysator.duha.R.layout.item_select_app);
      layoutIds.put("layout/item_selected_user_0", com.cysator.duha.R.layout.item_selected_user);
      layoutIds.put("layout/item_setting_view_0", com.cysator.duha.R.layout.item_setting_view);
      layoutIds.put("layout/item_system_chat_msg_0", com.cysator.duha.R.layout.item_system_chat_msg);
      layoutIds.put("layout/item_user_info_0", com.cysator.duha.R.layout.item_user_info);
      layoutIds.put("layout/item_video_history_0", com.cysator.duha.R.layout.item_video_history);
      layoutIds.put("layout/item_vip_banner_0", com.cysator.duha.R.layout.item_vip_banner);
      layoutIds.put("layout/item_vip_subscription_0", com.cysator.duha.R.layout.item_vip_subscription);
      layoutIds.put("layout/item_windows_0", com.cysator.duha.R.layout.item_windows);
      layoutIds.put("layout/layout_audio_input_0", com.cysator.duha.R.layout.layout_audio_input);
      layoutIds.put("layout/layout_auto_hide_0", com.cysator.duha.R.layout.layout_auto_hide);
      layoutIds.put("layout/layout_billing_detail_view_0", com.cysator.duha.R.layout.layout_billing_detail_view);
      layoutIds.put("layout/layout_default_title_0", com.cysator.duha.R.layout.layout_default_title);
      layoutIds.put("layout/layout_face_cover_0", com.cysator.duha.R.layout.layout_face_cover);
      layoutIds.put("layout/layout_face_loading_0", com.cysator.duha.R.layout.layout_face_loading);
      layoutIds.put("layout/layout_forward_msg_0", com.cysator.duha.R.layout.layout_forward_msg);
      layoutIds.put("layout/layout_free_msg_count_remain_0", com.cysator.duha.R.layout.layout_free_msg_count_remain);
      layoutIds.put("layout/layout_header_detail_0", com.cysator.duha.R.layout.layout_header_detail);
      layoutIds.put("layout/layout_home_tab_0", com.cysator.duha.R.layout.layout_home_tab);
      layoutIds.put("layout/layout_input_ui_0", com.cysator.duha.R.layout.layout_input_ui);
      layoutIds.put("layout/layout_media_locked_0", com.cysator.duha.R.layout.layout_media_locked);
      layoutIds.put("layout/layout_message_gift_0", com.cysator.duha.R.layout.layout_message_gift);
      layoutIds.put("layout/layout_message_video_emojis_0", com.cysator.duha.R.layout.layout_message_video_emojis);
      layoutIds.put("layout/layout_mock_call_recharge_0", com.cysator.duha.R.layout.layout_mock_call_recharge);
      layoutIds.put("layout/layout_mock_call_unlock_voice_0", com.cysator.duha.R.layout.layout_mock_call_unlock_voice);
      layoutIds.put("layout/layout_msg_action_popup_0", com.cysator.duha.R.layout.layout_msg_action_popup);
      layoutIds.put("layout/layout_search_title_0", com.cysator.duha.R.layout.layout_search_title);
      layoutIds.put("layout/layout_title_ui_0", com.cysator.duha.R.layout.layout_title_ui);
      // The pop_edit_conversation key pairs with number 150, the last layout in group 2. The keys
      // after it belong to group 3.
      layoutIds.put("layout/pop_edit_conversation_0", com.cysator.duha.R.layout.pop_edit_conversation);
      layoutIds.put("layout/rating_dialog_0", com.cysator.duha.R.layout.rating_dialog);
      layoutIds.put("layout/remain_time_layout_0", com.cysator.duha.R.layout.remain_time_layout);
      layoutIds.put("layout/toolbar_0", com.cysator.duha.R.layout.toolbar);
      layoutIds.put("layout/video_emojis_0", com.cysator.duha.R.layout.video_emojis);
      layoutIds.put("layout/video_gifts_0", com.cysator.duha.R.layout.video_gifts);
      layoutIds.put("layout/video_message_input_0", com.cysator.duha.R.layout.video_message_input);
      layoutIds.put("layout/view_alarm_0", com.cysator.duha.R.layout.view_alarm);
      layoutIds.put("layout/view_ask_gift_0", com.cysator.duha.R.layout.view_ask_gift);
      layoutIds.put("layout/view_ask_recharge_0", com.cysator.duha.R.layout.view_ask_recharge);
      layoutIds.put("layout/view_count_down_0", com.cysator.duha.R.layout.view_count_down);
      layoutIds.put("layout/view_trumpet_queue_0", com.cysator.duha.R.layout.view_trumpet_queue);
      layoutIds.put("layout/view_windows_0", com.cysator.duha.R.layout.view_windows);
      // The final key, for webview_layout, completes the 163 entries and matches the highest
      // internal number, 163.
      layoutIds.put("layout/webview_layout_0", com.cysator.duha.R.layout.webview_layout);
    }
  }

  /**
   * Names for binding-variable ids 0 through 7, read only by convertBrIdToString. Like
   * LayoutTagLookup, it is a nested static class, so its table is filled on first use rather than
   * when the outer class loads.
   */
  private static class BrIdNameLookup {
    /**
     * The capacity of 8 matches the eight puts below. The ids are consecutive from 0, so the
     * sparse array holds them without gaps.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(8);

    static {
      // Id 0 is named "_all", and ids 1–7 follow the alphabetical order of the remaining names. An
      // id outside 0–7 has no entry, and convertBrIdToString returns null for it.
      brNames.put(0, "_all");
      brNames.put(1, "avatar");
      brNames.put(2, "avatarUrl");
      brNames.put(3, "conversation");
      brNames.put(4, "listener");
      brNames.put(5, "nickName");
      brNames.put(6, "status");
      brNames.put(7, "username");
    }
  }
}
