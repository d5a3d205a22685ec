/*
 * Shows one interview preparation entry for the category id passed as the "Category_ID" extra.
 * onCreate loads the category's list from ContentRepository, binds the views with ButterKnife and
 * fills them from the list's first item, with text rendered from HTML and an image decoded from
 * assets. It also logs the screen to analytics and binds the billing service through the inherited
 * serviceConnection. The action bar star toggles a type-2 bookmark for the category through
 * BookmarkManager. The static instance field points at the live activity between onCreate and
 * onDestroy.
 */
package com.renvevo.interview.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.MyApplication;
import com.renvevo.interview.R;

import app.model.QuizQuestion;
import app.bookmark.BookmarkManager;
import app.bookmark.ContentRepository;
import app.appcore.util.FileUtils;
import app.appcore.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class InterviewPreparationActivity extends BaseLessonActivity {

    /**
     * Set on every onCreate, so it refers to the latest instance created; onDestroy clears it again.
     */
    public static InterviewPreparationActivity instance;

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    public ImageView iv_image;
    public TextView tv_category_name;
    public TextView tv_title1;
    public TextView tv_title2;
    public TextView tv_title3;
    public TextView tv_example1;
    public TextView tv_example2;
    public TextView tv_example11;
    public TextView tv_example22;
    public TextView tv_example111;
    public TextView tv_example222;

    /**
     * Only the first element is ever read, so the list must have at least one item.
     */
    public ArrayList<QuizQuestion> lessonItems;
    public final String TAG = InterviewPreparationActivity.class.getSimpleName();
    public String categoryId;

    /**
     * Decodes an image from the app's assets. If the open fails, the exception is only printed,
     * and the stream is closed with closeQuietly after decoding in either case.
     */
    public final Bitmap loadBitmap(String imagePath) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        FileUtils.closeQuietly(istr);
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Logger.debug(TAG, "onCreate()");
        // Window flags are set before setContentView, so the layout is shown full screen from the
        // start.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_interview_preparation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.main_content);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_navigation);

        this.setTitle("Interview Preparation");

        // Later parsed with Integer.valueOf for bookmarks and logging, so the extra must be a
        // decimal number.
        categoryId = getIntent().getStringExtra("Category_ID");
        lessonItems = ContentRepository
                .getInterviewPrepListByLesson(this, categoryId);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(lessonItems.get(0).getTitle());

        // Must come after setContentView, which creates the views it looks up, and before the
        // fields below are used.
        ButterKnife.bind(this);
        tv_category_name.setText(lessonItems.get(0).getAnswer());
        iv_image.setImageBitmap(loadBitmap(lessonItems.get(0).getImagePath()));
        // From API 24 on, fromHtml takes a mode flag; older versions use the one-argument form.
        // Both branches must fill the same nine views from the same getters, which do not match
        // the view names (for example, tv_title3 shows getAudio).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_title1.setText(TextUtils.concat("1. ", Html.fromHtml(lessonItems.get(0).getOptionA(), Html.FROM_HTML_MODE_COMPACT)));
            tv_title2.setText(TextUtils.concat("2. ", Html.fromHtml(lessonItems.get(0).getOptionD(), Html.FROM_HTML_MODE_COMPACT)));
            tv_title3.setText(TextUtils.concat("3. ", Html.fromHtml(lessonItems.get(0).getAudio(), Html.FROM_HTML_MODE_COMPACT)));
            tv_example1.setText(Html.fromHtml(lessonItems.get(0).getOptionB(), Html.FROM_HTML_MODE_COMPACT));
            tv_example11.setText(Html.fromHtml(lessonItems.get(0).getExplanation(), Html.FROM_HTML_MODE_COMPACT));
            tv_example111.setText(Html.fromHtml(lessonItems.get(0).getText(), Html.FROM_HTML_MODE_COMPACT));
            tv_example2.setText(Html.fromHtml(lessonItems.get(0).getOptionC(), Html.FROM_HTML_MODE_COMPACT));
            tv_example22.setText(Html.fromHtml(lessonItems.get(0).getHint(), Html.FROM_HTML_MODE_COMPACT));
            tv_example222.setText(Html.fromHtml(lessonItems.get(0).getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_title1.setText(TextUtils.concat("1. ", Html.fromHtml(lessonItems.get(0).getOptionA())));
            tv_title2.setText(TextUtils.concat("2. ", Html.fromHtml(lessonItems.get(0).getOptionD())));
            tv_title3.setText(TextUtils.concat("3. ", Html.fromHtml(lessonItems.get(0).getAudio())));
            tv_example1.setText(Html.fromHtml(lessonItems.get(0).getOptionB()));
            tv_example11.setText(Html.fromHtml(lessonItems.get(0).getExplanation()));
            tv_example111.setText(Html.fromHtml(lessonItems.get(0).getText()));
            tv_example2.setText(Html.fromHtml(lessonItems.get(0).getOptionC()));
            tv_example22.setText(Html.fromHtml(lessonItems.get(0).getHint()));
            tv_example222.setText(Html.fromHtml(lessonItems.get(0).getSubtitle()));
        }

        // Handle navigation view item clicks here.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MyApplication application = (MyApplication) getApplication();
        application.getAnalytics().setCurrentScreen(this, "Lesson Activity", null /* class override */);

        // setPackage makes the intent explicit, which bindService requires on newer Android
        // versions for service intents.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        this
                .bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the field if it still points at this activity, so destroying an older copy
        // leaves a newer one registered.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lesson, menu);

        // Bookmark type 2 is checked each time the menu is built, so the star shows the stored
        // state.
        if (BookmarkManager.isBookmarked(getApplicationContext(), Integer.valueOf(categoryId), 2))
            menu.findItem(R.id.action_bookmark).setIcon(R.drawable.star_yellow);
        else
            menu.findItem(R.id.action_bookmark).setIcon(R.drawable.star);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_bookmark) {
            // %03d pads the number to three digits; for example, category "7" is logged as "Lesson
            // No : 007".
            logEvent("Bookmark", String.format("Lesson No : %03d", Integer.valueOf(categoryId)));
            // Whatever is stored is flipped, and the icon changes to match without rebuilding the
            // menu.
            if (BookmarkManager.isBookmarked(getApplicationContext(), Integer.valueOf(categoryId), 2)) {
                BookmarkManager.removeBookmark(getApplicationContext(), Integer.valueOf(categoryId), 2);
                item.setIcon(R.drawable.star);
            } else {
                BookmarkManager.addBookmark(getApplicationContext(), Integer.valueOf(categoryId), 2);
                item.setIcon(R.drawable.star_yellow);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
