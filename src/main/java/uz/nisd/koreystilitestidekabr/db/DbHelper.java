package uz.nisd.koreystilitestidekabr.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uz.nisd.koreystilitestidekabr.entity.Savollar;

/**
 * Serves a prebuilt SQLite file copied from assets. It never creates or migrates the schema
 * itself.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "test.db";
    public static final int DATABASE_VERSION = 1;
    /**
     * This must be the same file SQLiteOpenHelper opens by name. copyDB writes here directly, so
     * the constructor sets it to the app's own databases folder, wherever that is.
     */
    public static String DB_PATH = "/data/data/uz.nisd.koreystilitestidekabr/databases/";
    private final Context mContext;
    SQLiteDatabase db;

    public DbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

    }

    public List<Savollar> getAllSavollar() {
        SQLiteDatabase db = getReadableDatabase();
        List<Savollar> savollarList = new ArrayList<Savollar>();
        // Select All Query
        String selectQuery = "select * from dbnisd";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                Savollar savollar = new Savollar();
                // Columns are read by position, so the table's column order must match: 0 is the
                // id, 1 to 10 are the text fields in setter order, and 13 is the answer. Columns
                // 11 and 12 are skipped.
                savollar.setID(cursor.getInt(0));
                savollar.setSAVOL(cursor.getString(1));
                savollar.setJabA(cursor.getString(2));
                savollar.setJabB(cursor.getString(3));
                savollar.setJabC(cursor.getString(4));

                savollar.setJabD(cursor.getString(5));
                savollar.setUzSavol(cursor.getString(6));
                savollar.setTarA(cursor.getString(7));
                savollar.setTarB(cursor.getString(8));
                savollar.setTarC(cursor.getString(9));
                savollar.setTarD(cursor.getString(10));

                savollar.setJAVOB(cursor.getString(13));

                savollarList.add(savollar);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return savollar list
        return savollarList;
    }

    public List<Savollar> tgrJavob(int id) {
        SQLiteDatabase db = getReadableDatabase();
        List<Savollar> savollarList = new ArrayList<Savollar>();
        // id is an int, so the concatenation can only add digits to the query.
        String selectQuery = "select * from dbnisd where _id=" + id;
        System.out.println(selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                Savollar savollar = new Savollar();
                savollar.setID(cursor.getInt(0));
                // Only the id and column 12 are filled. The other fields keep their empty-string
                // defaults.
                savollar.setJAVOB(cursor.getString(12));

                savollarList.add(savollar);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return savollar list
        return savollarList;
    }
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     **/
    public void createDB() {

        // Whether or not the file exists, the asset copy below overwrites it on every call.
        boolean dbExist = checkDB();

        // If a file is already present, a failed copy is only logged. If none exists, a failed
        // copy is fatal.
        if (dbExist) {
            // Opening first creates the databases directory and a file at DB_PATH, so
            // FileOutputStream has somewhere to write. It is closed again before the copy, so the
            // next read opens the copied file and not the schema of the file it replaced.
            this.getReadableDatabase().close();
            try {
                copyDB();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //By calling this method and empty database will be created into the default system path of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase().close();

            try {
                copyDB();
            } catch (Exception e) {
                throw new Error("Error copying DB");
            }
        }

    }

    /**
     * Copies the database from the local assets-folder to the just created empty database in the system folder, from where it can be accessed and opened.
     **/
    private void copyDB() throws IOException {

        InputStream DBinput = mContext.getAssets().open(DATABASE_NAME);
        String outputFileName = DB_PATH + DATABASE_NAME;
        OutputStream DBoutput = new FileOutputStream(outputFileName);

        //Copy the DB, that is in the assets folder, into the just created empty db.
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. Each chunk is at most
        // 1024 bytes.
        while ((length = DBinput.read(buffer)) > 0) {
            DBoutput.write(buffer, 0, length);
        }

        DBoutput.flush();
        DBoutput.close();
        DBinput.close();

    }

    /**
     * Checks whether the database file already exists and can be opened.
     **/
    private boolean checkDB() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DATABASE_NAME;
            // Any failure to open, including a missing file, counts as not existing.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (Exception e) {
            //Database does't exist yet.
        }

        if (checkDB != null) {

            // Closed at once, since the check only needs to know that opening worked.
            checkDB.close();

        }

        return checkDB != null;

    }


    /**
     * Left empty because the tables arrive with the asset copied by createDB.
     */
    @Override
    public void onCreate(SQLiteDatabase arg0) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
