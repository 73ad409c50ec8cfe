/*
 * Converts between packed sRGB colours and CAM16 appearance values under a ViewingEnvironment.
 * fromColor linearizes each channel with ColorSpaceMath and maps it to XYZ, then adaptedResponses
 * turns XYZ into adapted cone responses, from which hue, lightness and chroma follow. toColor runs
 * those steps backwards: it rebuilds the responses from J, C and h, undoes the compression and
 * adaptation, and returns through XYZ to sRGB. The constructor also derives the CAM16-UCS
 * coordinates, always under ViewingEnvironment.standard.
 */
package com;

import android.graphics.Color;

/** A colour's CAM16 appearance (Li et al. 2017): lightness J, chroma C, hue h, and its CAM16-UCS J*, a*, b*. */
public final class CamAppearance {
    /**
     * M16 maps XYZ into CAM16 cone space; toColor uses M16_INVERSE to map back.
     */
    public static final float[][] M16 = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] M16_INVERSE = {{1.8620679f, -1.0112546f, 0.1491868f}, {0.3875265f, 0.6214474f, -0.0089740f}, {-0.0158415f, -0.0341229f, 1.0499644f}};

    public final float lightness, chroma, hue, jStar, aStar, bStar;

    public CamAppearance(double j, double c, double h) {
        lightness = (float) j;
        chroma = (float) c;
        hue = (float) h;
        // Colourfulness m is compressed logarithmically before the polar-to-Cartesian step, so C =
        // 0 gives zero aStar and bStar. Example: J = 50 gives jStar = 85 / 1.35 ≈ 62.96.
        double m = Math.log1p(0.0228 * c * ViewingEnvironment.standard.flRoot) / 0.0228, rad = Math.toRadians(h);
        jStar = (float) (1.7 * j / (1 + 0.007 * j));
        aStar = (float) (m * Math.cos(rad));
        bStar = (float) (m * Math.sin(rad));
    }

    public static CamAppearance fromJch(float j, float c, float h) {
        return new CamAppearance(j, c, h);
    }

    public static CamAppearance fromColor(int color) {
        ViewingEnvironment env = ViewingEnvironment.standard;
        double[] linear = {ColorSpaceMath.linearized(Color.red(color)), ColorSpaceMath.linearized(Color.green(color)), ColorSpaceMath.linearized(Color.blue(color))};
        double[] r = adaptedResponses(env, ColorSpaceMath.multiply(ColorSpaceMath.srgbToXyz, linear));
        double a = (11 * r[0] - 12 * r[1] + r[2]) / 11, b = (r[0] + r[1] - 2 * r[2]) / 9;
        double u = (20 * r[0] + 20 * r[1] + 21 * r[2]) / 20, p2 = (40 * r[0] + 20 * r[1] + r[2]) / 20;
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps that to 0 up
        // to 360, so -90 becomes 270 and 45 stays 45.
        double h = (Math.toDegrees(Math.atan2(b, a)) + 360) % 360;
        double j = 100 * Math.pow(p2 * env.nbb / env.aw, env.c * env.z);
        double t = 50000.0 / 13 * eccentricity(h) * env.nc * env.nbb * Math.hypot(a, b) / (u + 0.305);
        return new CamAppearance(j, Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, env.n), 0.73) * Math.sqrt(j / 100), h);
    }

    /** The sRGB colour (gamut-clipped) with this appearance under env. */
    public final int toColor(ViewingEnvironment env) {
        // Zero chroma or zero lightness short-circuits to alpha 0, avoiding a division by zero
        // when lightness is 0, and makes t, gamma, a and b all 0. Example: lightness 0 also makes
        // p2 0, so every response is 0 and the result is black.
        double alpha = chroma == 0 || lightness == 0 ? 0 : chroma / Math.sqrt(lightness / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, env.n), 0.73), 1 / 0.9);
        double rad = Math.toRadians(hue), cos = Math.cos(rad), sin = Math.sin(rad);
        double p1 = 50000.0 / 13 * eccentricity(hue) * env.nc * env.nbb;
        double p2 = env.aw * Math.pow(lightness / 100.0, 1 / env.c / env.z) / env.nbb;
        double gamma = 23 * (p2 + 0.305) * t / (23 * p1 + 11 * t * cos + 108 * t * sin), a = gamma * cos, b = gamma * sin;
        double[] r = {(460 * p2 + 451 * a + 288 * b) / 1403, (460 * p2 - 891 * a - 261 * b) / 1403, (460 * p2 - 220 * a - 6300 * b) / 1403};
        for (int i = 0; i < 3; i++) {
            double x = Math.abs(r[i]);
            // Inverse of the compression in adaptedResponses: solving r = 400f / (f + 27.13) for f
            // gives 27.13|r| / (400 - |r|). max(0, ...) keeps the power real when |r| reaches 400
            // or more.
            r[i] = Math.signum(r[i]) * 100 / env.fl * Math.pow(Math.max(0, 27.13 * x / (400 - x)), 1 / 0.42) / env.rgbD[i];
        }
        double[] rgb = ColorSpaceMath.multiply(ColorSpaceMath.xyzToSrgb, ColorSpaceMath.multiply(M16_INVERSE, r));
        return Color.rgb(ColorSpaceMath.delinearized(rgb[0]), ColorSpaceMath.delinearized(rgb[1]), ColorSpaceMath.delinearized(rgb[2]));
    }

    /** XYZ to CAM16 cone responses, chromatically adapted and compressed. */
    public static double[] adaptedResponses(ViewingEnvironment env, double[] xyz) {
        double[] r = ColorSpaceMath.multiply(M16, xyz);
        for (int i = 0; i < 3; i++) {
            // Each channel is scaled by its adaptation factor rgbD and by fl, then squashed by
            // 400f / (f + 27.13) with its sign kept, so responses stay below 400 in magnitude.
            double f = Math.pow(env.fl * Math.abs(env.rgbD[i] * r[i]) / 100, 0.42);
            r[i] = Math.signum(r[i]) * 400 * f / (f + 27.13);
        }
        return r;
    }

    static double eccentricity(double hue) {
        // Hue eccentricity factor, between 0.7 and 1.2. Example: hue 0 gives 0.25 × (cos 2 + 3.8)
        // ≈ 0.846.
        return 0.25 * (Math.cos(Math.toRadians(hue) + 2) + 3.8);
    }
}
