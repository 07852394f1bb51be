/*
 * Keeps favourite videos in an SQLite table named fav_video. The first helper built opens a static
 * database handle that every later instance reuses for inserts, deletes by video_id and a
 * newest-first listing. The listing skips rows with an empty thumbnail and marks each model it
 * returns as a favourite.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class VideoDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so the handle opened through the first constructor's context is shared by all
     * instances and never reopened.
     */
    private static SQLiteDatabase database;

    public VideoDatabaseHelper(Context context) {
        super(context, "videos", null, 1);
        if (database == null) {
            // Writes also go through this handle; getReadableDatabase normally returns a writable
            // database unless the file can only be opened read-only.
            database = getReadableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The only key is the auto-increment id, which insertVideo never sets, so the same
        // video_id can be stored in more than one row.
        db.execSQL("CREATE TABLE fav_video(id INTEGER PRIMARY KEY AUTOINCREMENT , video_id INTEGER , video_title TEXT , thumb_image TEXT , video_path TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table with all its rows and then recreates it empty.
        database.execSQL("DROP TABLE IF EXISTS fav_video");
        onCreate(db);
    }

    public void insertVideo(VideoModel videoModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("video_id", videoModel.getVideoId());
        contentValues.put("video_title", videoModel.getTitle());
        contentValues.put("thumb_image", videoModel.getThumbImage());
        contentValues.put("video_path", videoModel.getVideoPath());
        // insertWithOnConflict returns the new row id, or -1 when the insert did not happen, and
        // that number is logged.
        Log.d("myInsertId", "" + database.insertWithOnConflict("fav_video", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE));
    }

    public void deleteVideo(String str) {
        // Removes every row whose video_id matches, including any duplicates.
        database.delete("fav_video", "video_id = ?", new String[]{String.valueOf(str)});
    }



    public ArrayList<VideoModel> getVideos() {
        ArrayList<VideoModel> arrayList = new ArrayList<>();
        // Sorting by descending id lists the most recently inserted favourites first.
        Cursor rawQuery = database.rawQuery("SELECT  * FROM fav_video ORDER BY id DESC", null);
        if (rawQuery.moveToFirst()) {
            do {
                String string = rawQuery.getString(rawQuery.getColumnIndex("video_id"));
                String string2 = rawQuery.getString(rawQuery.getColumnIndex("video_title"));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex("thumb_image"));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex("video_path"));
                // rows without a thumbnail are skipped
                if (!string3.equals("")) {
                    VideoModel videoModel = new VideoModel();
                    videoModel.setVideoId(string);
                    videoModel.setTitle(string2);
                    videoModel.setThumbImage(string3);
                    videoModel.setVideoPath(string4);
                    // Every model built from this table is flagged as a favourite.
                    videoModel.setFavorite(true);
                    arrayList.add(videoModel);
                }
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

}
