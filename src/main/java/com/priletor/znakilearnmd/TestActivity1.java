/*
 * Runs a yes/no quiz on road signs, where each question shows a sign image beside a name that
 * either belongs to it or comes from another pick, and the player says whether they match.
 * setQuestion picks the image and name through chooseRandomSign, the Yes and No cards score one
 * answer per question, and tapping the image moves on. Round scores start at zero on each
 * creation, while running totals are read from SharedPreferences and written back, round values
 * included, when the back button is pressed. For users without the remove_ads_pref flag, an
 * interstitial ad is loaded at start and shown on leaving.
 */
package com.priletor.znakilearnmd;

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

import java.util.Random;

public class TestActivity1 extends AppCompatActivity {
    CardView test1CardImage, test1CardYes, test1CardNo;
    ImageView test1Image;
    TextView tvYes, tvNo, tvQuestion;
    Random random;
    /**
     * randomTrue records whether the shown name belongs to the shown image; answered blocks a
     * second scoring tap until setQuestion clears it.
     */
    boolean isPremiumUser, randomTrue, answered;
    /**
     * The Round1 counters cover only this visit; the Total1 counters add up across visits through
     * SharedPreferences.
     */
    int rightAnswersRound1, wrongAnswersRound1, totalAnswersRound1, rightAnswersTotal1, wrongAnswersTotal1, totalAnswersTotal1, randomNumber, randomIndex, randomImage, randomIndex1;
    /**
     * images and names are read as parallel arrays from the group chosen last, so index i in one
     * must match index i in the other.
     */
    int[] images;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String[] names;
    String randomName;
    /**
     * Holds the loaded ad until showAds uses it; it is null while nothing is loaded, after a
     * failed load, or after the ad is dismissed.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_test1);
        // Pads the root view by the system bar insets so that edge-to-edge content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainTest1), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        test1CardImage = findViewById(R.id.test1CardImage);
        test1CardYes = findViewById(R.id.test1CardYes);
        test1CardNo = findViewById(R.id.test1CardNo);
        test1Image = findViewById(R.id.test1Image);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);
        sharedPreferences = getSharedPreferences("saved_data", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Premium users skip both SDK setup and ad loading, and onBackPressed checks the same flag
        // before showing anything.
        isPremiumUser = sharedPreferences.getBoolean("remove_ads_pref", false);
        if (!isPremiumUser) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });
            loadAds();
        }
        rightAnswersRound1 = 0;
        wrongAnswersRound1 = 0;
        totalAnswersRound1 = 0;

        // Missing keys default to 0, so the first visit starts its totals from zero.
        rightAnswersTotal1 = sharedPreferences.getInt("rightAnswersTotal1", 0);
        wrongAnswersTotal1 = sharedPreferences.getInt("wrongAnswersTotal1", 0);
        totalAnswersTotal1 = sharedPreferences.getInt("totalAnswersTotal1", 0);

        random = new Random();
        // The first question is set before any listener exists, and the image card's listener
        // later moves to a new question whether or not the current one was answered.
        setQuestion();
        test1CardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuestion();
            }
        });

        test1CardYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on a question counts as an answer; tapping Yes or No again
                // changes nothing.
                if (answered) return;
                answered = true;
                // Yes is right when the name matches, so the correct card always turns green and
                // the other red, whichever was tapped.
                if (randomTrue) {
                    tvYes.setTextColor(getResources().getColor(R.color.green));
                    tvNo.setTextColor(getResources().getColor(R.color.red));
                    rightAnswersRound1++;
                    totalAnswersRound1++;
                } else {
                    tvYes.setTextColor(getResources().getColor(R.color.red));
                    tvNo.setTextColor(getResources().getColor(R.color.green));
                    wrongAnswersRound1++;
                    totalAnswersRound1++;
                }
            }
        });

        test1CardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) return;
                answered = true;
                // This mirrors the Yes handler: No is right when the name was swapped.
                if (!randomTrue) {
                    tvYes.setTextColor(getResources().getColor(R.color.red));
                    tvNo.setTextColor(getResources().getColor(R.color.green));
                    rightAnswersRound1++;
                    totalAnswersRound1++;
                } else {
                    tvYes.setTextColor(getResources().getColor(R.color.green));
                    tvNo.setTextColor(getResources().getColor(R.color.red));
                    wrongAnswersRound1++;
                    totalAnswersRound1++;
                }
            }
        });
    }

    public void setQuestion() {
        // Resets both cards to the neutral colour and reopens answering, so each question gets one
        // scored tap.
        tvYes.setTextColor(getResources().getColor(R.color.tanAccent));
        tvNo.setTextColor(getResources().getColor(R.color.tanAccent));
        answered = false;
        // Gives about a half chance that the name will match the image.
        randomTrue = random.nextInt(2) == 1;
        chooseRandomSign();
        // The index is drawn against the group chosen just above, and names[randomIndex] relies on
        // that group's names array being at least as long as its images array.
        randomIndex = random.nextInt(images.length);
        randomImage = images[randomIndex];
        test1Image.setImageResource(randomImage);
        randomName = names[randomIndex];
        tvQuestion.setText(randomName);
        // For example, with group 3 and index 4, a true question shows image 4 and name 4 of group
        // 3; a false one then chooses a group again, say 5, and shows a name of group 5 at any
        // index except 4.
        if (!randomTrue) {
            // Show a name taken from a freshly chosen sign group, at a different index
            chooseRandomSign();
            // The new index is drawn from the newly chosen group's length and drawn again until it
            // differs from the image's index, even when the second group is different.
            do {
                randomIndex1 = random.nextInt(images.length);
            } while (randomIndex == randomIndex1);

            randomName = names[randomIndex1];
            tvQuestion.setText(randomName);
        }
    }

    public void chooseRandomSign() {
        // Choose a random sign.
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
        super.onBackPressed();
        // The round counts are added to the totals only here, so other ways of leaving the screen
        // do not add them.
        rightAnswersTotal1 += rightAnswersRound1;
        wrongAnswersTotal1 += wrongAnswersRound1;
        totalAnswersTotal1 += totalAnswersRound1;

        // The round values are saved under their own keys next to the totals; apply writes them
        // asynchronously.
        editor.putInt("rightAnswersRound1", rightAnswersRound1);
        editor.putInt("wrongAnswersRound1", wrongAnswersRound1);
        editor.putInt("totalAnswersRound1", totalAnswersRound1);

        editor.putInt("rightAnswersTotal1", rightAnswersTotal1);
        editor.putInt("wrongAnswersTotal1", wrongAnswersTotal1);
        editor.putInt("totalAnswersTotal1", totalAnswersTotal1);
        editor.apply();

        if (!isPremiumUser) {
            showAds();
        }
    }
    /**
     * Loading is asynchronous: mInterstitialAd is set only when the callback runs, so a showAds
     * call made before that finds null and shows nothing.
     */
    private void loadAds() {
        // InterstitialAd
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
    public void showAds() {
        // With no ad loaded, nothing is shown and only a new load is requested.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the reference after dismissal or a failed show keeps the same ad
                    // object from being shown again.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    mInterstitialAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                }

                @Override
                public void onAdClicked() {

                }
            });
            mInterstitialAd.show(this);
            loadAds();
        }
        loadAds();
    }
}
