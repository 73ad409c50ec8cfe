/*
 * Describes one tab by its title, tag and argument bundle.
 */
package com;

import android.os.Bundle;

public final class TabSpec {
  public final Bundle args;
  public final String tag;
  public final CharSequence title;

  public TabSpec(String title, String tag, Bundle args) {
    this.title = title;
    this.tag = tag;
    this.args = args;
  }

  public static TabSpec create(String title) {
    Bundle bundle = new Bundle();
    // Every tab made here targets TabFragment with a new, empty Bundle.
    return new TabSpec(title, TabFragment.class.getName(), bundle);
  }
}
