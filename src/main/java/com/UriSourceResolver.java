/*
 * Resolves a URI and its request headers to an array of StreamParser instances.
 */
package com;

import android.net.Uri;

import java.util.Map;

public interface UriSourceResolver {
    StreamParser[] resolveSources(Uri uri, Map requestHeaders);
}
