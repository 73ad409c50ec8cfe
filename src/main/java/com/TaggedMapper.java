/*
 * Map step for ResultChains.transform. Kind 9 ignores its input and answers whatever the
 * ResultHolder holds.
 */
package com;

import java.util.function.Function;

/** Mapping step by kind: 9 answers the kept value. */
public final class TaggedMapper implements Function<Object, Object> {
    public final ResultHolder holder;
    public final int kind;

    public TaggedMapper(ResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object output) {
        switch (kind) {
            case 9:
                return holder.value;
        }
        // Any other kind maps every input to null.
        return null;
    }
}
