/*
 * Exports every row of the notes table to a time-stamped .html file under SimpleNotes/backup on
 * external storage, and reads such a file back as new rows. buildBackupString writes one line per
 * note as _id|noteId|content|noteColor|datetime followed by <br><hr>. writeBackupFile saves that
 * text and returns the file path or null. restoreBackup reads a file line by line and splits each
 * line back into fields. Each database helper is closed before its method returns or, on restore,
 * before the next row.
 */
package com.lanlalin.simplenotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public final class NoteBackup
{
  /**
   * Used to open the database helper and to show toasts with string resources.
   */
  Context context;

  String path;

  String folder = "SimpleNotes/backup";

  NoteBackup(Context context)
  {
    this.context = context;
    // path ends in "//" and folder is appended to it directly; java.io.File collapses the doubled
    // slash.
    this.path = Environment.getExternalStorageDirectory().getPath() + "//";
  }

  /**
   * Static, but takes an instance; only its context is read. Rows are appended in the order the
   * query returns them, and an empty table gives "".
   */
  static String buildBackupString(NoteBackup backup)
  {
    NotesDatabaseHelper aHelper = new NotesDatabaseHelper(backup.context,
                                                          "simpleNotes_DB",
                                                          null,
                                                          1);
    SQLiteDatabase database = aHelper.getReadableDatabase();
    //使用rawQuery方法
    Cursor cursor = database.rawQuery("select * from notes;", null);
    String noteString = "";
    while(cursor.moveToNext())
    {
      String _id = cursor.getString(cursor.getColumnIndex("_id"));
      String noteId = cursor.getString(cursor.getColumnIndex("noteId"));
      String content = cursor.getString(cursor.getColumnIndex("content"));
      String noteColor = cursor.getString(cursor.getColumnIndex("noteColor"));
      String noteTime = cursor.getString(cursor.getColumnIndex("datetime"));
      // Newlines are stripped because each note must fit on one line: the restore side reads the
      // file with readLine.
      content = content.replace("\n","");
      // For example, _id 3, noteId 12, content a|b, colour yellow and datetime t give
      // 3|12|a|b|yellow|t<br><hr> followed by a newline.
      String printString = _id +"|"+ noteId +"|"+ content  +"|"+ noteColor +"|"+ noteTime + "<br><hr>\n";
      noteString = noteString + printString;
    }
    cursor.close();
    aHelper.close();
    return noteString;
  }

  /**
   * Names the file by the current time as yyyy-MM-dd-HH-mm-ss-backupAll.html, so two backups in
   * the same second share a name. Returns the full path once the bytes are written, or null if the
   * file can't be opened or written.
   */
  final String writeBackupFile(String backupString)
  {
    //Create the folder if it doesn't exist
    new File(path + folder).mkdirs();

    //获取日期并格式化
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    Date curDate   =   new Date(System.currentTimeMillis());
    String date    =   formatter.format(curDate);
    String fileName = date + "-backupAll.html";
    String fullPath = path+folder+"//"+fileName; 

    File backupFile = new File(fullPath);

    try
    {
      // A failure here only shows a toast; the write below is still attempted, since
      // FileOutputStream creates the file itself if it can.
      backupFile.createNewFile();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      Toast toast = Toast.makeText(this.context,
        this.context.getResources().getString(2131165263),
        Toast.LENGTH_LONG);
        toast.show();
    }

    try
    {
      // getBytes uses the platform default charset, and readBackupFile decodes with the same
      // default, so files round-trip on one device.
      byte[] filebytes = backupString.getBytes();
      FileOutputStream backupStream = new FileOutputStream(backupFile);
      try
      {
        backupStream.write(filebytes);
        backupStream.close();
        return fullPath;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        // Errors while closing after a failed write are ignored, so the method still reaches
        // return null.
        try { backupStream.close(); } catch (IOException closeError) { }
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads the named file from the backup folder into a vector, one line per element. A missing
   * file prints its trace and yields an empty vector, while other read errors are thrown to the
   * caller.
   */
  private Vector readBackupFile(String fileName)
    throws IOException
  {
    File backupFile = new File(path+folder+"//"+fileName);
    Vector resultVector = new Vector();
    try
    {
      FileInputStream backupStream = new FileInputStream(backupFile);
      InputStreamReader  aReader = new InputStreamReader(backupStream);
      BufferedReader bReader = new BufferedReader(aReader);
      String result = bReader.readLine();
      while (result != null)
      {
        resultVector.add(result);
        result = bReader.readLine();
      }
      backupStream.close();
      bReader.close();
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    return resultVector;
  }

  /**
   * Inserts each line of the named backup file as a new notes row, and shows one toast per
   * inserted row. The saved _id in field 0 is not restored, so the database assigns new ids and
   * restoring twice makes duplicates.
   */
  public final void restoreBackup(String backupFile)
  {
    Vector restoreVector = null;
    try
    {
      restoreVector = readBackupFile(backupFile);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    for (Iterator i = restoreVector.iterator(); i.hasNext();)
    {
      String result = (String) i.next();
      // Strips the end marker written by buildBackupString; readLine has already removed the line
      // break.
      result = result.replace("<br><hr>", "").replace("\n","");
      // "|" is escaped because split takes a regex, and -1 keeps empty trailing fields. Each line
      // needs at least five fields. Only content may itself hold "|", so the fields after it are
      // counted from the end, and content is all that lies between.
      String[] restoreArray = result.split("\\|", -1);
      
      for (int y = 0; y < restoreArray.length; y++)
      {
        System.out.println(restoreArray[y]);
      }
      ContentValues contentValues = new ContentValues();  
      contentValues.put("noteId",restoreArray[1]);  
      // For example, 3|12|a|b|yellow|t splits into six parts. Content rejoins parts 2 and 3 as
      // a|b, colour is part 4 and datetime is part 5.
      contentValues.put("content",TextUtils.join("|", Arrays.copyOfRange(restoreArray, 2, restoreArray.length - 2)));  
      contentValues.put("noteColor",restoreArray[restoreArray.length - 2]);  
      contentValues.put("datetime",restoreArray[restoreArray.length - 1]);
      
      // A fresh helper is opened and closed for each row.
      NotesDatabaseHelper dbHelper = new NotesDatabaseHelper(this.context, "simpleNotes_DB", null, 1);  
      SQLiteDatabase db = dbHelper.getWritableDatabase();  
      db.insert("notes", null, contentValues);  
      dbHelper.close();
      
      Toast toast = Toast.makeText(this.context,
                       this.context.getResources().getString(2131165258),
                       Toast.LENGTH_LONG);
      toast.show();
    }
  }
}
