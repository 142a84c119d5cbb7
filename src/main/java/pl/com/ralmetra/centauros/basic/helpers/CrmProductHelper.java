package pl.com.ralmetra.centauros.basic.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros.basic.intefaces.Database;
import pl.com.ralmetra.centauros.crm.model.ProductCrm;
import pl.com.ralmetra.centauros.product.model.Product;

import timber.log.Timber;

public class CrmProductHelper implements Database {

    private final DatabaseHelper mDbHelper;

    public CrmProductHelper(Context context, DatabaseHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public void closeConnection() {
    }

    /**
     * Inserts every product in one transaction. Returns false only if an insert throws, and then
     * no rows are kept. An empty list inserts nothing and returns true.
     */
    public boolean addProducts(Product.List products) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // One ContentValues is reused; both keys are overwritten on every pass, so each insert
        // carries only the current product.
        ContentValues row = new ContentValues();
        try {
            db.beginTransactionNonExclusive();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }

        try {
            for (Product product : products) {
                row.put("product_name", product.getName());
                // product_crm has no key on _id, so adding the same product twice stores two rows.
                row.put("_id", product.getId());
                db.insert("product_crm", null, row);
            }
            // Marked successful only after the whole loop, so an exception part way through rolls
            // back the rows already inserted. SQLiteDatabase.insert reports most failures by
            // returning -1 rather than throwing, and those rows are simply skipped.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        } finally {
            try {
                // Runs on both paths; without setTransactionSuccessful this rolls back.
                db.endTransaction();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.w(e);
            }
        }
        return true;
    }

    /**
     * Returns list of all crm products
     */
    public List<ProductCrm> getProductList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        List<ProductCrm> productList = new ArrayList<>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "_id",
                "product_name"
        };

        Cursor cursor = db.query(
                "product_crm",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        try {
            while (cursor.moveToNext()) {
                productList.add(cursorObjectToProduct(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("product_name"))
                ));
            }
            cursor.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }
        // Empty table gives an empty list, never null; a read error returns the rows read so far.
        return productList;
    }

    /**
     * Builds a product object from cursor values
     * @return ProductCrm
     */
    private ProductCrm cursorObjectToProduct(int id, String name) {
        ProductCrm product = new ProductCrm();
        product.setId(id);
        product.setName(name);
        return product;
    }

    /**
     * Checks if product (by it's id) is defined as crm product
     */
    public boolean isCrmProduct(int productId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor;
        String[] projection = {
                "_id",
                "product_name"
        };

        String selection = "_id = ?";
        String[] selectionArgs = {String.valueOf(productId)};

        boolean result = false;

        try {
            cursor = db.query(
                    "product_crm",   // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    selection,              // The columns for the WHERE clause
                    selectionArgs,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    null               // The sort order
            );

            // Any match counts, so duplicate rows still give true.
            if (cursor.getCount() > 0) {
                result = true;
            }

            cursor.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }

        // Also false when the query throws.
        return result;
    }

    /**
     * Checks if product (by it's id) is defined as crm product
     */
    public boolean isCrmProduct(Product product) {
        return isCrmProduct(product.getId());
    }

    public void clearList() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            // A null where clause deletes every row.
            db.delete("product_crm", null, null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.w(e);
        }
    }
}
