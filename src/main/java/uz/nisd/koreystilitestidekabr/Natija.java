/*
 * Shows the results of one batch. It rebuilds question records from the three parallel lists
 * MainActivity put in the extras, lists them through NatijaAdapter, and loads two banner ads.
 * Continuing starts MainActivity at the next batch start and may show the interstitial the base
 * class began loading.
 */
package uz.nisd.koreystilitestidekabr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.koreystilitestidekabr.adapter.NatijaAdapter;
import uz.nisd.koreystilitestidekabr.db.DbHelper;
import uz.nisd.koreystilitestidekabr.entity.Savollar;

public class Natija extends BaseActionBar {

    private ListView list;
    private DbHelper dbHelper;
    private List<Savollar> savollarList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAlertDialog();
        setContentView(R.layout.natija);

        dbHelper = new DbHelper(this);
        dbHelper.createDB();

        savollarList = new ArrayList<>();
        //To show result which questions are right and which one are wrong
        List<Integer> osid = getIntent().getExtras().getIntegerArrayList("sid");
        List<String> questions = getIntent().getExtras().getStringArrayList("question");
        List<String> lists = getIntent().getExtras().getStringArrayList("lists");

        list = findViewById(R.id.list);

        // The answer list's size bounds the loop, so the question and ID lists must hold at least
        // as many entries.
        for (int i = 0; i < lists.size(); i++) {

            String savol = questions.get(i);
            String javob = lists.get(i);
            int sid = osid.get(i);

            // Only the text, answer and ID are set on each record.
            Savollar savollar = new Savollar();
            savollar.setSAVOL(savol);
            savollar.setJAVOB(javob);
            savollar.setID(sid);

            savollarList.add(savollar);
        }
        list.setAdapter(new NatijaAdapter(getApplicationContext(), savollarList));
        list.isVerticalScrollBarEnabled();
        getIntent().getExtras().getInt("ochko");

        // Locate the AdViews in the layout
        AdView mAdView = findViewById(R.id.adNatija);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView2 = findViewById(R.id.adNatija2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

    }

    public void davomEtish(View v) {
        Intent intent = getIntent();
        if (intent != null) {
            Intent ii = new Intent(Natija.this, MainActivity.class);
            // Passes the next batch start through; if this intent lacks it, -1 makes MainActivity
            // start at 0.
            ii.putExtra(MainActivity.YANGI_SAVOL_ID, intent.getIntExtra(MainActivity.YANGI_SAVOL_ID, -1));
            startActivity(ii);

            //show interstitial ad
            if ((getIntent().getExtras().getInt("counter")) == 1) {
                // The ad is shown after MainActivity is started, and only when the counter extra
                // is 1 and the ad has finished loading.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        }
    }

}
