/*
 * Drives the second-hand market from end to end on Robolectric. It signs in and opens the post
 * list for market type M1 with the extras a caller passes. It then opens the second post and
 * checks that an empty comment is refused while a typed one is stored and counted. Every wait goes
 * through Screens because the server answers in real time while the test drives the app's clock.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.CircleList.CircleListActivity;
import thwy.cust.android.ui.PostDetails.PostDetailsActivity;

/** The second-hand market: the posts of a market type, a post's details and commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest extends AppTestCase {

    @Test
    public void postsListOpenDetailsAndComment() throws Exception {
        AppDriver app = Screens.signIn();
        // The server's seed gives this market type two posts, so the wait below ends once both
        // rows are bound.
        Activity market = Screens.open(app, new Intent(app.current(), CircleListActivity.class)
                .putExtra("title", "活动秒杀区").putExtra("marketTypeId", "M1").putExtra("infoType", 4));
        RecyclerView posts = market.findViewById(R.id.recycler_view);
        Screens.await(app, () -> posts.getAdapter().getItemCount() == 2);
        assertEquals(2, posts.getAdapter().getItemCount());

        Screens.clickRow(posts, 1);
        // Row 1 is the second post. The two-second run lets the details screen start and its
        // request go out before its views are read.
        Activity post = Screens.run(app, 2);
        assertEquals(PostDetailsActivity.class, post.getClass());
        TextView content = post.findViewById(R.id.tv_content);
        Screens.await(app, () -> content.getText().length() > 0);
        assertEquals("¥150", ((TextView) post.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("实木", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());

        // Sending while the comment field is empty must raise only the prompt toast, before any
        // comment reaches the server.
        AppDriver.tap(post.findViewById(R.id.btn_send));
        assertEquals("请输入评论内容", Screens.toast(app, "请输入评论内容"));
        AppDriver.type(post.findViewById(R.id.et_comment), "还在吗");
        AppDriver.tap(post.findViewById(R.id.btn_send));
        assertEquals("评论成功", Screens.toast(app, "评论成功"));
        TextView count = post.findViewById(R.id.tv_comment_count);
        Screens.await(app, () -> "评论 (1)".equals(count.getText().toString()));
        assertEquals("评论 (1)", count.getText().toString());
        // The server table is read directly: the stored comment's InfoID must tie it to post P2,
        // the row tapped above.
        assertEquals("P2", server.store().table("postComments").get(0).getAsJsonObject().get("InfoID").getAsString());
    }
}
