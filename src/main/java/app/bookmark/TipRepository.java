/*
 * Passes its category argument to the shared DatabaseHelper as an Interview_Tips article number
 * and returns the matching tips.
 */
package app.bookmark;

import android.content.Context;

import app.model.Tip;

import java.util.ArrayList;

public class TipRepository {
    public static ArrayList<Tip> getInterviewTips(Context context, String category) {
        return DatabaseHelper.getInstance(context).getInterviewTips(category);
    }
}
