/*
 * Plays the app through Robolectric against the database's fixed questions. answer() and
 * playRound() press through questions, and start() builds whatever screen the last one recorded,
 * so a screen's target class and extras are checked by actually opening it. goOn() turns a result
 * screen into the next quiz, so rounds can be chained. No state passes between tests except
 * constant ids, and each test begins with launch().
 */
package uz.nisd.koreystilitestidekabr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's jobs as a user meets them: started from the launcher intent, and each later screen from
 * the intent that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** The quiz's four answers, radio0..radio3. */
    static final int[] ANSWERS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    /**
     * The intent must name an explicit component: its class is loaded by that name and must be an
     * Activity, otherwise getComponent gives null or asSubclass throws. setup() runs create, start
     * and resume and makes the screen visible, so views and dialogs made at startup already exist
     * when this returns.
     */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The launcher intent must resolve to MainActivity or the cast fails, so the quiz is the app's
     * entry screen.
     */
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return (MainActivity) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * RadioButton extends TextView, so this reads answer labels as well as plain text views; an id
     * absent from the view gives a NullPointerException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Chooses answer radio0..radio3 by its index and presses the next button. */
    static void answer(Activity quiz, int index) {
        ((RadioButton) quiz.findViewById(ANSWERS[index])).setChecked(true);
        // The answer must be checked before this press, because a press with nothing chosen only
        // shows a toast and keeps the question.
        quiz.findViewById(R.id.button1).performClick();
    }

    /** Plays the round shown on the quiz, the first answer each time, and returns what it started. */
    static Intent playRound(MainActivity quiz) {
        // Pressing SIKLDAGI_SAVOLLAR_SONI times ends one round; the sid extra checked below shows
        // that this is five questions.
        for (int i = 0; i < MainActivity.SIKLDAGI_SAVOLLAR_SONI; i++) {
            answer(quiz, 0);
        }
        // This gives null if no press started a screen.
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void startShowsTheFirstQuestionOfTheDatabase() throws Exception {
        MainActivity quiz = launch();

        // The label reads N-chi savol, with N following the database id, which starts at 1.
        assertEquals("1-chi savol", text(quiz, R.id.savollarSoni));
        assertEquals("한국의 수도는 어디입니까?", text(quiz, R.id.korSavol));
        String[] answers = {"서울", "부산", "도쿄", "베이징"};
        for (int i = 0; i < ANSWERS.length; i++) {
            assertEquals(answers[i], text(quiz, ANSWERS[i]));
        }
    }

    @Test
    public void answersAreScoredOnlyWhenRight() throws Exception {
        MainActivity quiz = launch();

        // Question 1's right answer is radio0 (서울), so ochko rises to 1.
        answer(quiz, 0);
        assertEquals(1, quiz.ochko);
        // -1 means the group was cleared, so a choice never carries over to the next question.
        assertEquals(-1, ((RadioGroup) quiz.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertEquals("2-chi savol", text(quiz, R.id.savollarSoni));
        assertEquals("일 더하기 일은 무엇입니까?", text(quiz, R.id.korSavol));

        // Question 2's radio0 is wrong, so ochko stays 1 while the label still moves on to 3.
        answer(quiz, 0);
        assertEquals(1, quiz.ochko);
        assertEquals("3-chi savol", text(quiz, R.id.savollarSoni));
    }

    @Test
    public void noAnswerChosenKeepsTheQuestion() throws Exception {
        MainActivity quiz = launch();

        // Nothing is checked in a fresh quiz, so this press only shows the javob_tanlang toast.
        quiz.findViewById(R.id.button1).performClick();

        assertEquals(quiz.getString(R.string.javob_tanlang), ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.ochko);
        assertEquals("1-chi savol", text(quiz, R.id.savollarSoni));
    }

    @Test
    public void questionWithoutTextShowsItsImage() throws Exception {
        MainActivity quiz = launch();
        // Two answers lead to question 3, which has no question text and is drawn as an image
        // instead.
        answer(quiz, 0);
        answer(quiz, 0);

        ImageView image = quiz.findViewById(R.id.imageView);
        assertEquals("3-chi savol", text(quiz, R.id.savollarSoni));
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, quiz.findViewById(R.id.korSavol).getVisibility());
        assertEquals("빨간색", text(quiz, R.id.radio0));

        // Question 4 has text again, so the image hides and korSavol comes back.
        answer(quiz, 0);
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.korSavol).getVisibility());
    }

    @Test
    public void translationShowsUntilTheNextQuestion() throws Exception {
        MainActivity quiz = launch();
        assertEquals(View.GONE, quiz.findViewById(R.id.tvUzbSavol).getVisibility());

        // btn_id_lang fills and shows the Uzbek question and its four translated answers; the next
        // answer hides all five again.
        quiz.findViewById(R.id.btn_id_lang).performClick();

        int[] translations = {R.id.tvUzbSavol, R.id.tvJa, R.id.tvJb, R.id.tvJc, R.id.tvJd};
        assertEquals(Arrays.asList("Koreyaning poytaxti qayer?", "Seul", "Pusan", "Tokio", "Pekin"),
                Arrays.asList(text(quiz, translations[0]), text(quiz, translations[1]),
                        text(quiz, translations[2]), text(quiz, translations[3]), text(quiz, translations[4])));
        for (int id : translations) {
            assertEquals(View.VISIBLE, quiz.findViewById(id).getVisibility());
        }

        answer(quiz, 0);
        for (int id : translations) {
            assertEquals(View.GONE, quiz.findViewById(id).getVisibility());
        }
    }

    @Test
    public void endOfRoundOpensTheResultWithItsQuestions() throws Exception {
        // With radio0 chosen each time, questions 1 and 3 and one of questions 4 and 5 are right,
        // so ochko is 3. YANGI_SAVOL_ID holds the last id played, 5, and counter is 1 after the
        // first round. The sid, question and lists extras run in step, with null in question for
        // the image-only question 3 and lists holding each right answer.
        Intent result = playRound(launch());

        assertEquals(Natija.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("ochko", -1));
        assertEquals(5, result.getIntExtra(MainActivity.YANGI_SAVOL_ID, -1));
        assertEquals(1, result.getIntExtra("counter", -1));
        assertEquals(new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5)), result.getIntegerArrayListExtra("sid"));
        assertEquals(Arrays.asList("한국의 수도는 어디입니까?", "일 더하기 일은 무엇입니까?", null, "일주일은 며칠입니까?",
                "아침에 만나면 무엇이라고 합니까?"), result.getStringArrayListExtra("question"));
        assertEquals(Arrays.asList("서울", "이", "빨간색", "칠일", "안녕하세요"), result.getStringArrayListExtra("lists"));
    }

    @Test
    public void resultListsEachQuestionWithItsAnswer() throws Exception {
        // The result screen shows one row per question of the round, five here.
        Activity result = start(playRound(launch()));

        ListAdapter rows = ((ListView) result.findViewById(R.id.list)).getAdapter();
        assertEquals(5, rows.getCount());
        View textRow = rows.getView(0, null, null);
        assertEquals("한국의 수도는 어디입니까?", text(textRow, R.id.txtSavol));
        assertEquals("서울", text(textRow, R.id.txtTogri));
        // A text row hides imageView2; row 2 (question 3) is the reverse, with the image shown and
        // txtSavol hidden, and it still shows the right answer.
        assertEquals(View.GONE, textRow.findViewById(R.id.imageView2).getVisibility());

        View imageRow = rows.getView(2, null, null);
        ImageView image = imageRow.findViewById(R.id.imageView2);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, imageRow.findViewById(R.id.txtSavol).getVisibility());
        assertEquals("빨간색", text(imageRow, R.id.txtTogri));
    }

    /** Presses the result screen's way on and starts the quiz that it opens. */
    static MainActivity goOn(Activity result) throws Exception {
        // The way on is found as any Button beside the list in its parent, not by id, and every
        // such button is pressed; the screen it starts must be the quiz, or the cast fails.
        ViewGroup screen = (ViewGroup) result.findViewById(R.id.list).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof Button) {
                screen.getChildAt(i).performClick();
            }
        }
        return (MainActivity) start(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void nextRoundStartsWhereTheLastEndedAndWrapsAfterTheLast() throws Exception {
        // After round 1 (ids 1-5) the next quiz starts at id 6 and labels it 6-chi.
        MainActivity quiz = goOn(start(playRound(launch())));
        assertEquals("6-chi savol", text(quiz, R.id.savollarSoni));
        assertEquals("선물을 받으면 무엇이라고 합니까?", text(quiz, R.id.korSavol));

        // Rounds 2 to 4 cover ids 6-20, so the fifth round starts at 21 and, at five questions,
        // ends on id 25, which must equal BARCHA_SAVOLLAR.
        for (int round = 2; round <= 4; round++) {
            quiz = goOn(start(playRound(quiz)));
        }
        assertEquals("21-chi savol", text(quiz, R.id.savollarSoni));
        Intent last = playRound(quiz);
        assertEquals(MainActivity.BARCHA_SAVOLLAR, last.getIntExtra(MainActivity.YANGI_SAVOL_ID, -1));

        // After the last id, the next quiz wraps back to id 1.
        quiz = goOn(start(last));
        assertEquals("1-chi savol", text(quiz, R.id.savollarSoni));
        assertEquals("한국의 수도는 어디입니까?", text(quiz, R.id.korSavol));
    }

    @Test
    public void menuOpensItsScreensAndThePrivacyPage() throws Exception {
        // The three arrays run in step: menu item i must open a screen titled titles[i] whose
        // first content view shows texts[i].
        int[] items = {R.id.rus_das, R.id.kor_das, R.id.games, R.id.dasturchilar};
        int[] titles = {R.string.rus_das, R.string.kor_das, R.string.games, R.string.dasturchilar};
        int[] texts = {R.string.rus_das_matn, R.string.kor_das_matn, R.string.games_matn, R.string.dasturchilar_matn};
        for (int i = 0; i < items.length; i++) {
            // A fresh quiz is launched on each pass, because choosing one of these items finishes
            // the quiz.
            MainActivity quiz = launch();
            shadowOf(quiz).clickMenuItem(items[i]);
            assertTrue(quiz.isFinishing());

            Activity screen = start(shadowOf(quiz).getNextStartedActivity());
            assertEquals(quiz.getString(titles[i]), screen.getTitle().toString());
            ViewGroup content = screen.findViewById(android.R.id.content);
            assertEquals(quiz.getString(texts[i]), ((TextView) content.getChildAt(0)).getText().toString());
        }

        MainActivity quiz = launch();
        // The privacy item opens a view intent for a browser instead and leaves the quiz running.
        shadowOf(quiz).clickMenuItem(R.id.privacy);
        Intent browser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://developer.example/privacy-policy/koreystilitestidekabr.html", browser.getDataString());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void backNeedsASecondPressOnTheQuizAndOneElsewhere() throws Exception {
        MainActivity quiz = launch();

        // The first press only warns with a toast; a second press on the same quiz finishes it and
        // leaves with slide_out_right.
        quiz.onBackPressed();
        assertEquals(quiz.getString(R.string.ilova_chiqish), ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());

        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(quiz).getPendingTransitionExitAnimationResourceId());

        // The result screen finishes on its first press, with the same exit animation.
        Activity result = start(playRound(launch()));
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(result).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void withoutNetworkADialogOffersToTryAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This must come before launch: the check runs during setup, so the dialog is already
        // showing when launch returns.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity quiz = launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(quiz.getString(R.string.inter_conn_two),
                text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(quiz.getString(R.string.int_connec),
                text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The dialog's custom view holds the no_internet image as its first child.
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(R.drawable.no_internet, shadowOf(image.getDrawable()).getCreatedFromResId());

        Button again = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(quiz.getString(R.string.int_connec2), again.getText().toString());
        again.performClick();
        // AlertDialog passes button clicks through a handler message, so the listener runs only
        // once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Trying again starts MainActivity afresh and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }
}
