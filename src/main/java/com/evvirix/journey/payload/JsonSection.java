/*
 * The base for payload parts: each subclass writes its own keys into a JSONObject that the caller
 * supplies.
 */
package com.evvirix.journey.payload;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class JsonSection implements Serializable {

    abstract public void writeJson(JSONObject jo) throws JSONException;

}
