/*
 * Value object for a topics request, holding a fixed SDK name and a flag for recording the
 * observation; equality and hashing use both fields.
 */
package com;

public final class GetTopicsRequest {
  public final String adsSdkName;

  public final boolean shouldRecordObservation;

  public GetTopicsRequest(boolean shouldRecordObservation) {
    this.adsSdkName = "com.google.android.gms.ads";
    this.shouldRecordObservation = shouldRecordObservation;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof GetTopicsRequest)) {
      return false;
    }
    GetTopicsRequest that = (GetTopicsRequest) obj;
    return ObjectEquality.areEqual(this.adsSdkName, that.adsSdkName) && shouldRecordObservation == that.shouldRecordObservation;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this equals 31
    // times the name's hash plus Boolean.hashCode of the flag.
    return adsSdkName.hashCode() * 31 + (shouldRecordObservation ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation;
  }
}
