/*
 * Robolectric tests that drive ad-service pieces with hand-made collaborators and record what
 * reaches them in lists or atomics. Several tests touch static state, such as AdServices flag
 * values and the ExecutorHolder executors, so values set here can outlive a single test.
 */
package com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import android.webkit.*;

import com.google.android.gms.ads.internal.client.zzq;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;

@RunWith(RobolectricTestRunner.class)
public class AdServicePiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loaderPerFormatAndTopics() {
        // Flags are a shared static map. The flag is set before the loader is created so its
        // config reads 4, and the map is cleared afterwards.
        Map flags = AdServices.instance.flags.values;
        flags.put(AdFlags.rewardedMinCacheSize, 4);
        AdLoaderRegistry registry = new AdLoaderRegistry();
        AdLoader loader = registry.getOrCreateLoader(AdFormat.Rewarded, app, null, null);
        // Loaders are cached per format: a second Rewarded request returns the same loader even
        // with null arguments, while AppOpen gets a loader of its own.
        assertSame(loader, registry.getOrCreateLoader(AdFormat.Rewarded, null, null, null));
        assertEquals(4, loader.preloader.holder.config.minCacheSize);
        assertNotSame(loader, registry.getOrCreateLoader(AdFormat.AppOpen, app, null, null));
        flags.clear();
        assertEquals(new GetTopicsRequest(true), new GetTopicsRequest(true));
        assertNotEquals(new GetTopicsRequest(true), new GetTopicsRequest(false));
    }

    @Test
    public void remoteExceptionReachesSink() {
        RemoteException boom = new RemoteException();
        Bundle first = new Bundle();
        List seen = new ArrayList<>();
        // Records the wrapped object, the params bundle and the size width, then throws as a
        // failed remote call would.
        MediationAdapter adapter = (wrapped, data, extras, params, size, cb) -> {
            Collections.addAll(seen, wrapped.wrapped, params, size.width);
            throw boom;
        };
        // Expected order: the wrapped app context, the first bundle from the list, width 1 from
        // the 1 by 1 size, then the RemoteException. The exception is handed to the sink, not
        // thrown out of run.
        new AdResponseRunnable(new MediationController(app, new MediationController.RequestInfo(new zzq(1, 1)), "{}"), adapter,
                null, Arrays.asList(first, first), null, seen::add).run();
        assertEquals(List.of(app, first, 1, boom), seen);
    }

    @Test
    public void proxyParcelsReachBinder() throws Exception {
        List got = new ArrayList<>();
        Binder remote = new Binder() {
            // Reads each parcel in the order the proxy writes it: the interface token, a string
            // only for code 1, an int flag that is 1 when a Bundle follows, then a strong binder.
            protected boolean onTransact(int code, Parcel data, Parcel reply, int f) {
                data.enforceInterface("ads");
                got.add(code);
                if (code == 1) got.add(data.readString());
                if (data.readInt() == 1) got.add(Bundle.CREATOR.createFromParcel(data).getString("k"));
                return got.add(data.readStrongBinder());
            }
        };
        Binder callback = new Binder();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        AdServiceProxy proxy = new AdServiceProxy(remote, "ads", 0);
        proxy.requestAdByName("n", bundle, () -> callback);
        proxy.requestAd(null, null);
        proxy.requestAdWithOptions(bundle, null);
        // Codes follow call order 1, 2, 3. The null Bundle in requestAd writes no Bundle, so
        // nothing sits between 2 and its null binder, and the second and third calls pass no
        // callback.
        assertEquals(Arrays.asList(1, "n", "v", callback, 2, null, 3, "v", null), got);
    }

    @Test
    public void dialogKinds8To11AndDefault() {
        AtomicInteger which = new AtomicInteger();
        // Kind 8 stores the button argument, -2, in the AtomicInteger. Kind 9 runs the target's
        // action once, so incrementAndGet brings the value to -1.
        new DialogClickHandler(which, 8).onClick(null, -2);
        new DialogClickHandler((DialogActionTarget) which::incrementAndGet, 9).onClick(null, 0);
        assertEquals(-1, which.get());
        new DialogClickHandler(new SupportLinkHost(app), 10).onClick(null, 0);
        // Kind 10 starts an ACTION_VIEW intent for a fixed help page; the assertion joins the
        // action and the data into one string.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + "https://support.google.com/dfp_premium/answer/7160685#push",
                view.getAction() + view.getDataString());
        List got = new ArrayList<>();
        new DialogClickHandler((DownloadOperation) got::add, 11).onClick(null, 0);
        assertEquals(List.of("User canceled the download."), got);
        JsPromptResult prompt = new JsPromptResult(null);
        new DialogClickHandler(prompt, 12).onClick(null, 0);
        // Kind 12 on a JsPromptResult is expected to cancel the prompt.
        assertTrue(shadowOf(prompt).wasCancelled());
    }

    @Test
    public void requestHandlerChain() {
        PendingResult begun = new PendingResult(), ran = new PendingResult();
        Pipeline pipeline = new Pipeline() {
            public PendingResult begin() { return begun; }
            public PendingResult run(Object started) { return ran; }
        };
        RequestHandler handler = new RequestHandler();
        PendingResult result = handler.create(new RequestEnvelope(null), payload -> new SessionBuilder() {
            public void addModule(SessionModule module) { }
            public Object build() { return (Session) () -> pipeline; }
        });
        // Completing the begin stage alone is not enough: the result waits for run, yet it yields
        // the begin stage's value rather than run's output.
        begun.complete("handle");
        assertFalse(result.isDone());
        ran.complete("output");
        assertEquals("handle", result.join());
    }

    @Test
    public void providersAndFallback() {
        Scheduler scheduler = new Scheduler() { };
        ScopeProvider scope = new ScopeProvider(() -> scheduler);
        ExecutorHolder.alternateExecutor = new TaskExecutor(null);
        // Only the alternate executor is set at this point, and get throws NullPointerException
        // until defaultExecutor is assigned.
        assertThrows(NullPointerException.class, scope::get);
        TaskExecutor executor = ExecutorHolder.defaultExecutor = new TaskExecutor(null);
        assertSame(scheduler, ((ExecutorBundle) scope.get()).scheduler);
        ContextProvider context = new ContextProvider() {
            public Context getContext() { return app; }
            public Object get() { return app; }
        };
        ServiceConfig config = new ServiceConfig() { };
        ServiceBundle bundle = new ServiceBundleProvider(context, () -> config, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> null, () -> null, () -> null, () -> null, () -> null).get();
        // The bundle takes its context from the provider, its config from the second supplier and
        // its executor from ExecutorHolder.defaultExecutor.
        assertEquals(List.of(app, config, executor), List.of(bundle.context, bundle.config, bundle.executor));
        RejectedExecutionException full = new RejectedExecutionException();
        TaskFuture future = new TaskFuture();
        new FallbackExecutor(task -> { throw full; }, future).execute(null);
        // A RejectedExecutionException from the delegate is stored on the future instead of being
        // thrown from execute.
        assertSame(full, future.exception);
    }
}
