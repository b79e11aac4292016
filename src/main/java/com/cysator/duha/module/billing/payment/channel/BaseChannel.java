/*
 * Base class for payment channels. It holds what every channel shares: context, flow listener,
 * request headers, the server's ChannelInfo, fragment manager and the item being paid. It also
 * holds a progress dialog and a CompositeDisposable for the channel's requests. pay records the
 * channel code as the last choice, stores the item and hands it to the subclass's launchFlow.
 * Subclasses use showDialog and queryOrder to ask the server whether a web order was paid,
 * buildConfirmBundle to describe the order, and findPackages and findApps to list apps that can
 * open a payment link.
 */
package com.cysator.duha.module.billing.payment.channel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.lucky.Voucher;
import com.cysator.duha.helper.PreferenceHelperKt;
import com.cysator.duha.module.billing.model.SkuItem;
import com.cysator.duha.module.billing.payment.PaymentFlowListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.BaseDialog;
import app.dialog.ProgressDialog;
import billing.PaymentRouter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import payment.ChannelInfo;
import purchase.PurchaseParams;
import v4.AppInfo;

/** A way to pay for a product; PaymentFlow keeps one per channel key and copies it per offered channel. */
public abstract class BaseChannel {
    protected final Context context;
    protected final PaymentFlowListener flowCallback;
    /**
     * Each request a channel starts is added here so cancel and release drop all of them in one
     * call; clear, unlike dispose, leaves the container usable for later requests.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Headers accumulate: setHeaders adds and overwrites by key but never removes earlier entries.
     */
    protected Map<String, String> extra = new HashMap<>();
    protected ChannelInfo channelInfo;
    protected Map<String, SkuItem> skuCache = new HashMap<>();
    protected FragmentManager fragmentManager;
    protected SkuItem selectedSku;
    /**
     * Created on the first showLoading and reused afterwards, so every show and hide acts on the
     * same dialog.
     */
    private ProgressDialog loading;

    public BaseChannel(Context context, PaymentFlowListener flowCallback) {
        this.context = context;
        this.flowCallback = flowCallback;
    }

    public abstract BaseChannel copy();

    public abstract void launchFlow(Context context, SkuItem skuItem, Voucher voucher, PurchaseParams params);

    public void setHeaders(Map<String, String> headers) {
        extra.putAll(headers);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /** Pays for the item through this channel, remembering it as the last choice; onLaunched runs once started. */
    public void pay(Context context, SkuItem skuItem, Voucher voucher, Function0<Unit> onLaunched) {
        // Without ChannelInfo the stored last choice is left as it was.
        if (channelInfo != null) {
            PreferenceHelperKt.getDefaultPrefs().edit().putString("last_pay_choice_channel", channelInfo.getCode()).apply();
        }
        selectedSku = skuItem;
        launchFlow(context, skuItem, voucher, null);
        // onLaunched runs as soon as launchFlow returns, before any payment outcome is known.
        onLaunched.invoke();
    }

    protected void prepareChannel() {
    }

    public void cancel() {
        disposables.clear();
        hideLoading();
    }

    public void release() {
        disposables.clear();
        hideLoading();
    }

    public void onDestroy() {
        release();
    }

    protected void finish() {
        hideLoading();
    }

    protected void showLoading() {
        // Until this first call creates the dialog, hideLoading does nothing.
        if (loading == null) loading = new ProgressDialog(context, true, false, null);
        BaseDialog.show(loading);
    }

    protected void hideLoading() {
        if (loading != null) loading.dismissSafely();
    }

    /** After the user is back from paying: asks the server for the order, then runs onDone. */
    protected void showDialog(String orderId, Bundle extras, Function0<Unit> onDone) {
        showLoading();
        // The paid flag is not passed on: onDone runs either way, and PaymentRouter already
        // received the flag inside queryOrder.
        disposables.add(queryOrder(orderId, extras, paid -> {
            hideLoading();
            onDone.invoke();
            return Unit.INSTANCE;
        }));
    }

    protected Bundle buildConfirmBundle(SkuItem skuItem, String link, String orderId, String voucherId) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", link);
        // title and channel_name both carry the channel name; without ChannelInfo both are empty
        // strings.
        bundle.putString("title", channelInfo != null ? channelInfo.getName() : "");
        bundle.putString("order_id", orderId);
        bundle.putString("channel_name", channelInfo != null ? channelInfo.getName() : "");
        bundle.putString("currency", skuItem.currency);
        // The micros amount travels as text; for example, 1990000 becomes "1990000".
        bundle.putString("price_micros", String.valueOf(skuItem.priceMicros));
        bundle.putString("sku", skuItem.productId);
        bundle.putString("sku_type", skuItem.type.getKey());
        bundle.putString("voucher_id", voucherId);
        return bundle;
    }

    /** Packages of the apps that can open the link. */
    protected List<String> findPackages(Context context, String link) {
        List<String> packages = new ArrayList<>();
        // Flags 0 leave out MATCH_DEFAULT_ONLY, so activities without the default category also
        // count as handlers of the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String pkg = info.activityInfo.packageName;
            // One app can expose several matching activities; each package is kept once, in the
            // order the system returned them.
            if (!packages.contains(pkg)) packages.add(pkg);
        }
        return packages;
    }

    /** The installed apps among the packages, once each, in order. */
    protected List<AppInfo> findApps(Context context, List<String> packages) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String pkg : packages) {
            // Repeated packages in the input are skipped, so each app appears once.
            if (seen.contains(pkg)) continue;
            seen.add(pkg);
            try {
                // A package that is not installed throws NameNotFoundException, which is
                // swallowed, so that package is simply left out.
                ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                apps.add(new AppInfo(pkg, pm.getApplicationLabel(ai).toString(), pm.getApplicationIcon(ai)));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    /** Asks the server whether the web order is paid and tells PaymentRouter and the callback. */
    public static Disposable queryOrder(String orderId, Bundle extras, Function1<Boolean, Unit> callback) {
        // The method is static so it works without a channel instance. The caller must keep the
        // returned Disposable to cancel the request. PaymentRouter gets the result before the
        // callback does.
        return ApiProvider.INSTANCE.queryWebPayOrder(orderId, paid -> {
            PaymentRouter.onWebViewResult(extras, paid);
            callback.invoke(paid);
            return Unit.INSTANCE;
        });
    }
}
