// Stand-in for SafeRoom (not served here): opens Room's database with the framework SQLite, as SQLCipher's native library does not load on this JVM.
package com.commonsware.cwac.saferoom;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Takes the passphrase as the original does, but the file is opened unencrypted through the
 * framework's SQLite, so the passphrase is not applied.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SafeHelperFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
