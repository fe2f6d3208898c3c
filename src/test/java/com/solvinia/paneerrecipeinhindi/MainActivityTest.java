/*
 * Robolectric tests of the recipe list. Each test opens MainActivity the way the splash screen
 * starts it, then checks rows, heart buttons, the undo snackbar and the title toast against the
 * recipe_titles array and a FavoritesDatabase on the same application context. The helpers reach a
 * row's views through the RecyclerView's bound holders and read which drawable resource a heart's
 * background was made from. They tap with the main looper idled, so posted work such as the
 * snackbar is done before any assertion.
 */
package com.solvinia.paneerrecipeinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvinia.paneerrecipeinhindi.database.FavoritesDatabase;
import com.solvinia.paneerrecipeinhindi.model.Recipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expectations follow the resource array, not fixed strings.
     */
    private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.recipe_titles);
    /**
     * Shares the app's database, so rows added here before openList show as filled hearts, and
     * favorites() sees what the taps wrote.
     */
    private final FavoritesDatabase database = new FavoritesDatabase(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() {
        // Releases the helper's connection after each test.
        database.close();
    }

    /** Opens the list as the app does: the launcher, then a tap on its start text. */
    private MainActivity openList() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.findViewById(R.id.start_text).performClick();
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is built into MainActivity here.
        Intent started = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    private View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Works only for positions that have a bound holder; for any other position the lookup
        // returns null and this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View heart(MainActivity activity, int position) {
        return row(activity, position).findViewById(R.id.imgButton_Favourite);
    }

    private int icon(View heart) {
        // Compares resource ids, because each load of a drawable gives a new instance.
        return shadowOf(heart.getBackground()).getCreatedFromResId();
    }

    private String snackbar(MainActivity activity) {
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArrayList<String> favorites() {
        ArrayList<String> favorites = new ArrayList<>();
        for (Recipe recipe : database.getFavorites()) {
            favorites.add(recipe.getTitle());
        }
        return favorites;
    }

    @Test
    public void listShowsEveryTitleNumberedInTheFontWithItsHeart() {
        database.addFavorite(new Recipe(titles[1]));
        MainActivity activity = openList();
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "aparaj.ttf");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View row = row(activity, i);
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.txtView_iconEntry)).getText().toString());
            TextView title = row.findViewById(R.id.txtView_Word);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(font, title.getTypeface());
            // Only titles[1] was stored before opening, so only row 1 may show the filled heart.
            assertEquals(i == 1 ? R.drawable.ic_favourite_filled : R.drawable.ic_favourite, icon(heart(activity, i)));
        }
    }

    @Test
    public void heartsAddUndoAndRemoveFavoritesThatOutliveTheList() {
        MainActivity activity = openList();
        View heart = heart(activity, 0);
        tap(heart);
        assertEquals(R.drawable.ic_favourite_filled, icon(heart));
        assertEquals("Marked As Favorites recipe", snackbar(activity));
        assertEquals(titles[0], favorites().get(0));

        // The snackbar's action is the undo for the add just made.
        tap(activity.findViewById(android.support.design.R.id.snackbar_action));
        assertEquals(R.drawable.ic_favourite, icon(heart));
        assertEquals(0, favorites().size());

        // After the undo the empty heart adds again.
        tap(heart);
        assertEquals(R.drawable.ic_favourite_filled, icon(heart));
        // Reopening shows that the filled heart is read back from the database, not kept in the
        // old views.
        activity.finish();
        activity = openList();
        assertEquals(R.drawable.ic_favourite_filled, icon(heart(activity, 0)));

        heart = heart(activity, 0);
        tap(heart);
        assertEquals(R.drawable.ic_favourite, icon(heart));
        // The expected text is kept exactly as the app shows it.
        assertEquals("Removed From Favorites racipe", snackbar(activity));
        assertEquals(0, favorites().size());
    }

    @Test
    public void heartOfARowThatOpenedAsFavoriteRemovesThenAddsBack() {
        database.addFavorite(new Recipe(titles[2]));
        MainActivity activity = openList();
        View heart = heart(activity, 2);
        tap(heart);
        // Row 2 opened as a favorite, so the first tap removes it and the second adds it back.
        assertEquals(0, favorites().size());
        tap(heart);
        assertEquals(R.drawable.ic_favourite_filled, icon(heart));
        assertEquals(titles[2], favorites().get(0));
    }

    @Test
    public void undoAfterTheHolderWasReboundRemovesOnlyTheRowThatWasMarked() {
        database.addFavorite(new Recipe(titles[4]));
        MainActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View heart = holder.itemView.findViewById(R.id.imgButton_Favourite);
        tap(heart);
        // Scrolling rebinds the holder to another row before the undo is tapped.
        list.getAdapter().bindViewHolder(holder, 4);
        tap(activity.findViewById(android.support.design.R.id.snackbar_action));
        assertEquals(1, favorites().size());
        assertEquals(titles[4], favorites().get(0));
        assertEquals(R.drawable.ic_favourite_filled, icon(heart));
    }

    @Test
    public void tapOnARowShowsThatRecipesTitle() {
        MainActivity activity = openList();
        tap(row(activity, 3));
        // Row 3's title appearing in the toast shows the click reached onItemClick with the right
        // position.
        assertEquals(titles[3], ShadowToast.getTextOfLatestToast());
    }
}
