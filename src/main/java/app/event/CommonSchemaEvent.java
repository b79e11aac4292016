/*
 * Analytics event whose type key is always "commonSchemaEvent".
 */
package app.event;

import analytics.AnalyticsEvent;

/**
 * 通用数据结构事件
 */
public class CommonSchemaEvent extends AnalyticsEvent {
    @Override public String getType() {
        return "commonSchemaEvent";
    }
}
