package com;

import android.os.IInterface;

/** Ad stand-in: the ad service's callback. */
public interface AdServiceCallback extends IInterface {
}
