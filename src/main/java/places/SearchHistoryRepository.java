/*
 * Exposes search history as observable live data: the constructor adds the database's getAll
 * source to a mediator, which getPlaces hands to observers, and addPlaceCallback passes its
 * callback to the database.
 */
package places;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.data.SearchHistoryDatabase;

import java.util.List;

import module.AppModule;

public final class SearchHistoryRepository {

  private static SearchHistoryRepository instance;
  private final SearchHistoryDatabase database;
  private MediatorLiveData places;

  private SearchHistoryRepository(final SearchHistoryDatabase database) {
    this.database = database;
    this.places = new MediatorLiveData();

    places.addSource(database.i().getAll(), new Observer<List>() {
      @Override
      public void onChanged(List entries) {
        // Entries are forwarded only while database.f().f() is non-null; otherwise the change is
        // dropped.
        if (database.f().f() != null) {
          places.o(entries);
        }
      }
    });

  }

  /**
   * The first database passed wins; later calls return that instance and ignore their argument.
   */
  public static SearchHistoryRepository getInstance(SearchHistoryDatabase database) {
    if (instance == null) {
      instance = new SearchHistoryRepository(database);
    }
    return instance;
  }

  public void addPlaceCallback(final AppModule callback) {
    SearchHistoryDatabase.h(database, callback);
  }

  public LiveData getPlaces() {
    return places;
  }
}
