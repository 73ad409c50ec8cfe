/*
 * Compose step for ResultChains.transformAsync. Kind 14 stores the started value in the shared
 * ResultHolder, then returns the pipeline's run of it. A TaggedMapper of kind 9 on the same holder
 * can later answer that started value instead of run's output.
 */
package com;

import java.util.function.Function;

/** Async step by kind: 14 keeps the started value, runs the pipeline. */
public final class TaggedFunction implements Function<Object, PendingResult> {
    public final ResultHolder holder;
    public final int kind;
    public final Pipeline pipeline;

    public TaggedFunction(ResultHolder holder, int kind, Pipeline pipeline) {
        this.holder = holder;
        this.kind = kind;
        this.pipeline = pipeline;
    }

    @Override
    public final PendingResult apply(Object started) {
        switch (kind) {
            case 14:
                holder.value = started;
                return pipeline.run(started);
        }
        // Other kinds return null, and thenComposeAsync then completes the chain exceptionally
        // with a NullPointerException.
        return null;
    }
}
