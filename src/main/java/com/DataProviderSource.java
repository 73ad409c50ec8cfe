/*
 * Lifecycle-aware source that supplies a DataProvider through getProvider.
 */
package com;

public interface DataProviderSource extends Lifecycle {

    DataProvider getProvider();
}
