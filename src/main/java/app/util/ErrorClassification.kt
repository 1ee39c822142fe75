/*
 * Holds error-code classification as three maps, each from a code to an optional set of subcodes,
 * with optional name, message and description given at construction. The Loader companion lazily
 * makes one shared instance with fixed secondary and tertiary codes and no primary map. parseItems
 * turns a JSON object with an items array into the same map shape.
 */
package app.util

import org.json.JSONObject

class ErrorClassification(
    val primaryCodeMap: MutableMap<Int, MutableSet<Int>?>?,
    val secondaryCodeMap: MutableMap<Int, MutableSet<Int>?>?,
    val tertiaryCodeMap: MutableMap<Int, MutableSet<Int>?>?,
    errorName: String?,
    errorMessage: String?,
    errorDescription: String?
) {
    companion object Loader {
        /**
         * Filled lazily by getInstance and reused afterwards.
         */
        private var instance: ErrorClassification? = null

        private fun createDefault(): ErrorClassification {
            // Every default code maps to null, so none of these entries carries a subcode set.
            val secondary = hashMapOf<Int, MutableSet<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )

            val tertiary = hashMapOf<Int, MutableSet<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )

            return ErrorClassification(
                primaryCodeMap = null,
                secondaryCodeMap = secondary,
                tertiaryCodeMap = tertiary,
                errorName = null,
                errorMessage = null,
                errorDescription = null
            )
        }

        @Synchronized
        fun getInstance(): ErrorClassification {
            if (instance == null) {
                instance = createDefault()
            }
            return instance!!
        }

        private fun parseItems(json: JSONObject): MutableMap<Int, MutableSet<Int>?>? {
            val items = json.optJSONArray("items")
            // A missing or empty items array gives null rather than an empty map.
            if (items == null || items.length() == 0) {
                return null
            }
            val map = HashMap<Int, MutableSet<Int>?>()

            for (i in 0 until items.length()) {
                val item = items.optJSONObject(i)
                if (item != null) {
                    val code = item.optInt("code")
                    // optInt yields 0 for a missing or non-numeric code, so such items are
                    // skipped.
                    if (code == 0) continue

                    val subcodeJSON = item.optJSONArray("subcodes")
                    var subcodeSet: MutableSet<Int>? = null

                    // A missing or empty subcodes array maps the code to null. Zero subcodes are
                    // dropped, so an array holding only zeros leaves an empty set.
                    if (subcodeJSON != null && subcodeJSON.length() > 0) {
                        subcodeSet = HashSet()
                        for (j in 0 until subcodeJSON.length()) {
                            val subcode = subcodeJSON.optInt(j)
                            if (subcode != 0) {
                                subcodeSet.add(subcode)
                            }
                        }
                    }
                    // A repeated code overwrites the earlier entry.
                    map[code] = subcodeSet
                }
            }
            return map
        }
    }
}
