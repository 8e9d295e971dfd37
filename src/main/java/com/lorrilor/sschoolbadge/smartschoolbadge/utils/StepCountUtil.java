package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

/**
 * Walking estimates from the step count and the child's height (cm) and weight (kg).
 */
public class StepCountUtil {

    /**
     * Distance in km, to two decimals: each step is taken as 0.45 of the height.
     */
    public static double getDistance(long steps, double height) {
        double km = steps * height * 0.45 / 100000;
        return Math.round(km * 100) / 100.0;
    }

    /**
     * Energy in kcal, to one decimal: weight (kg) times distance (km) times 1.036.
     */
    public static double getCalorie(long steps, double height, double weight) {
        double kcal = weight * (steps * height * 0.45 / 100000) * 1.036;
        return Math.round(kcal * 10) / 10.0;
    }
}
