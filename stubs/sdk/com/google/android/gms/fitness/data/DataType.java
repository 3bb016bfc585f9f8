// Stand-in for play-services-fitness (not served here): the two Google Fit data types the app uses, under the
// field names the app's code calls (B: activity segments, D: calories expended), each with its OAuth scope.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType B =
            new DataType("com.google.activity.segment", "https://www.googleapis.com/auth/fitness.activity.write");
    public static final DataType D =
            new DataType("com.google.calories.expended", "https://www.googleapis.com/auth/fitness.activity.write");

    public final String name;
    public final String scope;

    private DataType(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }
}
