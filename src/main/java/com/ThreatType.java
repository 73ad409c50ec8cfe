/*
 * Threat categories, each tied to an integer code. toString returns that code as decimal text, so
 * PHISHING gives "2" rather than its name.
 */
package com;

public enum ThreatType implements ProtoEnum {
    SAFE_OR_OTHER(0),
    MALWARE(1),
    PHISHING(2),
    UNWANTED(3),
    BILLING(4);

    public final int code;

    ThreatType(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return Integer.toString(code);
    }
}
