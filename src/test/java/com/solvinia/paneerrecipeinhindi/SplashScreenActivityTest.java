/*
 * Robolectric tests of the launcher screen. They cover the font and text of the six app names and
 * the start text, the animations on the start text and six images, and the six tiles whose prompt
 * either closes or opens a market: link. They also cover the start text, which starts
 * MainActivity, and the back key's rating prompt. JUnit makes a new test instance for each method,
 * so each test gets its own activity. The helpers take the latest dialog from ShadowDialog and
 * press its buttons with the main looper idled, so the dismissal and any started intent are
 * recorded before asserting.
 */
package com.solvinia.paneerrecipeinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * setup() runs create, start and resume, so views, typefaces and animations are in place.
     */
    private final SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSetsNamesAndStartTextInTheFontAndAnimates() {
        // The splash uses aparajb.ttf, a different asset from the list's aparaj.ttf.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "aparajb.ttf");
        // Parallel arrays: view names[i] must show string texts[i], and the seventh pair is the
        // start text.
        int[] names = {R.id.txt_app_name_1, R.id.txt_app_name_2, R.id.txt_app_name_3,
                R.id.txt_app_name_4, R.id.txt_app_name_5, R.id.txt_app_name_6, R.id.start_text};
        int[] texts = {R.string.shivpuran, R.string.hasyakahaniya, R.string.dream,
                R.string.recipe, R.string.naamsebhavisya, R.string.nashta, R.string.start};
        for (int i = 0; i < names.length; i++) {
            TextView name = activity.findViewById(names[i]);
            assertEquals(activity.getString(texts[i]), name.getText().toString());
            assertEquals(font, name.getTypeface());
        }
        // The start text fades; each of the six images below scales.
        assertTrue(activity.findViewById(R.id.start_text).getAnimation() instanceof AlphaAnimation);
        int[] images = {R.id.im1, R.id.im2, R.id.im3, R.id.im4, R.id.im5, R.id.im6};
        for (int image : images) {
            assertTrue(((ImageView) activity.findViewById(image)).getAnimation() instanceof ScaleAnimation);
        }
    }

    @Test
    public void eachTileShowsItsPromptAndYesOpensItsListing() {
        int[] tiles = {R.id.app_layout_1, R.id.app_layout_2, R.id.app_layout_3,
                R.id.app_layout_4, R.id.app_layout_5, R.id.app_layout_6};
        int[] titles = {R.string.shivpuran, R.string.hasyakahaniya, R.string.dream,
                R.string.recipe, R.string.naamsebhavisya, R.string.nashta};
        // Parallel to tiles: icons[i] is the prompt's icon and ids[i] the package suffix in its
        // market link.
        int[] icons = {R.drawable.sp2, R.drawable.akbar, R.drawable.dream,
                R.drawable.racipe, R.drawable.naam, R.drawable.nashta};
        String[] ids = {"shivpuraninhindi", "funnystoryinhindi", "swapnfalinhindi",
                "recipesforkids", "facereadingtips", "snacksrecipeinhindi"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            AlertDialog dialog = latestDialog();
            assertTrue(dialog.isShowing());
            // The prompt can't be cancelled, so only its buttons close it.
            assertFalse(shadowOf(dialog).isCancelable());
            String title = activity.getString(titles[i]);
            assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            // The message need only contain the title, not equal it.
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(title));
            ImageView icon = dialog.findViewById(android.R.id.icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());

            click(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            // No closes the prompt without starting anything.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // The tile is tapped again because No dismissed the first dialog.
            activity.findViewById(tiles[i]).performClick();
            dialog = latestDialog();
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // For the tile at index 3, the link ends in com.example.recipesforkids.
            assertEquals("market://details?id=com.example." + ids[i], intent.getDataString());
        }

        // With no app for market: links, Yes still closes the prompt.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so this loop checks that Yes still dismisses when the start fails.
        for (int tile : tiles) {
            activity.findViewById(tile).performClick();
            AlertDialog dialog = latestDialog();
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void startTextOpensTheRecipeListAndLeavesTheSplashOpen() {
        activity.findViewById(R.id.start_text).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The list opens on top, and the splash stays open beneath it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backShowsTheRatingPromptAndBothAnswersFinish() {
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        // The rating prompt also can't be cancelled, and its title is the app name.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.paneerrecipeinhindi", intent.getDataString());
        // Yes opens the market page of this app and finishes the splash.
        assertTrue(activity.isFinishing());

        // A new activity is needed because the first one is already finishing.
        SplashScreenActivity declined = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        declined.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // No starts nothing but still finishes.
        assertNull(shadowOf(declined).getNextStartedActivity());
        assertTrue(declined.isFinishing());

        SplashScreenActivity noStore = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Same failing-start setup as in the tile test: Yes must still finish when no app handles
        // the link.
        shadowOf(noStore.getApplication()).checkActivities(true);
        noStore.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(noStore.isFinishing());
    }
}
