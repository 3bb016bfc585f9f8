/*
 * Declares the app's abstract Room database. Its fifteen abstract getters each return one DAO,
 * covering challenges, challenge days and lessons, lessons, asanas and their categories, topics,
 * lesson types, the cross DAOs and asana contraindications. The class implements none of them, so
 * the working database object has to come from a concrete implementation. Callers fetch the DAO
 * they need from that object instead of building DAOs themselves.
 */
package com.welmetor.yogaclub.data.storage.database

import androidx.room.RoomDatabase
import app.asana.db.AsanaCategoryDao
import app.asana.db.AsanaDao
import app.asana.db.AsanaOfChallengeLessonDao
import app.asana.db.AsanaOfLessonDao
import app.asana.db.ChallengeDao
import app.asana.db.ChallengeDaysDao
import app.asana.db.ChallengeLessonsDao
import app.asana.db.ChallengeTopicCrossDao
import app.asana.db.ChallengeTopicDao
import app.asana.db.ContraindicationsAsanaDataDao
import app.asana.db.LessonTopicCrossDao
import app.asana.db.LessonTopicDao
import app.asana.db.LessonTypeCrossDao
import app.asana.db.LessonTypeDao
import app.asana.db.LessonsDao

/**
 * Room database of the app; each getter hands out the DAO for one group of tables.
 */
abstract class YogaDataBase : RoomDatabase() {
    abstract fun getChallengeDao(): ChallengeDao
    /**
     * Despite its name, this getter returns the DAO for challenge days.
     */
    abstract fun getDayDbDao(): ChallengeDaysDao
    abstract fun getChallengeLessonsDao(): ChallengeLessonsDao
    abstract fun getAsanaOfChallengeLessonDao(): AsanaOfChallengeLessonDao
    abstract fun getAsanaOfLessonDao(): AsanaOfLessonDao
    abstract fun getAsanaCategoryDao(): AsanaCategoryDao
    abstract fun getAsanaDao(): AsanaDao
    abstract fun getChallengeTopicDao(): ChallengeTopicDao
    abstract fun getChallengeTopicCrossDao(): ChallengeTopicCrossDao
    abstract fun getLessonTopicDao(): LessonTopicDao
    abstract fun getLessonDao(): LessonsDao
    abstract fun getLessonTypeDao(): LessonTypeDao
    abstract fun getLessonTopicCrossDao(): LessonTopicCrossDao
    abstract fun getLessonTypeCrossDao(): LessonTypeCrossDao
    abstract fun getContraindicationsAsanaDataDao(): ContraindicationsAsanaDataDao

    /**
     * The companion is empty, so extension functions can be declared on YogaDataBase.Companion and
     * called as YogaDataBase.name().
     */
    companion object
}
