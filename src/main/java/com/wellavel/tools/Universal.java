package com.wellavel.tools;

/**
 * Values shared across the app.
 */
public class Universal {
    /**
     * Material colours in "#RRGGBB" form, for Color.parseColor.
     */
    public static final String[] MATIRIAL_COLOR = {"#f44336", "#e91e63", "#9c27b0", "#673ab7", "#3f51b5",
            "#2196f3", "#03a9f4", "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffc107",
            "#ff9800", "#ff5722", "#795548", "#607d8b"};

    /**
     * Category ids that the daily message is picked from.
     */
    public static final String[] NotificationCategory = {"1", "2", "3"};
}
