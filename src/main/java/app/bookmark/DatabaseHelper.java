package app.bookmark;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.ContentItem;
import app.model.ItemData;
import app.model.LessonData;
import app.model.QuizItem;
import app.model.QuizQuestion;
import app.model.Tip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * This value is written to user_version after each copy. Raising it makes the next
     * construction reach onUpgrade, which replaces the whole file with the asset again, including
     * any rows added to Recording since the last copy.
     */
    private static final int DATABASE_VERSION = 16;  
    private static final String DATABASE_NAME = "data.sqlite"; 

    /**
     * Created on the first getInstance call and returned from then on, whatever context later
     * calls pass.
     */
    public static DatabaseHelper instance;
    /**
     * Static path of the database file, resolved in the constructor and written through by
     * copyDatabaseFromAssets and markDatabaseVersion.
     */
    public static File databaseFile;

    /**
     * Set by the onCreate and onUpgrade callbacks and read only by the constructor, right after
     * its first open. needsCreate is cleared after a successful copy.
     */
    public boolean needsCreate = false;
    public boolean needsUpgrade = false;
    public Context context ;
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        SQLiteDatabase db = null;
        // A SQLiteException from the open is dropped and skips the rest of this block, including
        // both copies, so construction still returns a helper.
        try {
            // Opening once triggers onCreate/onUpgrade, which set the copy flags
            db = getReadableDatabase();
            if (db != null) {
                // Closed before any copy so this connection is not left open on a file that is
                // about to be overwritten.
                db.close();
                db = null;
            }

            // Resolved before the copies because both of them write through this static path.
            databaseFile = context.getDatabasePath(DATABASE_NAME);

            // A first install sets only needsCreate, which gives one copy. A version increase sets
            // both flags, so the asset is copied here and then again by copyOnUpgrade.
            if (needsCreate) {
                copyDatabaseFromAssets();
            }
            if (needsUpgrade) {
                copyOnUpgrade();
            }
        } catch (SQLiteException sqle) {
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

    }
    public static DatabaseHelper getInstance(Context context) {
        // The first call does the open and any asset copy on the calling thread, and every later
        // call returns the same object.
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates no tables; the flag defers the work to the constructor, which overwrites the new
        // empty file with the asset after this open is closed.
        needsCreate = true;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is done: both version numbers are ignored, and the constructor replaces the
        // whole file from the asset.
        needsCreate = true;
        needsUpgrade = true;
    }

    // The bundled database ships as the asset "data.jpg" and is copied over the database file
    public final void copyDatabaseFromAssets() {
        AssetManager am = context.getResources().getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Copies in 1024-byte chunks. On an IOException the trace is printed and the method returns
        // before the version stamp, so the next open finds the asset's own version 0 and copies
        // again.
        try {
            inputStream = am.open("data.jpg");
            // Opened without append, so an existing database file is truncated and fully replaced.
            fileOutputStream = new FileOutputStream(databaseFile);
            byte buffer[] = new byte[1024];
            int read;
            // read returns -1 only at the end of the stream, and only the bytes actually read are
            // written, so a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((read = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Each stream's close error is ignored separately, so a failing input close still lets
            // the output stream close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                inputStream = null;
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
                fileOutputStream = null;
            }
        }
        // Reached only after both streams are closed, so SQLite opens a fully written file.
        markDatabaseVersion();

        // Cleared only on a successful copy, since the early return above leaves it set.
        needsCreate = false;
    }


    // Stamps the copied file with the current version so it is not treated as outdated
    public final void markDatabaseVersion() {
        SQLiteDatabase db = null;
        try {
            // Opened directly instead of through the helper, so onOpen and openCount are not
            // touched and no version callback runs. A SQLiteException is dropped, which leaves the
            // asset's own version in the file.
            db = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            String query = "PRAGMA user_version = " + DatabaseHelper.DATABASE_VERSION;
            db.execSQL(query);
        } catch (SQLiteException sqle) {
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }


    public final void copyOnUpgrade() {
        // An upgrade is a fresh copy of the asset, and no data from the old file is carried over.
        copyDatabaseFromAssets();
    }


    /**
     * Counts onOpen callbacks so that close() closes the helper only once the count falls back to
     * zero. The db.close() calls in the methods below act on the SQLiteDatabase object and do not
     * change this count.
     */
    public int openCount = 0;

    @Override
    public synchronized void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Called by the framework each time the helper opens a connection, and synchronized with
        // close so increments and decrements do not interleave.
        openCount++;
    }

    @Override
    public synchronized void close() {
        openCount--;
        // For example, after two opens the first close leaves 1 and keeps the helper open, and the
        // second reaches 0 and closes it.
        if (openCount == 0) {
            super.close();
        }
    }
//table Recording
public boolean insertRecording(int number, String image,String title, String audio, String answer,String subtitle) {
    // Returns true only when the title is non-empty and no exception was thrown. A null title
    // throws on isEmpty and, like any other exception here, quietly yields false.
    boolean insert= false;
    try {
        SQLiteDatabase db = this.getWritableDatabase();
        if(!title.isEmpty()){
            ContentValues insert_value = new ContentValues();
            // image is written to BookmarkIMG, title to Question_Bank, and audio, answer and
            // subtitle to Example_Answer_1 to 3. getRecordings reads them back with the same
            // pairing.
            insert_value.put("bookmark_id", number);
            insert_value.put("BookmarkIMG", image);
            insert_value.put("Question_Bank",title);
            insert_value.put("Example_Answer_1", audio);
            insert_value.put("Example_Answer_2",answer);
            insert_value.put("Example_Answer_3", subtitle);

            // A row that conflicts with a unique constraint is replaced rather than rejected.
            db.insertWithOnConflict("Recording", null, insert_value, SQLiteDatabase.CONFLICT_REPLACE);
            db.close();
                Log.e("SQLiteDatabaseAdapter", "Insert Data in RECORDING table " + number);
            insert=true;
        }
    } catch (Exception e) {
    }
    return insert;
}
    public ArrayList<ItemData> getRecordings() {
        // Returns every Recording row, an empty list when there are none, or null if any exception
        // occurs.
        ArrayList<ItemData> dataList = null;
        try {
            String query = "SELECT  * " + " FROM RECORDING" ;
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            dataList = new ArrayList<ItemData>();
            cursor.moveToFirst();
            // The loop runs exactly getCount times and advances once per row after reading it.
            for (int i = 0; i < cursor.getCount(); i++) {
                ItemData data = new ItemData();
                int key = cursor.getColumnIndex("bookmark_id");
                data.setNumber(cursor.getInt(key));

                int Title = cursor.getColumnIndex("Question_Bank");
                data.setTitle(cursor.getString(Title));

                int Heading_Sub = cursor.getColumnIndex("BookmarkIMG");
                data.setImage(cursor.getString(Heading_Sub));

                int Content = cursor.getColumnIndex("Example_Answer_1");
                data.setAudio(cursor.getString(Content));

                int Sub_Heading = cursor.getColumnIndex("Example_Answer_2");
                data.setAnswer(cursor.getString(Sub_Heading));

                int Sub_Content = cursor.getColumnIndex("Example_Answer_3");
                data.setSubtitle(cursor.getString(Sub_Content));

                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }catch(Exception e){
            dataList = null;
        }
        return dataList;
    }

    public boolean hasRecordings() {
        // Unlike getRecordings this has no try block, so a database error reaches the caller; an
        // empty table returns false.
        String query = "Select * from Recording";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public void removeRecording(String number){
        // The String argument is bound as text and then cast, so it compares as an integer with
        // bookmark_id. For example, "42" matches id 42, and a non-numeric string casts to 0.
        String query = "DELETE FROM Recording WHERE bookmark_id = CAST(? AS INTEGER)";
        SQLiteDatabase db= this.getWritableDatabase();
        db.execSQL(query, new Object[]{number});

        Log.e("SQLiteDatabaseAdapter", "Remove Data in RECORDING table " + number);
        db.close();
    }
    public LessonData getConvoQuizByLesson(int number){
        // Reads only the first matching row: the single pass has no count check, so the lesson
        // must exist in Convo_and_Quiz, and any extra matches are ignored.
        LessonData data = null;
        // The number is concatenated as a quoted literal, so lesson 5 gives Lesson ='5'.
        String query = "SELECT * FROM 'Convo_and_Quiz'where Lesson ='" + number+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        for (int i = 0; i < 1; i++) {
             data = new LessonData();
            int key = cursor.getColumnIndex("Lesson");
            data.setNumber(cursor.getInt(key));

            // The setters do not follow the column names: first goes to answerB, second to label,
            // Category to audioB, Listen_Tab_Dialogue to subtitle, and so on.
            // getConvoQuizByCategory uses the same mapping, so change both together.
            int answer = cursor.getColumnIndex("first");
            data.setAnswerB(cursor.getString(answer));

            int title = cursor.getColumnIndex("second");
            data.setLabel(cursor.getString(title));

            int audio = cursor.getColumnIndex("Category");
            data.setAudioB(cursor.getString(audio));

            int image = cursor.getColumnIndex("Lesson_Image");
            data.setImageName(cursor.getString(image));

            int subtitle = cursor.getColumnIndex("Title");
            data.setTitle(cursor.getString(subtitle));

            int direction = cursor.getColumnIndex("Listen_Tab_Dialogue");
            data.setSubtitle(cursor.getString(direction));

            int follow_up = cursor.getColumnIndex("Practice_Tab_Dialogue");
            data.setHint(cursor.getString(follow_up));

            int answerA = cursor.getColumnIndex("All_Questions");
            data.setQuestionA(cursor.getString(answerA));

            int txt = cursor.getColumnIndex("All_Answers");
            data.setAnswerA(cursor.getString(txt));

            int questionb = cursor.getColumnIndex("Hidden_Answers");
            data.setQuestionB(cursor.getString(questionb));

        }
        cursor.close();
        return data;
    }
    public ArrayList<LessonData> getConvoQuizByCategory(String category){
        // Returns every row of the category, or an empty list. String.valueOf turns a null
        // category into the text "null", which is then searched for literally.
        ArrayList<LessonData> dataList=null;
        String query = "SELECT * FROM 'Convo_and_Quiz'where Category =?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(category)});
        dataList = new ArrayList<LessonData>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            LessonData data = new LessonData();

            int key = cursor.getColumnIndex("Lesson");
            data.setNumber(cursor.getInt(key));

            int answer = cursor.getColumnIndex("first");
            data.setAnswerB(cursor.getString(answer));

            int title = cursor.getColumnIndex("second");
            data.setLabel(cursor.getString(title));

            int audio = cursor.getColumnIndex("Category");
            data.setAudioB(cursor.getString(audio));

            int image = cursor.getColumnIndex("Lesson_Image");
            data.setImageName(cursor.getString(image));

            int subtitle = cursor.getColumnIndex("Title");
            data.setTitle(cursor.getString(subtitle));

            int direction = cursor.getColumnIndex("Listen_Tab_Dialogue");
            data.setSubtitle(cursor.getString(direction));

            int follow_up = cursor.getColumnIndex("Practice_Tab_Dialogue");
            data.setHint(cursor.getString(follow_up));

            int answerA = cursor.getColumnIndex("All_Questions");
            data.setQuestionA(cursor.getString(answerA));

            int txt = cursor.getColumnIndex("All_Answers");
            data.setAnswerA(cursor.getString(txt));

            int questionb = cursor.getColumnIndex("Hidden_Answers");
            data.setQuestionB(cursor.getString(questionb));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }
    public ArrayList<LessonData> getConvoQuizCategories(){
        ArrayList<LessonData> dataList=null;
        // GROUP BY Category yields one row per category, ordered by Lesson. Lesson, Lesson_Image
        // and Sub_Text are not aggregated, so SQLite takes them from one row of each group.
        String query = "SELECT DISTINCT Lesson ,Category, Lesson_Image, Sub_Text " + " FROM '"+"Convo_and_Quiz"+"' group by Category order by Lesson";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        dataList = new ArrayList<LessonData>();
       cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            LessonData data = new LessonData();
            data.setNumber(cursor.getInt(cursor.getColumnIndex("Lesson")));
            // Category goes to audioB as in the other Convo_and_Quiz readers, and Sub_Text goes to
            // explanation.
            data.setAudioB(cursor.getString(cursor.getColumnIndex("Category")));
            data.setImageName(cursor.getString(cursor.getColumnIndex("Lesson_Image")));
            data.setExplanation(cursor.getString(cursor.getColumnIndex("Sub_Text")));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }


//table Interview_Tips
    public ArrayList<Tip> getInterviewTips(String number) {
        // Returns every Interview_Tips row with this article number, or an empty list.
        ArrayList<Tip> dataList = null;

        String query = "SELECT * FROM 'Interview_Tips'where Article_Number =?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(number)});
        dataList = new ArrayList<Tip>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Tip data = new Tip();
            data.setName(cursor.getString(cursor.getColumnIndex("Article_Number")));
            // Title is stored as description and Article_Content as title, crossed relative to
            // their names.
            data.setDescription(cursor.getString(cursor.getColumnIndex("Title")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("Article_Content")));
            data.setSubtitle(cursor.getString(cursor.getColumnIndex("Vocabulary_Section_Sub_Heading")));
            data.setNote(cursor.getString(cursor.getColumnIndex("Vocabulary_Content")));
            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

    //table Interview_Preparation
    public ArrayList<QuizQuestion> getInterviewPrepByCategory(String category) {
        // Returns every Interview_Preparation row of the category, or an empty list.
        ArrayList<QuizQuestion> dataList = null;

        String query = "SELECT * FROM 'Interview_Preparation'where Category =?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(category)});
        dataList = new ArrayList<QuizQuestion>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            QuizQuestion data = new QuizQuestion();
            data.setNumber(cursor.getInt(cursor.getColumnIndex("Lesson")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("Category")));
            data.setImageName(cursor.getString(cursor.getColumnIndex("Lesson_Image")));
            // Title goes to answer. The three sentence structures, each followed by its two
            // examples, fill optionA to optionD, explanation, hint, audio, text and subtitle in
            // that order. getInterviewPrepByLesson and getInterviewPrepListByLesson repeat this
            // mapping.
            data.setAnswer(cursor.getString(cursor.getColumnIndex("Title")));
            data.setOptionA(cursor.getString(cursor.getColumnIndex("Sentence_Structure_1")));
            data.setOptionB(cursor.getString(cursor.getColumnIndex("SS1_Example_1")));
            data.setOptionC(cursor.getString(cursor.getColumnIndex("SS1_Example_2")));
            data.setOptionD(cursor.getString(cursor.getColumnIndex("Sentence_Structure_2")));
            data.setExplanation(cursor.getString(cursor.getColumnIndex("SS2_Example_1")));
            data.setHint(cursor.getString(cursor.getColumnIndex("SS2_Example_2")));
            data.setAudio(cursor.getString(cursor.getColumnIndex("Sentence_Structure_3")));
            data.setText(cursor.getString(cursor.getColumnIndex("SS3_Example_1")));
            data.setSubtitle(cursor.getString(cursor.getColumnIndex("SS3_Example_2")));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }
    //table Interview_Preparation
    public QuizQuestion getInterviewPrepByLesson(int number) {
        // Returns null when no row has this lesson, and when several rows match only the first is
        // read. The number is concatenated as a quoted literal.
        QuizQuestion data =null;

        String query = "SELECT * FROM 'Interview_Preparation'where Lesson ='" +number+"'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<QuizQuestion> dataList = new ArrayList<QuizQuestion>();
        cursor.moveToFirst();
        if(cursor.getCount()>0){
             data = new QuizQuestion();
            data.setNumber(cursor.getInt(cursor.getColumnIndex("Lesson")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("Category")));
            data.setImageName(cursor.getString(cursor.getColumnIndex("Lesson_Image")));
            data.setAnswer(cursor.getString(cursor.getColumnIndex("Title")));
            data.setOptionA(cursor.getString(cursor.getColumnIndex("Sentence_Structure_1")));
            data.setOptionB(cursor.getString(cursor.getColumnIndex("SS1_Example_1")));
            data.setOptionC(cursor.getString(cursor.getColumnIndex("SS1_Example_2")));
            data.setOptionD(cursor.getString(cursor.getColumnIndex("Sentence_Structure_2")));
            data.setExplanation(cursor.getString(cursor.getColumnIndex("SS2_Example_1")));
            data.setHint(cursor.getString(cursor.getColumnIndex("SS2_Example_2")));
            data.setAudio(cursor.getString(cursor.getColumnIndex("Sentence_Structure_3")));
            data.setText(cursor.getString(cursor.getColumnIndex("SS3_Example_1")));
            data.setSubtitle(cursor.getString(cursor.getColumnIndex("SS3_Example_2")));
        }
        cursor.close();
        return data;
    }

    //table Interview_Preparation
    public ArrayList<QuizQuestion> getInterviewPrepListByLesson(String number) {
        // Gives the same rows as getInterviewPrepByLesson but all of them, with the lesson bound
        // as a parameter instead of concatenated.
        ArrayList<QuizQuestion> dataList = null;

        String query = "SELECT * FROM 'Interview_Preparation'where Lesson =?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(number)});
        dataList = new ArrayList<QuizQuestion>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            QuizQuestion data = new QuizQuestion();
            data.setNumber(cursor.getInt(cursor.getColumnIndex("Lesson")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("Category")));
            data.setImageName(cursor.getString(cursor.getColumnIndex("Lesson_Image")));
            data.setAnswer(cursor.getString(cursor.getColumnIndex("Title")));
            data.setOptionA(cursor.getString(cursor.getColumnIndex("Sentence_Structure_1")));
            data.setOptionB(cursor.getString(cursor.getColumnIndex("SS1_Example_1")));
            data.setOptionC(cursor.getString(cursor.getColumnIndex("SS1_Example_2")));
            data.setOptionD(cursor.getString(cursor.getColumnIndex("Sentence_Structure_2")));
            data.setExplanation(cursor.getString(cursor.getColumnIndex("SS2_Example_1")));
            data.setHint(cursor.getString(cursor.getColumnIndex("SS2_Example_2")));
            data.setAudio(cursor.getString(cursor.getColumnIndex("Sentence_Structure_3")));
            data.setText(cursor.getString(cursor.getColumnIndex("SS3_Example_1")));
            data.setSubtitle(cursor.getString(cursor.getColumnIndex("SS3_Example_2")));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

    public ArrayList<QuizQuestion> getInterviewPrepCategories(){
        ArrayList<QuizQuestion> dataList=null;
        // Gives one row per Category ordered by Lesson, with the non-aggregated columns taken from
        // one row of each group. Category goes to title and Sub_Category to label.
        String query = "SELECT DISTINCT Lesson ,Category, Lesson_Image ,Sub_Category " + " FROM '"+"Interview_Preparation"+"' group by Category order by Lesson";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        dataList = new ArrayList<QuizQuestion>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            QuizQuestion data = new QuizQuestion();
            data.setNumber(cursor.getInt(cursor.getColumnIndex("Lesson")));
            data.setTitle(cursor.getString(cursor.getColumnIndex("Category")));
            data.setImageName(cursor.getString(cursor.getColumnIndex("Lesson_Image")));
            data.setLabel(cursor.getString(cursor.getColumnIndex("Sub_Category")));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }
    //table Interview_Simulator
    public ArrayList<ContentItem> getInterviewSimulatorQuestions(int number) {
        // Any exception yields null rather than an empty list, while no matching ID gives an empty
        // list.
        ArrayList<ContentItem> dataList = null;
        try {
            // The int is appended unquoted, so 7 gives ID =7.
            String query = "SELECT * FROM Interview_Simulator where ID =" + number;

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            dataList = new ArrayList<ContentItem>();
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ContentItem data = new ContentItem();
                // Question_Bank goes to name, Image to image, and Example_Answer_1 to 3 to
                // description, subtitle and note.
                data.setName(cursor.getString(cursor.getColumnIndex("Question_Bank")));
                data.setImage(cursor.getString(cursor.getColumnIndex("Image")));
                data.setDescription(cursor.getString(cursor.getColumnIndex("Example_Answer_1")));
                data.setSubtitle(cursor.getString(cursor.getColumnIndex("Example_Answer_2")));
                data.setNote(cursor.getString(cursor.getColumnIndex("Example_Answer_3")));

                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception e){
            dataList = null;
        }
        return dataList;
    }

    //table Vocab_Page
    public ArrayList<QuizItem> getVocabByLesson(int lesson) {
        // Returns every Vocab_Page row of the lesson, or an empty list. Unlike the simulator
        // query, errors here are not caught.
        ArrayList<QuizItem> dataList = null;
        String query = "SELECT * FROM 'Vocab_Page'where Lesson ='" + lesson+"'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        dataList = new ArrayList<QuizItem>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            QuizItem data = new QuizItem();
            int key = cursor.getColumnIndex("Lesson");
            data.setNumber(cursor.getInt(key));

            int subtitle = cursor.getColumnIndex("Lesson_Title");
            data.setTitle(cursor.getString(subtitle));

            int audio = cursor.getColumnIndex("Word");
            // Word is stored as imageName, Sub_Category as answer, Vocab_Word_Phrase as
            // explanation and Meaning as label, and the two examples go to hint and subtitle.
            data.setImageName(cursor.getString(audio));

            int text = cursor.getColumnIndex("Sub_Category");
            data.setAnswer(cursor.getString(text));

            int text1 = cursor.getColumnIndex("Vocab_Word_Phrase");
            data.setExplanation(cursor.getString(text1));

            int text2 = cursor.getColumnIndex("Meaning");
            data.setLabel(cursor.getString(text2));

            int hints = cursor.getColumnIndex("Example_1");
            data.setHint(cursor.getString(hints));

            int txt = cursor.getColumnIndex("Example_2");
            data.setSubtitle(cursor.getString(txt));

            dataList.add(data);
            cursor.moveToNext();
        }
        cursor.close();
        return dataList;
    }

}
