/*
 * Abstract step that upgrades a SQLite schema from startVersion to endVersion. Subclasses put the
 * actual changes in migrate, which receives the open SupportSQLiteDatabase.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {
  public final int startVersion;
  public final int endVersion;

  public DatabaseMigration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}
