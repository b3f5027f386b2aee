/*
 * Drives the notice screens end to end against the in-process test server: it logs in, opens the
 * notice list from the app grid, reads the rows, the banner and the search screen, and checks
 * which web page each tap opens. Both tests start from a fresh login and poll with waitUntil,
 * because list data arrives asynchronously. titles reads the adapter's data rather than the
 * visible rows. text reads a bound row and returns null while that row is not laid out, so waits
 * that use it simply retry.
 */
package com.alvito.oa.enterprise.feature.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.adapter.AnnouncementListAdapter;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest extends TestSupport {

    @Test
    public void A1_browseNoticesAndReadOne() throws Exception {
        AnnouncementActivity notices = openApp(passwordLogin("wangwu", "123456"), "通知公告", AnnouncementActivity.class);
        RecyclerView list = notices.findViewById(R.id.Announcement_rv);
        // The adapter may fill in after the screen opens, so the test waits for the count before
        // it compares the exact titles and their order.
        waitUntil("the notices", () -> titles(list).size() == 4);
        assertEquals(List.of("关于元旦放假安排的通知", "关于开展年度安全检查的通知", "信息技术部年度先进个人表彰", "集团网站改版上线公告"), titles(list));
        // Ties the shown count to the server's notices table, so a notice added there has to
        // appear here as well.
        assertEquals(OaServer.startForTests().rows("notices").size(), titles(list).size());
        // Row views bind after the data lands, and text returns null until row 0 exists, so this
        // one wait covers both.
        waitUntil("the type tags", () -> "通知".equals(text(list, 0, R.id.Type_tv)));
        assertEquals("表彰", text(list, 2, R.id.Type_tv));
        assertEquals("2026-12-02 09:00", text(list, 2, R.id.Time_tv));

        Banner<?, ?> banner = notices.findViewById(R.id.banner);
        waitUntil("the banner's slides", () -> banner.getRealCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // ViewPager2 hosts its pages in an inner RecyclerView that is its first child; clicking
        // that child's first item view taps the current slide.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitUntil("the banner", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent bannerPage = waitForStart(CommonWebViewActivity.class);
        // The banner hands over a full address built from the server base URL, and sets
        // isNeedBaseUrl to false to match.
        assertEquals(OaServer.startForTests().baseUrl() + "h5/notice/detail?id=n1", bannerPage.getStringExtra("data_url"));
        assertFalse(bannerPage.getBooleanExtra("isNeedBaseUrl", true));

        Thread.sleep(1100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Unlike the banner, a list row opens its page through an address relative to
        // ApiService.H5_Url.
        assertEquals(ApiService.H5_Url + "notice/detail?id=n2", waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    @Test
    public void A2_searchNotices() {
        AnnouncementActivity notices = openApp(passwordLogin("wangwu", "123456"), "通知公告", AnnouncementActivity.class);
        notices.findViewById(R.id.AnnouncementSearch_ll).performClick();
        AnnouncementSearchActivity search = Robolectric.buildActivity(AnnouncementSearchActivity.class,
                waitForStart(AnnouncementSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.AnnouncementSearch_et)).setText(" ");
        // A query made only of whitespace already hides the search-history panel.
        assertEquals(View.GONE, search.findViewById(R.id.SearchHistory_v).getVisibility());
        ((EditText) search.findViewById(R.id.AnnouncementSearch_et)).setText("通知");
        RecyclerView list = search.findViewById(R.id.Announcement_rv);
        waitUntil("the found notices", () -> List.of("关于元旦放假安排的通知", "关于开展年度安全检查的通知").equals(titles(list)));
        // The title check only proves the adapter data; row 1 must also be laid out before it can
        // be clicked.
        waitUntil("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ApiService.H5_Url + "notice/detail?id=n2", waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    /**
     * Reads from the adapter's data list, so rows that are off screen or not yet bound still
     * count.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (AnnouncementBean.ListBean n : ((AnnouncementListAdapter) list.getAdapter()).getData()) {
            titles.add(n.getTitle());
        }
        return titles;
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
