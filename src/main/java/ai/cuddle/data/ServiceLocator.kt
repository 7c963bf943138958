/*
 * Builds the repository by wiring a Room database's DAO into a local source, next to new remote
 * and websocket sources. The database is built once and reused on later calls. Each call to
 * provideRepository still builds a new repository and stores it in the shared repository field.
 */
package ai.cuddle.data

import ai.cuddle.data.source.CuddleRepository
import ai.cuddle.data.source.DefaultCuddleRepository
import ai.cuddle.data.source.local.CuddleDatabase
import ai.cuddle.data.source.local.CuddleLocalDataSource
import ai.cuddle.data.source.remote.CuddleRemoteDataSource
import ai.cuddle.data.source.remote.CuddleWebsocketDataSource
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.couchbase.lite.Manager

/**
 * A Service Locator for the [CuddleRepository].
 */
object ServiceLocator {
    /**
     * Set on the first call; later calls reuse it rather than building the database again.
     */
    private var database: CuddleDatabase? = null

    @Volatile
    var repository: CuddleRepository? = null

    /**
     * Upgrades a version 1 database to version 2 by creating the curated analysis cache table.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `CURATED_ANALYSIS_CACHE` (`id` INTEGER NOT NULL , `insight_id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`))"
            )
        }
    }

    fun provideRepository(context: Context, manager: Manager): CuddleRepository {
        val cuddleDatabase = database ?: Room.databaseBuilder(
            context.applicationContext, CuddleDatabase::class.java, "Cuddle.db"
        ).addMigrations(MIGRATION_1_2).build().also { database = it }
        val dao = cuddleDatabase.getCuddleDao()
        val localSource = CuddleLocalDataSource(dao, manager)
        val remoteSource = CuddleRemoteDataSource()
        val websocketDataSource = CuddleWebsocketDataSource()

        val newRepo = DefaultCuddleRepository(localSource, remoteSource, websocketDataSource)
        // Replaces any earlier repository, and the field's volatile marking makes the newest one
        // visible to other threads.
        repository = newRepo
        return newRepo
    }
}
