/*
 * Shows the titles from the recipe_titles string array as a vertical RecyclerView list and shows a
 * toast with a row's title when the adapter reports a tap on it. onCreate fills recipes before
 * handing that list to the adapter. onItemClick then indexes the same list by adapter position, so
 * adapter positions must match indexes into recipes.
 */
package com.solvinia.paneerrecipeinhindi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.solvinia.paneerrecipeinhindi.adapter.RecipeAdapter;
import com.solvinia.paneerrecipeinhindi.model.Recipe;

import java.util.ArrayList;

/**
 * The recipe list, opened from the splash screen's start text. A tap on a row shows its title.
 */
public class MainActivity extends AppCompatActivity implements RecipeAdapter.ItemClickListener {

    /**
     * Filled once in onCreate in array order; onItemClick reads it by adapter position.
     */
    ArrayList<Recipe> recipes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (String title : getResources().getStringArray(R.array.recipe_titles)) {
            recipes.add(new Recipe(title));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecipeAdapter adapter = new RecipeAdapter(this, recipes);
        // The activity itself receives row taps through the adapter's ItemClickListener callback.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        Toast.makeText(this, recipes.get(position).getTitle(), Toast.LENGTH_SHORT).show();
    }
}
