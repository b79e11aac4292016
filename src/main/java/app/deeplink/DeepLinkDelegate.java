/*
 * Hands one DeepLinkRegistry, as a single-element list, to the DeepLinkDispatch base delegate,
 * which performs the link matching.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
  public DeepLinkDelegate(DeepLinkRegistry registry) {
    super(Arrays.asList(registry));
  }
}
