/*
 * Loader that reports through canHandle which models it accepts and decodes models into a
 * LoadResult.
 */
package com;

public interface ModelLoader {
    public LoadResult decode(Object model, int settings, int width,
                      LoadOptions options);
    public boolean canHandle(Object model);

}
