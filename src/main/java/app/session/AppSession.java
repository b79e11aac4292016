/*
 * Holds process-wide session state in static fields: the application context, the string from
 * AppActionUtils.getChannelName, the current user id and two SingleLiveEvent channels that the UI
 * observes. initApplication has to run before anything calls getAppContext, because that getter
 * throws while appContext is unset; it also loads the persisted user id into memory.
 * setCurrentUserId keeps the in-memory id and the preference value in step. initWithActivity runs
 * its setup once per process, guarded by an AtomicBoolean: analytics identification, a stored-flag
 * check, a user refresh, activity registration and ad SDK init.
 */
package app.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.cysator.duha.app.event.SingleLiveEvent;
import com.cysator.duha.app.sdks.FirebaseSdk;
import com.cysator.duha.app.sdks.TopOnSdk;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.chat.model.OfficialMsg;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.helper.PreferenceHelperKt;

import app.ui.AppActionUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.PreferenceUtil;
import app.core.ActivityRegistry;

import app.ads.AnalyticsTracker;
import app.ads.AnalyticsInitializer;
import app.ads.AiHelpManager;

import kotlin.reflect.KClass;

import codec.StringDecoder;

/**
 * In-memory session state that lives for the lifetime of the process.
 *
 * - [messageEvent] / [officialMsgEvent]: single-shot live-data channels
 *   (`SingleLiveEvent`) that the UI observes and the data layer pushes into.
 * - [initWithActivity]: one-time setup (analytics, tracking, SDK init).
 * - [initApplication]: captures the application context, the value from
 *   `AppActionUtils.getChannelName` and the persisted user id.
 * - [currentUserId]: in-memory mirror of the persisted user id.
 */
@SuppressLint("StaticFieldLeak")
public final class AppSession {

    /**
     * initApplication is an instance method, so callers reach it through INSTANCE, while every
     * other member is static.
     */
    public static final AppSession INSTANCE = new AppSession();

    /**
     * Only the first initWithActivity call turns this from false to true, through getAndSet. No
     * shown code sets it back, so later activities skip the setup.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Public and mutable, and assigned by initApplication. Readers should go through
     * getAppContext, which rejects the null it holds before initialization.
     */
    public static Context appContext;

    /**
     * Holds whatever AppActionUtils.getChannelName returned during initApplication. getDeviceInfo
     * maps a null value to "".
     */
    public static String deviceInfo;

    /**
     * Null until initApplication or setCurrentUserId runs. getCurrentUserId reports that state as
     * "".
     */
    private static String currentUserId;

    /**
     * postMessageInfo writes to this channel and clearMessages clears it. Observers get it through
     * getMessageEvent as read-only LiveData.
     */
    public static final SingleLiveEvent<MessageInfo> messageEvent = new SingleLiveEvent<>();

    public static final SingleLiveEvent<Pair<Boolean, OfficialMsg>> officialMsgEvent = new SingleLiveEvent<>();

    private AppSession() {
    }

    /**
     * Kotlin's throwUninitializedPropertyAccessException always throws, so the trailing return
     * null is never reached. Callers get either a non-null context or an exception.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return null;
    }

    /**
     * Alias of getAppContext with the same throw-before-init behaviour.
     */
    public static Context getContext() {
        return getAppContext();
    }

    public static String getDeviceInfo() {
        return deviceInfo != null ? deviceInfo : "";
    }

    public static String getCurrentUserId() {
        return currentUserId != null ? currentUserId : "";
    }

    /**
     * Writes the in-memory value first and then persists it under the preference key. The next
     * initApplication reads that key back, so the id survives a process restart.
     */
    public static void setCurrentUserId(String userId) {
        currentUserId = userId;
        PreferenceUtil.instance.putValue(PreferenceHelperKt.getDefaultPrefs(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}), userId);
    }

    public static LiveData<MessageInfo> getMessageEvent() {
        return messageEvent;
    }

    public static LiveData<Pair<Boolean, OfficialMsg>> getOfficialMsgEvent() {
        return officialMsgEvent;
    }

    /**
     * Only the message channel is cleared; officialMsgEvent keeps whatever it last held.
     */
    public static void clearMessages() {
        messageEvent.clear();
    }

    /**
     * LiveData.postValue hands the value to the main thread, so background callers may post. If
     * several posts arrive before dispatch, only the last one may reach observers.
     */
    public static void postMessageInfo(MessageInfo message) {
        Intrinsics.checkNotNullParameter(message,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        messageEvent.postValue(message);
    }

    /**
     * When isTop is true the account is re-fetched before posting. For example,
     * postOfficialMsg(true, m) calls fetchUserAccount and then posts Pair(true, m); with false it
     * posts Pair(false, m) and nothing else.
     */
    public static void postOfficialMsg(boolean isTop, OfficialMsg msg) {
        Intrinsics.checkNotNullParameter(msg,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (isTop) {
            UserCenter.Companion.getInstance().fetchUserAccount();
        }
        officialMsgEvent.postValue(new Pair<>(isTop, msg));
    }

    /**
     * Sets the context, the channel string and the stored user id together. It must precede any
     * getAppContext or getContext call.
     */
    public final void initApplication(Application context) {
        Intrinsics.checkNotNullParameter(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appContext = context;
        deviceInfo = AppActionUtils.INSTANCE.getChannelName(context);

        // typed preference read of the stored user id (default "")
        PreferenceUtil preferenceUtil = PreferenceUtil.instance;
        SharedPreferences preferences = PreferenceHelperKt.getDefaultPrefs();
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // valueClass is String's KClass, so the first branch of the chain below is the one that
        // runs. That branch reads the stored id as a string.
        KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
        String storedUserId;
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
            // An absent key yields the "" default, so a fresh install starts with an empty user id
            // rather than null. The null check guards the platform-typed return.
            storedUserId = preferences.getString(key, "");
            if (storedUserId == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
            storedUserId = (String) (Object) Integer.valueOf(preferences.getInt(key, 0));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            storedUserId = (String) (Object) Boolean.valueOf(preferences.getBoolean(key, false));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
            storedUserId = (String) (Object) Float.valueOf(preferences.getFloat(key, 0.0F));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
            storedUserId = (String) (Object) Long.valueOf(preferences.getLong(key, 0L));
        } else {
            if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Set.class))) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Set<String> stringSet = preferences.getStringSet(key, null);
            if (stringSet == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            storedUserId = (String) (Object) stringSet;
        }
        // Sets the field directly rather than through setCurrentUserId, so nothing is written back
        // to preferences during startup.
        currentUserId = storedUserId;
    }


    /**
     * Runs its setup only on the first call in the process, and later calls return at once.
     * Repeated calls from every activity's startup are therefore harmless. The activity is used
     * for the help UI and registration; the SDK receives its application context.
     */
    public static void initWithActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AtomicBoolean atomicBoolean = initialized;
        // getAndSet makes the check and the set one atomic step, so concurrent callers cannot both
        // pass. The flag is set before any setup runs, so if setup throws, later calls still skip
        // it.
        if (atomicBoolean.getAndSet(true)) {
            return;
        }
        // Analytics identification and FirebaseSdk.init run only if a user is logged in at this
        // first call. With no login they are skipped for the rest of the process, because the flag
        // is already set.
        LoginUser loginUser = UserCenter.Companion.getLoginUser();
        if (loginUser != null) {
            AnalyticsTracker.INSTANCE.identifyUser(loginUser);
            AnalyticsInitializer.INSTANCE.setUser(loginUser);
            FirebaseSdk.init();
        }

        // typed preference read of a boolean flag (default false)
        PreferenceUtil preferenceUtil = PreferenceUtil.instance;
        SharedPreferences preferences = PreferenceHelperKt.getDefaultPrefs();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        Boolean defaultValue = Boolean.FALSE;
        // The chain picks a SharedPreferences getter by valueClass. For this Boolean flag the
        // getBoolean branch reads it with default false, so a missing key leaves isTest false.
        KClass valueClass = Reflection.getOrCreateKotlinClass(Boolean.class);
        Boolean isTest;
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
            String defaultString;
            if ((Object) defaultValue instanceof String) {
                defaultString = (String) (Object) defaultValue;
            } else {
                defaultString = null;
            }
            String string = preferences.getString(key, defaultString == null ? "" : defaultString);
            if (string == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            isTest = (Boolean) (Object) string;
        } else {
            boolean isInt = Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class));
            int intDefault = 0;
            if (isInt) {
                Integer defaultInteger;
                if ((Object) defaultValue instanceof Integer) {
                    defaultInteger = (Integer) (Object) defaultValue;
                } else {
                    defaultInteger = null;
                }
                isTest = (Boolean) (Object) Integer.valueOf(preferences.getInt(key, defaultInteger != null ? defaultInteger.intValue() : intDefault));
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
                isTest = preferences.getBoolean(key, false);
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
                Float defaultFloat;
                if ((Object) defaultValue instanceof Float) {
                    defaultFloat = (Float) (Object) defaultValue;
                } else {
                    defaultFloat = null;
                }
                isTest = (Boolean) (Object) Float.valueOf(preferences.getFloat(key, defaultFloat != null ? defaultFloat.floatValue() : 0.0F));
            } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
                Long defaultLong;
                if ((Object) defaultValue instanceof Long) {
                    defaultLong = (Long) (Object) defaultValue;
                } else {
                    defaultLong = null;
                }
                isTest = (Boolean) (Object) Long.valueOf(preferences.getLong(key, defaultLong != null ? defaultLong.longValue() : 0L));
            } else {
                if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Set.class))) {
                    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                Set defaultSet;
                if ((Object) defaultValue instanceof Set) {
                    defaultSet = (Set) (Object) defaultValue;
                } else {
                    defaultSet = null;
                }
                Set<String> stringSet = preferences.getStringSet(key, defaultSet == null ? null : defaultSet);
                if (stringSet == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                isTest = (Boolean) (Object) stringSet;
            }
        }
        // A true stored flag opens the AiHelp screen over this activity, passing null as the
        // second argument.
        if (isTest) {
            AiHelpManager.INSTANCE.show(activity, null);
        }

        // Refreshes user data with a null argument; this runs whether or not anyone is logged in.
        UserCenter.Companion.getInstance().refresh(null);

        // Only the first activity reaches this line, so later activities are not registered here.
        ActivityRegistry.INSTANCE.register(activity);

        // The ad SDK receives the application context rather than the activity.
        // checkNotNullExpressionValue throws if getApplicationContext returns null.
        TopOnSdk sdk = TopOnSdk.INSTANCE;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        sdk.initSdk(context);
    }
}
