/*
 * Builds the fixed table of deep link entries that the DeepLinkDispatch base registry matches
 * incoming links against, and hands that table to the base registry together with a match index.
 * Every string involved is produced at construction time by StringDecoder from a pair of byte
 * arrays. This covers each entry's two strings and the pattern given to the index reader. Nothing
 * here changes after the constructor returns, so the registry holds only what it was built with.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.cysator.duha.module.deeplink.DeepLinkManager;

import java.util.Arrays;
import java.util.Collections;

import codec.StringDecoder;
import util.DeepLinkUtils;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DeepLinkRegistry extends BaseRegistry {
  // Supplies the single pattern that the constructor wraps in a one-element array for
  // DeepLinkUtils.readMatchIndex. It decodes anew on every call, and because it is private the
  // constructor is its only caller.
  private static String getDefaultPattern() {
    return StringDecoder.decode(new byte[]{},new byte[]{});
  }

  // Runs all decoding eagerly, with one StringDecoder.decode call per string. If any of those
  // calls throws, the exception leaves this constructor and no registry is created.
  public DeepLinkRegistry() {
    // Every entry has METHOD type and targets DeepLinkManager.class, so a matched link is
    // dispatched to a method on that class. Arrays.asList makes the list fixed-size and
    // unmodifiableList wraps it, so entries cannot be added, removed or replaced after
    // construction. The match index comes from readMatchIndex applied to the default pattern
    // alone. The last argument passed to the base registry is an empty String array.
    super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})),new DeepLinkEntry(StringDecoder.decode(new byte[]{},new byte[]{}),DeepLinkEntry.Type.METHOD,DeepLinkManager.class,StringDecoder.decode(new byte[]{},new byte[]{})))),DeepLinkUtils.readMatchIndex(new String[]{getDefaultPattern()}), new String[0]);
  }
}
