/*
 * Declares a single method, a, that takes one JSONObject argument.
 */
package com.chartboost.sdk.c;

import org.json.JSONObject;

public interface h {
    void a(JSONObject response);
}
