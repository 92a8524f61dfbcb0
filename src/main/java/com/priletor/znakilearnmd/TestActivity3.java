/*
 * Runs a four-choice quiz: it shows a sign's name and the user picks that sign's image from four
 * cards. setQuestion draws the question and the wrong answers from seven image/name groups, which
 * chooseRandomSign picks at random, and puts the correct image on a random card. Tapping the text
 * card moves to a new question. The answer listeners use randomCard and the answered flag that
 * setQuestion sets, colour the cards and count right and wrong answers for the round.
 * onBackPressed adds the round's counts to the totals loaded from SharedPreferences in onCreate,
 * saves both, and for non-premium users shows an interstitial ad that loadAds fetched in advance.
 */
package com.priletor.znakilearnmd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TestActivity3 extends AppCompatActivity {
    CardView test3CardText, answer1, answer2, answer3, answer4;
    TextView tvQuestion;
    ImageView ivAnswer1, ivAnswer2, ivAnswer3, ivAnswer4;
    /**
     * Replaced by each chooseRandomSign call. setQuestion reads names with an index drawn from
     * images.length, so each group's name array must be at least as long as its image array.
     */
    int[] images;
    String[] names;
    /**
     * randomCard, from 0 to 3, is the position of the correct image (0 is answer1, 3 is answer4).
     * randomIndex is the question sign's index in the group chosen first. randomIndex1 is the
     * index of a wrong answer.
     */
    int randomNumber, randomCard, randomIndex, randomImage, randomIndex1;
    /**
     * Round counters start at zero on every onCreate. The totals below come from preferences and
     * change only in onBackPressed.
     */
    int rightAnswersRound3, wrongAnswersRound3, totalAnswersRound3;
    int rightAnswersTotal3, wrongAnswersTotal3, totalAnswersTotal3;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String randomName;
    /**
     * Collects distinct image resource ids for the wrong answers, so no image repeats across the
     * four cards. A HashSet does not keep insertion order, so card positions follow hash order.
     */
    Set<Integer> setAnswers;
    List<Integer> listAnswers;
    Random random;

    private InterstitialAd mInterstitialAd;

    boolean isPremiumUser;
    /**
     * setQuestion clears it and the first answer tap sets it, so each question counts at most one
     * answer.
     */
    boolean answered;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_test3);
        // With edge-to-edge the layout draws under the status and navigation bars. This listener
        // pads the root view by the bar insets so controls stay visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainTest3), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        test3CardText = findViewById(R.id.test3CardText);
        answer1 = findViewById(R.id.answer1Card);
        answer2 = findViewById(R.id.answer2Card);
        answer3 = findViewById(R.id.answer3Card);
        answer4 = findViewById(R.id.answer4Card);

        tvQuestion = findViewById(R.id.tvQuestion);

        ivAnswer1 = findViewById(R.id.answer1Image);
        ivAnswer2 = findViewById(R.id.answer2Image);
        ivAnswer3 = findViewById(R.id.answer3Image);
        ivAnswer4 = findViewById(R.id.answer4Image);


        setAnswers = new HashSet<>();

        sharedPreferences = getSharedPreferences("saved_data", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Defaults to false, so ads are set up until the preference has been stored as true.
        isPremiumUser = sharedPreferences.getBoolean("remove_ads_pref", false);
        if (!isPremiumUser) {
            // The empty listener means nothing waits for initialization. loadAds is called at once
            // after it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            loadAds();
        }


        rightAnswersRound3 = 0;
        wrongAnswersRound3 = 0;
        totalAnswersRound3 = 0;

        // On first launch the keys are absent and each total starts at 0.
        rightAnswersTotal3 = sharedPreferences.getInt("rightAnswersTotal3", 0);
        wrongAnswersTotal3 = sharedPreferences.getInt("wrongAnswersTotal3", 0);
        totalAnswersTotal3 = sharedPreferences.getInt("totalAnswersTotal3", 0);


        // Must be created before setQuestion below, which draws every random value from it.
        random = new Random();

        setQuestion();

        test3CardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the next question even if the current one was not answered. A skipped
                // question adds nothing to any counter.
                setQuestion();
            }
        });

        // Each answer listener marks the tapped card red or green and always shows the correct
        // card in green. Only the first tap on a question is counted; later taps change nothing.
        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                answered = true;
                // Example: if randomCard is 2 and the user taps answer1, answer1 turns red,
                // answer3 turns green, answer2 and answer4 turn red, and the answer counts as
                // wrong.
                if (randomCard == 0) {
                    answer1.setCardBackgroundColor(getResources().getColor(R.color.green));
                    answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    rightAnswersRound3++;
                    totalAnswersRound3++;
                } else {
                    answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    if (randomCard == 1) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 2) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 3) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound3++;
                    totalAnswersRound3++;
                }
            }
        });

        answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                answered = true;
                if (randomCard == 1) {
                    answer2.setCardBackgroundColor(getResources().getColor(R.color.green));
                    answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    rightAnswersRound3++;
                    totalAnswersRound3++;
                } else {
                    answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                    if (randomCard == 0) {
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 2) {
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 3) {
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound3++;
                    totalAnswersRound3++;
                }
            }
        });

        answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                answered = true;
                if (randomCard == 2) {
                    answer3.setCardBackgroundColor(getResources().getColor(R.color.green));
                    answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    rightAnswersRound3++;
                    totalAnswersRound3++;
                } else {
                    answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                    if (randomCard == 0) {
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 1) {
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 3) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer4.setCardBackgroundColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound3++;
                    totalAnswersRound3++;
                }
            }
        });

        answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                answered = true;
                if (randomCard == 3) {
                    answer4.setCardBackgroundColor(getResources().getColor(R.color.green));
                    answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                    answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    rightAnswersRound3++;
                    totalAnswersRound3++;
                } else {
                    answer4.setCardBackgroundColor(getResources().getColor(R.color.red));
                    if (randomCard == 1) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 2) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.green));
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.red));
                    } else if (randomCard == 0) {
                        answer2.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer3.setCardBackgroundColor(getResources().getColor(R.color.red));
                        answer1.setCardBackgroundColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound3++;
                    totalAnswersRound3++;
                }
            }
        });

    }

    public void setQuestion() {
        // Without clearing, the ids from the previous question would already fill the set and the
        // loop below would add nothing.
        setAnswers.clear();
        answered = false;
        // Restores the neutral colour that the answer listeners replaced with red or green.
        answer1.setCardBackgroundColor(getResources().getColor(R.color.blueBlack));
        answer2.setCardBackgroundColor(getResources().getColor(R.color.blueBlack));
        answer3.setCardBackgroundColor(getResources().getColor(R.color.blueBlack));
        answer4.setCardBackgroundColor(getResources().getColor(R.color.blueBlack));

        // Picks the group for the question. randomIndex is drawn from this group's length, and
        // randomName is read from the matching names array.
        chooseRandomSign();
        randomCard = random.nextInt(4);

        randomIndex = random.nextInt(images.length);
        randomImage = images[randomIndex];
        randomName = names[randomIndex];
        tvQuestion.setText(randomName);


        // Each pass may switch groups before drawing an index. Adding an id already in the set
        // leaves the size unchanged, so the loop runs again. The check compares indices only, so
        // an index equal to randomIndex is redrawn even when the current group differs from the
        // question's group.
        while (setAnswers.size() < 4) {
            chooseRandomSign();
            // redraw until the index differs from the question's index
            do {
                randomIndex1 = random.nextInt(images.length);
            } while (randomIndex == randomIndex1);
            // images here is the group from this pass's chooseRandomSign, not necessarily the
            // question's group.
            setAnswers.add(images[randomIndex1]);
        }

        // All four collected ids fill the cards first. The switch then overwrites the card at
        // randomCard with the correct image, so one wrong answer is never shown. Example: if
        // randomCard is 1, ivAnswer2 shows randomImage and the other cards show list entries 0, 2
        // and 3.
        listAnswers = new ArrayList<>(setAnswers);
        ivAnswer1.setImageResource(listAnswers.get(0));
        ivAnswer2.setImageResource(listAnswers.get(1));
        ivAnswer3.setImageResource(listAnswers.get(2));
        ivAnswer4.setImageResource(listAnswers.get(3));
        switch (randomCard) {
            case 0:
                ivAnswer1.setImageResource(randomImage);
                break;
            case 1:
                ivAnswer2.setImageResource(randomImage);
                break;
            case 2:
                ivAnswer3.setImageResource(randomImage);
                break;
            case 3:
                ivAnswer4.setImageResource(randomImage);
                break;
        }
    }

    public void chooseRandomSign() {
        // nextInt(7) gives 0 to 6, so randomNumber is 1 to 7. Each value has a case, so images and
        // names are always reassigned.
        randomNumber = random.nextInt(7) + 1;
        switch (randomNumber) {
            case 1:
                images = Images1.images1;
                names = getResources().getStringArray(R.array.sign_name1);
                break;

            case 2:
                images = Images2.images2;
                names = getResources().getStringArray(R.array.sign_name2);
                break;

            case 3:
                images = Images3.images3;
                names = getResources().getStringArray(R.array.sign_name3);
                break;

            case 4:
                images = Images4.images4;
                names = getResources().getStringArray(R.array.sign_name4);
                break;

            case 5:
                images = Images5.images5;
                names = getResources().getStringArray(R.array.sign_name5);
                break;

            case 6:
                images = Images6.images6;
                names = getResources().getStringArray(R.array.sign_name6);
                break;

            case 7:
                images = Images7.images7;
                names = getResources().getStringArray(R.array.sign_name7);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The base call starts finishing the activity. The counters and the editor are still
        // usable afterwards, so saving and showing an ad follow it.
        super.onBackPressed();
        // Example: 10 right answers stored before plus 3 this round saves 13. The round's own
        // counts are also stored under the Round3 keys.
        rightAnswersTotal3 = rightAnswersTotal3 + rightAnswersRound3;
        wrongAnswersTotal3 = wrongAnswersTotal3 + wrongAnswersRound3;
        totalAnswersTotal3 = totalAnswersTotal3 + totalAnswersRound3;
        editor.putInt("rightAnswersRound3", rightAnswersRound3);
        editor.putInt("wrongAnswersRound3", wrongAnswersRound3);
        editor.putInt("totalAnswersRound3", totalAnswersRound3);
        editor.putInt("rightAnswersTotal3", rightAnswersTotal3);
        editor.putInt("wrongAnswersTotal3", wrongAnswersTotal3);
        editor.putInt("totalAnswersTotal3", totalAnswersTotal3);
        // apply saves the values in the background, so leaving the screen does not wait on the
        // write.
        editor.apply();

        if (!isPremiumUser) {
            showAds();
        }

    }

    private void loadAds() {
        // Loading is asynchronous. mInterstitialAd stays null until onAdLoaded runs, and a failed
        // load sets it to null so showAds shows nothing.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }


    public void showAds() {
        // Null while a load is pending, after a failed load, or after the last ad was dismissed or
        // failed to show.
        if (mInterstitialAd != null) {

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // Clearing the reference after dismissal keeps the same ad from being shown
                    // again.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    // Clears the reference when showing fails, as on dismissal, so the ad is not
                    // used again.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });

            // After showing, a new ad is requested. The loadAds call after this block also runs in
            // this case, and it runs alone when no ad was ready.
            mInterstitialAd.show(TestActivity3.this);
            loadAds();
        }

        loadAds();
    }
}
