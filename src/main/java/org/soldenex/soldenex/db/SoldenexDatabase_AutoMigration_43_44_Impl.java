/*
 * Upgrades 43 to 44 by adding a nullable plotBuffer text column to ActivityJSON in place; no other
 * table changes.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class SoldenexDatabase_AutoMigration_43_44_Impl extends Migration {
  public SoldenexDatabase_AutoMigration_43_44_Impl() {
    super(43, 44);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows already stored get NULL for plotBuffer.
    db.execSQL("ALTER TABLE `ActivityJSON` ADD COLUMN `plotBuffer` TEXT DEFAULT NULL");
  }
}
