/*
 * Wraps a media metrics LogSessionId, and DEFAULT carries LOG_SESSION_ID_NONE.
 */
package com;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public final LogSessionId sessionId;

    public static final SessionIdHolder DEFAULT = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public SessionIdHolder(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }
}
