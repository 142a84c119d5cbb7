/*
 * Exposes the signed-in user's id through a read-only ContentProvider: query builds a fresh
 * one-column MatrixCursor on each call, and insert, delete and update are no-ops.
 */
package pl.com.ralmetra.centauros.ralmetraRun

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

/**
 * Answers a query with one row: the signed-in user's id (column "userId"), 0 when nobody is signed in.
 * A content provider is not injected by Hilt; it reaches the LoginHelper through the entry point.
 */
class UserIdProvider : ContentProvider() {

    /**
     * Lets the provider fetch LoginHelper from the singleton component, which it cannot get by
     * field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExampleContentProviderEntryPoint {
        fun loginHelper(): LoginHelper
    }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // Throws IllegalStateException when the provider has no context yet.
        val appContext = context?.applicationContext ?: throw IllegalStateException()
        // LoginHelper is looked up on each query, not cached in onCreate.
        val loginHelper = EntryPointAccessors.fromApplication(appContext, ExampleContentProviderEntryPoint::class.java).loginHelper()
        val cursor = MatrixCursor(arrayOf(COLUMN_USER_ID))
        // The uri, projection, selection and sort order are ignored; the row always holds this
        // single value.
        cursor.addRow(arrayOf<Any>(if (loginHelper.isLoged) loginHelper.userId else 0))
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val COLUMN_USER_ID = "userId"
    }
}
