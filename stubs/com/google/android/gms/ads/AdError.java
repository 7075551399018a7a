// Stand-in for Google Mobile Ads' AdError: a failed ad operation.
package com.google.android.gms.ads;

public class AdError {
}
