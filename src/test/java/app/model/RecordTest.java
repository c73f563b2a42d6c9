/*
 * Checks how Record defines identity and order: two records are equal when their recordId matches,
 * whatever their time, while sorting and compareTo use only timeStamp.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RecordTest {

    private static Record record(String id, long time) {
        Record r = new Record();
        r.recordId = id;
        r.timeStamp = time;
        return r;
    }

    @Test
    public void recordsWithTheSameTextIdAreOneSetEntry() {
        // Timestamps 1, 2 and 3 differ, yet the set holds one entry and finds the third record,
        // because equality and hash depend on recordId alone.
        Set<Record> set = new HashSet<>(Arrays.asList(record("abc", 1L), record("abc", 2L)));
        assertEquals(1, set.size());
        assertTrue(set.contains(record("abc", 3L)));
    }

    @Test
    public void recordsWithTheSameTimeCompareEqualAndSortByTime() {
        Record a = record("a", 5L);
        Record b = record("b", 5L);
        // Records with different ids but equal time compare as 0 both ways.
        assertEquals(0, a.compareTo(b));
        assertEquals(0, b.compareTo(a));
        List<Record> list = new ArrayList<>(Arrays.asList(record("c", 9L), a, record("d", 1L), b));
        Collections.sort(list);
        assertEquals(Arrays.asList(1L, 5L, 5L, 9L), Arrays.asList(list.get(0).timeStamp, list.get(1).timeStamp, list.get(2).timeStamp, list.get(3).timeStamp));
        // The times 9, 5, 1, 5 sort to 1, 5, 5, 9. Collections.sort is stable, so "a" stays ahead
        // of "b".
        assertEquals("a", list.get(1).recordId);
    }
}
