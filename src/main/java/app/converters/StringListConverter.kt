/*
 * Lets Room store a List<String> as one JSON array string and read it back; deserialize throws on
 * text that isn't a JSON array of strings.
 */
package app.converters

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StringListConverter {

    @TypeConverter
    fun serialize(listOfString: List<String>): String {
        return Json.encodeToString(ListSerializer(String.serializer()), listOfString)
    }

    @TypeConverter
    fun deserialize(convertedString: String): List<String> {
        return Json.decodeFromString(ListSerializer(String.serializer()), convertedString)
    }
}
