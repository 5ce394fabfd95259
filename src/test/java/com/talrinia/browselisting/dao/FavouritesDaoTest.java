package com.talrinia.browselisting.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixrotor.main.di.AppModule;
import com.ixrotor.main.di.modules.UserDatabase;
import com.talrinia.common.model.FavouritesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The favourites that a user saves are kept in the user database that AppModule opens, one row a
 * listing, user and state: lookups go by listing id, and only the given user's rows count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouritesDaoTest {

    @Test
    public void favouritesAreLookedUpByListingForTheirUserOnly() {
        UserDatabase database = AppModule.Companion.provideUserDatabase(RuntimeEnvironment.getApplication());
        FavouritesDao dao = AppModule.Companion.provideFavouritesDao(database);
        dao.insertNewFavouriteModel(new FavouritesModel(0, "L1", "7", 1));
        dao.insertNewFavouriteModel(new FavouritesModel(0, "L2", "7", 0));
        dao.insertNewFavouriteModel(new FavouritesModel(0, "L3", "8", 1));

        assertEquals(Arrays.asList("L1", "L2"), sorted(dao.getFavouritesByIds(Arrays.asList("L1", "L2", "L3"), "7")));
        assertEquals(Collections.singletonList("L1"), dao.getFavouriteIdsByStatus(1, "7"));
        assertEquals(1, dao.isAlreadyExists("L2", "7"));
        assertEquals(0, dao.isAlreadyExists("L3", "7"));

        dao.updateFavouriteByIds(Collections.singletonList("L2"), 1, "7");
        assertEquals(Arrays.asList("L1", "L2"), sorted(dao.getFavouriteIdsByStatus(1, "7")));
        database.close();
    }

    private static List<String> sorted(List<String> ids) {
        List<String> copy = new ArrayList<>(ids);
        Collections.sort(copy);
        return copy;
    }
}
