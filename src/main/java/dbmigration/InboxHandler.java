/*
 * Extends the compliance handler with a hook run during database migration, which receives the old
 * and new instances and adapters, and with a per-instance data clear.
 */
package dbmigration;

import android.content.Context;

import compliance.ComplianceHandler;
import app.config.model.SdkInstance;

import database.DatabaseAdapter;

public interface InboxHandler extends ComplianceHandler {

    void onDatabaseMigration(Context context, SdkInstance instance, SdkInstance oldInstance,
            DatabaseAdapter newDatabaseAdapter, DatabaseAdapter oldDatabaseAdapter);

    void clearData(Context context, SdkInstance sdkInstance);
}
