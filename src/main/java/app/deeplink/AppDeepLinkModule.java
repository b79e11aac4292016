package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

// 这个注解是配合Processor使用的
@DeepLinkModule
public final class AppDeepLinkModule {
}
