/*
 * Checks that the first DatabaseHelper.getInstance call creates a non-empty data.sqlite where none
 * existed, and that the repository queries and the helper read the expected rows from it. It then
 * checks that two recordings saved for the same question number leave a single row holding the
 * later values.
 */
package com.renvevo.interview;

import org.junit.Test;

import app.bookmark.ContentRepository;
import app.bookmark.DatabaseHelper;
import app.bookmark.TipRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DatabaseTest extends AppTestBase {
    @Test
    public void aFreshInstallCopiesTheBundledDatabaseAndServesItsRows() {
        // The file must be absent before getInstance, so the size check after the call shows that
        // the first call itself wrote the file.
        assertTrue(!app().getDatabasePath("data.sqlite").exists());
        DatabaseHelper db = DatabaseHelper.getInstance(app());
        assertTrue(app().getDatabasePath("data.sqlite").length() > 0);

        assertEquals(2, ContentRepository.getConvoQuizCategories(app()).size());
        assertEquals("Handling Pressure", ContentRepository.getConvoQuizByLesson(app(), 4).getTitle());
        assertEquals(2, ContentRepository.getInterviewPrepByCategory(app(), "About You").size());
        assertEquals("images/q137.png", ContentRepository.getInterviewSimulatorQuestions(app(), 137).get(0).getImagePath());
        assertEquals(1, ContentRepository.getInterviewSimulatorQuestions(app(), 200).size());
        assertEquals("Ask Good Questions", TipRepository.getInterviewTips(app(), "11").get(0).getDescription());
        assertEquals(2, db.getVocabByLesson(1).size());

        assertTrue(!db.hasRecordings());
        // Both inserts use number 7, so a count of 1 and the title "Question again" show that a
        // second insert for one number replaces the earlier row and does not add a new one.
        db.insertRecording(7, "images/q7.png", "Question", "a1", "a2", "a3");
        db.insertRecording(7, "images/q7.png", "Question again", "a1", "a2", "a3");
        assertEquals(1, db.getRecordings().size());
        assertEquals("Question again", db.getRecordings().get(0).getTitle());
        assertEquals("images/q7.png", db.getRecordings().get(0).getImage());
    }
}
