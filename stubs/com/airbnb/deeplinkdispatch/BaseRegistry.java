// Stand-in for DeepLinkDispatch 5's BaseRegistry, written for this project: the served 4.1.0 runtime lacks it. It finds
// the first entry whose template matches the URI; the generated match index is kept but not read.
package com.airbnb.deeplinkdispatch;

import java.util.List;

public class BaseRegistry implements Parser {
    private final List<DeepLinkEntry> entries;
    private final byte[] matchIndex;
    private final String[] pathSegmentReplacementKeys;

    public BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uri)) return entry;
        }
        return null;
    }
}
