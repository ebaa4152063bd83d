/*
 * Runs a multiple-choice quiz over questions from DbHelper in batches of five. onCreate picks the
 * batch start from an intent extra. Each Next click scores the checked answer, then either shows
 * the following question or sends the score and the batch's questions, answers and IDs to Natija.
 * The field sid is the shared cursor: setSavollarView advances it after showing a question, so
 * setTarjima reads sid - 1. Questions without text are shown as images from assets, and leaving
 * needs two back presses within two seconds.
 */
package uz.nisd.koreystilitestidekabr;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uz.nisd.koreystilitestidekabr.db.DbHelper;
import uz.nisd.koreystilitestidekabr.entity.Savollar;
import uz.nisd.koreystilitestidekabr.games.Dasturchilar;
import uz.nisd.koreystilitestidekabr.games.KoreysTiliDasturlari;
import uz.nisd.koreystilitestidekabr.games.RusTiliDasturlari;
import uz.nisd.koreystilitestidekabr.games.UzbekGames;

public class MainActivity extends BaseActionBar {

    private static final String TAG = "MainActivity";
    /**
     * Questions per batch; a batch ends at its start index plus this.
     */
    public static final int SIKLDAGI_SAVOLLAR_SONI = 5;
    /**
     * Start indexes from the intent must be below this, and no batch ends past it. savollarList
     * needs at least this many entries for get to succeed.
     */
    public static final int BARCHA_SAVOLLAR = 25;

    private DbHelper dbHelper;
    List<Savollar> savollarList;
    /**
     * natijaSavol, natijaJavob and natijaID grow together, one entry per question shown in this
     * batch. Natija indexes all three by the answer list's size, so they must keep the same
     * length.
     */
    List<String> natijaSavol;
    List<Integer> natijaID;
    /**
     * Cursor into savollarList; once a question is on screen, it already points one past that
     * question.
     */
    int sid = 0;
    Button butNext;
    private int oHirgiSavol;
    TextView korSavol;
    TextView tvUzbSavol;
    TextView tvJa;
    TextView tvJb;
    TextView tvJc;
    TextView tvJd;
    TextView savollarSoni;
    Button btnLang;
    RadioButton rda;
    RadioButton rdb;
    RadioButton rdc;
    RadioButton rdd;
    Savollar savollar;
    String str;
    Context context;
    int rasm;
    ImageView imageDetail;
    /**
     * Correct answers in this batch, sent to Natija as the ochko extra.
     */
    int ochko = 0;
    List<String> natijaJavob;
    /**
     * Extra key that carries the start index of the next batch between MainActivity and Natija.
     */
    public static final String YANGI_SAVOL_ID = "yangi_savol_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the no-network dialog only when offline; its button restarts this activity.
        showAlertDialog();

        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }


        AdView mAdView = findViewById(R.id.adAsosiy);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        dbHelper = new DbHelper(this);
        dbHelper.createDB();
        // Runs the overflow reflection a second time; the base class's private copy already ran in
        // super.onCreate.
        getOverFlowMenu();

        natijaSavol = new ArrayList<>();
        natijaJavob = new ArrayList<>();
        natijaID = new ArrayList<>();
        savollarList = dbHelper.getAllSavollar();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, and an out-of-range value such as 25 falls back to 0, so
            // after the last batch the quiz starts over.
            int yangiSavolId = intent.getIntExtra(YANGI_SAVOL_ID, -1);
            if (yangiSavolId > -1 && yangiSavolId < BARCHA_SAVOLLAR) {
                sid = yangiSavolId;
            } else {
                sid = 0;
            }

        }
        // Load savollar from database
        savollar = savollarList.get(sid);

        // For a start of 20 the end is 25; a start of 23 would give 28, which is capped at 25.
        oHirgiSavol = sid + SIKLDAGI_SAVOLLAR_SONI;
        if (oHirgiSavol > BARCHA_SAVOLLAR)
            oHirgiSavol = BARCHA_SAVOLLAR;

        savollarSoni = findViewById(R.id.savollarSoni);
        imageDetail = findViewById(R.id.imageView);
        rda = findViewById(R.id.radio0);
        rdb = findViewById(R.id.radio1);
        rdc = findViewById(R.id.radio2);
        rdd = findViewById(R.id.radio3);
        korSavol = findViewById(R.id.korSavol);
        tvUzbSavol = findViewById(R.id.tvUzbSavol);
        tvJa = findViewById(R.id.tvJa);
        tvJb = findViewById(R.id.tvJb);
        tvJc = findViewById(R.id.tvJc);
        tvJd = findViewById(R.id.tvJd);

        // The first question of the batch is recorded here; the click handler records each later
        // one.
        natijaSavol.add(savollar.getSAVOL());
        natijaJavob.add(savollar.getJAVOB());
        natijaID.add(savollar.getID());
        butNext = findViewById(R.id.button1);
        butNext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                RadioGroup radioJG = findViewById(R.id.radioGroup1);
                RadioButton radioJB = findViewById(radioJG.getCheckedRadioButtonId());

                // Without a checked button the click only shows a toast, and nothing is scored or
                // advanced. Otherwise a point is added when the button's text equals the shown
                // question's answer, including on the batch's last question.
                if (radioJB == null) {
                    Toast.makeText(getApplicationContext(), R.string.javob_tanlang, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Agar to'g'ri javoblar soni ko'payishi uchun
                    if (savollar.getJAVOB().equals(radioJB.getText()))
                        ochko++;
                }

                // Because setSavollarView already advanced sid, a batch starting at 0 has its
                // clicks load indexes 1 to 4. The fifth click finds sid equal to 5 and opens the
                // results with five recorded questions.
                if (sid < oHirgiSavol) {

                    // Clearing the radio button options
                    radioJG.clearCheck();

                    savollar = savollarList.get(sid);
                    // Translations of the previous question stay hidden until the language button
                    // is pressed again.
                    tvUzbSavol.setVisibility(View.GONE);
                    tvJa.setVisibility(View.GONE);
                    tvJb.setVisibility(View.GONE);
                    tvJc.setVisibility(View.GONE);
                    tvJd.setVisibility(View.GONE);


                    // Setting listi
                    natijaSavol.add(savollar.getSAVOL());
                    natijaJavob.add(savollar.getJAVOB());
                    natijaID.add(savollar.getID());

                    // Setting the question
                    setSavollarView();
                } else {
                    // if you are answering all the above questions then move to the result screen
                    Intent i = new Intent(MainActivity.this, Natija.class);
                    Bundle bundle = new Bundle();

                    // Starting from 0, counter is 1 each time this runs: 0 becomes 1, and 1 is
                    // reset to 0 and then becomes 1 again.
                    if (counter == 1) {
                        counter = 0;
                    }
                    counter++;
                    bundle.putInt("ochko", ochko);
                    // sid here is the next batch's start, such as 5 after the first batch, and
                    // Natija hands it back when continuing.
                    bundle.putInt(YANGI_SAVOL_ID, sid);
                    // The casts succeed because all three lists are created as ArrayList in
                    // onCreate.
                    bundle.putStringArrayList("question", (ArrayList<String>) natijaSavol);
                    bundle.putStringArrayList("lists", (ArrayList<String>) natijaJavob);
                    bundle.putIntegerArrayList("sid", (ArrayList<Integer>) natijaID);
                    i.putExtras(bundle);
                    i.putExtra("counter", counter);
                    startActivity(i);
                }

            }
        });

        //Showing the Uzbek translation of the question
        btnLang = findViewById(R.id.btn_id_lang);
        // Reveals the Uzbek text views and fills them for the question currently shown.
        btnLang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //Make the translated question and answers visible
                tvUzbSavol.setVisibility(View.VISIBLE);
                tvJa.setVisibility(View.VISIBLE);
                tvJb.setVisibility(View.VISIBLE);
                tvJc.setVisibility(View.VISIBLE);
                tvJd.setVisibility(View.VISIBLE);
                setTarjima();
            }
        });

        setSavollarView();

    }


    //Setting the Korean questions and Korean answers
    public void setSavollarView() {
        AssetManager assetManager = getAssets();

        // A question with null text is treated as a picture question, and its image is the asset
        // named by its ID, for example 12.jpg.
        str = savollar.getSAVOL();
        try {

            if (str != null) {
                imageDetail.setImageDrawable(null);
                imageDetail.setVisibility(View.GONE);
                korSavol.setVisibility(View.VISIBLE);

                korSavol.setText(str);
            } else {
                korSavol.setText("");

                rasm = savollar.getID();
                InputStream istr = assetManager.open(rasm + ".jpg");
                Drawable d = Drawable.createFromStream(istr, null);
                istr.close();
                imageDetail.setImageDrawable(d);
                imageDetail.setVisibility(View.VISIBLE);
                korSavol.setVisibility(View.GONE);
            }
        } catch (IOException ex) {
            // If the image asset cannot be opened, the answer texts are not updated and sid does
            // not advance.
            return;
        }

        rda.setText(savollar.getJabA());
        rdb.setText(savollar.getJabB());
        rdc.setText(savollar.getJabC());
        rdd.setText(savollar.getJabD());

        // Advancing sid makes the label one-based: index 0 is shown as 1-chi savol.
        sid = sid + 1;
        savollarSoni.setText(sid + "-chi savol");

    }

    //Setting translations to the questions
    public void setTarjima() {

        //code starts from 0...means the first sequence is 0
        savollarList = dbHelper.getAllSavollar();
        // Reloads the list from the database and uses sid - 1 because sid already points past the
        // shown question. savollar is reassigned to that same question, so scoring is unaffected.
        savollar = savollarList.get(sid - 1);

        tvUzbSavol.setText(savollar.getUzSavol());
        tvJa.setText(savollar.getTarA());
        tvJb.setText(savollar.getTarB());
        tvJc.setText(savollar.getTarC());
        tvJd.setText(savollar.getTarD());
    }

    //  To add Menu in the toolbar
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;

    }

    //  Action which will power the Menu
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each section item starts its activity and finishes this one. The privacy item sends a
        // VIEW intent for the policy page and keeps this screen.
        int id = item.getItemId();

        if (id == R.id.rus_das) {
            Intent rus = new Intent(getApplicationContext(), RusTiliDasturlari.class);
            startActivity(rus);
            finish();
        }

        if (id == R.id.kor_das) {
            Intent kor = new Intent(getApplicationContext(), KoreysTiliDasturlari.class);
            startActivity(kor);
            finish();
        }

        if (id == R.id.games) {
            Intent games = new Intent(getApplicationContext(), UzbekGames.class);
            startActivity(games);
            finish();
        }

        if (id == R.id.dasturchilar) {
            Intent dast = new Intent(getApplicationContext(), Dasturchilar.class);
            startActivity(dast);
            finish();
        }

        if (id == R.id.privacy) {
            Intent browserIntent = new Intent();
            browserIntent.setAction("android.intent.action.VIEW");
            browserIntent.addCategory("android.intent.category.BROWSABLE");
            Uri data = Uri.parse("https://developer.example/privacy-policy/koreystilitestidekabr.html");
            browserIntent.setData(data);
            startActivity(browserIntent);
        }

        // The home button goes through this class's onBackPressed, so it also needs the double
        // press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        Log.d("MENU", "Cliced MenuItem is " + item.getTitle() + " " + item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    //  This method will show ActionBar Overflow
    private void getOverFlowMenu() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int TIME_DELAY = 2000;
    /**
     * Static, so the last press time is shared by every MainActivity instance in the process.
     */
    private static long back_pressed;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one exits through the base class's finish
        // and slide animation; otherwise only a toast is shown. Either way the press time is
        // recorded.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), R.string.ilova_chiqish, Toast.LENGTH_SHORT).show();
        }
        back_pressed = System.currentTimeMillis();

    }

}
