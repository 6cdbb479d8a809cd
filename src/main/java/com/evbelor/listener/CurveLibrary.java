/*
 * Maps the native library Curve through JNA; INSTANTCE loads it when the interface initializes.
 */
package com.evbelor.listener;

import com.sun.jna.Library;
import com.sun.jna.Native;

public interface CurveLibrary extends Library {
    CurveLibrary INSTANTCE = Native.load("Curve",CurveLibrary.class);
    void Curve(double[] X,double[] Y,int XCount,double[] dr,int countNum);
}
