package com.alvito.oa.enterprise.feature.workbench;

import static org.junit.Assert.assertEquals;

import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.meeting.MeetingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends TestSupport {

    @Test
    public void W2_openAnApplication() {
        MainActivity main = passwordLogin("wangwu", "123456");
        MeetingListActivity meetings = openApp(main, "会议审批", MeetingListActivity.class);
        assertEquals("approval", meetings.getIntent().getStringExtra("meeting_manager"));
    }
}
