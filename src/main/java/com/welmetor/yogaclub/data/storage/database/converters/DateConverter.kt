package com.welmetor.yogaclub.data.storage.database.converters

import androidx.room.TypeConverter
import time.Timestamp

/**
 * Room type converter for moments in time: a [Timestamp] is stored as its milliseconds since the epoch.
 */
class DateConverter {

    /**
     * Null maps to null both ways, so nullable columns keep their nulls.
     */
    @TypeConverter
    fun fromLong(value: Long?): Timestamp? = value?.let { Timestamp(it) }

    @TypeConverter
    fun toLong(value: Timestamp?): Long? = value?.epochMillis

    fun toTimestamp(value: Long?): Timestamp? = fromLong(value)
}
