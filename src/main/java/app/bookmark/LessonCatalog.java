/*
 * Builds a fixed catalog of three lesson entries, each an ItemInfo with a name, title, drawable
 * resource and description. Every call creates fresh objects, so a caller can change the returned
 * list without affecting later calls.
 */
package app.bookmark;

import com.renvevo.interview.R;

import java.util.ArrayList;

import app.model.ItemInfo;

public class LessonCatalog {
    /**
     * Entries come back in this order, with names "3", "2", "1" descending.
     */
    public static ArrayList<ItemInfo> getLessons() {
        // Entries are returned in the order they are appended, so reordering these blocks changes
        // which lesson callers see first.
        ArrayList<ItemInfo> itemInfoArrayList = new ArrayList<>();
        ItemInfo listItemInfo1 = new ItemInfo();
        listItemInfo1.setName("3");
        listItemInfo1.setTitle("Job Interview Simulator");
        listItemInfo1.setImageResource(R.drawable.tab3);
        listItemInfo1.setDescription("Practice Answering Job Interview Questions and Record Your Answer");
        itemInfoArrayList.add(listItemInfo1);

        ItemInfo listItemInfo2 = new ItemInfo();
        listItemInfo2.setName("2");
        listItemInfo2.setTitle("Interview Conversation");
        listItemInfo2.setImageResource(R.drawable.lesson_image203);
        listItemInfo2.setDescription("Study, Practice, and Prepare with 240 Natural English Conversations");
        itemInfoArrayList.add(listItemInfo2);

        ItemInfo listItemInfo3 = new ItemInfo();
        listItemInfo3.setName("1");
        listItemInfo3.setTitle("Interview Preparation");
        listItemInfo3.setImageResource(R.drawable.lesson_image9);
        listItemInfo3.setDescription("Learn Perfect Answers for Common Interview Questions");
        itemInfoArrayList.add(listItemInfo3);

        return itemInfoArrayList;
    }
}
