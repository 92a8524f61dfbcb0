/*
 * Runs a sign-recognition quiz: each question shows one sign image from a randomly chosen group
 * and four name cards, one of which holds that sign's name. setQuestion builds a question through
 * chooseRandomSign, and tapping the image card moves on to the next one. The answer card handlers
 * grade the first tap and add it to per-visit counters. The shared fields images, names,
 * randomName and answered carry state between setQuestion and those handlers. Pressing back adds
 * the visit's counts to running totals in the "saved_data" preferences and, unless the stored
 * remove-ads flag is set, shows an interstitial ad whose loading starts in onCreate.
 */
package com.priletor.znakilearnmd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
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

public class TestActivity2 extends AppCompatActivity {

    ImageView test2Image;

    TextView tvAnswer1;
    TextView tvAnswer2;
    TextView tvAnswer3;
    TextView tvAnswer4;

    CardView test2CardImage;
    CardView answer1;
    CardView answer2;
    CardView answer3;
    CardView answer4;

    Random random;
    /**
     * Slot 0 to 3 whose text setQuestion overwrites with the correct name; 0 maps to tvAnswer1 and
     * 3 to tvAnswer4.
     */
    int randomCard;
    /**
     * Index of the shown sign within the group picked first in setQuestion; the same index reads
     * both its image and its name, so each group's images and names arrays must line up by
     * position.
     */
    int randomIndex;
    /**
     * Index of a wrong-answer name; it is redrawn while it equals randomIndex, even when the
     * distractor comes from a different group.
     */
    int randomIndex1;
    int randomImage;
    private InterstitialAd mInterstitialAd;
    /**
     * Read once in onCreate from remove_ads_pref; when true, ads are never initialized, loaded or
     * shown by this screen.
     */
    boolean isPremiumUser;
    /**
     * Cleared by setQuestion and set by the first answer tap, so each question is graded at most
     * once.
     */
    boolean answered;
    /**
     * Correct name for the current question, kept here because images and names are replaced while
     * the wrong answers are drawn.
     */
    String randomName;
    /**
     * Group number from 1 to 7 picked by chooseRandomSign; it selects which images and names
     * arrays are loaded.
     */
    int randomNumber;

    /**
     * Counts for this visit only, zeroed in onCreate; every graded tap also raises
     * totalAnswersRound2, so total always equals right plus wrong.
     */
    int rightAnswersRound2;
    int wrongAnswersRound2;
    int totalAnswersRound2;

    /**
     * Running totals loaded from preferences in onCreate and written back, with this visit's
     * counts added, in onBackPressed.
     */
    int rightAnswersTotal2;
    int wrongAnswersTotal2;
    int totalAnswersTotal2;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Arrays of the group last picked by chooseRandomSign; after setQuestion returns they belong
     * to the last distractor group, not necessarily to the shown sign's group.
     */
    int[] images;
    String[] names;
    /**
     * Being a set, it drops repeated names, so the draw loop in setQuestion keeps going until it
     * holds four distinct names.
     */
    Set<String> setAnswers;
    List<String> listAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_test2);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainTest2), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        test2CardImage = findViewById(R.id.test2CardImage);
        answer1 = findViewById(R.id.answer1);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        answer4 = findViewById(R.id.answer4);

        test2Image = findViewById(R.id.test2Image);

        tvAnswer1 = findViewById(R.id.tvAnswer1);
        tvAnswer2 = findViewById(R.id.tvAnswer2);
        tvAnswer3 = findViewById(R.id.tvAnswer3);
        tvAnswer4 = findViewById(R.id.tvAnswer4);

        setAnswers = new HashSet<>();

        sharedPreferences = getSharedPreferences("saved_data", MODE_PRIVATE);
        // One editor is kept for the whole visit and used only in onBackPressed to store the
        // counters.
        editor = sharedPreferences.edit();

        isPremiumUser = sharedPreferences.getBoolean("remove_ads_pref", false);

        if (!isPremiumUser){
            //reklama
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Starts loading the interstitial early so it may be ready when the user backs out; if
            // it has not arrived by then, showAds shows nothing.
            loadAds();


        }

        rightAnswersRound2 = 0;
        wrongAnswersRound2 = 0;
        totalAnswersRound2 = 0;

        // Stored totals default to zero on the first visit, when the keys do not exist yet.
        rightAnswersTotal2 = sharedPreferences.getInt("rightAnswersTotal2", 0);
        wrongAnswersTotal2 = sharedPreferences.getInt("wrongAnswersTotal2", 0);
        totalAnswersTotal2 = sharedPreferences.getInt("totalAnswersTotal2", 0);

        random = new Random();

        // First question; the views, setAnswers and random must already be set, because
        // setQuestion uses all of them.
        setQuestion();

        test2CardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips to a fresh question whether or not the current one was answered; a skipped
                // question adds nothing to any counter.
                setQuestion();
            }
        });

        // The other three answer handlers repeat this logic for their own slot. Only the first tap
        // on a question adds to the round counters; later taps change nothing.
        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning early on later taps keeps both the colours and the counters from
                // changing again for this question.
                if (answered) return;
                answered = true;
                 if (tvAnswer1.getText().equals(randomName)){
                    tvAnswer1.setTextColor(getResources().getColor(R.color.green));
                    tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                     rightAnswersRound2++;
                     totalAnswersRound2++;
                } else {
                    tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                    // On a wrong tap, finds which other slot holds the correct name, turns it
                    // green and the rest red; for example, if tvAnswer3 holds randomName and slot
                    // 1 is tapped, slots 1, 2 and 4 turn red, slot 3 turns green, and
                    // wrongAnswersRound2 and totalAnswersRound2 each rise by one.
                    if (tvAnswer2.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));

                    } else if (tvAnswer3.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    } else if (tvAnswer4.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.green));
                    }
                     wrongAnswersRound2++;
                     totalAnswersRound2++;
                }

            }
        });

        answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) return;
                answered = true;
                // Same grading as the first card, with this card checked first and the other three
                // slots searched for the correct name.
                if (tvAnswer2.getText().equals(randomName)){
                    tvAnswer2.setTextColor(getResources().getColor(R.color.green));
                    tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    rightAnswersRound2++;
                    totalAnswersRound2++;
                } else {
                    tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                    if (tvAnswer1.getText().equals(randomName)){
                        tvAnswer1.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));

                    } else if (tvAnswer3.getText().equals(randomName)){
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    } else if (tvAnswer4.getText().equals(randomName)){
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound2++;
                    totalAnswersRound2++;
                }
            }
        });

        answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) return;
                answered = true;
                // Same grading with the third card checked first; on a miss the first, second and
                // fourth slots are searched in that order.
                if (tvAnswer3.getText().equals(randomName)){
                    tvAnswer3.setTextColor(getResources().getColor(R.color.green));
                    tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    rightAnswersRound2++;
                    totalAnswersRound2++;
                } else {
                    tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                    if (tvAnswer1.getText().equals(randomName)){
                        tvAnswer1.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));

                    } else if (tvAnswer2.getText().equals(randomName)){
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer2.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    } else if (tvAnswer4.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer4.setTextColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound2++;
                    totalAnswersRound2++;
                }
            }
        });

        answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) return;
                answered = true;
                // Same grading with the fourth card checked first; on a miss the second, third and
                // first slots are searched in that order.
                if (tvAnswer4.getText().equals(randomName)){
                    tvAnswer4.setTextColor(getResources().getColor(R.color.green));
                    tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                    tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                    rightAnswersRound2++;
                    totalAnswersRound2++;
                } else {
                    tvAnswer4.setTextColor(getResources().getColor(R.color.red));
                    if (tvAnswer2.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));

                    } else if (tvAnswer3.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.green));
                        tvAnswer1.setTextColor(getResources().getColor(R.color.red));
                    } else if (tvAnswer1.getText().equals(randomName)){
                        tvAnswer2.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer3.setTextColor(getResources().getColor(R.color.red));
                        tvAnswer1.setTextColor(getResources().getColor(R.color.green));
                    }
                    wrongAnswersRound2++;
                    totalAnswersRound2++;
                }
            }
        });

    }

    public void setQuestion(){

        setAnswers.clear();
        // Reopens grading for the new question; the colours below also undo the green and red left
        // by the previous answer.
        answered = false;

        tvAnswer1.setTextColor(getResources().getColor(R.color.tanAccent));
        tvAnswer2.setTextColor(getResources().getColor(R.color.tanAccent));
        tvAnswer3.setTextColor(getResources().getColor(R.color.tanAccent));
        tvAnswer4.setTextColor(getResources().getColor(R.color.tanAccent));


        // Picks the group for the sign being asked; it must run before images.length is read for
        // randomIndex.
        chooseRandomSign();

        // nextInt(4) gives 0 to 3, one value per answer slot, so the switch at the end always hits
        // a case.
        randomCard = random.nextInt(4);

        randomIndex = random.nextInt(images.length);
        randomImage = images[randomIndex];

        test2Image.setImageResource(randomImage);

        // Read now, before the loop below replaces names with other groups' arrays.
        randomName = names[randomIndex];

        // Wrong answers are drawn from randomly chosen sign groups
        while(setAnswers.size() < 4){
            chooseRandomSign();
            // Only the index is compared, so within the shown sign's own group its entry is
            // skipped, while in another group the same index can still be drawn.
            do {
                randomIndex1 = random.nextInt(images.length);
            } while (randomIndex == randomIndex1);
            // A repeated name leaves the set unchanged, so the loop may run more than four times
            // before it holds four.
            setAnswers.add(names[randomIndex1]);
        }

        // The list follows the HashSet's iteration order rather than the order of drawing, and
        // that order decides which name lands in which slot.
        listAnswers = new ArrayList<>(setAnswers);

        // All four slots get a drawn name first; the switch then overwrites one of them, so only
        // three of the four drawn names are shown.
        tvAnswer1.setText(listAnswers.get(0));
        tvAnswer2.setText(listAnswers.get(1));
        tvAnswer3.setText(listAnswers.get(2));
        tvAnswer4.setText(listAnswers.get(3));

        // For example, randomCard 2 puts randomName on tvAnswer3, replacing whatever name
        // listAnswers.get(2) had placed there.
        switch (randomCard){
            case 0:
                tvAnswer1.setText(randomName);
                break;
            case 1:
                tvAnswer2.setText(randomName);
                break;
            case 2:
                tvAnswer3.setText(randomName);
                break;
            case 3:
                tvAnswer4.setText(randomName);
                break;
        }
    }

    public void chooseRandomSign(){
        // nextInt(7) returns 0 to 6, so adding 1 gives 1 to 7 and every call lands on one of the
        // cases below, setting both arrays.
        randomNumber = random.nextInt(7) + 1;

        // Each case replaces images and names together from the same numbered group, so an index
        // into one array reads the matching entry in the other.
        switch (randomNumber){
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
        // The parent call runs first; the counters are still saved and the ad still shown
        // afterwards, in this same call.
        super.onBackPressed();

        // Adds this visit to the stored totals; for example, 10 stored right answers plus 3 this
        // visit gives 13. Within this class the counters are written to preferences only here.
        rightAnswersTotal2=rightAnswersTotal2+rightAnswersRound2;
        wrongAnswersTotal2=wrongAnswersTotal2+wrongAnswersRound2;
        totalAnswersTotal2=totalAnswersTotal2+totalAnswersRound2;

        // The visit's own counts are stored as well, overwriting those saved by the previous
        // visit.
        editor.putInt("rightAnswersRound2", rightAnswersRound2);
        editor.putInt("wrongAnswersRound2", wrongAnswersRound2);
        editor.putInt("totalAnswersRound2", totalAnswersRound2);

        editor.putInt("rightAnswersTotal2", rightAnswersTotal2);
        editor.putInt("wrongAnswersTotal2", wrongAnswersTotal2);
        editor.putInt("totalAnswersTotal2", totalAnswersTotal2);

        // apply writes the preferences in the background; nothing in this class reads these values
        // back before the next onCreate.
        editor.apply();

        // Uses the flag read in onCreate, so a change to the stored preference takes effect only
        // on the next visit.
        if(!isPremiumUser){
            showAds();
        }
    }

    private void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        String USER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        // The callback stores the loaded ad in mInterstitialAd or clears it on failure; showAds
        // uses that field to decide whether there is anything to show.
        InterstitialAd.load(this, USER_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });
    }

    public void showAds() {
        // Only a loaded ad is shown; with no ad ready, the user leaves without one.
        if (mInterstitialAd != null) {

            // Dismissal and failure both clear the reference, so the same ad object is not shown a
            // second time.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression() {
                }
            });

            mInterstitialAd.show(this);
            loadAds();

        }
        // Runs whether or not an ad was shown, so a fresh ad is requested in both cases.
        loadAds();
    }
}
