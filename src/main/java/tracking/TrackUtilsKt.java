/*
 * Builds tracking parameters from where an event happens and sends the event to TrackManager's
 * providers. collectParamsWithEvent gives up early when no provider is registered. For a View or
 * ITrackModel receiver, it gathers parameters with collectParams and then merges the common
 * parameters. It then calls each enabled provider and, in debug mode, writes one log message
 * covering the whole event. collectParams climbs from a view through its parents and then through
 * page and node chains, filling one TrackParams along the way. bindTrackModel and getTrackModel
 * store and read a view's model in a view tag.
 */
package tracking;

import android.app.Activity;
import android.view.View;

import com.cysator.duha.R;
import com.syritra.event.core.IPageTrackNode;
import com.syritra.event.core.ITrackModel;
import com.syritra.event.core.ITrackNode;
import com.syritra.event.core.TrackParams;

import tracking2.ActivityUtils;
import tracking2.TrackLogger;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TrackUtilsKt {

    public static TrackParams collectParamsWithEvent(Object receiver, String eventName, TrackParams params) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        final TrackManager.TrackApi trackManager = TrackManager.instance;
        // With no providers, nothing is collected or merged and the caller's params come back
        // unchanged.
        if (trackManager.getProviders().isEmpty()) {
            TrackLogger.debug$default(TrackLogger.INSTANCE, "Try track event " + eventName + ", but the providers is Empty.", null, 2, null);
            return params;
        }
        TrackParams finalParams;
        // Only views and models are collected; any other receiver, even a tracking node, uses
        // params as given.
        if (receiver instanceof View || receiver instanceof ITrackModel) {
            finalParams = collectParams(receiver, params);    // 从界面上获取统计参数
        } else {
            finalParams = params;
        }
        // Null here only when the receiver was not collected and params was null, since
        // collectParams never returns null; the event is then dropped.
        if (finalParams == null) {
            return params;
        }

        Function0<TrackParams> paramsProvider = trackManager.getParamsProvider();
        if (paramsProvider != null) {
            TrackParams provided = paramsProvider.invoke();
            finalParams.merge(provided);
        }

        // Logger
        StringBuilder logTrackInfo = null;
        // The log text is built only in debug mode; in that mode every parameter is listed before
        // any provider runs.
        if (trackManager.isDebugEnabled()) {
            logTrackInfo = new StringBuilder();
            logTrackInfo.append("\nonEvent：" + eventName);    // ... 打印日志
            for (Map.Entry<String, String> stringStringEntry : finalParams) {
                logTrackInfo.append("\n" + stringStringEntry.getKey() + " = " + stringStringEntry.getValue());    // ... 打印日志
            }
        }


        for (TrackProvider provider : TrackManager.instance.getProviders()) {

            // A disabled provider is skipped, but the skip is still recorded in the debug log.
            if (!provider.isEnabled()) {
                if (logTrackInfo != null) {
                    logTrackInfo.append("\nTry track event " + eventName + ", but the provider is disabled.");    // ... 打印日志
                }
                continue;
            }

            if (logTrackInfo != null) {
                logTrackInfo.append("\nTry track event " + eventName + " with provider " + provider.getName() + ".");                        // ... 打印日志
            }

            // 执行统计
            provider.track(eventName, finalParams);
        }

        // 打印统计日志
        if (logTrackInfo != null) {
            logTrackInfo.append("\n------------------------------------------------------");    // ... 打印日志
            // All lines for one event go out as a single debug message.
            TrackLogger.debug$default(TrackLogger.INSTANCE, logTrackInfo.toString(), null, 2, null);                                                                                                                     // ... 打印日志
        }
        return finalParams;
    }

    public static TrackParams collectParams(Object receiver, TrackParams params) {
        // A null params is replaced by a fresh object, so the result is never null.
        if (params == null) {
            params = new TrackParams();
        }
        Object current = receiver;
        while (current != null) {
            if (current instanceof View) {
                // The window's content root hands the walk from the view tree to its activity,
                // when that activity is a page node.
                if (android.R.id.content == ((View) current).getId()) {
                    Activity activity = ActivityUtils.getActivity((View) current);
                    if (activity instanceof IPageTrackNode) {
                        ((IPageTrackNode) activity).fillTrackParams(params);
                        // The walk continues from the referrer, which may be any of the handled
                        // types or null.
                        current = ((IPageTrackNode) activity).referrerTrackNode();
                        continue;
                    }
                    // The content root ends the walk when its activity is no page node
                    current = null;
                    continue;
                }
                // A view without a bound model adds nothing, but the walk still climbs to its
                // parent.
                ITrackModel model = getTrackModel((View) current);
                if (model != null) {
                    model.fillTrackParams(params);
                }
                // A parent that is neither a View nor one of the node types lands in the final
                // branch and ends the walk.
                current = ((View) current).getParent();
            } else if (current instanceof ITrackNode) {
                ((ITrackNode) current).fillTrackParams(params);
                current = ((ITrackNode) current).parentTrackNode();
            } else if (current instanceof IPageTrackNode) {
                ((IPageTrackNode) current).fillTrackParams(params);
                current = ((IPageTrackNode) current).referrerTrackNode();
            } else if (current instanceof ITrackModel) {
                ((ITrackModel) current).fillTrackParams(params);
                current = null;
            } else {
                current = null;
            }
        }
        return params;
    }

    public static void bindTrackModel(View view, ITrackModel trackModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Stored under the tag key that getTrackModel and collectParams read; passing null removes
        // the binding.
        view.setTag(R.id.tag_id_track_model, trackModel);
    }


    public static ITrackModel getTrackModel(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(R.id.tag_id_track_model);
        // A tag of any other type counts as no model.
        return tag instanceof ITrackModel ? (ITrackModel) tag : null;
    }


    public static TrackParams collectParams$default(Object obj, TrackParams trackParams, int i, Object obj2) {
        // Bit 2 marks params as omitted; the null then makes collectParams create a fresh
        // TrackParams.
        if ((i & 2) != 0) {
            trackParams = null;
        }
        return collectParams(obj, trackParams);
    }
}
