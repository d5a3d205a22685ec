/*
 * Keeps a list of lesson/item bookmark pairs in private SharedPreferences under one string key,
 * stored as comma-separated "lessonId itemId" entries. Every public operation reloads and reparses
 * the whole string through loadBookmarks, so nothing is cached between calls. The two writers,
 * addBookmark and removeBookmark, change the list in memory, reserialize it and store it again.
 */
package app.bookmark;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.appcore.util.Logger;

public class BookmarkManager {

    /**
     * Joins entries with a comma and leaves no trailing separator, so [(1,5),(2,7)] gives "1 5,2
     * 7". An empty list gives the empty string, which loadBookmarks reads back as no bookmarks.
     */
    public static String serialize(ArrayList<Bookmark> bookmarks) {

        String serializedString = "";
        for (int i = 0; i < bookmarks.size(); i++) {
            serializedString += "" + bookmarks.get(i).lessonId +" "+ bookmarks.get(i).itemId;
            if (i < bookmarks.size() -1) {
                serializedString += ",";
            }
        }

        return serializedString;
    }

    public static void addBookmark(Context context,int lessonId , int itemId) {
        // Skipping a pair that is already stored keeps entries unique, and removeBookmark relies
        // on that when it removes only the first match.
        if (isBookmarked(context, lessonId, itemId)) return;

        ArrayList<Bookmark> bookmarks = loadBookmarks(context);

        Bookmark newBookmark = new Bookmark();
        newBookmark.lessonId = lessonId;
        newBookmark.itemId = itemId;

        bookmarks.add(newBookmark);

        String data = serialize(bookmarks);
        SharedPreferences.Editor editor = context.getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
        editor.putString("Bookmarks", data);
        // apply() writes to disk in the background, but later reads through the same
        // SharedPreferences see the new value at once.
        editor.apply();


    }

    public static Bookmark[] getBookmarks(Context context) {
        ArrayList<Bookmark> bookmarks = loadBookmarks(context);

        Bookmark[] bookmarkArray = new Bookmark[bookmarks.size()];
        int index = 0;
        for (Bookmark bookmark : bookmarks) bookmarkArray[index++] = bookmark;

        return bookmarkArray;

    }

    public static ArrayList<Bookmark> loadBookmarks(Context context)  {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();

        SharedPreferences sp = context.getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE);
        String data = sp.getString("Bookmarks", "");
        // An empty value means nothing is stored. Otherwise every entry needs two integer fields:
        // a non-number makes Integer.valueOf throw NumberFormatException, and a missing field
        // throws ArrayIndexOutOfBoundsException.
        if (!data.equals("")) {
            String[] entries = data.split(",");
            for (String s : entries) {
                String[] fields = s.split(" ");
                Bookmark item = new Bookmark();
                item.lessonId = Integer.valueOf(fields[0]);
                item.itemId = Integer.valueOf(fields[1]);
                bookmarks.add(item);
            }


        }

        Logger.log("BookmarkManager","initData() count=" + bookmarks.size());

        return bookmarks;
    }

    public static boolean isBookmarked(Context context, int lessonId, int itemId) {

        boolean isBookmarked = false;

        for (Bookmark bookmark : loadBookmarks(context)) {
            if (bookmark.lessonId == lessonId && bookmark.itemId == itemId) {
                isBookmarked = true;
                break;
            }
        }

        return isBookmarked;
    }

    public static void removeBookmark(Context context, int lessonId, int itemId) {

        ArrayList<Bookmark> bookmarks = loadBookmarks(context);

        for (Bookmark bookmark : bookmarks) {
            if (bookmark.lessonId == lessonId && bookmark.itemId == itemId) {
                // Breaking right after the removal ends the for-each loop before its iterator is
                // used again on the changed list.
                bookmarks.remove(bookmark);
                break;
            }
        }

        String data = serialize(bookmarks);
        SharedPreferences.Editor editor = context.getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
        editor.putString("Bookmarks", data);
        editor.apply();


    }

    public static class Bookmark {
        public int lessonId;
        public int itemId;
    }

}
