/*
 * Saves five coffee records, including a repeated date and the same day in another year, then
 * reads them back by month and by date to check the filtering and the ordering.
 */
package com.selleria.lib_data.database;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.selleria.lib_data.entity.CoffeeRecordEntity;
import com.selleria.moduledev.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoUtilsTest {

    @Test
    public void readsBackByDateAndByMonthInSavedOrderWithoutMixingMonths() {
        // DaoUtils reaches storage through utilcode, so Utils must be bound to the test
        // application before any save.
        Utils.init(RuntimeEnvironment.getApplication());
        for (String date : new String[]{"2026-01-31", "2026-11-01", "2026-01-05", "2025-01-05", "2026-01-05"}) {
            DaoUtils.saveCoffeeRecord(Screens.record(date, "coffee", 40, 12, "少甜"));
        }

        List<CoffeeRecordEntity> january = DaoUtils.getCoffeeRecordsByMonth("2026-01");
        assertEquals(3, january.size());
        // Month results keep the save order, not date order: the 31st was saved first.
        assertEquals("2026-01-31", january.get(0).getRecordDate());
        assertEquals("2026-01-05", january.get(1).getRecordDate());
        assertEquals(1, DaoUtils.getCoffeeRecordsByMonth("2026-11").size());
        assertEquals(0, DaoUtils.getCoffeeRecordsByMonth("2026-10").size());
        assertEquals(2, DaoUtils.getCoffeeRecordsByDate("2026-01-05").size());
        assertEquals("少甜", january.get(2).getSweetness());
    }
}
