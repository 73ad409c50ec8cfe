/*
 * Conversions between 8-bit sRGB components, linear light and CIE L*, plus the 3×3 matrix-vector
 * product used with the sRGB/XYZ matrices here and the CAM16 matrices in CamAppearance.
 */
package com;

import android.graphics.Color;

/** sRGB, CIE XYZ and CIE L* conversions (IEC 61966-2-1, CIE 1976); XYZ and linear values on a 0-100 scale. */
public final class ColorSpaceMath {
    public static final float[][] srgbToXyz = {{0.4124f, 0.3576f, 0.1805f}, {0.2126f, 0.7152f, 0.0722f}, {0.0193f, 0.1192f, 0.9505f}};
    public static final float[][] xyzToSrgb = {{3.2406f, -1.5372f, -0.4986f}, {-0.9689f, 1.8758f, 0.0415f}, {0.0557f, -0.2040f, 1.0570f}};

    /** An 8-bit sRGB component as linear light, 0-100. */
    public static float linearized(int component) {
        double v = component / 255.0;
        // At or below 0.04045 the curve is linear rather than a 2.4 power. Example: 255 gives 100
        // and 128 gives about 21.6.
        return (float) (100 * (v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4)));
    }

    /** Linear light, 0-100, as an 8-bit sRGB component. */
    public static int delinearized(double linear) {
        double v = linear / 100;
        // Example: 100 gives 255 and 0 gives 0.
        v = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        return MathHelper.clamp((int) Math.round(v * 255), 0, 255);
    }

    /** Relative luminance Y, 0-100, of an L*. */
    public static double yFromLStar(double lStar) {
        double fy = (lStar + 16) / 116;
        // The two branches meet at L* = 8, where both give about 0.8856. Example: L* 50 gives fy ≈
        // 0.569 and Y ≈ 18.4.
        return 100 * (lStar > 8 ? fy * fy * fy : lStar / 903.2963);
    }

    /** The grey with this L*. */
    public static int colorFromLStar(float lStar) {
        // Equal channels make a neutral grey; L* 50 gives about 119, 119, 119.
        int v = delinearized(yFromLStar(lStar));
        return Color.rgb(v, v, v);
    }

    public static double[] multiply(float[][] m, double[] v) {
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            // Each row of m is dotted with v, so m is read row-major.
            out[i] = m[i][0] * v[0] + m[i][1] * v[1] + m[i][2] * v[2];
        }
        return out;
    }
}
