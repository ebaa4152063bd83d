/*
 * Prints a freshly launched quiz as text: its title, the question number label, the Korean
 * question, and the four answers, each marked with an empty choice box. It reuses QuizTest's
 * launch and text helpers and asserts nothing.
 */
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
        for (int id : QuizTest.ANSWERS) {
            System.out.println("( ) " + QuizTest.text(quiz, id));
        }
    }
}
