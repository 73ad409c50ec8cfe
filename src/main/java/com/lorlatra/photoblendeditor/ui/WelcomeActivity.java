/*
 * Runs a splash screen: it shows a loading view and animates the title text. It also has the
 * queue's handler deliver message -1 after 2.5 seconds and starts a second animation after 800 ms.
 * onPause and onResume freeze and restore that MessageQueue. On pause, each held DelayedMessage
 * gets its remaining delay and the handler is emptied. On resume, they are resent with those
 * delays. wasPaused ensures onResume restores only a pause that onPause itself made.
 */
package com.lorlatra.photoblendeditor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.ActivityHolder;
import com.TextHolder;
import com.DelayedMessage;
import com.MessageQueue;
import com.StartRunnable;
import com.TextAnimation;
import com.lorlatra.photoblendeditor.CustomText.ScaleTextView;
import com.lorlatra.photoblendeditor.R;

import java.util.ArrayList;

public class WelcomeActivity extends Activity {
    public static final int INITIAL_STATE = 0;
    public int titleIndex;
    public final String[] titles;
    /**
     * True only when onPause was the one that switched the queue to paused.
     */
    public boolean wasPaused;

    @Override
    public final void onPause() {
        super.onPause();
        // Read before paused is set to true below; otherwise it would always be false.
        this.wasPaused = !this.messageQueue.paused;
        if (!messageQueue.paused) {
            messageQueue.paused = true;
            // Remaining delay is the scheduled time minus now, e.g. time 5000 at uptime 3200
            // leaves 1800 ms.
            ArrayList<DelayedMessage> snapshot = new ArrayList<>(messageQueue.holder.messages);
            for (DelayedMessage delayedMessage : snapshot) {
                delayedMessage.remaining = delayedMessage.time - SystemClock.uptimeMillis();
            }
            // Passing null drops every pending message and runnable on this handler, so nothing
            // fires while paused.
            messageQueue.handler.removeCallbacksAndMessages(null);
        }
    }

    public final MessageQueue messageQueue;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome);


        findViewById(R.id.loading).setVisibility(View.VISIBLE);

        // Goes straight to the queue's handler, so onPause's removeCallbacksAndMessages can cancel
        // it.
        messageQueue.handler.sendEmptyMessageDelayed(-1, 2500L);


        ScaleTextView textView = findViewById(R.id.textview);
        TextHolder textHolder = textView.textHolder;
        TextView holderView = textHolder.textView;
        // Posted, so the title animation runs once the text view is laid out.
        if (holderView != null) {
            textHolder.textView.post(new TextAnimation(textHolder, "Photo Blender", 14, false));
        }


        Handler handler = new Handler();
        // Uses its own Handler, so the queue pause in onPause does not cancel this runnable.
        handler.postDelayed(new StartRunnable(this, handler, textView, 6, false), 800);



    }

    /**
     * The final fields are set here, so messageQueue exists before onCreate uses it.
     */
    public WelcomeActivity() {
        ActivityHolder activityHolder = new ActivityHolder(this);
        this.titles = new String[]{"Multiple Photo Blender", "Dual Exposure", "Photo Overlay", "Photo on Photo", "Blend With Me", "Blend Me Collage"};
        this.messageQueue = new MessageQueue(activityHolder);
        this.wasPaused = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.wasPaused) {
            if (messageQueue.paused) {
                messageQueue.paused = false;

                ArrayList<DelayedMessage> snapshot = new ArrayList<>(messageQueue.holder.messages);
                // The list is cleared before resending, and the loop works from the snapshot.
                messageQueue.holder.messages.clear();
                for (DelayedMessage delayedMessage : snapshot) {

                    // A deadline that passed during the pause goes negative and is clamped, e.g.
                    // -300 becomes 0, so the message is sent at once.
                    delayedMessage.remaining = Math.max(0L, delayedMessage.remaining);
                    messageQueue.handler.sendMessageDelayed(delayedMessage.message, delayedMessage.remaining);
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
