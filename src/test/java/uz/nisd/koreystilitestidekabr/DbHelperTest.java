/*
 * Checks under Robolectric that DbHelper.tgrJavob looks up a question's answer by its id alone. Id
 * 3 gives exactly one row, whose JAVOB is qizil, and an id past the last one gives an empty list.
 */
package uz.nisd.koreystilitestidekabr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import uz.nisd.koreystilitestidekabr.db.DbHelper;
import uz.nisd.koreystilitestidekabr.entity.Savollar;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void correctAnswerIsFoundByIdOnly() {
        DbHelper dbHelper = new DbHelper(RuntimeEnvironment.getApplication());
        dbHelper.createDB();

        List<Savollar> found = dbHelper.tgrJavob(3);
        assertEquals(1, found.size());
        assertEquals(3, found.get(0).getID());
        assertEquals("qizil", found.get(0).getJAVOB());

        // Question ids run from 1 to BARCHA_SAVOLLAR, so one more than that matches no row.
        assertTrue(dbHelper.tgrJavob(MainActivity.BARCHA_SAVOLLAR + 1).isEmpty());
    }
}
