/*
 * Sends JPush custom-message broadcasts to the app and checks what the receiver does with them.
 * Each broadcast's extras JSON gives a type, a device id and sometimes a child type. The receiver
 * turns these into per-device red-dot flags in the shared preferences and a SystemInfoEvent on the
 * default EventBus. An Events subscriber, taken from SchoolListActivityTest, records the posted
 * events. It is registered before each test and unregistered after, because the default bus is
 * shared by the whole process. A push with no extras sets nothing that the tests count and posts
 * no event.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message;

import static com.lorrilor.sschoolbadge.smartschoolbadge.message.Screens.DID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JPush custom messages as the push service broadcasts them to the app. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final SchoolListActivityTest.Events events = new SchoolListActivityTest.Events();

    @Before
    public void setUp() {
        // Registering per test and unregistering in tearDown keeps one test's events out of the
        // next test's list.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static void push(String content, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, content);
        // A null extra leaves EXTRA_EXTRA out entirely, which is how the test sends a message that
        // has no fields.
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so idling it makes the receiver run
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void schoolHomeworkMessageSetsItsDotsAndReachesTheMessageTab() {
        push("完成练习册第12页", "{\"type\":\"2\",\"did\":\"" + DID + "\",\"childType\":\"1\"}");

        assertTrue(SharedPreferencesManager.getBoolean("hmsgschool" + DID));
        assertTrue(SharedPreferencesManager.getBoolean("hmhomework" + DID));
        // Only the dots that belong to child type 1 are raised; the grade dot stays off.
        assertFalse(SharedPreferencesManager.getBoolean("hmgrade" + DID));
        assertEquals(1, events.got.size());
        SystemInfoEvent event = events.got.get(0);
        assertEquals("2", event.getType());
        assertEquals(DID, event.getDid());
        assertEquals("完成练习册第12页", event.getContent());
        assertEquals("1", event.getChildType());
    }

    @Test
    public void eachTypeSetsItsOwnDotAndAMessageWithoutFieldsIsDropped() {
        push("离开学校", "{\"type\":\"1\",\"did\":\"" + DID + "\"}");
        push("李奶奶申请加入", "{\"type\":\"3\",\"did\":\"" + DID + "\"}");
        push("期中成绩", "{\"type\":\"5\",\"did\":\"" + DID + "\",\"childType\":\"2\"}");
        push("新通知", "{\"type\":\"2\",\"did\":\"" + DID + "\",\"childType\":\"4\"}");
        push("无字段", null);

        // Together, the four pushes with fields raise five dots; none of them carries child type
        // 1, so the homework dot stays off.
        assertTrue(SharedPreferencesManager.getBoolean("hmsgsystem" + DID));
        assertTrue(SharedPreferencesManager.getBoolean("hmsgdynamic" + DID));
        assertTrue(SharedPreferencesManager.getBoolean("hmsgschool" + DID));
        assertTrue(SharedPreferencesManager.getBoolean("hmgrade" + DID));
        assertTrue(SharedPreferencesManager.getBoolean("hmnotice" + DID));
        assertFalse(SharedPreferencesManager.getBoolean("hmhomework" + DID));
        // Five pushes give four events, because the push without extras is dropped.
        assertEquals(4, events.got.size());
    }
}
