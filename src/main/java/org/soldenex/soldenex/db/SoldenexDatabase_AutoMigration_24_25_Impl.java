/*
 * Moves schema version 24 to 25 by adding a nullable TEXT agbBiomassFormula column to
 * TreeSpecieEntity. Existing rows read NULL there.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class SoldenexDatabase_AutoMigration_24_25_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `TreeSpecieEntity` ADD COLUMN `agbBiomassFormula` TEXT DEFAULT NULL");
  }
}
