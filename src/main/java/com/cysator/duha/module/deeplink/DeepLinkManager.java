package com.cysator.duha.module.deeplink;

import android.content.Context;
import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cysator.duha.module.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

/**
 * Holds no per-instance state; every handler is static and depends only on its Context argument
 * and the static constants declared here.
 */
public final class DeepLinkManager {

    public static final String SCHEME = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Every handler targets the same component, MainActivity, so the action set from one of these
     * constants is the only field that differs between the returned intents. If two constants
     * decoded to the same string, their routes would produce identical intents. These fields are
     * method results rather than constant expressions, so other classes read them at run time
     * instead of having the values copied in when they are compiled.
     */
    public static final String ACTION_CHECK_UPDATE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_OPEN_APP = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_SEARCH = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_LOGIN = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_LOGOUT = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_CLOSE_APP = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Set by viewAnchorInfo, whose route is view_anchor_detail; the method name and the constant
     * name differ, so search by constant when tracing this route.
     */
    public static final String ACTION_VIEW_ANCHOR_DETAIL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_VIEW_DISCOVER = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_MESSAGE_CHAT = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_VIEW_MESSAGES = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_RECEIVE_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_AUTO_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_MAKE_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_RECEIVE_MOCK = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_BROWSER = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_DIRECT_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_FIRST_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_REWARD = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_SUBSCRIPTION = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_CUSTOMER_SERVICE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_OPEN_THIRD_PART = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_SHARE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_RECHARGE_SUCCESS = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String ACTION_RECHARGE_FAILED = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Static fields are initialized in declaration order. If StringDecoder.decode throws for any
     * of them, class initialization fails with ExceptionInInitializerError, and every later use of
     * the class fails too, including all the deep link handlers.
     */
    public static final String URI_CHECK_FOR_UPDATE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_OPEN_THIRD_PART = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_OPEN_APP = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_SEARCH = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_LOGIN = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_LOGOUT = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_CLOSE_APP = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_VIEW_ANCHOR_DETAIL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_VIEW_DISCOVER = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_RECEIVE_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_MAKE_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_AUTO_CALL = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_RECEIVE_MOCK = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_BROWSER = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_REWARD = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_DIRECT_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_FIRST_RECHARGE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_SUBSCRIPTION = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_DO_TASK = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_TRANSFER = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_CUSTOMER_SERVICE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_SHARE = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_RECHARGE_SUCCESS = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_RECHARGE_FAILED = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_MESSAGE_CHAT = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String URI_VIEW_MESSAGES = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Created last in the static initializer sequence, after every constant above has been
     * decoded. The handlers are static, so callers do not need this instance to reach them.
     */
    public static final DeepLinkManager INSTANCE = new DeepLinkManager();

    /**
     * Private, so INSTANCE remains the only instance of the class.
     */
    private DeepLinkManager() { }

    /**
     * DeepLinkDispatch compares the incoming URI with this literal and, on a match, calls the
     * method below with a Context. The Intent it returns carries ACTION_CHECK_UPDATE and no
     * extras, so the receiving activity has only the action to act on.
     */
    @DeepLink(
            "syritra://check_update"
    )
    public static final Intent checkUpdate(Context context) {
        // Intent.setAction returns the same Intent object, so this chained expression yields the
        // explicit intent for MainActivity with its action already set.
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_CHECK_UPDATE);
        // Kotlin runtime check that throws NullPointerException, carrying the decoded text as its
        // message, when the value is null. Otherwise it does nothing, and the intent is returned
        // unchanged. Every handler below repeats this build, check and return sequence.
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://open"
    )
    public static final Intent openApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_OPEN_APP);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://search"
    )
    public static final Intent search(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_SEARCH);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://login"
    )
    public static final Intent login(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_LOGIN);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://logout"
    )
    public static final Intent logout(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_LOGOUT);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://exit"
    )
    public static final Intent closeApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_CLOSE_APP);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://view_anchor_detail"
    )
    public static final Intent viewAnchorInfo(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_VIEW_ANCHOR_DETAIL);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://view_discover"
    )
    public static final Intent viewDiscover(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_VIEW_DISCOVER);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://receive_call"
    )
    public static final Intent receiveCall(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_RECEIVE_CALL);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://make_call"
    )
    public static final Intent makeCall(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_MAKE_CALL);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://auto_call"
    )
    public static final Intent autoCall(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_AUTO_CALL);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://receive_mock"
    )
    public static final Intent receiveMock(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_RECEIVE_MOCK);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://browser"
    )
    public static final Intent openBrowser(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_BROWSER);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://recharge"
    )
    public static final Intent openRecharge(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_RECHARGE);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://direct_recharge"
    )
    public static final Intent directRecharge(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_DIRECT_RECHARGE);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://first_recharge"
    )
    public static final Intent openFirstRecharge(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_FIRST_RECHARGE);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://reward"
    )
    public static final Intent openReward(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_REWARD);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://subscription"
    )
    public static final Intent openSubscription(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_SUBSCRIPTION);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }


    @DeepLink(
            "syritra://customer_service"
    )
    public static final Intent openCustomerService(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_CUSTOMER_SERVICE);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://open_third_part"
    )
    public static final Intent openThirdPart(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_OPEN_THIRD_PART);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://share"
    )
    public static final Intent share(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_SHARE);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://recharge_result"
    )
    public static final Intent openRechargeSuccess(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_RECHARGE_SUCCESS);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://recharge_failed"
    )
    public static final Intent openRechargeFailed(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_RECHARGE_FAILED);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://conversation"
    )
    public static final Intent messageChat(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_MESSAGE_CHAT);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }

    @DeepLink(
            "syritra://conversationlist"
    )
    public static final Intent viewMessages(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .setAction(ACTION_VIEW_MESSAGES);
        Intrinsics.checkNotNull(intent, StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return intent;
    }
}
