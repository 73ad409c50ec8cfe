/*
 * Robolectric checks of small support pieces: a growable byte output, a connectivity monitor
 * driven by tasks, key reuse in an array pool, and the remove animation of an item animator host.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportPiecesTest {
    @Test
    public void bytesWrittenPastSeveralBuffersComeBackWhole() {
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low 8 bits, so i = 40 gives 280, stored as 24, and every position
            // holds a fixed, known value.
            data[i] = (byte) (i * 7);
        }
        ByteStringOutput out = new ByteStringOutput();
        for (int i = 0; i < 100; i++) {
            out.write(data[i]);
        }
        // Takes a snapshot after 100 single-byte writes; the bulk write of the other 900 must then
        // append after them intact.
        assertArrayEquals(Arrays.copyOf(data, 100), out.toByteString().bytes);
        out.write(data, 100, 900);
        assertArrayEquals(data, out.toByteString().bytes);
    }

    @Test
    public void connectivityTaskRegistersTellsAChangeAndUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app);
        List<Boolean> heard = new ArrayList<>();
        monitor.listeners.add(heard::add);
        new ConnectivityTask(monitor, 0).run();
        // Task kind 0 registers the receiver and reads the initial, connected state.
        assertTrue(monitor.registered && monitor.isConnected);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered only when the main looper runs, so the looper is idled before
        // the listener is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), heard);
        new ConnectivityTask(monitor, 1).run();
        // Kind 1 unregisters, which leaves no receivers on the application.
        assertFalse(monitor.registered);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void releasedKeyIsReused() {
        ArrayPool pool = new ArrayPool();
        SizedArrayKey key = pool.get(16, int[].class);
        key.release();
        // A released key is handed out again by the next get, even for another size and array
        // type, and its size is updated to 32. The pool is then empty, so the following get makes
        // a new key.
        assertSame(key, pool.get(32, byte[].class));
        assertEquals(32, key.size);
        assertNotSame(key, pool.get(32, byte[].class));
    }

    @Test
    public void endedFadeDispatchesItsHolder() {
        View view = new View(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
        List<Object> told = new ArrayList<>();
        ItemAnimatorHost host = new ItemAnimatorHost(new ItemAnimatorHost.Listener() {
            public void onAnimationFinished(RecyclerView.ViewHolder finished) {
                told.add(finished);
            }

            public void onAnimationsFinished() {
                told.add("all");
            }
        });
        host.animateRemove(holder);
        // animateRemove only queues the removal; it runs and ends once main-looper time passes.
        assertEquals(1, host.removeAnimations.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(holder, "all"), told);
        assertTrue(host.removeAnimations.isEmpty());
        // Alpha is back at 1 after the fade, so the view is not left invisible when it is reused.
        assertEquals(1f, view.getAlpha(), 0);
    }
}
