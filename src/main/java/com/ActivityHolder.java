/*
 * Tracks a splash screen's pending delayed messages and is the Handler callback that consumes
 * them. Handling a message drops every pending entry with the same what code, and code -1 moves on
 * to the start screen.
 */
package com;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorlatra.photoblendeditor.ui.AlphaStartActivity;
import com.lorlatra.photoblendeditor.ui.WelcomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the splash screen and the delayed messages still pending for it, and handles them: message
 * -1 opens the start menu and closes the splash.
 */
public final class ActivityHolder implements Handler.Callback {
    public final WelcomeActivity activity;
    public final ArrayList<DelayedMessage> messages = new ArrayList<>();

    public ActivityHolder(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Removal goes through the iterator so the list can shrink mid-loop without a
        // ConcurrentModificationException. Every entry with the matching code goes, not just the
        // first.
        Iterator<DelayedMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().message.what == message.what) {
                iterator.remove();
            }
        }
        if (message.what == -1) {
            activity.startActivity(new Intent(activity, AlphaStartActivity.class));
            activity.finish();
        }
        // Returning true tells Handler the message was consumed, so its own handleMessage is
        // skipped.
        return true;
    }
}
