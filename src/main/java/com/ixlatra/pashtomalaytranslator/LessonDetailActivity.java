/*
 * Shows one lesson's detail screen: its name, icon, word count and a set of tiles that each open a
 * practice activity for the current lesson id. The title bar also works as a searchable dropdown.
 * Tapping it shows an edit box and a lesson list. Typing reloads the list from the first search
 * page, and scrolling to its end posts a delayed page loader. Picking an item switches lessonId,
 * icon, description and tile visibility in place, and every tile handler reads lessonId when
 * clicked, so it follows the last pick. One WordDatabaseHelper, opened in onCreate and closed in
 * onDestroy, serves all handlers, and onResume recomputes whether the listening tile is enabled.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import adapter.LessonListAdapter;
import db.WordDatabaseHelper;
import helper.ClickEffects;
import helper.LanguageSettings;
import com.bumptech.glide.Glide;
import app.flashcard.ui.IntentUtils;
import app.flashcard.ui.LessonDetailPageLoader;
import util.StringUtils;

/**
 * Fields are public, and the static helpers collapseSpinner and hideKeyboard reach the views
 * through the activity reference passed to them.
 */
public class LessonDetailActivity extends TTMABaseActivity{

    /**
     * lessonId starts as the LESSON_ID extra (0 when absent) and is replaced when a list item is
     * picked. direction is the DIRECTION extra; only 2 changes what the back button does.
     */
    public int lessonId, direction;
    /**
     * Opened in onCreate and closed in onDestroy; every query on this screen, including those made
     * from listeners, goes through this one instance.
     */
    public WordDatabaseHelper database;

    /**
     * The first six tiles are hidden when the lesson has no words. The flashcard, drag-and-drop,
     * image choice and image matching tiles are never hidden by this class.
     */
    public LinearLayout learningLayout, memoryCardLayout,
            matchGameLayout,
            testLayout, writeLayout,
            listeningLayout, flashCardLayout,
            dragDropLayout, imageChoiceLayout,
            imageMatchingLayout;
    /**
     * titleView shows the lesson name while the dropdown is collapsed. lessonNameEdit takes its
     * place while it is expanded, and its text is the filter used for search and paging.
     */
    public TextView lessonNameView, lessonDescView, titleView;
    public EditText lessonNameEdit;
    public ImageView arrowSpinnerIcon;

    public CircleImageView lessonIcon;
    public CustomBackIcon backButton;
    public ImageView homeButton,editButton;
    public ListView lessonListView;
    /**
     * Can be null after onCreate if the LESSON_ID extra does not resolve, which is why onCreate
     * checks it before reading name and imagePath.
     */
    public Lesson lesson;
    /**
     * Number of list pages loaded: 0 for an empty first load, 1 after the first load or a search,
     * and incremented before each further page is requested.
     */
    public int page = 0;
    /**
     * Backing list of lessonAdapter. The search listener changes it in place and then notifies the
     * adapter, so the adapter keeps working on this same list object.
     */
    public ArrayList<Lesson> lessons;

    public LessonListAdapter lessonAdapter;
    public LinearLayout spinnerLayout;

    /**
     * True from the moment a page request is posted; while set, onScroll posts no further request.
     */
    public boolean loadingMore = false;
    /** The ids of the languages enabled when the screen was created. */
    public ArrayList<String> accentTypes;
    /**
     * Created once in onCreate and reused as the list footer each time a page is loading.
     */
    public ProgressBar progressBar;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);

        // Falls back to 0 when the extra is missing, which the back button treats like any value
        // other than 2.
        direction = getIntent().getIntExtra("DIRECTION",0);

        // Initialised before anything reads firstLanguageEnabled or secondLanguageEnabled, which
        // the accentTypes setup below and onResume both do.
        LanguageSettings.instance.init(getApplicationContext(), null, null, null, null);
        database = new WordDatabaseHelper(this);

        learningLayout = findViewById(R.id.ll_learning);
        memoryCardLayout = findViewById(R.id.ll_memorycard);
        matchGameLayout = findViewById(R.id.ll_matchgame);
        testLayout = findViewById(R.id.ll_test);
        writeLayout = findViewById(R.id.ll_write);
        listeningLayout = findViewById(R.id.ll_listening);
        flashCardLayout = findViewById(R.id.ll_flashcard);
        dragDropLayout = findViewById(R.id.ll_dragndrop);
        imageChoiceLayout = findViewById(R.id.ll_imagechoice);
        imageMatchingLayout = findViewById(R.id.ll_imagematchinggame);
        lessonNameView = findViewById(R.id.tv_lesson_name);
        lessonDescView = findViewById(R.id.tv_lesson_desc);
        lessonIcon = findViewById(R.id.img_lesson_icon);
        homeButton = findViewById(R.id.img_home);
        editButton = findViewById(R.id.img_edit);
        backButton = findViewById(R.id.img_back);
        spinnerLayout = findViewById(R.id.lesson_spinner);
        lessonListView = findViewById(R.id.lv_lessons);
        titleView = findViewById(R.id.tv_lesson_title);
        lessonNameEdit = findViewById(R.id.edt_lesson_name);
        arrowSpinnerIcon = findViewById(R.id.img_arrow_spinner);
        LinearLayout rootLayout = findViewById(R.id.ll_lesson_detail);
        // Tapping the screen background collapses an open dropdown and hides the keyboard.
        rootLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                collapseSpinner(LessonDetailActivity.this, view);
            }
        });
        // A missing extra gives id 0. If getLesson returns null, the title stays empty and the
        // icon keeps its layout image.
        lessonId = getIntent().getIntExtra("LESSON_ID", 0);
        lesson = database.getLesson(lessonId);
        String lessonName = "";
        if (lesson != null) {
            lessonName = lesson.name;
        }
        titleView.setText(lessonName);
        // lesson.imagePath is a file name relative to getFilesDir(). The icon is loaded only when that
        // file exists, so otherwise the layout's default image stays.
        if (lesson != null && !StringUtils.isEmpty(lesson.imagePath)) {
            File imgFile = new File(getFilesDir() + "/" + lesson.imagePath);
            if (imgFile.exists()) {

                Glide.with(this).load(Uri.fromFile(imgFile)).centerInside().into(lessonIcon);


            }
        }

        // The list starts with every lesson from the database, unfiltered, until the user types in
        // lessonNameEdit.
        lessons= database.getAllLessons();

        lessonAdapter = new LessonListAdapter(this,lessons);
        lessonListView.setAdapter(lessonAdapter);

        // Expands the dropdown: arrow up, title hidden, edit box shown and focused, keyboard
        // forced open, list shown. collapseSpinner undoes each of these steps.
        spinnerLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                arrowSpinnerIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_up_white_72);
                titleView.setVisibility(View.GONE);
                lessonNameEdit.setVisibility(View.VISIBLE);
                lessonNameEdit.setFocusable(true);
                lessonNameEdit.setFocusableInTouchMode(true);
                lessonNameEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which is why
                // collapseSpinner, the back and home handlers and onStop all hide it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                lessonListView.setVisibility(View.VISIBLE);
            }
        });
        progressBar = new ProgressBar(this);
        // Tints the spinner red by multiplying its indeterminate drawable's colours with
        // Color.RED.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        // With a non-empty first load, page 1 counts as loaded, so the first scroll request asks
        // for page 2.
        if(lessons.size() > 0){
            page = 1;
        }
        // The position indexes lessons directly. The lesson is switched in place: no new activity
        // is started.
        lessonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                collapseSpinner(LessonDetailActivity.this, view);
                // Both lesson and lessonId are replaced, so the tile handlers, the edit action and
                // onResume all act on the newly picked lesson.
                lesson = lessons.get(position);

                titleView.setText(lesson.name);
                // The layout's default image stays unless the lesson's own picture is loaded.
                lessonIcon.setImageResource(R.color.lesson_placeholder);
                if (!StringUtils.isEmpty(lesson.imagePath)) {
                    File imgFile = new File(getFilesDir() + "/" + lesson.imagePath);
                    if (imgFile.exists()) {

                        Glide.with(LessonDetailActivity.this).load(Uri.fromFile(imgFile)).centerInside().into(lessonIcon);


                    }
                }
                lessonId = lesson.id;
                String lessonName = lesson.name;
                int wordCount = database.countWords(lessonId);
                // The lesson's word count is the format argument of the learning_title_definition
                // string.
                lessonDescView.setText(String.format(getString(R.string.learning_title_definition), wordCount));
                lessonNameView.setText(String.format("%s", lessonName));
                // Unlike onCreate, both branches are needed here, because a previously picked
                // lesson with no words may have hidden the tiles.
                if(database.getLessonWords(lessonId).size() == 0) {
                    learningLayout.setVisibility(View.GONE);
                    memoryCardLayout.setVisibility(View.GONE);
                    writeLayout.setVisibility(View.GONE);
                    matchGameLayout.setVisibility(View.GONE);
                    testLayout.setVisibility(View.GONE);
                    listeningLayout.setVisibility(View.GONE);
                } else {
                    learningLayout.setVisibility(View.VISIBLE);
                    memoryCardLayout.setVisibility(View.VISIBLE);
                    writeLayout.setVisibility(View.VISIBLE);
                    matchGameLayout.setVisibility(View.VISIBLE);
                    testLayout.setVisibility(View.VISIBLE);
                    listeningLayout.setVisibility(View.VISIBLE);
                }


            }
        });
        lessonListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount)
            {
                // Load the next page once the end of the list is reached and more lessons match
                if ((firstVisibleItem + visibleItemCount == totalItemCount)
                        && !loadingMore && totalItemCount < database.countLessons(lessonNameEdit.getText().toString()))
                {
                    // The flag is set before anything else, so scroll callbacks during the 100 ms
                    // delay cannot post a second request for the same page.
                    loadingMore = true;
                    page++;
                    lessonListView.addFooterView(progressBar);


                    Handler handler = new Handler();
                    // The loader gets the already incremented page number and runs on this
                    // thread's looper 100 ms later, after the progress footer has been added.
                    // The loader clears loadingMore once the page is in, so no other page starts
                    // while this one is pending.
                    handler.postDelayed(new LessonDetailPageLoader(LessonDetailActivity.this, page), 100);
                }
            }
        });
        lessonNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                lessons.clear();
                // Every keystroke discards the loaded pages and refills the list from a fresh
                // search for the whole current text, called with 0 and 15.
                lessons.addAll(database.searchLessons(editable.toString(), 0,15));
                lessonAdapter.notifyDataSetChanged();
                // Resets paging so that the next scroll-triggered request asks for page 2 of the
                // new filter.
                page = 1;
            }
        });

        // Initial description for the lesson from the intent. Only the hide branch is needed here,
        // since no tile has been hidden yet on this screen.
        int wordCount = database.countWords(lessonId);
        lessonDescView.setText(String.format(getString(R.string.learning_title_definition), wordCount));
        lessonNameView.setText(String.format("%s", lessonName));
        if(database.getLessonWords(lessonId).size() == 0) {
            learningLayout.setVisibility(View.GONE);
            memoryCardLayout.setVisibility(View.GONE);
            writeLayout.setVisibility(View.GONE);
            matchGameLayout.setVisibility(View.GONE);
            testLayout.setVisibility(View.GONE);
            listeningLayout.setVisibility(View.GONE);
        }

        // Each tile handler reads the lessonId field at click time, so it opens the lesson
        // currently shown rather than the one from the intent.
        learningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),learningLayout);
                Intent intent = new Intent(LessonDetailActivity.this, LearningActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        memoryCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),memoryCardLayout);
                Intent intent = new Intent(LessonDetailActivity.this, MemoryCardActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        matchGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),matchGameLayout);
                Intent intent = new Intent(LessonDetailActivity.this, MatchGameActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),testLayout);
                // The test tile sets its extra and flags directly and also sends
                // LESSON_WORD_COUNT, counted when the tile is clicked.
                Intent intent = new Intent(LessonDetailActivity.this, TestSettingActivity.class);
                intent.putExtra("LESSON_ID", lessonId);
                intent.putExtra("LESSON_WORD_COUNT", database.countWords(lessonId));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        writeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),writeLayout);
                Intent intent = new Intent(LessonDetailActivity.this, LearnWritingActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        listeningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),listeningLayout);
                Intent intent = new Intent(LessonDetailActivity.this, ListeningActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        flashCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tiles, this one starts its activity without calling
                // ClickEffects.play.
                Intent intent = new Intent(LessonDetailActivity.this, FlashCardActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dragDropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),dragDropLayout);
                Intent intent = new Intent(LessonDetailActivity.this, DragnDropGameActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        imageChoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),imageChoiceLayout);
                Intent intent = new Intent(LessonDetailActivity.this, ImageChoiceGameActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        imageMatchingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickEffects.play(LessonDetailActivity.this.getApplicationContext(),imageMatchingLayout);
                Intent intent = new Intent(LessonDetailActivity.this, ImageMatchingGameActivity.class);
                IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Holds the ids of the enabled languages and stays empty when neither is enabled. onResume
        // reuses this list without rebuilding it.
        accentTypes=new ArrayList<>();
        LanguageSettings appConfig = LanguageSettings.instance;
        if(appConfig.firstLanguageEnabled){
            accentTypes.add(getString(R.string.first_language_id));
        }
        if(appConfig.secondLanguageEnabled){
            accentTypes.add(getString(R.string.second_language_id));
        }
        // The listening tile is disabled when the lesson has no word with audio in any id in
        // accentTypes. An empty list of ids is still passed to the count.
        if(database.countWordsWithAudio(lessonId,accentTypes)<=0){
            listeningLayout.setEnabled(false);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard may have been forced open by the dropdown, so it is hidden before
                // leaving.
                hideKeyboard(LessonDetailActivity.this,lessonNameEdit);
                if(direction == 0){
                    onBackPressed();
                }else if(direction == 2) {
                    Intent intent = new Intent(LessonDetailActivity.this, YourLessonsActivity.class);
                    intent.putExtra("DIRECTION",1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else{
                    onBackPressed();
                }
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(LessonDetailActivity.this,lessonNameEdit);
                callHomeActivity(LessonDetailActivity.this);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(LessonDetailActivity.this,lessonNameEdit);
                callUpdateActivity(LessonDetailActivity.this);
            }
        });

    }

    /**
     * Opens UpdateLessonActivity for the current lessonId. Both the edit button and the
     * action_edit menu item come here, so they always edit the lesson shown, including one picked
     * from the list.
     */
    public  void callUpdateActivity(Context context) {

        Intent intent = new Intent(context, UpdateLessonActivity.class);
        IntentUtils.putExtraWithFlags(intent, "LESSON_ID", lessonId,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    /**
     * Opens MainActivity with CLEAR_TOP and NEW_TASK, so when MainActivity is already in the task,
     * the activities above it, this one included, are finished.
     */
    public  void callHomeActivity(Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        if(database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lesson_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_edit) {
            callUpdateActivity(this);
            return true;
        }else if(id == android.R.id.home){
            onBackPressed();
            return true;
        }else if(id == R.id.nav_home){
            callHomeActivity(this);
            return true;
        }
       return super.onOptionsItemSelected(item);
    }
    /**
     * Hides the keyboard for whichever window holds the view. Flag 0 closes it even when it was
     * opened with SHOW_FORCED.
     */
    public static void hideKeyboard(LessonDetailActivity context,View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onResume() {
        super.onResume();

        LanguageSettings appConfig = LanguageSettings.instance;
        // Listening is enabled on each resume when at least one of the two languages is enabled and
        // the lesson has a word with audio in accentTypes, and disabled otherwise.
        if(!appConfig.firstLanguageEnabled && !LanguageSettings.isSecondLanguageEnabled()){
            listeningLayout.setEnabled(false);
        }else {
            listeningLayout.setEnabled(database.countWordsWithAudio(lessonId, accentTypes) > 0);
        }

    }
    @Override
    public void onStop() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lessonNameEdit.getWindowToken(), 0);
        super.onStop();
    }
    /**
     * Undoes what the dropdown's click handler does. The view only supplies a window token, so any
     * view attached to this activity's window works.
     */
    public static void collapseSpinner(LessonDetailActivity activity, View view){
        activity.titleView.setVisibility(View.VISIBLE);
        activity.lessonNameEdit.setVisibility(View.GONE);
        activity.arrowSpinnerIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_white_72);

        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.lessonListView.setVisibility(View.GONE);
    }

}
