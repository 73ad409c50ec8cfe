/*
 * Derives, once in the constructor, the CAM16 factors that later appearance math reads: the
 * adapting luminance la gives d and fl, and from those come the per-channel gains rgbD and the
 * white's achromatic response aw. standard is one shared instance built at class load.
 */
package com;

/** CAM16 viewing conditions and the constants derived from them. */
public final class ViewingEnvironment {
    /** D65 white (sRGB's), adapting luminance 200/pi * Y(L* 50) / 100, a background of L* 50, average surround (F 1, c 0.69, Nc 1). */
    public static final ViewingEnvironment standard = new ViewingEnvironment();

    public final double c = 0.69, nc = 1.0, n, z, nbb, fl, flRoot, aw;
    public final double[] rgbD = new double[3];

    public ViewingEnvironment() {
        double[] white = ColorSpaceMath.multiply(ColorSpaceMath.srgbToXyz, new double[] {100, 100, 100});
        double la = 200 / Math.PI * ColorSpaceMath.yFromLStar(50) / 100;
        // Degree of adaptation with F fixed at 1; it rises toward 1 as la grows, and even at la 0
        // it is about 1 - 0.634/3.6, roughly 0.82.
        double d = 1 - Math.exp((-la - 42) / 92) / 3.6;
        double k = 1 / (5 * la + 1), k4 = k * k * k * k;
        fl = k4 * la + 0.1 * (1 - k4) * (1 - k4) * Math.cbrt(5 * la);
        flRoot = Math.pow(fl, 0.25);
        n = ColorSpaceMath.yFromLStar(50) / 100;
        z = 1.48 + Math.sqrt(n);
        nbb = 0.725 / Math.pow(n, 0.2);
        double[] rgbW = ColorSpaceMath.multiply(CamAppearance.M16, white);
        for (int i = 0; i < 3; i++) {
            // Per-channel gain: a white cone response of exactly 100 gives gain 1 whatever d is,
            // and the fraction d pulls the other responses toward 100.
            rgbD[i] = d * 100 / rgbW[i] + 1 - d;
        }
        // this is passed in while aw is still unassigned; every other field is already set by this
        // point.
        double[] rgbA = CamAppearance.adaptedResponses(this, white);
        aw = (2 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;
    }
}
