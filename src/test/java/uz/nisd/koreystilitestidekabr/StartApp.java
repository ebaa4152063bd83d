package uz.nisd.koreystilitestidekabr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher intent in Robolectric and prints the quiz screen. It is not part
 * of the test run: the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity quiz = QuizTest.launch();
        System.out.println(quiz.getTitle() + "\n" + QuizTest.text(quiz, R.id.savollarSoni) + "\n"
                + QuizTest.text(quiz, R.id.korSavol));
        int[] answers = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
        for (int id : answers) {
            System.out.println("( ) " + QuizTest.text(quiz, id));
        }
    }
}
