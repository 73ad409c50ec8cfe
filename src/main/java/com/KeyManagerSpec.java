/*
 * Bundles a key type's URL string with its key class and material category, all fixed once built.
 */
package com;

/** A key type. */
public final class KeyManagerSpec {
    public final String typeUrl;
    public final Class keyClass;
    public final KeyMaterialCategory category;

    public KeyManagerSpec(String typeUrl, Class keyClass, KeyMaterialCategory category) {
        this.typeUrl = typeUrl;
        this.keyClass = keyClass;
        this.category = category;
    }
}
