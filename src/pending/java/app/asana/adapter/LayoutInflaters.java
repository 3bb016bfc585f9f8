/*
 * Gets a LayoutInflater from the parent view group's context, handing the parent and the inflater
 * to z1_2 calls together with the given strings.
 */
package app.asana.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import y9.z1_2;

public final class LayoutInflaters {
    public static LayoutInflater inflaterFor(ViewGroup parent, String parameterName, String result) {
        z1_2.g(parent, parameterName);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        z1_2.b(from, result);
        return from;
    }
}
