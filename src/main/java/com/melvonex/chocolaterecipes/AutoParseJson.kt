package com.melvonex.chocolaterecipes

import org.json.JSONArray
import org.json.JSONObject

/** Flattens JSON arrays and objects, depth first and in document order, into the list of their plain values. */
fun autoParseJson(json: Any): MutableList<String> {
    val values = ArrayList<String>()
    when (json) {
        is JSONArray -> for (i in 0 until json.length()) values += autoParseJson(json.get(i))
        is JSONObject -> for (key in json.keys()) values += autoParseJson(json.get(key))
        else -> values += json.toString()
    }
    return values
}
