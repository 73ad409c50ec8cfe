/*
 * Runnable that performs one of two deferred actions, chosen by kind, with target and argument
 * cast to the types that kind needs. The four-argument constructor is the text form and makes the
 * holder the target.
 */
package com;

import android.os.RemoteException;

/**
 * A posted step. Kind 14 shows a text on a TextHolder with its animation; kind 18 loads a native ad
 * on the calling thread.
 */
public final class TextAnimation implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TextAnimation(TextHolder textHolder, CharSequence text, int kind, boolean unused) {
        // The arguments are reordered so the text becomes argument.
        this(textHolder, kind, text);
    }

    public TextAnimation(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                ((TextHolder) target).animateText((CharSequence) argument);
                return;
            case 18:
                NativeAdLoader loader = (NativeAdLoader) target;
                try {
                    // The params are first turned into a Bundle; with this loader, the call fails
                    // at once with no fill.
                    loader.service.loadAd(AdRequestConverter.toParcel(loader.context, (AdRequestParams) argument));
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, so the calling thread carries
                    // on.
                    AdLog.error("Failed to load ad.", e);
                }
                return;
        }
    }
}
