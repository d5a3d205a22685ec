package app.interview.listeners;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.bookmark.ContentRepository;
import app.model.ContentItem;
import com.renvevo.interview.activity.InterviewSimulatorActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Click handler for the next-question button. It drops repeat taps through the activity's download
 * state and refuses while a recording runs. Otherwise it draws a random question id and reads that
 * question's rows from ContentRepository. The name, image and three answer texts come from the
 * first row, and the activity is asked to load a remote mp3 named after the id.
 */
public class NextQuestionClickListener implements View.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public NextQuestionClickListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A download state of 1 works as a busy flag, so repeated taps are dropped. It is set
        // before any work starts. Within this method it goes back to 0 only in the recording
        // branch and when no question could be read.
        if (InterviewSimulatorActivity.getDownloadState(activity) == 1) {
            return;
        }
        InterviewSimulatorActivity.setDownloadState(activity, 1);

        // While recording, only a toast is shown; nothing about the current question changes.
        if (InterviewSimulatorActivity.getRecordingInProgress(activity)) {
            Toast.makeText(InterviewSimulatorActivity.getContext(activity), "Stop recording and then click the next button.", Toast.LENGTH_SHORT).show();
            InterviewSimulatorActivity.setDownloadState(activity, 0);

        } else {
            try {
                activity.ll_show_answer.setVisibility(View.GONE);
                activity.ll_hidden.setVisibility(View.VISIBLE);
                // The question list is replaced by an empty one first, so if the repository call
                // throws, the empty list is what remains.
                InterviewSimulatorActivity.setQuestions(activity, new ArrayList<ContentItem>());
                InterviewSimulatorActivity.setQuestionId(activity, 0);
                Random ran = new Random();

                // pick a random question between 1 and 200
                int x = ran.nextInt(200) + 1;
                // x is stored as the question id and read back for the lookup; for example, x = 37
                // queries question 37.
                InterviewSimulatorActivity.setQuestionId(activity, x);
                InterviewSimulatorActivity.setQuestions(activity, ContentRepository.getInterviewSimulatorQuestions(InterviewSimulatorActivity.getContext(activity), InterviewSimulatorActivity.getQuestionId(activity)));
                // Only the row at index 0 is shown; an empty result skips every view update and
                // the audio load.
                if (InterviewSimulatorActivity.getQuestions(activity).size() > 0){
                    activity.tv_category_name.setText(InterviewSimulatorActivity.getQuestions(activity).get(0).getName());
                    // The image path is kept as the image name; the record listeners later strip
                    // its non-digits to get the category id.
                    InterviewSimulatorActivity.setImageName(activity, InterviewSimulatorActivity.getQuestions(activity).get(0).getImagePath());
                    activity.iv_image.setImageBitmap(InterviewSimulatorActivity.loadAssetBitmap(activity, InterviewSimulatorActivity.getQuestions(activity).get(0).getImagePath()));
                    Log.e("Size of Array", String.valueOf(InterviewSimulatorActivity.getQuestions(activity).size()));
                    Log.e("Index of Array", String.valueOf(0));
                    // From Android N, fromHtml takes a mode flag, and compact mode separates block
                    // elements with single line breaks; older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.tv_ans1.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                        activity.tv_ans2.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
                        activity.tv_ans3.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getNote(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        activity.tv_ans1.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getDescription()));
                        activity.tv_ans2.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getSubtitle()));
                        activity.tv_ans3.setText(Html.fromHtml(InterviewSimulatorActivity.getQuestions(activity).get(0).getNote()));
                    }


                    // The audio name is the question id plus "c"; for example, id 37 gives "37c",
                    // and 37c.mp3 is fetched from the audio host under that name.
                    InterviewSimulatorActivity.setAudioName(activity, InterviewSimulatorActivity.getQuestionId(activity) + "c");
                    activity.loadAudio("http://audio.example/apps/interview/audio/" + InterviewSimulatorActivity.getAudioName(activity) + ".mp3", InterviewSimulatorActivity.getAudioName(activity));
                }

            } catch (IndexOutOfBoundsException | NullPointerException e) {
                // No question could be read (an empty or null list): the button works again.
                InterviewSimulatorActivity.setDownloadState(activity, 0);
            }
        }
    }
}
