/*
 * Contract for loading a value from Resources by id and theme, writing values and reporting the
 * data class.
 */
package com;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {
  public void writeValue(Object value) throws IOException;

  public Object loadResource(Resources resource, int id, Resources.Theme theme);

  public Class getDataClass();
}
