/*
 * Runs BaseActionBar's setup first, then shows the dasturchilar layout; it keeps no state and
 * handles no input of its own.
 */
package uz.nisd.koreystilitestidekabr.games;

import android.os.Bundle;

import uz.nisd.koreystilitestidekabr.BaseActionBar;
import uz.nisd.koreystilitestidekabr.R;

/**
 * Menu screen telling of the app's developers.
 */
public class Dasturchilar extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dasturchilar);
    }
}
