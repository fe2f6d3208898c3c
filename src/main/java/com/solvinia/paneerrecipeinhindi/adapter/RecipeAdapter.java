/*
 * Shows recipes in a RecyclerView, one card per recipe with a 1-based number, a title and a
 * favorite heart backed by FavoritesDatabase. Binding fetches the whole favorites list, compares
 * titles to choose a filled or empty heart, and stores a matching tag on the button. Tapping the
 * heart reads that tag to add or remove the recipe in the database and flip the icon, with a
 * Snackbar undo offered after an add. Row taps go to one listener held in a static field.
 */
package com.solvinia.paneerrecipeinhindi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvinia.paneerrecipeinhindi.R;
import com.solvinia.paneerrecipeinhindi.database.FavoritesDatabase;
import com.solvinia.paneerrecipeinhindi.model.Recipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw adapter type, so onBindViewHolder casts each holder to RecipeViewHolder.
 * The cast holds because onCreateViewHolder creates only that type.
 */
public class RecipeAdapter extends RecyclerView.Adapter {

    public List<Recipe> items = new ArrayList<>();
    int selectedPosition = -1;
    /**
     * Because the field is static, one listener is shared by every RecipeAdapter instance, and
     * setClickListener on any adapter replaces it for all of them.
     */
    static ItemClickListener clickListener;
    /**
     * The list that is displayed and indexed by position. The constructor stores the caller's
     * reference as is.
     */
    private List<Recipe> recipes;
    Context context;

    ArrayList<Recipe> recipeList = new ArrayList<>();
    FavoritesDatabase database;

    /**
     * The cast requires the runtime list to be an ArrayList. Any other List implementation throws
     * ClassCastException here.
     */
    public RecipeAdapter(Context context, List<Recipe> recipes) {
        this.recipes = recipes;
        this.context = context;
        // One database helper per adapter, used on every bind and on every heart tap.
        database = new FavoritesDatabase(this.context);
        recipeList = (ArrayList<Recipe>) recipes;
    }

    /**
     * Matches by title rather than identity: a recipe counts as a favorite if any stored favorite
     * has an equal title. Each call fetches the full favorites list, and a null list means no
     * favorites.
     */
    private boolean isFavorite(Recipe recipe){
        ArrayList<Recipe> favorites = database.getFavorites();
        if(favorites != null) {
            for (Recipe favorite : favorites){
                if (favorite.getTitle().equals(recipe.getTitle()))
                    return true;
            }
        }
        return false;
    }

    public RecipeViewHolder createRecipeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new RecipeViewHolder(view);
    }

    public void setClickListener(ItemClickListener clickListener) {
        RecipeAdapter.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void bindRecipe(RecipeViewHolder holder, final int i) {

        final Recipe mRecipe = recipes.get(i);

        // Positions are 0-based and the shown number is 1-based, so the row at position 4 shows
        // "5".
        holder.indexText.setText(String.valueOf(i + 1));
        holder.indexText.setGravity(Gravity.CENTER);
        holder.titleText.setText(mRecipe.getTitle());

        // The tag set alongside the icon is what the heart's click handler reads later, so the two
        // must be changed together.
        if(isFavorite(mRecipe)){
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_favourite_filled, null);
            assert drawable != null;
            drawable.setBounds(0, 0, 24, 24);
            holder.favoriteButton.setBackground(drawable);
            holder.favoriteButton.setTag("filled");
        }else{
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_favourite, null);
            assert drawable != null;
            drawable.setBounds(0, 0, 24, 24);
            holder.favoriteButton.setBackground(drawable);
            holder.favoriteButton.setTag("empty");
        }
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindRecipe((RecipeViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecipeViewHolder(parent, viewType);
    }

    class RecipeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView indexText, titleText;
        CardView cardView;
        ImageButton favoriteButton;
        boolean favoriteToggled = false;
        Typeface typeface;

        RecipeViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardViewID);
            indexText = itemView.findViewById(R.id.txtView_iconEntry);
            titleText = itemView.findViewById(R.id.txtView_Word);
            // A different asset font from the splash screen, loaded once per holder and not once
            // per bind.
            typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "aparaj.ttf");
            titleText.setTypeface(typeface);
            favoriteButton = itemView.findViewById(R.id.imgButton_Favourite);

            // Row taps go through onClick below. The heart has its own listener, so tapping it is
            // handled there and not as a row tap.
            itemView.setOnClickListener(this);
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The tag, which records the icon shown, alone decides: "empty" adds, "filled"
                    // removes.
                    if(favoriteButton.getTag().toString().equalsIgnoreCase("empty")){
                        // Captured in a final local so the Snackbar action removes this same row's
                        // recipe even if the holder is rebound before the action is tapped.
                        final int position = getAdapterPosition();
                        database.addFavorite(recipes.get(position));
                        favoriteButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_favourite_filled, null);
                        assert drawable != null;
                        drawable.setBounds(0, 0, 24, 24);
                        favoriteButton.setBackground(drawable);
                        Snackbar.make(v, "Marked As Favorites recipe", Snackbar.LENGTH_LONG)
                                .setAction("Remove", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row marked above is removed. By the time the action
                                        // is tapped, scrolling may have rebound this holder to
                                        // another row: then that row's icon is left alone and the
                                        // marked row is rebound from the database instead.
                                        database.removeFavorite(recipes.get(position));
                                        if (getAdapterPosition() != position) {
                                            notifyItemChanged(position);
                                            return;
                                        }
                                        favoriteButton.setTag("empty");
                                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_favourite, null);
                                        assert drawable != null;
                                        drawable.setBounds(0, 0, 24, 24);
                                        favoriteButton.setBackground(drawable);
                                    }
                                })
                                .show();
                    }else {
                        // Removal uses the holder's current position, and this path offers no
                        // undo.
                        database.removeFavorite(recipes.get(getAdapterPosition()));
                        favoriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(v.getResources(), R.drawable.ic_favourite, null);
                        assert drawable != null;
                        drawable.setBounds(0, 0, 24, 24);
                        favoriteButton.setBackground(drawable);
                        Snackbar.make(v, "Removed From Favorites racipe", Snackbar.LENGTH_LONG).show();
                    }
                    favoriteToggled = !favoriteToggled;
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Sends the holder's current adapter position, which can differ from the position it
            // was bound at after items move. Nothing is sent when no listener is set.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
