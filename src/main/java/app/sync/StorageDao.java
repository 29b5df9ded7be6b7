/*
 * Declares the persistence operations the sync code uses for entries, their metadata nodes and
 * their link sets, addressed either by an EntryQuery or by an EntryPath, plus runInTransaction,
 * which runs a Callable and returns its result of type T.
 */
package app.sync;

import cache.CachedEntry;

import java.util.Set;
import java.util.concurrent.Callable;

import model.LinkKey;
import model.MetaNode;

import query.EntryQuery;

import store.EntryPath;
import store.EntryUpdate;

public interface StorageDao {

    <T> T runInTransaction(Callable<T> callable);

    CachedEntry queryEntry(EntryQuery entryId);

    void putEntry(EntryPath entry, EntryUpdate meta);

    /**
     * The WithTime variants take an explicit lastUpdate value alongside the update itself.
     */
    void putEntryWithTime(EntryPath entry, EntryUpdate meta, long lastUpdate);

    void updateEntry(EntryPath entry, EntryUpdate meta);

    void deleteEntry(EntryQuery entryId);

    void insertMeta(EntryQuery entryId, MetaNode meta);

    void saveMeta(EntryPath entry, MetaNode meta);

    void removeMeta(EntryQuery entryId);

    void saveMetaWithTime(EntryPath entry, MetaNode meta, long lastUpdate);

    void replaceLinks(EntryQuery entryId, Set<LinkKey> outgoing, Set<LinkKey> incoming);

    void clearLinks(EntryQuery entryId);

    void addLinks(EntryQuery entryId, Set<LinkKey> links);

    void setLastUpdate(long lastUpdate);

}
