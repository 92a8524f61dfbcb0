/*
 * Shows three cards that each open one of three test screens, and shows two correct-answer
 * percentages per test: one for the latest round and one cumulative. onCreate binds the views,
 * opens the "saved_data" preferences and wires each card to its test activity. Every time the
 * screen comes to the foreground, onResume calls setProgressBars. That method reads right, wrong
 * and total counters for each test from preferences and turns them into rounded percentages for
 * the bars and labels.
 */
package com.priletor.znakilearnmd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TestsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and only read in setProgressBars, which onResume calls after onCreate
     * has run, so it is set before any read.
     */
    SharedPreferences sharedPreferences;

    private CardView cardView1;
    private CardView cardView2;
    private CardView cardView3;

    /**
     * For each test N, pbN and tvN show the last-round percentage, and the doubled-suffix pair
     * (pb1_1, pb2_2, pb3_3) shows the cumulative percentage.
     */
    private ProgressBar pb1;
    private TextView tv1;

    private ProgressBar pb1_1;
    private TextView tv1_1;

    private ProgressBar pb2;
    private TextView tv2;

    private ProgressBar pb2_2;
    private TextView tv2_2;

    private ProgressBar pb3;
    private TextView tv3;

    private ProgressBar pb3_3;
    private TextView tv3_3;

    /**
     * Round fields mirror the preference keys of the same name; the percent field is derived from
     * them in setProgressBars.
     */
    int rightAnswersRound1;
    int percentRightRound1;
    int wrongAnswersRound1;
    int totalAnswersRound1;

    /**
     * Total fields hold the counts accumulated across rounds, read from keys of the same name; the
     * percent is again derived rather than stored.
     */
    int rightAnswersTotal1;
    int wrongAnswersTotal1;
    int totalAnswersTotal1;
    int percentRightTotal1;

    int rightAnswersRound2;
    int percentRightRound2;
    int wrongAnswersRound2;
    int totalAnswersRound2;

    int rightAnswersTotal2;
    int wrongAnswersTotal2;
    int totalAnswersTotal2;
    int percentRightTotal2;

    int rightAnswersRound3;
    int percentRightRound3;
    int wrongAnswersRound3;
    int totalAnswersRound3;

    int rightAnswersTotal3;
    int wrongAnswersTotal3;
    int totalAnswersTotal3;
    int percentRightTotal3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tests);
        // Edge-to-edge drawing lets content extend under the status and navigation bars, so the
        // root view is padded by the system bar insets to keep the cards visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainTests), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        pb1 = findViewById(R.id.pb1);
        tv1 = findViewById(R.id.tv1);

        pb1_1 = findViewById(R.id.pb1_1);
        tv1_1 = findViewById(R.id.tv1_1);

        pb2 = findViewById(R.id.pb2);
        tv2 = findViewById(R.id.tv2);

        pb2_2 = findViewById(R.id.pb2_2);
        tv2_2 = findViewById(R.id.tv2_2);

        pb3 = findViewById(R.id.pb3);
        tv3 = findViewById(R.id.tv3);

        pb3_3 = findViewById(R.id.pb3_3);
        tv3_3 = findViewById(R.id.tv3_3);

        cardView1 = findViewById(R.id.cardView1);
        cardView2 = findViewById(R.id.cardView2);
        cardView3 = findViewById(R.id.cardView3);

        // Every key read in setProgressBars is looked up in this private file; a missing key
        // yields the default 0.
        sharedPreferences = getSharedPreferences("saved_data", Context.MODE_PRIVATE);

        // Opening a test leaves this activity on the back stack. When the test finishes, onResume
        // runs again and redraws the percentages.
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestsActivity.this, TestActivity1.class);
                startActivity(intent);
            }
        });

        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestsActivity.this, TestActivity2.class);
                startActivity(intent);
            }
        });

        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestsActivity.this, TestActivity3.class);
                startActivity(intent);
            }
        });

    }



    /**
     * Repeats one read-compute-display sequence for tests 1 to 3, each with a round pair and a
     * cumulative pair of views. The fields are overwritten on each call, so nothing carries over
     * between refreshes except what preferences hold.
     */
    private void setProgressBars() {

        rightAnswersRound1 = sharedPreferences.getInt("rightAnswersRound1", 0);
        wrongAnswersRound1 = sharedPreferences.getInt("wrongAnswersRound1", 0);
        totalAnswersRound1 = sharedPreferences.getInt("totalAnswersRound1", 0);

        rightAnswersTotal1 = sharedPreferences.getInt("rightAnswersTotal1", 0);
        wrongAnswersTotal1 = sharedPreferences.getInt("wrongAnswersTotal1", 0);
        totalAnswersTotal1 = sharedPreferences.getInt("totalAnswersTotal1", 0);

        // A round with no answers recorded, including a first launch with empty preferences, shows
        // 0 % instead of dividing by zero.
        if (totalAnswersRound1 > 0) {
            // The product is cast to float before dividing so the fraction survives for rounding.
            // For example, 7 right of 9 gives 700 / 9 = 77.78, which rounds to 78, whereas integer
            // division would give 77.
            percentRightRound1 = Math.round((float) (rightAnswersRound1 * 100) / totalAnswersRound1);
        } else {
            percentRightRound1 = 0;
        }

        pb1.setProgress(percentRightRound1);
        tv1.setText(String.valueOf(percentRightRound1) + " %");

        // Same formula over the cumulative counters. For example, 10 right of 40 gives 1000 / 40 =
        // 25.0, so the bar and label show 25 %.
        if (totalAnswersTotal1 > 0) {
            percentRightTotal1 = Math.round((float) (rightAnswersTotal1 * 100) / totalAnswersTotal1);
        } else {
            percentRightTotal1 = 0;
        }

        pb1_1.setProgress(percentRightTotal1);
        tv1_1.setText(String.valueOf(percentRightTotal1) + " %");


        rightAnswersRound2 = sharedPreferences.getInt("rightAnswersRound2", 0);
        wrongAnswersRound2 = sharedPreferences.getInt("wrongAnswersRound2", 0);
        totalAnswersRound2 = sharedPreferences.getInt("totalAnswersRound2", 0);

        rightAnswersTotal2 = sharedPreferences.getInt("rightAnswersTotal2", 0);
        wrongAnswersTotal2 = sharedPreferences.getInt("wrongAnswersTotal2", 0);
        totalAnswersTotal2 = sharedPreferences.getInt("totalAnswersTotal2", 0);

        if (totalAnswersRound2 > 0) {
            percentRightRound2 = Math.round((float) (rightAnswersRound2 * 100) / totalAnswersRound2);
        } else {
            percentRightRound2 = 0;
        }

        pb2.setProgress(percentRightRound2);
        tv2.setText(String.valueOf(percentRightRound2) + " %");

        if (totalAnswersTotal2 > 0) {
            percentRightTotal2 = Math.round((float) (rightAnswersTotal2 * 100) / totalAnswersTotal2);
        } else {
            percentRightTotal2 = 0;
        }

        pb2_2.setProgress(percentRightTotal2);
        tv2_2.setText(String.valueOf(percentRightTotal2) + " %");


        rightAnswersRound3 = sharedPreferences.getInt("rightAnswersRound3", 0);
        wrongAnswersRound3 = sharedPreferences.getInt("wrongAnswersRound3", 0);
        totalAnswersRound3 = sharedPreferences.getInt("totalAnswersRound3", 0);

        rightAnswersTotal3 = sharedPreferences.getInt("rightAnswersTotal3", 0);
        wrongAnswersTotal3 = sharedPreferences.getInt("wrongAnswersTotal3", 0);
        totalAnswersTotal3 = sharedPreferences.getInt("totalAnswersTotal3", 0);

        if (totalAnswersRound3 > 0) {
            percentRightRound3 = Math.round((float) (rightAnswersRound3 * 100) / totalAnswersRound3);
        } else {
            percentRightRound3 = 0;
        }

        pb3.setProgress(percentRightRound3);
        tv3.setText(String.valueOf(percentRightRound3) + " %");

        if (totalAnswersTotal3 > 0) {
            percentRightTotal3 = Math.round((float) (rightAnswersTotal3 * 100) / totalAnswersTotal3);
        } else {
            percentRightTotal3 = 0;
        }

        pb3_3.setProgress(percentRightTotal3);
        tv3_3.setText(String.valueOf(percentRightTotal3) + " %");
    }





    /**
     * Runs on first display as well as on every return from a test screen, so the percentages
     * reflect the latest saved counters without restarting the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        setProgressBars();
    }


}
