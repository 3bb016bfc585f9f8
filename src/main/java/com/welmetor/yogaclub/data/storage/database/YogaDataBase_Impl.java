/*
 * Builds, opens, checks and empties the app's Room database of fifteen tables: lessons, topics,
 * types, miveno rows, asana categories, contraindication data, challenges, challenge days and
 * challenge lessons. It also hands out one DAO per table group. createOpenHelper wires in a
 * RoomOpenHelper delegate at schema version 6, and Room calls its createAllTables, dropAllTables,
 * onOpen and onValidateSchema hooks while opening the file. onOpen switches foreign keys on, so
 * the CASCADE links between tables only act after it runs. createInvalidationTracker names the
 * tables whose writes notify observers, clearAllTables wipes every row in one transaction, and
 * each DAO getter creates its DAO once and caches it in a volatile field.
 */
package com.welmetor.yogaclub.data.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.asana.db.AsanaCategoryDao;
import app.asana.db.AsanaCategoryDaoImpl;
import app.asana.db.AsanaDao;
import app.asana.db.AsanaOfLessonDao;
import app.asana.db.AsanaOfLessonDao_Impl;
import app.asana.db.AsanaRoomDao;
import app.asana.db.ChallengeDao;
import app.asana.db.ChallengeDaoImpl;
import app.asana.db.ChallengeDaysDao;
import app.asana.db.ChallengeDaysDao2;
import app.asana.db.ChallengeTopicCrossDao;
import app.asana.db.ChallengeTopicCrossDaoImpl2;
import app.asana.db.AsanaOfChallengeLessonDao;
import app.asana.db.AsanaOfChallengeLessonDaoImpl;
import app.asana.db.ChallengeLessonsDao;
import app.asana.db.ChallengeLessonsDao_Impl;
import app.asana.db.ChallengeTopicDao;
import app.asana.db.ChallengeTopicDao2;
import app.asana.db.ContraindicationsAsanaDataDao;
import app.asana.db.ContraindicationDao;
import app.asana.db.LessonsDao;
import app.asana.db.LessonDaoImpl;
import app.asana.db.LessonTopicCrossDao;
import app.asana.db.LessonTopicCrossDaoImpl;
import app.asana.db.LessonTopicDao;
import app.asana.db.LessonTopicDaoImpl;
import app.asana.db.LessonTypeCrossDao;
import app.asana.db.LessonTypeCrossDaoImpl;
import app.asana.db.LessonTypeDao;
import app.asana.db.LessonTypeDaoImpl;

public final class YogaDataBase_Impl extends YogaDataBase {
  /**
   * Cache for getLessonDao. It is null until the first call, then holds the one LessonDaoImpl that
   * every later call returns. volatile makes the getter's unlocked first read see either null or
   * an instance fully built under the lock by another thread.
   */
  public volatile LessonDaoImpl lessonDao;

  /**
   * Filled once by getLessonTopicDao. It is held as the concrete LessonTopicDaoImpl, though
   * callers only receive the LessonTopicDao interface.
   */
  public volatile LessonTopicDaoImpl lessonTopicDao;

  /**
   * Plays the same lazy, once-only role for getLessonTypeDao; nothing else in this class writes
   * it.
   */
  public volatile LessonTypeDaoImpl lessonTypeDao;

  /**
   * Backs getLessonTopicCrossDao. Like every DAO here, the instance is built with this database as
   * its only constructor argument.
   */
  public volatile LessonTopicCrossDaoImpl lessonTopicCrossDao;

  /**
   * Backs getLessonTypeCrossDao and is set at most once, under the lock on this database object.
   */
  public volatile LessonTypeCrossDaoImpl lessonTypeCrossDao;

  /**
   * Holds an AsanaRoomDao, the implementation that getAsanaDao hands out as an AsanaDao.
   */
  public volatile AsanaRoomDao asanaDao;

  /**
   * Holds a ContraindicationDao, which getContraindicationsAsanaDataDao creates and returns typed
   * as ContraindicationsAsanaDataDao.
   */
  public volatile ContraindicationDao contraindicationsAsanaDataDao;

  /**
   * Lazily created AsanaCategoryDaoImpl returned by getAsanaCategoryDao.
   */
  public volatile AsanaCategoryDaoImpl asanaCategoryDao;

  /**
   * Backs getAsanaOfLessonDao with an AsanaOfLessonDao_Impl.
   */
  public volatile AsanaOfLessonDao_Impl asanaOfLessonDao;

  /**
   * Backs getChallengeDao with a ChallengeDaoImpl.
   */
  public volatile ChallengeDaoImpl challengeDao;

  /**
   * Read and written only by getChallengeTopicCrossDao, which stores a ChallengeTopicCrossDaoImpl2
   * here. Renaming the field means changing every reference to it in that getter.
   */
  public volatile ChallengeTopicCrossDaoImpl2 challengeDaySummaryDao;

  /**
   * Backs getChallengeTopicDao with a ChallengeTopicDao2.
   */
  public volatile ChallengeTopicDao2 challengeTopicDao;

  /**
   * Backs getAsanaOfChallengeLessonDao, not getChallengeLessonsDao; the latter uses
   * challengeLessonsDao below.
   */
  public volatile AsanaOfChallengeLessonDaoImpl challengeLessonDao;

  /**
   * Backs getDayDbDao, which returns this ChallengeDaysDao2 as a ChallengeDaysDao.
   */
  public volatile ChallengeDaysDao2 challengeDayDao;

  /**
   * Backs getChallengeLessonsDao with a ChallengeLessonsDao_Impl.
   */
  public volatile ChallengeLessonsDao_Impl challengeLessonsDao;

  /**
   * Room calls this once while initialising the database with the builder's configuration. Later
   * connections open through the helper returned here, so every schema hook below runs via the
   * callback wired into it.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to Delegate is the schema version. When an existing file reports a lower
    // version, Room runs the configured migrations. If no path exists and destructive fallback is
    // allowed, it calls dropAllTables and then createAllTables. The first string after the
    // delegate must equal the identity_hash written into room_master_table below, because
    // RoomOpenHelper compares the two on open and rejects a file whose stored hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only for a new file or after a destructive reset; IF NOT EXISTS turns each statement
      // into a no-op for anything already present. A table may name a foreign-key target created
      // later in this method (miveno refers to asana_category, challenge_topic_cross to
      // challenges_topics). SQLite accepts this because it resolves the target only when rows
      // change.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // Every NOT NULL here must match a notNull true in the expected lessons columns of
        // onValidateSchema, and every nullable column a false. Otherwise validation fails on the
        // next open. The nullable ones are description, music_id, updated_at, sort_date and the
        // two thumbnail URLs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration_minutes` INTEGER NOT NULL, `complexity` TEXT NOT NULL, `total` INTEGER NOT NULL, `flexibility` INTEGER NOT NULL, `endurance` INTEGER NOT NULL, `concentration` INTEGER NOT NULL, `power` INTEGER NOT NULL, `agility` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `music_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `sort_date` INTEGER, `thumbnail_original_url` TEXT, `thumbnail_medium_url` TEXT, `is_free` INTEGER NOT NULL, `miveno_counter` INTEGER NOT NULL, `views_count` INTEGER NOT NULL, `is_purchased` INTEGER NOT NULL, `is_promoted` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The six lessons indexes created here must match, by name, column and uniqueness, the six
        // TableInfo.Index entries that onValidateSchema builds for lessons.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_title` ON `lessons` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_is_favorite` ON `lessons` (`is_favorite`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_updated_at` ON `lessons` (`updated_at`)");
        // sort_date is nullable yet indexed. Rows with NULL sort_date are still in the index and
        // sort before all non-null values in ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_sort_date` ON `lessons` (`sort_date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_duration_minutes` ON `lessons` (`duration_minutes`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_views_count` ON `lessons` (`views_count`)");
        // topics rows are the parent side of lesson_topic_cross. The name index is not unique, so
        // two topics may share a name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_topics_name` ON `topics` (`name`)");
        // types has no index beyond its primary key, which is why its expected index set in
        // onValidateSchema is empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `types` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key stops the same lesson and topic being linked twice: inserting (3, 9)
        // when (3, 9) exists violates it, while (3, 10) is accepted. With foreign keys on,
        // deleting lesson 3 removes all of its rows here. Changing a topic's id from 9 to 11
        // rewrites topic_id in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_topic_cross` (`lesson_id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `topic_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`topic_id`) REFERENCES `topics`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The primary key index leads with lesson_id, so lookups or cascades driven by topic_id
        // alone need this separate index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_topic_cross_topic_id` ON `lesson_topic_cross` (`topic_id`)");
        // Mirrors lesson_topic_cross for types: one row per distinct (lesson_id, type_id) pair,
        // cascading from both lessons and types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_type_cross` (`lesson_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`, `type_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`type_id`) REFERENCES `types`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_type_cross_type_id` ON `lesson_type_cross` (`type_id`)");
        // With foreign keys on, each miveno row must point at an existing asana_category row
        // through category_id. Deleting that category deletes the row, and changing its id
        // rewrites category_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `miveno` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `title_sanskrit` TEXT, `description` TEXT NOT NULL, `number` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `list_of_advices` TEXT NOT NULL, `flexibility` INTEGER NOT NULL, `endurance` INTEGER NOT NULL, `concentration` INTEGER NOT NULL, `power` INTEGER NOT NULL, `agility` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `total` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `position_in_list` INTEGER NOT NULL, `favorable_effect` TEXT, `category_id` INTEGER NOT NULL, `image_original_url` TEXT, `image_medium_url` TEXT, `image_svg_url` TEXT, `thumbnail_original_url` TEXT, `thumbnail_medium_url` TEXT, `hls_video_url` TEXT, `hls_ad_start_url` TEXT, `hls_ad_end_url` TEXT, `sound_url` TEXT, `web_asana_url` TEXT NOT NULL, `next_id` INTEGER, `next_title` TEXT, `prev_id` INTEGER, `prev_title` TEXT, `contraindications` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES `asana_category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unique: a second miveno row with an existing title fails with a constraint error instead
        // of being stored.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_miveno_title` ON `miveno` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_position_in_list` ON `miveno` (`position_in_list`)");
        // Without this index, each delete or id change in asana_category would have to scan miveno
        // for child rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_category_id` ON `miveno` (`category_id`)");
        // asana_category is the parent of four tables: miveno, miveno_of_lessons,
        // miveno_of_challenge_lessons and contraindicationMivenoData all cascade from its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `asana_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_asana_category_position` ON `asana_category` (`position`)");
        // Category names are unique, while the position index allows duplicate positions.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_asana_category_name` ON `asana_category` (`name`)");
        // Keyed by (id, lesson_id), so one miveno id can appear in many lessons but only once per
        // lesson. Rows (5, 1) and (5, 2) coexist, while another (5, 1) is rejected. The table
        // cascades from both lessons and asana_category, so removing either parent removes the
        // matching rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `miveno_of_lessons` (`id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `title_sanskrit` TEXT, `description` TEXT NOT NULL, `number` INTEGER NOT NULL, `icon_start_flip` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `icon_leg` INTEGER, `image_original_url` TEXT, `image_medium_url` TEXT, `image_svg_url` TEXT, `hls_video_url` TEXT, `sound_url` TEXT, `sound_legs_url` TEXT, `sound_second_legs_url` TEXT, `duration_ms` INTEGER NOT NULL, `position` INTEGER NOT NULL, `asana_end_time_ms` INTEGER NOT NULL, PRIMARY KEY(`id`, `lesson_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `asana_category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // position, lesson_id and category_id each get their own index. lesson_id is second in the
        // primary key, so the key index cannot serve lookups by lesson_id alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_lessons_position` ON `miveno_of_lessons` (`position`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_lessons_lesson_id` ON `miveno_of_lessons` (`lesson_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_lessons_category_id` ON `miveno_of_lessons` (`category_id`)");
        // The foreign key links the position column to asana_category.id. With foreign keys on, a
        // row's position must equal an existing category id, and deleting that category deletes
        // the row. No secondary indexes are created for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contraindicationMivenoData` (`id` INTEGER NOT NULL, `short_title` TEXT NOT NULL, `position` INTEGER NOT NULL, `contraindication_group` TEXT NOT NULL, `miveno` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`position`) REFERENCES `asana_category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // finishedAt and last_lesson_finished_at are declared TEXT here, while
        // challenge_days.finished_at is INTEGER. Values read from them come back as strings and as
        // numbers respectively.
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `calories` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `daysCount` INTEGER NOT NULL, `daysCompletedCount` INTEGER NOT NULL, `finishedCount` INTEGER, `finishedAt` TEXT, `imageUrl` TEXT, `rewardUrl` TEXT, `last_lesson_finished_at` TEXT, PRIMARY KEY(`id`))");
        // Five non-unique indexes on challenges, matching the five expected in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_title` ON `challenges` (`title`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_daysCount` ON `challenges` (`daysCount`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_daysCompletedCount` ON `challenges` (`daysCompletedCount`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_finishedCount` ON `challenges` (`finishedCount`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_finishedAt` ON `challenges` (`finishedAt`)");
        // Links challenges to challenges_topics, not to the topics table used by lessons. The
        // composite key and cascades work as in lesson_topic_cross.
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_topic_cross` (`challenge_id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, PRIMARY KEY(`challenge_id`, `topic_id`), FOREIGN KEY(`challenge_id`) REFERENCES `challenges`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`topic_id`) REFERENCES `challenges_topics`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenge_topic_cross_topic_id` ON `challenge_topic_cross` (`topic_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenges_topics` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_topics_name` ON `challenges_topics` (`name`)");
        // Each day belongs to one challenge. With foreign keys on, one deleted challenge cascades
        // three levels: its days go, then their lessons_of_challenges rows, then those lessons'
        // miveno_of_challenge_lessons rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_days` (`id` INTEGER NOT NULL, `challenge_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `finished_at` INTEGER, `available` INTEGER NOT NULL, `kind` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`challenge_id`) REFERENCES `challenges`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This index is on the primary key column, yet it is still required, because
        // onValidateSchema lists index_challenge_days_id. Removing it here alone would fail
        // validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenge_days_id` ON `challenge_days` (`id`)");
        // Lets the cascade from challenges find a challenge's days by challenge_id without
        // scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenge_days_challenge_id` ON `challenge_days` (`challenge_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_challenge_days_position` ON `challenge_days` (`position`)");
        // Challenge lessons hang off challenge_days through day_id rather than off lessons, so the
        // lessons table and its cascades do not touch them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lessons_of_challenges` (`id` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `duration_minutes` INTEGER NOT NULL, `complexity` TEXT NOT NULL, `total` INTEGER NOT NULL, `flexibility` INTEGER NOT NULL, `endurance` INTEGER NOT NULL, `concentration` INTEGER NOT NULL, `power` INTEGER NOT NULL, `agility` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `music_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `thumbnail_original_url` TEXT, `thumbnail_medium_url` TEXT, `is_free` INTEGER NOT NULL, `miveno_counter` INTEGER NOT NULL, `hls_stream_url` TEXT, `hls_ad_start_url` TEXT, `hls_ad_end_url` TEXT, `hls_audio_Url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`day_id`) REFERENCES `challenge_days`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // As with challenge_days, the id index is part of the expected schema and must stay in
        // step with onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_of_challenges_id` ON `lessons_of_challenges` (`id`)");
        // Lets the cascade from challenge_days find the lessons of a deleted or renumbered day
        // without a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_of_challenges_day_id` ON `lessons_of_challenges` (`day_id`)");
        // Uses the same column layout as miveno_of_lessons, but lesson_id references
        // lessons_of_challenges.id. These rows therefore follow challenge lessons, not rows in
        // lessons.
        db.execSQL("CREATE TABLE IF NOT EXISTS `miveno_of_challenge_lessons` (`id` INTEGER NOT NULL, `lesson_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `title_sanskrit` TEXT, `description` TEXT NOT NULL, `number` INTEGER NOT NULL, `icon_start_flip` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `icon_leg` INTEGER, `image_original_url` TEXT, `image_medium_url` TEXT, `image_svg_url` TEXT, `hls_video_url` TEXT, `sound_url` TEXT, `sound_legs_url` TEXT, `sound_second_legs_url` TEXT, `duration_ms` INTEGER NOT NULL, `position` INTEGER NOT NULL, `asana_end_time_ms` INTEGER NOT NULL, PRIMARY KEY(`id`, `lesson_id`), FOREIGN KEY(`lesson_id`) REFERENCES `lessons_of_challenges`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `asana_category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_challenge_lessons_position` ON `miveno_of_challenge_lessons` (`position`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_challenge_lessons_lesson_id` ON `miveno_of_challenge_lessons` (`lesson_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_miveno_of_challenge_lessons_category_id` ON `miveno_of_challenge_lessons` (`category_id`)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on each open to
        // confirm the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id and overwrites any earlier hash.
        // The string must equal the identity hash passed to RoomOpenHelper after the delegate, or
        // the next open is rejected.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '030b456a2bd4adf25065d01a4b714f84')");
      }

      // Used for destructive fallback: Room drops every entity table here and then calls
      // createAllTables to rebuild them empty. room_master_table is not dropped; createAllTables
      // overwrites its row.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `lessons`");
        db.execSQL("DROP TABLE IF EXISTS `topics`");
        db.execSQL("DROP TABLE IF EXISTS `types`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_topic_cross`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_type_cross`");
        db.execSQL("DROP TABLE IF EXISTS `miveno`");
        db.execSQL("DROP TABLE IF EXISTS `asana_category`");
        db.execSQL("DROP TABLE IF EXISTS `miveno_of_lessons`");
        db.execSQL("DROP TABLE IF EXISTS `contraindicationMivenoData`");
        db.execSQL("DROP TABLE IF EXISTS `challenges`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_topic_cross`");
        db.execSQL("DROP TABLE IF EXISTS `challenges_topics`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_days`");
        db.execSQL("DROP TABLE IF EXISTS `lessons_of_challenges`");
        db.execSQL("DROP TABLE IF EXISTS `miveno_of_challenge_lessons`");
        // mCallbacks is null when no RoomDatabase.Callback was added on the builder. Each
        // registered callback is told about the wipe only after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file, so registered callbacks can seed or
      // adjust it. It does nothing when none are registered.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called each time the helper opens the database, after any creation or migration has
      // finished.
      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase so its transaction and query methods use it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection. It comes after the
        // connection is stored and before any user callback runs.
        internalInitInvalidationTracker(db);
        // Read once into a local, so the loop iterates the list as it stood at this point.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations and removes the triggers Room keeps for full-text tables, so
      // migrations can alter tables freely.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No step runs after migrations; the resulting shape is checked separately by
      // onValidateSchema.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table, reads the real one with TableInfo.read and
      // compares them, in the same table order as createAllTables. The first mismatch returns an
      // invalid result naming that table and its entity class. RoomOpenHelper then stops the open
      // with an error showing both descriptions. A table missing from the file reads back with no
      // columns and fails the comparison.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 25 equals the number of lessons columns; it only sizes the map and sets no
        // limit.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(25);
        // The Column arguments are name, declared type, notNull, position in the primary key and
        // default value. The key position is 1 for the first key column and 0 for a column outside
        // the key. CREATED_FROM_ENTITY marks the entry as coming from the entity, not from the
        // file.
        _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("complexity", new TableInfo.Column("complexity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("flexibility", new TableInfo.Column("flexibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("endurance", new TableInfo.Column("endurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("concentration", new TableInfo.Column("concentration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("agility", new TableInfo.Column("agility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("music_id", new TableInfo.Column("music_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("sort_date", new TableInfo.Column("sort_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("thumbnail_original_url", new TableInfo.Column("thumbnail_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("thumbnail_medium_url", new TableInfo.Column("thumbnail_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("miveno_counter", new TableInfo.Column("miveno_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("views_count", new TableInfo.Column("views_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("is_purchased", new TableInfo.Column("is_purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("is_promoted", new TableInfo.Column("is_promoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lessons declares no foreign keys of its own; it only acts as a parent table, so this set
        // stays empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(6);
        // The Index arguments are name, unique flag, columns and sort orders. Each index in this
        // schema covers one ascending column.
        _indicesLessons.add(new TableInfo.Index("index_lessons_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesLessons.add(new TableInfo.Index("index_lessons_is_favorite", false, Arrays.asList("is_favorite"), Arrays.asList("ASC")));
        _indicesLessons.add(new TableInfo.Index("index_lessons_updated_at", false, Arrays.asList("updated_at"), Arrays.asList("ASC")));
        _indicesLessons.add(new TableInfo.Index("index_lessons_sort_date", false, Arrays.asList("sort_date"), Arrays.asList("ASC")));
        _indicesLessons.add(new TableInfo.Index("index_lessons_duration_minutes", false, Arrays.asList("duration_minutes"), Arrays.asList("ASC")));
        _indicesLessons.add(new TableInfo.Index("index_lessons_views_count", false, Arrays.asList("views_count"), Arrays.asList("ASC")));
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        // TableInfo.read queries the file's column, foreign-key and index metadata for lessons, so
        // equals can compare it with the expectation built above.
        final TableInfo _existingLessons = TableInfo.read(db, "lessons");
        // equals compares columns, foreign keys and indexes. A column whose nullability differs,
        // or an index missing from the file, is enough to fail.
        if (! _infoLessons.equals(_existingLessons)) {
          // The message pairs the table with its entity class and prints both descriptions, which
          // shows which column, key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "lessons(com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        // topics expects two columns and one non-unique index on name.
        final HashMap<String, TableInfo.Column> _columnsTopics = new HashMap<String, TableInfo.Column>(2);
        _columnsTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopics = new HashSet<TableInfo.Index>(1);
        _indicesTopics.add(new TableInfo.Index("index_topics_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoTopics = new TableInfo("topics", _columnsTopics, _foreignKeysTopics, _indicesTopics);
        final TableInfo _existingTopics = TableInfo.read(db, "topics");
        // Each table is checked on its own and returns at once on failure, so a report names only
        // the first bad table even if later ones also differ.
        if (! _infoTopics.equals(_existingTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "topics(com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity).\n"
                  + " Expected:\n" + _infoTopics + "\n"
                  + " Found:\n" + _existingTopics);
        }
        // types expects an empty index set; only its primary key reaches its rows.
        final HashMap<String, TableInfo.Column> _columnsTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTypes = new TableInfo("types", _columnsTypes, _foreignKeysTypes, _indicesTypes);
        final TableInfo _existingTypes = TableInfo.read(db, "types");
        if (! _infoTypes.equals(_existingTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "types(com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity).\n"
                  + " Expected:\n" + _infoTypes + "\n"
                  + " Found:\n" + _existingTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonTopicCross = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonTopicCross.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 record the order of the composite key (lesson_id, topic_id). Swapping
        // them would describe a different key and fail against the file.
        _columnsLessonTopicCross.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonTopicCross = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Both actions must stay CASCADE to
        // match the DDL.
        _foreignKeysLessonTopicCross.add(new TableInfo.ForeignKey("lessons", "CASCADE", "CASCADE", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysLessonTopicCross.add(new TableInfo.ForeignKey("topics", "CASCADE", "CASCADE", Arrays.asList("topic_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonTopicCross = new HashSet<TableInfo.Index>(1);
        _indicesLessonTopicCross.add(new TableInfo.Index("index_lesson_topic_cross_topic_id", false, Arrays.asList("topic_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonTopicCross = new TableInfo("lesson_topic_cross", _columnsLessonTopicCross, _foreignKeysLessonTopicCross, _indicesLessonTopicCross);
        final TableInfo _existingLessonTopicCross = TableInfo.read(db, "lesson_topic_cross");
        if (! _infoLessonTopicCross.equals(_existingLessonTopicCross)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_topic_cross(com.welmetor.yogaclub.data.storage.database.entities.LessonTopicCrossDbEntity).\n"
                  + " Expected:\n" + _infoLessonTopicCross + "\n"
                  + " Found:\n" + _existingLessonTopicCross);
        }
        // Same shape as lesson_topic_cross, with type_id in the second key position and types as
        // the second parent.
        final HashMap<String, TableInfo.Column> _columnsLessonTypeCross = new HashMap<String, TableInfo.Column>(2);
        _columnsLessonTypeCross.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTypeCross.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonTypeCross = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLessonTypeCross.add(new TableInfo.ForeignKey("lessons", "CASCADE", "CASCADE", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysLessonTypeCross.add(new TableInfo.ForeignKey("types", "CASCADE", "CASCADE", Arrays.asList("type_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonTypeCross = new HashSet<TableInfo.Index>(1);
        _indicesLessonTypeCross.add(new TableInfo.Index("index_lesson_type_cross_type_id", false, Arrays.asList("type_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonTypeCross = new TableInfo("lesson_type_cross", _columnsLessonTypeCross, _foreignKeysLessonTypeCross, _indicesLessonTypeCross);
        final TableInfo _existingLessonTypeCross = TableInfo.read(db, "lesson_type_cross");
        if (! _infoLessonTypeCross.equals(_existingLessonTypeCross)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_type_cross(com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity).\n"
                  + " Expected:\n" + _infoLessonTypeCross + "\n"
                  + " Found:\n" + _existingLessonTypeCross);
        }
        // miveno has 34 expected columns, the number passed as the map's capacity.
        final HashMap<String, TableInfo.Column> _columnsMiveno = new HashMap<String, TableInfo.Column>(34);
        _columnsMiveno.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("title_sanskrit", new TableInfo.Column("title_sanskrit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("list_of_advices", new TableInfo.Column("list_of_advices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("flexibility", new TableInfo.Column("flexibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("endurance", new TableInfo.Column("endurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("concentration", new TableInfo.Column("concentration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("agility", new TableInfo.Column("agility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("position_in_list", new TableInfo.Column("position_in_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("favorable_effect", new TableInfo.Column("favorable_effect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("image_original_url", new TableInfo.Column("image_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("image_medium_url", new TableInfo.Column("image_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("image_svg_url", new TableInfo.Column("image_svg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("thumbnail_original_url", new TableInfo.Column("thumbnail_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("thumbnail_medium_url", new TableInfo.Column("thumbnail_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("hls_video_url", new TableInfo.Column("hls_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("hls_ad_start_url", new TableInfo.Column("hls_ad_start_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("hls_ad_end_url", new TableInfo.Column("hls_ad_end_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("sound_url", new TableInfo.Column("sound_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("web_asana_url", new TableInfo.Column("web_asana_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("next_id", new TableInfo.Column("next_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("next_title", new TableInfo.Column("next_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("prev_id", new TableInfo.Column("prev_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("prev_title", new TableInfo.Column("prev_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("contraindications", new TableInfo.Column("contraindications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiveno.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiveno = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMiveno.add(new TableInfo.ForeignKey("asana_category", "CASCADE", "CASCADE", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMiveno = new HashSet<TableInfo.Index>(3);
        // true marks index_miveno_title as unique, matching CREATE UNIQUE INDEX. A plain index of
        // the same name would not compare equal.
        _indicesMiveno.add(new TableInfo.Index("index_miveno_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesMiveno.add(new TableInfo.Index("index_miveno_position_in_list", false, Arrays.asList("position_in_list"), Arrays.asList("ASC")));
        _indicesMiveno.add(new TableInfo.Index("index_miveno_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoMiveno = new TableInfo("miveno", _columnsMiveno, _foreignKeysMiveno, _indicesMiveno);
        final TableInfo _existingMiveno = TableInfo.read(db, "miveno");
        if (! _infoMiveno.equals(_existingMiveno)) {
          return new RoomOpenHelper.ValidationResult(false, "miveno(com.welmetor.yogaclub.data.storage.database.entities.AsanaDbEntity).\n"
                  + " Expected:\n" + _infoMiveno + "\n"
                  + " Found:\n" + _existingMiveno);
        }
        // asana_category expects two indexes, and only the name index is unique.
        final HashMap<String, TableInfo.Column> _columnsAsanaCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsAsanaCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsanaCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsanaCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsanaCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAsanaCategory = new HashSet<TableInfo.Index>(2);
        _indicesAsanaCategory.add(new TableInfo.Index("index_asana_category_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        _indicesAsanaCategory.add(new TableInfo.Index("index_asana_category_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoAsanaCategory = new TableInfo("asana_category", _columnsAsanaCategory, _foreignKeysAsanaCategory, _indicesAsanaCategory);
        final TableInfo _existingAsanaCategory = TableInfo.read(db, "asana_category");
        if (! _infoAsanaCategory.equals(_existingAsanaCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "asana_category(com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity).\n"
                  + " Expected:\n" + _infoAsanaCategory + "\n"
                  + " Found:\n" + _existingAsanaCategory);
        }
        // In miveno_of_lessons, id is key position 1 and lesson_id key position 2, matching
        // PRIMARY KEY(id, lesson_id).
        final HashMap<String, TableInfo.Column> _columnsMivenoOfLessons = new HashMap<String, TableInfo.Column>(20);
        _columnsMivenoOfLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("title_sanskrit", new TableInfo.Column("title_sanskrit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("icon_start_flip", new TableInfo.Column("icon_start_flip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("icon_leg", new TableInfo.Column("icon_leg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("image_original_url", new TableInfo.Column("image_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("image_medium_url", new TableInfo.Column("image_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("image_svg_url", new TableInfo.Column("image_svg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("hls_video_url", new TableInfo.Column("hls_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("sound_url", new TableInfo.Column("sound_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("sound_legs_url", new TableInfo.Column("sound_legs_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("sound_second_legs_url", new TableInfo.Column("sound_second_legs_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfLessons.put("asana_end_time_ms", new TableInfo.Column("asana_end_time_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two parents, lessons and asana_category, each with CASCADE for both delete and update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMivenoOfLessons = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMivenoOfLessons.add(new TableInfo.ForeignKey("lessons", "CASCADE", "CASCADE", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysMivenoOfLessons.add(new TableInfo.ForeignKey("asana_category", "CASCADE", "CASCADE", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMivenoOfLessons = new HashSet<TableInfo.Index>(3);
        _indicesMivenoOfLessons.add(new TableInfo.Index("index_miveno_of_lessons_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        _indicesMivenoOfLessons.add(new TableInfo.Index("index_miveno_of_lessons_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        _indicesMivenoOfLessons.add(new TableInfo.Index("index_miveno_of_lessons_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoMivenoOfLessons = new TableInfo("miveno_of_lessons", _columnsMivenoOfLessons, _foreignKeysMivenoOfLessons, _indicesMivenoOfLessons);
        final TableInfo _existingMivenoOfLessons = TableInfo.read(db, "miveno_of_lessons");
        if (! _infoMivenoOfLessons.equals(_existingMivenoOfLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "miveno_of_lessons(com.welmetor.yogaclub.data.storage.database.entities.AsanaOfLessonDbEntity).\n"
                  + " Expected:\n" + _infoMivenoOfLessons + "\n"
                  + " Found:\n" + _existingMivenoOfLessons);
        }
        final HashMap<String, TableInfo.Column> _columnsContraindicationMivenoData = new HashMap<String, TableInfo.Column>(5);
        _columnsContraindicationMivenoData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContraindicationMivenoData.put("short_title", new TableInfo.Column("short_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContraindicationMivenoData.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContraindicationMivenoData.put("contraindication_group", new TableInfo.Column("contraindication_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContraindicationMivenoData.put("miveno", new TableInfo.Column("miveno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContraindicationMivenoData = new HashSet<TableInfo.ForeignKey>(1);
        // The expected foreign key maps the local position column to asana_category.id, exactly as
        // declared in the DDL.
        _foreignKeysContraindicationMivenoData.add(new TableInfo.ForeignKey("asana_category", "CASCADE", "CASCADE", Arrays.asList("position"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContraindicationMivenoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContraindicationMivenoData = new TableInfo("contraindicationMivenoData", _columnsContraindicationMivenoData, _foreignKeysContraindicationMivenoData, _indicesContraindicationMivenoData);
        final TableInfo _existingContraindicationMivenoData = TableInfo.read(db, "contraindicationMivenoData");
        if (! _infoContraindicationMivenoData.equals(_existingContraindicationMivenoData)) {
          return new RoomOpenHelper.ValidationResult(false, "contraindicationMivenoData(com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity).\n"
                  + " Expected:\n" + _infoContraindicationMivenoData + "\n"
                  + " Found:\n" + _existingContraindicationMivenoData);
        }
        // challenges has eleven columns. The nullable ones are finishedCount, finishedAt,
        // imageUrl, rewardUrl and last_lesson_finished_at.
        final HashMap<String, TableInfo.Column> _columnsChallenges = new HashMap<String, TableInfo.Column>(11);
        _columnsChallenges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("daysCount", new TableInfo.Column("daysCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("daysCompletedCount", new TableInfo.Column("daysCompletedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("finishedCount", new TableInfo.Column("finishedCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("finishedAt", new TableInfo.Column("finishedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("rewardUrl", new TableInfo.Column("rewardUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenges.put("last_lesson_finished_at", new TableInfo.Column("last_lesson_finished_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenges = new HashSet<TableInfo.Index>(5);
        _indicesChallenges.add(new TableInfo.Index("index_challenges_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesChallenges.add(new TableInfo.Index("index_challenges_daysCount", false, Arrays.asList("daysCount"), Arrays.asList("ASC")));
        _indicesChallenges.add(new TableInfo.Index("index_challenges_daysCompletedCount", false, Arrays.asList("daysCompletedCount"), Arrays.asList("ASC")));
        _indicesChallenges.add(new TableInfo.Index("index_challenges_finishedCount", false, Arrays.asList("finishedCount"), Arrays.asList("ASC")));
        _indicesChallenges.add(new TableInfo.Index("index_challenges_finishedAt", false, Arrays.asList("finishedAt"), Arrays.asList("ASC")));
        final TableInfo _infoChallenges = new TableInfo("challenges", _columnsChallenges, _foreignKeysChallenges, _indicesChallenges);
        final TableInfo _existingChallenges = TableInfo.read(db, "challenges");
        if (! _infoChallenges.equals(_existingChallenges)) {
          return new RoomOpenHelper.ValidationResult(false, "challenges(com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity).\n"
                  + " Expected:\n" + _infoChallenges + "\n"
                  + " Found:\n" + _existingChallenges);
        }
        // challenge_topic_cross expects challenges_topics, not topics, as its second parent.
        final HashMap<String, TableInfo.Column> _columnsChallengeTopicCross = new HashMap<String, TableInfo.Column>(2);
        _columnsChallengeTopicCross.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTopicCross.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeTopicCross = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysChallengeTopicCross.add(new TableInfo.ForeignKey("challenges", "CASCADE", "CASCADE", Arrays.asList("challenge_id"), Arrays.asList("id")));
        _foreignKeysChallengeTopicCross.add(new TableInfo.ForeignKey("challenges_topics", "CASCADE", "CASCADE", Arrays.asList("topic_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChallengeTopicCross = new HashSet<TableInfo.Index>(1);
        _indicesChallengeTopicCross.add(new TableInfo.Index("index_challenge_topic_cross_topic_id", false, Arrays.asList("topic_id"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeTopicCross = new TableInfo("challenge_topic_cross", _columnsChallengeTopicCross, _foreignKeysChallengeTopicCross, _indicesChallengeTopicCross);
        final TableInfo _existingChallengeTopicCross = TableInfo.read(db, "challenge_topic_cross");
        if (! _infoChallengeTopicCross.equals(_existingChallengeTopicCross)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_topic_cross(com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity).\n"
                  + " Expected:\n" + _infoChallengeTopicCross + "\n"
                  + " Found:\n" + _existingChallengeTopicCross);
        }
        // challenges_topics expects two columns and a non-unique index on name.
        final HashMap<String, TableInfo.Column> _columnsChallengesTopics = new HashMap<String, TableInfo.Column>(2);
        _columnsChallengesTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengesTopics.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengesTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengesTopics = new HashSet<TableInfo.Index>(1);
        _indicesChallengesTopics.add(new TableInfo.Index("index_challenges_topics_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoChallengesTopics = new TableInfo("challenges_topics", _columnsChallengesTopics, _foreignKeysChallengesTopics, _indicesChallengesTopics);
        final TableInfo _existingChallengesTopics = TableInfo.read(db, "challenges_topics");
        if (! _infoChallengesTopics.equals(_existingChallengesTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "challenges_topics(com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicDbEntity).\n"
                  + " Expected:\n" + _infoChallengesTopics + "\n"
                  + " Found:\n" + _existingChallengesTopics);
        }
        // In challenge_days, finished_at is the only nullable column among the seven.
        final HashMap<String, TableInfo.Column> _columnsChallengeDays = new HashMap<String, TableInfo.Column>(7);
        _columnsChallengeDays.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("finished_at", new TableInfo.Column("finished_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDays.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeDays = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChallengeDays.add(new TableInfo.ForeignKey("challenges", "CASCADE", "CASCADE", Arrays.asList("challenge_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChallengeDays = new HashSet<TableInfo.Index>(3);
        // The index on id is expected even though id is already the primary key.
        _indicesChallengeDays.add(new TableInfo.Index("index_challenge_days_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesChallengeDays.add(new TableInfo.Index("index_challenge_days_challenge_id", false, Arrays.asList("challenge_id"), Arrays.asList("ASC")));
        _indicesChallengeDays.add(new TableInfo.Index("index_challenge_days_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeDays = new TableInfo("challenge_days", _columnsChallengeDays, _foreignKeysChallengeDays, _indicesChallengeDays);
        final TableInfo _existingChallengeDays = TableInfo.read(db, "challenge_days");
        if (! _infoChallengeDays.equals(_existingChallengeDays)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_days(com.welmetor.yogaclub.data.storage.database.entities.ChallengeDaysDbEntity).\n"
                  + " Expected:\n" + _infoChallengeDays + "\n"
                  + " Found:\n" + _existingChallengeDays);
        }
        // lessons_of_challenges shares most columns with lessons. In place of sort_date,
        // views_count and the purchase, promotion and favourite flags, it has day_id and four hls
        // URL columns.
        final HashMap<String, TableInfo.Column> _columnsLessonsOfChallenges = new HashMap<String, TableInfo.Column>(25);
        _columnsLessonsOfChallenges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("complexity", new TableInfo.Column("complexity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("flexibility", new TableInfo.Column("flexibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("endurance", new TableInfo.Column("endurance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("concentration", new TableInfo.Column("concentration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("agility", new TableInfo.Column("agility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("music_id", new TableInfo.Column("music_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("thumbnail_original_url", new TableInfo.Column("thumbnail_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("thumbnail_medium_url", new TableInfo.Column("thumbnail_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("miveno_counter", new TableInfo.Column("miveno_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("hls_stream_url", new TableInfo.Column("hls_stream_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("hls_ad_start_url", new TableInfo.Column("hls_ad_start_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("hls_ad_end_url", new TableInfo.Column("hls_ad_end_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsOfChallenges.put("hls_audio_Url", new TableInfo.Column("hls_audio_Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonsOfChallenges = new HashSet<TableInfo.ForeignKey>(1);
        // Its only parent is challenge_days, reached through day_id.
        _foreignKeysLessonsOfChallenges.add(new TableInfo.ForeignKey("challenge_days", "CASCADE", "CASCADE", Arrays.asList("day_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonsOfChallenges = new HashSet<TableInfo.Index>(2);
        _indicesLessonsOfChallenges.add(new TableInfo.Index("index_lessons_of_challenges_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesLessonsOfChallenges.add(new TableInfo.Index("index_lessons_of_challenges_day_id", false, Arrays.asList("day_id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonsOfChallenges = new TableInfo("lessons_of_challenges", _columnsLessonsOfChallenges, _foreignKeysLessonsOfChallenges, _indicesLessonsOfChallenges);
        final TableInfo _existingLessonsOfChallenges = TableInfo.read(db, "lessons_of_challenges");
        if (! _infoLessonsOfChallenges.equals(_existingLessonsOfChallenges)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons_of_challenges(com.welmetor.yogaclub.data.storage.database.entities.ChallengeLessonsDbEntity).\n"
                  + " Expected:\n" + _infoLessonsOfChallenges + "\n"
                  + " Found:\n" + _existingLessonsOfChallenges);
        }
        // miveno_of_challenge_lessons repeats the miveno_of_lessons column layout column for
        // column.
        final HashMap<String, TableInfo.Column> _columnsMivenoOfChallengeLessons = new HashMap<String, TableInfo.Column>(20);
        _columnsMivenoOfChallengeLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("title_sanskrit", new TableInfo.Column("title_sanskrit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("icon_start_flip", new TableInfo.Column("icon_start_flip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("icon_leg", new TableInfo.Column("icon_leg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("image_original_url", new TableInfo.Column("image_original_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("image_medium_url", new TableInfo.Column("image_medium_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("image_svg_url", new TableInfo.Column("image_svg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("hls_video_url", new TableInfo.Column("hls_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("sound_url", new TableInfo.Column("sound_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("sound_legs_url", new TableInfo.Column("sound_legs_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("sound_second_legs_url", new TableInfo.Column("sound_second_legs_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMivenoOfChallengeLessons.put("asana_end_time_ms", new TableInfo.Column("asana_end_time_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMivenoOfChallengeLessons = new HashSet<TableInfo.ForeignKey>(2);
        // Here lesson_id points at lessons_of_challenges.id, not at lessons.
        _foreignKeysMivenoOfChallengeLessons.add(new TableInfo.ForeignKey("lessons_of_challenges", "CASCADE", "CASCADE", Arrays.asList("lesson_id"), Arrays.asList("id")));
        _foreignKeysMivenoOfChallengeLessons.add(new TableInfo.ForeignKey("asana_category", "CASCADE", "CASCADE", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMivenoOfChallengeLessons = new HashSet<TableInfo.Index>(3);
        _indicesMivenoOfChallengeLessons.add(new TableInfo.Index("index_miveno_of_challenge_lessons_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
        _indicesMivenoOfChallengeLessons.add(new TableInfo.Index("index_miveno_of_challenge_lessons_lesson_id", false, Arrays.asList("lesson_id"), Arrays.asList("ASC")));
        _indicesMivenoOfChallengeLessons.add(new TableInfo.Index("index_miveno_of_challenge_lessons_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoMivenoOfChallengeLessons = new TableInfo("miveno_of_challenge_lessons", _columnsMivenoOfChallengeLessons, _foreignKeysMivenoOfChallengeLessons, _indicesMivenoOfChallengeLessons);
        final TableInfo _existingMivenoOfChallengeLessons = TableInfo.read(db, "miveno_of_challenge_lessons");
        if (! _infoMivenoOfChallengeLessons.equals(_existingMivenoOfChallengeLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "miveno_of_challenge_lessons(com.welmetor.yogaclub.data.storage.database.entities.AsanaOfChallengeLessonDbEntity).\n"
                  + " Expected:\n" + _infoMivenoOfChallengeLessons + "\n"
                  + " Found:\n" + _existingMivenoOfChallengeLessons);
        }
        // Reached only when all fifteen tables matched their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "030b456a2bd4adf25065d01a4b714f84", "f56c8116ceb3da9acb50aeb4d4f9d102");
    // The helper configuration carries the context, the file name from the builder and the
    // RoomOpenHelper callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper; that is the framework SQLite factory
    // unless the builder supplied another. No connection is opened until one is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers such as observable queries. A table left out of
   * this list could change without those observers refreshing.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Fifteen names, the same tables that createAllTables creates.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lessons","topics","types","lesson_topic_cross","lesson_type_cross","miveno","asana_category","miveno_of_lessons","contraindicationMivenoData","challenges","challenge_topic_cross","challenges_topics","challenge_days","lessons_of_challenges","miveno_of_challenge_lessons");
  }

  /**
   * Deletes every row from every table but keeps the schema. It runs off the main thread in one
   * transaction, then checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    // Gets the writable connection through the helper, opening the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than the raw connection, so invalidation tracking sees
      // the transaction end and can notify observers of the cleared tables.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the deletes below cannot trip a
      // constraint check midway. The setting resets when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this delete also cascades into lesson_topic_cross, lesson_type_cross
      // and miveno_of_lessons. Their own deletes later find fewer rows, which does no harm.
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `topics`");
      _db.execSQL("DELETE FROM `types`");
      _db.execSQL("DELETE FROM `lesson_topic_cross`");
      _db.execSQL("DELETE FROM `lesson_type_cross`");
      _db.execSQL("DELETE FROM `miveno`");
      _db.execSQL("DELETE FROM `asana_category`");
      _db.execSQL("DELETE FROM `miveno_of_lessons`");
      _db.execSQL("DELETE FROM `contraindicationMivenoData`");
      // This delete cascades through challenge_topic_cross, challenge_days, lessons_of_challenges
      // and miveno_of_challenge_lessons.
      _db.execSQL("DELETE FROM `challenges`");
      _db.execSQL("DELETE FROM `challenge_topic_cross`");
      _db.execSQL("DELETE FROM `challenges_topics`");
      _db.execSQL("DELETE FROM `challenge_days`");
      _db.execSQL("DELETE FROM `lessons_of_challenges`");
      _db.execSQL("DELETE FROM `miveno_of_challenge_lessons`");
      // Marked successful only after all fifteen deletes. If any delete throws, endTransaction in
      // the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, committing only when it was
      // marked successful.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the emptied pages reach the main file. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction opened
      // by the caller is still active. Otherwise it rebuilds the file to release the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so upgrades rely on migrations added on the builder or
   * on destructive fallback.
   */
  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Empty because no automatic migration needs a spec class.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the fifteen DAO interfaces to the type converters it requires. Every list is
   * empty, so no converter instance has to be supplied on the builder for these DAOs.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LessonsDao.class, Collections.emptyList());
    _typeConvertersMap.put(LessonTopicDao.class, Collections.emptyList());
    _typeConvertersMap.put(LessonTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(LessonTopicCrossDao.class, Collections.emptyList());
    _typeConvertersMap.put(LessonTypeCrossDao.class, Collections.emptyList());
    _typeConvertersMap.put(AsanaDao.class, Collections.emptyList());
    _typeConvertersMap.put(ContraindicationsAsanaDataDao.class, Collections.emptyList());
    _typeConvertersMap.put(AsanaCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(AsanaOfLessonDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeTopicCrossDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeTopicDao.class, Collections.emptyList());
    _typeConvertersMap.put(AsanaOfChallengeLessonDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeDaysDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeLessonsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked first read returns the cached DAO cheaply. Only
   * when it is null does the thread lock this database, check again and build the DAO, so two
   * racing threads end up with the same instance.
   */
  @Override
  public final LessonsDao getLessonDao() {
    if (lessonDao != null) {
      return lessonDao;
    } else {
      synchronized(this) {
        // The second check matters because another thread may have created the DAO while this one
        // waited for the lock.
        if(lessonDao == null) {
          lessonDao = new LessonDaoImpl(this);
        }
        return lessonDao;
      }
    }
  }

  /**
   * Same pattern as getLessonDao, caching a LessonTopicDaoImpl in lessonTopicDao.
   */
  @Override
  public final LessonTopicDao getLessonTopicDao() {
    if (lessonTopicDao != null) {
      return lessonTopicDao;
    } else {
      synchronized(this) {
        if(lessonTopicDao == null) {
          lessonTopicDao = new LessonTopicDaoImpl(this);
        }
        return lessonTopicDao;
      }
    }
  }

  /**
   * Returns the shared LessonTypeDaoImpl, creating it on first use under the database lock.
   */
  @Override
  public final LessonTypeDao getLessonTypeDao() {
    if (lessonTypeDao != null) {
      return lessonTypeDao;
    } else {
      synchronized(this) {
        if(lessonTypeDao == null) {
          lessonTypeDao = new LessonTypeDaoImpl(this);
        }
        return lessonTypeDao;
      }
    }
  }

  /**
   * Lazily creates the LessonTopicCrossDaoImpl. All DAO getters lock the same object, so
   * concurrent first calls to different getters also wait for each other.
   */
  @Override
  public final LessonTopicCrossDao getLessonTopicCrossDao() {
    if (lessonTopicCrossDao != null) {
      return lessonTopicCrossDao;
    } else {
      synchronized(this) {
        if(lessonTopicCrossDao == null) {
          lessonTopicCrossDao = new LessonTopicCrossDaoImpl(this);
        }
        return lessonTopicCrossDao;
      }
    }
  }

  /**
   * Returns lessonTypeCrossDao, built once with this database.
   */
  @Override
  public final LessonTypeCrossDao getLessonTypeCrossDao() {
    if (lessonTypeCrossDao != null) {
      return lessonTypeCrossDao;
    } else {
      synchronized(this) {
        if(lessonTypeCrossDao == null) {
          lessonTypeCrossDao = new LessonTypeCrossDaoImpl(this);
        }
        return lessonTypeCrossDao;
      }
    }
  }

  /**
   * Hands out an AsanaRoomDao as the AsanaDao interface.
   */
  @Override
  public final AsanaDao getAsanaDao() {
    if (asanaDao != null) {
      return asanaDao;
    } else {
      synchronized(this) {
        if(asanaDao == null) {
          asanaDao = new AsanaRoomDao(this);
        }
        return asanaDao;
      }
    }
  }

  /**
   * The cached instance is a ContraindicationDao, returned typed as ContraindicationsAsanaDataDao.
   */
  @Override
  public final ContraindicationsAsanaDataDao getContraindicationsAsanaDataDao() {
    if (contraindicationsAsanaDataDao != null) {
      return contraindicationsAsanaDataDao;
    } else {
      synchronized(this) {
        if(contraindicationsAsanaDataDao == null) {
          contraindicationsAsanaDataDao = new ContraindicationDao(this);
        }
        return contraindicationsAsanaDataDao;
      }
    }
  }

  /**
   * Lazily creates and caches the AsanaCategoryDaoImpl.
   */
  @Override
  public final AsanaCategoryDao getAsanaCategoryDao() {
    if (asanaCategoryDao != null) {
      return asanaCategoryDao;
    } else {
      synchronized(this) {
        if(asanaCategoryDao == null) {
          asanaCategoryDao = new AsanaCategoryDaoImpl(this);
        }
        return asanaCategoryDao;
      }
    }
  }

  /**
   * Lazily creates and caches the AsanaOfLessonDao_Impl.
   */
  @Override
  public final AsanaOfLessonDao getAsanaOfLessonDao() {
    if (asanaOfLessonDao != null) {
      return asanaOfLessonDao;
    } else {
      synchronized(this) {
        if(asanaOfLessonDao == null) {
          asanaOfLessonDao = new AsanaOfLessonDao_Impl(this);
        }
        return asanaOfLessonDao;
      }
    }
  }

  /**
   * Lazily creates and caches the ChallengeDaoImpl.
   */
  @Override
  public final ChallengeDao getChallengeDao() {
    if (challengeDao != null) {
      return challengeDao;
    } else {
      synchronized(this) {
        if(challengeDao == null) {
          challengeDao = new ChallengeDaoImpl(this);
        }
        return challengeDao;
      }
    }
  }

  /**
   * Caches its ChallengeTopicCrossDaoImpl2 in the field challengeDaySummaryDao.
   */
  @Override
  public final ChallengeTopicCrossDao getChallengeTopicCrossDao() {
    if (challengeDaySummaryDao != null) {
      return challengeDaySummaryDao;
    } else {
      synchronized(this) {
        if(challengeDaySummaryDao == null) {
          challengeDaySummaryDao = new ChallengeTopicCrossDaoImpl2(this);
        }
        return challengeDaySummaryDao;
      }
    }
  }

  /**
   * Creates a ChallengeTopicDao2 on the first call and returns that same object on every later
   * one.
   */
  @Override
  public final ChallengeTopicDao getChallengeTopicDao() {
    if (challengeTopicDao != null) {
      return challengeTopicDao;
    } else {
      synchronized(this) {
        if(challengeTopicDao == null) {
          challengeTopicDao = new ChallengeTopicDao2(this);
        }
        return challengeTopicDao;
      }
    }
  }

  /**
   * Uses the field challengeLessonDao, which holds an AsanaOfChallengeLessonDaoImpl.
   */
  @Override
  public final AsanaOfChallengeLessonDao getAsanaOfChallengeLessonDao() {
    if (challengeLessonDao != null) {
      return challengeLessonDao;
    } else {
      synchronized(this) {
        if(challengeLessonDao == null) {
          challengeLessonDao = new AsanaOfChallengeLessonDaoImpl(this);
        }
        return challengeLessonDao;
      }
    }
  }

  /**
   * Returns the ChallengeDaysDao2 kept in challengeDayDao.
   */
  @Override
  public final ChallengeDaysDao getDayDbDao() {
    if (challengeDayDao != null) {
      return challengeDayDao;
    } else {
      synchronized(this) {
        if(challengeDayDao == null) {
          challengeDayDao = new ChallengeDaysDao2(this);
        }
        return challengeDayDao;
      }
    }
  }

  /**
   * Uses challengeLessonsDao, separate from the challengeLessonDao field that
   * getAsanaOfChallengeLessonDao fills.
   */
  @Override
  public final ChallengeLessonsDao getChallengeLessonsDao() {
    if (challengeLessonsDao != null) {
      return challengeLessonsDao;
    } else {
      synchronized(this) {
        if(challengeLessonsDao == null) {
          challengeLessonsDao = new ChallengeLessonsDao_Impl(this);
        }
        return challengeLessonsDao;
      }
    }
  }
}
