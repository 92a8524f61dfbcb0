/*
 * Robolectric tests for the three quizzes and the score screen. Questions are random, so the tests
 * find the right answer themselves: signNames maps each drawable id to its name across all seven
 * groups, and the shown image or the offered names are checked against that map. Each quiz is
 * played with a tap order that rotates from question to question until every pairing of answer
 * position and first tap has come up. The tests then check the round counts, the stored totals and
 * the colours. The last two tests check the rounded percentages TestsActivity shows from those
 * counts.
 */
package com.priletor.znakilearnmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /** Questions are random: a quiz is played until every case has come up, or this many. */
    private static final int MAX_QUESTIONS = 200;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests preset and read the quiz counts in this one saved_data file.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("saved_data", Context.MODE_PRIVATE);
    /**
     * Colours are resolved once for each test. Green marks the right option and red the others;
     * tan is the untouched state of the yes/no and which-name quizzes, and blueBlack that of the
     * which-image quiz.
     */
    private final int green = context.getColor(R.color.green);
    private final int red = context.getColor(R.color.red);
    private final int tan = context.getColor(R.color.tanAccent);
    private final int blueBlack = context.getColor(R.color.blueBlack);

    /** The name of every sign, by its drawable id, over all seven groups. */
    private Map<Integer, String> signNames() {
        // Images and names are paired by index within a group. If a drawable appears in two
        // groups, put overwrites, so the later group's name is kept.
        int[][] images = {Images1.images1, Images2.images2, Images3.images3, Images4.images4,
                Images5.images5, Images6.images6, Images7.images7};
        int[] names = {R.array.sign_name1, R.array.sign_name2, R.array.sign_name3, R.array.sign_name4,
                R.array.sign_name5, R.array.sign_name6, R.array.sign_name7};
        Map<Integer, String> byImage = new HashMap<>();
        for (int g = 0; g < images.length; g++) {
            String[] groupNames = context.getResources().getStringArray(names[g]);
            for (int i = 0; i < images[g].length; i++) {
                byImage.put(images[g][i], groupNames[i]);
            }
        }
        return byImage;
    }

    private static int shownImage(Activity activity, int imageViewId) {
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    @Test
    public void yesNoQuizCountsTheFirstTapOfEachQuestionAndAddsTheRoundToStoredTotals() {
        // The totals are preset to 10 right, 4 wrong and 14 in all, so the end of the test shows
        // the round is added to them and does not replace them.
        prefs.edit().putInt("rightAnswersTotal1", 10).putInt("wrongAnswersTotal1", 4)
                .putInt("totalAnswersTotal1", 14).commit();
        TestActivity1 quiz = Robolectric.buildActivity(TestActivity1.class).setup().get();
        Map<Integer, String> names = signNames();
        // Indexed by whether the name fits the image and whether Yes is tapped first, giving four
        // cases.
        boolean[][] seen = new boolean[2][2];
        int questions = 0;
        int right = 0;
        while (!allPairsSeen(seen) && questions < MAX_QUESTIONS) {
            boolean matches = names.get(shownImage(quiz, R.id.test1Image)).equals(text(quiz, R.id.tvQuestion));
            // The first tap alternates by question, so each kind of question is eventually
            // answered both Yes-first and No-first.
            boolean yesFirst = questions % 2 == 0;
            seen[matches ? 1 : 0][yesFirst ? 1 : 0] = true;
            // Only the first tap counts. It is right when the name fits and Yes comes first, or
            // when the name does not fit and No comes first.
            right += matches == yesFirst ? 1 : 0;
            assertEquals(tan, ((TextView) quiz.findViewById(R.id.tvYes)).getCurrentTextColor());
            assertEquals(tan, ((TextView) quiz.findViewById(R.id.tvNo)).getCurrentTextColor());
            questions++;
            // Both cards are tapped. After each tap the right answer is green and the other red,
            // so the second tap changes nothing on screen, and the checks on the totals show it
            // adds nothing to the counts.
            for (int card : yesFirst ? new int[]{R.id.test1CardYes, R.id.test1CardNo}
                    : new int[]{R.id.test1CardNo, R.id.test1CardYes}) {
                quiz.findViewById(card).performClick();
                assertEquals(green, ((TextView) quiz.findViewById(matches ? R.id.tvYes : R.id.tvNo)).getCurrentTextColor());
                assertEquals(red, ((TextView) quiz.findViewById(matches ? R.id.tvNo : R.id.tvYes)).getCurrentTextColor());
            }
            // Tapping the image card moves on, and the next pass checks that both answers are tan
            // again.
            quiz.findViewById(R.id.test1CardImage).performClick();
        }
        assertTrue(allPairsSeen(seen));

        // The round is stored when the quiz is left. For example, 7 right out of 12 gives a round
        // of 7/5/12 and totals of 17/9/26, and exactly one interstitial is logged.
        quiz.onBackPressed();
        assertEquals(right, prefs.getInt("rightAnswersRound1", -1));
        assertEquals(questions - right, prefs.getInt("wrongAnswersRound1", -1));
        assertEquals(questions, prefs.getInt("totalAnswersRound1", -1));
        assertEquals(10 + right, prefs.getInt("rightAnswersTotal1", -1));
        assertEquals(4 + questions - right, prefs.getInt("wrongAnswersTotal1", -1));
        assertEquals(14 + questions, prefs.getInt("totalAnswersTotal1", -1));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void whichNameQuizHasOneRightOptionAndMarksItGreen() {
        TestActivity2 quiz = Robolectric.buildActivity(TestActivity2.class).setup().get();
        Map<Integer, String> names = signNames();
        int[] texts = {R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4};
        int[] counts = playUntilEveryPairIsSeen(quiz,
                new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}, R.id.test2CardImage,
                slot -> text(quiz, texts[slot]).equals(names.get(shownImage(quiz, R.id.test2Image))),
                slot -> ((TextView) quiz.findViewById(texts[slot])).getCurrentTextColor(), tan);
        // TestActivity2 keeps its round counts in fields, so they are read directly; the wrong
        // count is the number of questions minus the right first taps.
        assertEquals(counts[0], quiz.rightAnswersRound2);
        assertEquals(counts[1] - counts[0], quiz.wrongAnswersRound2);
        assertEquals(counts[1], quiz.totalAnswersRound2);
    }

    @Test
    public void whichImageQuizHasTheNamedSignAtTheRightCard() {
        TestActivity3 quiz = Robolectric.buildActivity(TestActivity3.class).setup().get();
        Map<Integer, String> names = signNames();
        int[] cards = {R.id.answer1Card, R.id.answer2Card, R.id.answer3Card, R.id.answer4Card};
        int[] images = {R.id.answer1Image, R.id.answer2Image, R.id.answer3Image, R.id.answer4Image};
        int[] counts = playUntilEveryPairIsSeen(quiz, cards, R.id.test3CardText,
                slot -> names.get(shownImage(quiz, images[slot])).equals(text(quiz, R.id.tvQuestion)),
                slot -> ((CardView) quiz.findViewById(cards[slot])).getCardBackgroundColor().getDefaultColor(),
                blueBlack);
        assertEquals(counts[0], quiz.rightAnswersRound3);
        assertEquals(counts[1] - counts[0], quiz.wrongAnswersRound3);
        assertEquals(counts[1], quiz.totalAnswersRound3);
    }

    /**
     * Plays a four-option quiz until each slot has been tapped first beside each slot holding the
     * answer: on every question exactly one slot holds it, the first tap shows that slot green and
     * the others red, a second tap on another slot changes nothing, and the next question starts
     * neutral. Returns the number of right first taps and the number of questions.
     */
    private int[] playUntilEveryPairIsSeen(Activity quiz, int[] cards, int nextQuestionCard,
                                           IntPredicate holdsAnswer, IntUnaryOperator colorOf, int neutral) {
        // Indexed by the slot holding the answer and the slot tapped first, giving 16 pairs.
        boolean[][] seen = new boolean[4][4];
        int questions = 0;
        int rightFirst = 0;
        while (!allPairsSeen(seen) && questions < MAX_QUESTIONS) {
            int right = -1;
            for (int slot = 0; slot < 4; slot++) {
                assertEquals(neutral, colorOf.applyAsInt(slot));
                if (holdsAnswer.test(slot)) {
                    // A second matching slot would make the question ambiguous, so exactly one
                    // match is required.
                    assertEquals(-1, right);
                    right = slot;
                }
            }
            assertNotEquals(-1, right);
            // Adding the question number spreads first taps over all four offsets from the answer.
            // With right = 2 and questions = 3, first = (2 + 3) % 4 = 1, a wrong first tap; with
            // questions = 0, first equals right.
            int first = (right + questions % 4) % 4;
            questions++;
            seen[right][first] = true;
            rightFirst += first == right ? 1 : 0;
            // The second tap always lands on another slot: the right one after a wrong first tap,
            // or (right + 1) % 4 after a right one. This checks that a late tap changes nothing
            // either way.
            for (int tapped : new int[]{first, first == right ? (right + 1) % 4 : right}) {
                quiz.findViewById(cards[tapped]).performClick();
                for (int slot = 0; slot < 4; slot++) {
                    assertEquals(slot == right ? green : red, colorOf.applyAsInt(slot));
                }
            }
            // Tapping here moves to the next question, and the next pass checks that every slot is
            // neutral again.
            quiz.findViewById(nextQuestionCard).performClick();
        }
        assertTrue(allPairsSeen(seen));
        return new int[]{rightFirst, questions};
    }

    private static boolean allPairsSeen(boolean[][] seen) {
        for (boolean[] row : seen) {
            for (boolean pairSeen : row) {
                if (!pairSeen) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void scoresShowRoundedPercentagesOfRoundAndTotals() {
        // Only quiz 1 and the round of quiz 3 are preset; the other counts stay unset.
        prefs.edit().putInt("rightAnswersRound1", 2).putInt("totalAnswersRound1", 3)
                .putInt("rightAnswersTotal1", 7).putInt("totalAnswersTotal1", 9)
                .putInt("rightAnswersRound3", 1).putInt("totalAnswersRound3", 4).commit();
        TestsActivity scores = Robolectric.buildActivity(TestsActivity.class).setup().get();
        int[] labels = {R.id.tv1, R.id.tv1_1, R.id.tv2, R.id.tv2_2, R.id.tv3, R.id.tv3_3};
        int[] bars = {R.id.pb1, R.id.pb1_1, R.id.pb2, R.id.pb2_2, R.id.pb3, R.id.pb3_3};
        // Expected rounding: 2 of 3 is 66.7, shown as 67; 7 of 9 is 77.8, shown as 78; 1 of 4 is
        // 25. A pair left unset shows 0.
        int[] percents = {67, 78, 0, 0, 25, 0};
        for (int i = 0; i < labels.length; i++) {
            // Each label is the number followed by " %", and its progress bar holds the same
            // number.
            assertEquals(percents[i] + " %", text(scores, labels[i]));
            assertEquals(percents[i], ((ProgressBar) scores.findViewById(bars[i])).getProgress());
        }
    }

    @Test
    public void aRoundOfEachQuizPlayedFromHomeShowsInTheScores() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home2).performClick();
        // The scores screen is built from the intent the home2 click started.
        ActivityController<TestsActivity> scores =
                Robolectric.buildActivity(TestsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        int[] cards = {R.id.cardView1, R.id.cardView2, R.id.cardView3};
        int[] labels = {R.id.tv1, R.id.tv2, R.id.tv3};
        Class<?>[] quizzes = {TestActivity1.class, TestActivity2.class, TestActivity3.class};
        for (int i = 0; i < 3; i++) {
            // Only the round labels are checked, and each must read 0 % before its quiz is played.
            assertEquals("0 %", text(scores.get(), labels[i]));
            scores.get().findViewById(cards[i]).performClick();
            Intent started = shadowOf(scores.get()).getNextStartedActivity();
            assertEquals(quizzes[i].getName(), started.getComponent().getClassName());
            // The scores screen is paused while the quiz runs and resumed afterwards; the test
            // expects the label to show the new round after the resume.
            scores.pause();

            Activity quiz = Robolectric.buildActivity(quizzes[i].asSubclass(Activity.class), started).setup().get();
            if (quiz instanceof TestActivity1) {
                boolean matches = signNames().get(shownImage(quiz, R.id.test1Image)).equals(text(quiz, R.id.tvQuestion));
                // One right answer is given in each quiz. For the yes/no quiz the test compares
                // the name with the image; for the other two it taps the slot at the quiz's
                // randomCard, which the test treats as the answer's position.
                quiz.findViewById(matches ? R.id.test1CardYes : R.id.test1CardNo).performClick();
            } else if (quiz instanceof TestActivity2) {
                quiz.findViewById(new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}
                        [((TestActivity2) quiz).randomCard]).performClick();
            } else {
                quiz.findViewById(new int[]{R.id.answer1Card, R.id.answer2Card, R.id.answer3Card, R.id.answer4Card}
                        [((TestActivity3) quiz).randomCard]).performClick();
            }
            quiz.onBackPressed();

            scores.resume();
            // With one right answer out of one, the label must change from 0 % to 100 %.
            assertEquals("100 %", text(scores.get(), labels[i]));
        }
    }
}
