/*
 * Runs SearchHistoryDao and RechargeDao against the app's SQLite database under Robolectric, each
 * test writing rows and checking what the queries give back. The search test checks ranking by use
 * count, the cap of eight and clearing. The recharge test checks status updates by gid and
 * filtering by user and school.
 */
package com.garrivan.lelanglife.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The SQLite records behind search history (J26) and wallet top-ups (J46, J47). */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchHistoryKeepsTheEightMostUsedAndClears() {
        SearchHistoryDao dao = new SearchHistoryDao(context);
        for (int i = 0; i < 10; i++) {
            dao.addHistory("food" + i);
        }
        // food9 gets two extra uses and food7 one, so they must rank first and second, ahead of
        // the entries never incremented.
        dao.incrementCount("food9");
        dao.incrementCount("food9");
        dao.incrementCount("food7");

        List<String> top = dao.getHistories();
        // Ten entries were added, so a size of eight shows the query caps the list.
        assertEquals(8, top.size());
        assertEquals(Arrays.asList("food9", "food7"), top.subList(0, 2));

        dao.clearHistory();
        assertTrue(dao.getHistories().isEmpty());
    }

    @Test
    public void rechargeRecordsKeepTheirStatusesPerUserAndSchool() {
        RechargeDao dao = new RechargeDao(context);
        dao.addRecharge(record("r1", "13800000001", "s1", 20.5));
        dao.addRecharge(record("r2", "13800000001", "s2", 10));
        // Only r1's two statuses change; r2 at school s2 keeps 0 as its local status, checked
        // below.
        dao.updateLocalOperStatus("r1", 2);
        dao.updateNetOperStatus("r1", 2);

        List<RechargeRecord> records = dao.getRecharges("13800000001", "s1");
        assertEquals(1, records.size());
        RechargeRecord r1 = records.get(0);
        assertEquals("r1", r1.gid);
        assertEquals(20.5, r1.rechargePrice, 0.001);
        assertEquals(2, r1.localOperStatus);
        assertEquals(2, r1.netOperStatus);
        assertEquals(0, dao.getRecharges("13800000001", "s2").get(0).localOperStatus);
        // A second user at the same school gets nothing: records are filtered by user as well as
        // school.
        assertTrue(dao.getRecharges("13800000002", "s1").isEmpty());
    }

    private static RechargeRecord record(String gid, String user, String school, double price) {
        RechargeRecord record = new RechargeRecord();
        record.gid = gid;
        record.userGid = user;
        record.schoolGid = school;
        record.rechargeType = 1;
        record.rechargePrice = price;
        record.rechargeTime = "2026-12-17 12:00:00";
        record.createDate = "2026-12-17 12:00:00";
        return record;
    }
}
