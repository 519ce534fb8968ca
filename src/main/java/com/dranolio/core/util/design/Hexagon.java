package com.dranolio.core.util.design;

import android.graphics.Path;

/**
 * Used to generate hexagons. The vertices lie on the unit circle, rotated by {@link #TILT},
 * and are scaled and moved by the {@link #generatePath(float, float, float)} parameters.
 */
public final class Hexagon {
    public static final int SIDE_COUNT = 6;
    /**
     * In radians, about 15.5 degrees, applied to every vertex.
     */
    public static final float TILT = 0.27f;

    /**
     * Flattened x,y pairs: vertex i sits at indices 2i and 2i+1.
     */
    private static final float[] VERTICES = new float[SIDE_COUNT * 2];

    static {
        int i = 0;
        while (i < SIDE_COUNT) {
            int n = i * 2;
            // Consecutive vertices are 60 degrees (pi / 3) apart, starting at TILT.
            double theta = 2 * Math.PI * i / SIDE_COUNT + TILT;
            VERTICES[n] = (float) Math.cos(theta);
            VERTICES[n + 1] = (float) Math.sin(theta);
            i++;
        }
    }

    /**
     * Creates a {@link Path} for a hexagon based on the parameters.
     * @param cx pivot x point
     * @param cy pivot y point
     * @param od outer radius
     * @return {@link Path} for a hexagon
     */
    public static Path generatePath(float cx, float cy, float od) {
        Path hexagonPath = new Path();
        hexagonPath.reset();
        // od is the circumradius: every vertex lies od away from (cx, cy).
        hexagonPath.moveTo(VERTICES[0] * od + cx, VERTICES[1] * od + cy);
        for (int i = 1; i < SIDE_COUNT; i++) {
            int n = i * 2;
            hexagonPath.lineTo(VERTICES[n] * od + cx, VERTICES[n + 1] * od + cy);
        }
        // close() draws the sixth side back to the first vertex.
        hexagonPath.close();
        return hexagonPath;
    }

    private Hexagon() {
    }
}
