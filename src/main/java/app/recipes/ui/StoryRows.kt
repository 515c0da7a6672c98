package app.recipes.ui

import org.json.JSONObject

/** The story of one row of the video lists (the fields of storyviewdata.php's rows). */
fun storyItem(row: JSONObject) = StoryItem(row.getString("storyurl"), row.getString("storyimgurl"), row.getString("title"),
    row.getString("id"), row.getString("author"), row.getString("authorimg"))

/** The stories of a response's list, without the extra last element that every list ends with. */
fun storyItems(json: String, key: String = "data"): List<StoryItem> {
    val rows = JSONObject(json).getJSONArray(key)
    return (0 until rows.length() - 1).map { storyItem(rows.getJSONObject(it)) }
}
