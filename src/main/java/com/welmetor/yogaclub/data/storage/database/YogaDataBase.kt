package com.welmetor.yogaclub.data.storage.database

import androidx.room.RoomDatabase
import app.asana.db.AsanaCategoryDao
import app.asana.db.AsanaDao
import app.asana.db.AsanaOfChallengeLessonDao
import app.asana.db.AsanaOfLessonDao
import dao.CacheDao
import app.asana.db.ChallengeDao
import app.asana.db.ChallengeDaysDao
import app.asana.db.ChallengeLessonsDao
import app.asana.db.ChallengeTopicCrossDao
import app.asana.db.ChallengeTopicDao
import dao.FavoritesDao
import app.asana.db.LessonTopicDao
import dao.MusicDao
import dao.SettingsDao
import dao.SoundDao
import dao.UserProgressDao

/**
 * Room database of the app; each getter hands out the DAO for one group of tables.
 */
abstract class YogaDataBase : RoomDatabase() {
    abstract fun getChallengeDbDao(): ChallengeDao
    abstract fun getDayDbDao(): ChallengeDaysDao
    abstract fun getLessonDbDao(): ChallengeLessonsDao
    abstract fun getAsanaOfChallengeLessonDao(): AsanaOfChallengeLessonDao
    abstract fun getAsanaOfLessonDao(): AsanaOfLessonDao
    abstract fun getAsanaCategoryDao(): AsanaCategoryDao
    abstract fun getAsanaDao(): AsanaDao
    abstract fun getUserProgressDao(): UserProgressDao
    abstract fun getSoundDbDao(): SoundDao
    abstract fun getMusicDbDao(): MusicDao
    abstract fun getSettingsDbDao(): SettingsDao
    abstract fun getCacheDbDao(): CacheDao
    abstract fun getFavoritesDbDao(): FavoritesDao
    abstract fun getChallengeTopicDao(): ChallengeTopicDao
    abstract fun getChallengeTopicCrossDao(): ChallengeTopicCrossDao
    abstract fun getLessonTopicDao(): LessonTopicDao

    companion object
}
