/*
 * Declares storage operations for records: age-based deletion, emptiness checks, key and value
 * lookup, batch reads, removal and saving.
 */
package datastore;

import java.util.List;

import entity.ListingType;
import entity.NotificationListItem;

public interface DataStore {

    boolean deleteOlderThan(long cutOffTime);

    boolean isEmpty();

    int countItems(List list);

    boolean containsValue(String s);

    List getBatch(int maxBatchSize);

    boolean containsKey(String inAppId);

    boolean remove(NotificationListItem notificationListItem);

    boolean hasRecords();

    boolean save(ListingType triggerItemEntry);
}
