package com.mitanor.market.repository.entry;

/**
 * Whether the user has favorited the app.
 */
public class FavInfo {
    private boolean fav;

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
